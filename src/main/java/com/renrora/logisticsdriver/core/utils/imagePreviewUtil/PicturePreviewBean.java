/*
 * Carries an image url and its thumbnail's screen rectangle, and passes both through a Parcel so
 * the preview screen can rebuild the object.
 */
package com.renrora.logisticsdriver.core.utils.imagePreviewUtil;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image handed to GPreviewBuilder: its url and the on-screen bounds of its thumbnail.
 */
public class PicturePreviewBean implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public PicturePreviewBean(String url) {
        this.url = url;
    }

    /**
     * Reads in the same order writeToParcel writes, url then bounds; changing one order without
     * the other mixes up the fields.
     */
    protected PicturePreviewBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    /**
     * Parcelable types must expose this static CREATOR; the platform uses it to rebuild single
     * objects and arrays from a Parcel.
     */
    public static final Creator<PicturePreviewBean> CREATOR = new Creator<PicturePreviewBean>() {
        @Override
        public PicturePreviewBean createFromParcel(Parcel in) {
            return new PicturePreviewBean(in);
        }

        @Override
        public PicturePreviewBean[] newArray(int size) {
            return new PicturePreviewBean[size];
        }
    };
}
