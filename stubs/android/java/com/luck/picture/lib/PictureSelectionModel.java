// Stand-in for PictureSelector: the builder. Every option is kept in a Bundle; forResult starts the
// system gallery (ACTION_GET_CONTENT image/* or video/*, several when selectionMode 2 allows) or the
// camera app (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) for result from the activity or fragment.
package com.luck.picture.lib;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private final Bundle options = new Bundle();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public Bundle getOptions() { return options; }

    private PictureSelectionModel put(String key, Object v) {
        if (v instanceof Boolean) options.putBoolean(key, (Boolean) v);
        else if (v instanceof Float) options.putFloat(key, (Float) v);
        else if (v instanceof Integer) options.putInt(key, (Integer) v);
        else options.putString(key, String.valueOf(v));
        return this;
    }

    public PictureSelectionModel maxSelectNum(int v) { return put("maxSelectNum", v); }
    public PictureSelectionModel minSelectNum(int v) { return put("minSelectNum", v); }
    public PictureSelectionModel imageSpanCount(int v) { return put("imageSpanCount", v); }
    public PictureSelectionModel selectionMode(int v) { return put("selectionMode", v); }
    public PictureSelectionModel previewImage(boolean v) { return put("previewImage", v); }
    public PictureSelectionModel previewVideo(boolean v) { return put("previewVideo", v); }
    public PictureSelectionModel enablePreviewAudio(boolean v) { return put("enablePreviewAudio", v); }
    public PictureSelectionModel isCamera(boolean v) { return put("isCamera", v); }
    public PictureSelectionModel imageFormat(String v) { return put("imageFormat", v); }
    public PictureSelectionModel isZoomAnim(boolean v) { return put("isZoomAnim", v); }
    public PictureSelectionModel sizeMultiplier(float v) { return put("sizeMultiplier", v); }
    public PictureSelectionModel enableCrop(boolean v) { return put("enableCrop", v); }
    public PictureSelectionModel compress(boolean v) { return put("compress", v); }
    public PictureSelectionModel withAspectRatio(int x, int y) { put("aspectRatioX", x); return put("aspectRatioY", y); }
    public PictureSelectionModel freeStyleCropEnabled(boolean v) { return put("freeStyleCropEnabled", v); }
    public PictureSelectionModel circleDimmedLayer(boolean v) { return put("circleDimmedLayer", v); }
    public PictureSelectionModel showCropFrame(boolean v) { return put("showCropFrame", v); }
    public PictureSelectionModel showCropGrid(boolean v) { return put("showCropGrid", v); }
    public PictureSelectionModel openClickSound(boolean v) { return put("openClickSound", v); }
    public PictureSelectionModel previewEggs(boolean v) { return put("previewEggs", v); }
    public PictureSelectionModel minimumCompressSize(int v) { return put("minimumCompressSize", v); }
    public PictureSelectionModel synOrAsy(boolean v) { return put("synOrAsy", v); }
    public PictureSelectionModel rotateEnabled(boolean v) { return put("rotateEnabled", v); }
    public PictureSelectionModel scaleEnabled(boolean v) { return put("scaleEnabled", v); }
    public PictureSelectionModel cropCompressQuality(int v) { return put("cropCompressQuality", v); }
    public PictureSelectionModel isDragFrame(boolean v) { return put("isDragFrame", v); }
    public PictureSelectionModel videoQuality(int v) { return put("videoQuality", v); }
    public PictureSelectionModel videoMaxSecond(int v) { return put("videoMaxSecond", v); }
    public PictureSelectionModel videoMinSecond(int v) { return put("videoMinSecond", v); }
    public PictureSelectionModel recordVideoSecond(int v) { return put("recordVideoSecond", v); }

    public void forResult(int requestCode) {
        boolean video = mimeType == PictureMimeType.ofVideo();
        Intent intent;
        if (camera) {
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getInt("selectionMode", 2) == 2 && options.getInt("maxSelectNum", 9) > 1);
        }
        if (selector.fragment != null) selector.fragment.startActivityForResult(intent, requestCode);
        else selector.activity.startActivityForResult(intent, requestCode);
    }
}
