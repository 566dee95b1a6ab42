// Stand-in for ImagePreview: what an item handed to GPreviewBuilder offers (package name as the app imports it).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();
    Rect getBounds();
    String getVideoUrl();
}
