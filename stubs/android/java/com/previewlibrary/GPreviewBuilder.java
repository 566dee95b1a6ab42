// Stand-in for ImagePreview: collects the images and options and opens GPreviewActivity
// (which the app's manifest must declare).
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType { Dot, Number }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) { return new GPreviewBuilder(activity); }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        intent.putParcelableArrayListExtra(GPreviewActivity.EXTRA_IMAGES, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.EXTRA_SINGLE_FLING, singleFling);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.EXTRA_TYPE, type.name());
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
