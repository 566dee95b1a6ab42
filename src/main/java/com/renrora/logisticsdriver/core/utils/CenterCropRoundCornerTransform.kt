/*
 * Crops a bitmap to fill the requested size and then rounds its corners, taking bitmaps from
 * Glide's pool for both steps. Glide matches cached results by equals, hashCode and the disk-cache
 * key, so all three depend on the radius.
 */
package com.renrora.logisticsdriver.core.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation: centre crop to the target size, then round the corners by radius pixels.
 */
class CenterCropRoundCornerTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // The radius goes in as four big-endian bytes, so radius 8 and radius 12 give different
        // keys and never share a cached file.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?): Boolean {
        return other is CenterCropRoundCornerTransform && other.radius == radius
    }

    override fun hashCode(): Int {
        return ID.hashCode() * 31 + radius
    }

    companion object {
        private const val ID = "com.renrora.logisticsdriver.core.utils.CenterCropRoundCornerTransform"
    }
}
