/*
 * Wraps the PictureSelector library so screens can open the image gallery, the camera for photos
 * or the camera for video with one call, and can clear the files the library leaves behind. Each
 * launcher builds a PictureSelector chain on the given Activity or Fragment and ends in forResult.
 * The picked or captured media therefore come back through the host's activity-result callback
 * under the request code passed in. Callers reach the methods through the single instance in the
 * companion object.
 */
package com.renrora.logisticsdriver.core.utils

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File

/**
 * 对第三方框架PictureSelector框架的工具类二次封装
 */
class PictureSelectorManager private constructor() {
    /**
     * Holds the only instance. The private constructor forces callers through here, and the
     * instance is created on first access under a lock, so concurrent first calls still get one
     * object.
     */
    companion object {
        /**
         * 懒加载,双重校验锁式
         */
        val instance: PictureSelectorManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PictureSelectorManager() }
    }

    /**
     * 裁剪参数自定义
     * 其中 aspectRatioList 设置宽高比，默认1:1,一般用于头像
     *
     */
    fun selectPicture(
        context: Activity,
        maxNum: Int,
        oneOrMore: Int,
        circleClip: Boolean,
        enableCrop: Boolean = true,
        requestCode: Int = 188,
        isShowCamera: Boolean = false,
        aspectRatioList: List<Int> = listOf(1, 1),
        selectionMode: Int = 1
    ) {
        // Activity gallery picker: maxNum caps the selection, at least one image is required, and
        // crop and camera button follow the arguments. aspectRatioList must hold at least two
        // values, since indexes 0 and 1 are read; the default listOf(1, 1) gives a square crop.
        // When circleClip is true the circular dim layer is shown and the rectangular frame is
        // hidden, so the two are always opposite.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxNum)                    // 最大图片选择数量
            .minSelectNum(1)                     // 最小选择数量
            .imageSpanCount(4)                 // 每行显示个数
            .selectionMode(selectionMode)                  // 多选 or 单选
            .previewImage(true)                  // 是否可预览图片
            .isCamera(isShowCamera)                        // 是否显示拍照按钮true
            .imageFormat(".png")      // 拍照保存图片格式后缀
            .isZoomAnim(true)                    // 图片列表点击 缩放效果
            .sizeMultiplier(0.5f)                // glide 加载图片大小
            .enableCrop(enableCrop)                         // 是否裁剪true
            .compress(true)                      // 是否压缩true
            // 裁剪比例
            .withAspectRatio(aspectRatioList[0], aspectRatioList[1])
            .freeStyleCropEnabled(true)   //手动裁剪
            .circleDimmedLayer(circleClip)  //是否是圆形裁剪
            .showCropFrame(!circleClip)      // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)  /// 是否显示裁剪矩形网格，体验效果时建议设为true
            .openClickSound(false)     //拍照是否开启点击声音
            .previewEggs(true)        //预览图片是否增加切换动画。
            .minimumCompressSize(100)  // 小于100kb的图片不压缩
            .synOrAsy(true)            // 压缩是否同步
            .rotateEnabled(false)     // 裁剪是否可旋转图片true
            .scaleEnabled(true)      // 裁剪是否可放大缩小图片true
            .cropCompressQuality(20)  //裁剪压缩的质量
            .isDragFrame(true)
            .forResult(requestCode)
    }

    /**
     * 裁剪参数自定义
     * 在fragment中使用
     * 其中 aspectRatioList 设置宽高比，默认1:1,一般用于头像
     *
     */
    fun selectPicture(
        context: Fragment,
        maxNum: Int,
        oneOrMore: Int,
        circleClip: Boolean,
        requestCode: Int = 188,
        isShowCamera: Boolean = false,
        aspectRatioList: List<Int> = listOf(1, 1),
        selectionMode: Int = 1
    ) {
        // Fragment counterpart of the gallery picker. The settings match the Activity version
        // except that cropping is fixed off and there is no enableCrop parameter, so images come
        // back uncropped. aspectRatioList still needs two entries because it is indexed before
        // launch.
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxNum)                    // 最大图片选择数量
            .minSelectNum(1)                     // 最小选择数量
            .imageSpanCount(4)                 // 每行显示个数
            .selectionMode(selectionMode)                  // 多选 or 单选
            .previewImage(true)                  // 是否可预览图片
            .isCamera(isShowCamera)                        // 是否显示拍照按钮true
            .imageFormat(".png")      // 拍照保存图片格式后缀
            .isZoomAnim(true)                    // 图片列表点击 缩放效果
            .sizeMultiplier(0.5f)                // glide 加载图片大小
            .enableCrop(false)                         // 是否裁剪true
            .compress(true)                      // 是否压缩true
            .withAspectRatio(aspectRatioList[0], aspectRatioList[1])
            .freeStyleCropEnabled(true)   //手动裁剪
            .circleDimmedLayer(circleClip)  //是否是圆形裁剪
            .showCropFrame(!circleClip)      // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)  /// 是否显示裁剪矩形网格，体验效果时建议设为true
            .openClickSound(false)     //拍照是否开启点击声音
            .previewEggs(true)        //预览图片是否增加切换动画。
            .cropCompressQuality(20)  //裁剪压缩的质量
            .minimumCompressSize(100)  // 小于100kb的图片不压缩
            .synOrAsy(true)            // 压缩是否同步
            .rotateEnabled(false)     // 裁剪是否可旋转图片true
            .scaleEnabled(true)      // 裁剪是否可放大缩小图片true
            .isDragFrame(true)
            .forResult(requestCode)
    }

    /*
  *
  * 删除缓存
  * */
    fun deleteCache(context: Context) {
        // Clears only the library's internal cache directory; deleteSelectedPictureCache chooses
        // between external and internal storage.
        PictureFileUtils.deleteCacheDirFile(context)
    }

    /**
     * 调用相机
     */
    fun getPictureWithCamera(
        context: Activity,
        circleClip: Boolean,
        requestCode: Int = 909
    ) {
        // Opens the camera and then a square (1:1) crop, compressed at quality 20. This overload
        // always crops.
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)      // 是否圆形裁剪
            .showCropFrame(!circleClip)          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .freeStyleCropEnabled(true)    // 裁剪框是否可拖拽
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false)         // 裁剪是否可旋转图片
            .scaleEnabled(true)           // 裁剪是否可放大缩小图片
            .enableCrop(true)            // 是否裁剪
            .compress(true)                 // 是否压缩
            .cropCompressQuality(20)      // 裁剪压缩质量
            .forResult(requestCode)
    }

    /**
     * Same camera launch as the overload above, but cropping can be turned off through enableCrop,
     * which defaults to true.
     */
    fun getPictureWithCamera(
        context: Activity,
        circleClip: Boolean,
        enableCrop: Boolean = true,
        requestCode: Int = 909
    ) {
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)      // 是否圆形裁剪
            .showCropFrame(!circleClip)          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false，也可以自定义头部view实现。
            .freeStyleCropEnabled(true)    // 裁剪框是否可拖拽
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false)         // 裁剪是否可旋转图片
            .scaleEnabled(true)           // 裁剪是否可放大缩小图片
            .enableCrop(enableCrop)            // 是否裁剪
            .compress(true)                 // 是否压缩
            .cropCompressQuality(20)      // 裁剪压缩质量
            .forResult(requestCode)
    }

    /**
     * Fragment camera launch: the photo is not cropped because enableCrop is fixed false, though
     * the crop settings are still passed.
     */
    fun getPictureWithCamera(
        context: Fragment,
        circleClip: Boolean,
        requestCode: Int = 909
    ) {
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(circleClip)      // 是否圆形裁剪
            .showCropFrame(!circleClip)          // 是否显示裁剪矩形边框 圆形裁剪时建议设为false，也可以自定义头部view实现。
            .freeStyleCropEnabled(true)    // 裁剪框是否可拖拽
            .withAspectRatio(1, 1)
            .isDragFrame(true)
            .rotateEnabled(false)         // 裁剪是否可旋转图片
            .scaleEnabled(true)           // 裁剪是否可放大缩小图片
            .enableCrop(false)            // 是否裁剪
            .compress(true)                 // 是否压缩
            .cropCompressQuality(20)      // 裁剪压缩质量
            .forResult(requestCode)
    }

    /**
     * 调用摄像机
     */
    fun getVideoWithCamera(
        context: Fragment,
        requestCode: Int = 2
    ) {
        // Records video from a Fragment only: quality 1, clips between 2 and 10 seconds long, with
        // playback preview and sound enabled. Results arrive under requestCode, which defaults to
        // 2.
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofVideo()).previewVideo(true)
            .enablePreviewAudio(true)
            .sizeMultiplier(1f)
            .videoQuality(1)//// 视频录制质量 0 or 1
            .videoMaxSecond(10)
            .videoMinSecond(2)
            .recordVideoSecond(10)// 录制视频秒数
            .forResult(requestCode)
    }

    /**
     * Removes what a pick left behind: first the library cache, then the single file at path.
     */
    fun deleteSelectedPictureCache(context: Context, path: String) {
        // The external cache is cleared when external storage is mounted or is built in (not
        // removable). Otherwise, for example with an unmounted removable card, the internal cache
        // directory is cleared instead.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            PictureFileUtils.deleteExternalCacheDirFile(context)
        } else {
            PictureFileUtils.deleteCacheDirFile(context)
        }
        // A blank path skips file deletion, so callers that only need the cache cleared can pass
        // one.
        if (path.isNotBlank()) {
            val file = File(path)
            // Deletion is attempted only for an existing file, so an already removed path raises
            // no error.
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
