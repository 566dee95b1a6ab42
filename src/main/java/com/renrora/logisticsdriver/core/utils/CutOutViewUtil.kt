/*
 * Draws an activity's window into a new bitmap, makes a timestamped picture path in app storage,
 * and writes a bitmap there as JPEG before asking the media scanner to index it.
 */
package com.renrora.logisticsdriver.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 截屏并保存为图片
 */
object CutOutViewUtil {

    @JvmStatic
    fun screenShotWholeScreen(activity: Activity): Bitmap {
        val view = activity.window.decorView
        // createBitmap throws when the decor view has zero width or height, so this works only
        // after the window has been laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun createImagePath(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg").absolutePath
    }

    /**
     * 以JPEG保存，逐步降低质量直到不超过 maxKb
     */
    @JvmStatic
    fun saveToSD(bitmap: Bitmap, maxKb: Int, path: String, activity: Activity): Boolean {
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > maxKb * 1024 && quality > 0)
        FileOutputStream(path).use { it.write(bytes) }
        MediaScannerConnection.scanFile(activity, arrayOf(path), null, null)
        return true
    }
}
