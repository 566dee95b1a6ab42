// Stand-in for PictureSelector: no picker screens of its own. create(..).openGallery/openCamera(..)
// gives a builder that keeps its options; forResult asks the system (gallery or camera app) for an
// image. obtainMultipleResult turns the returned image (data Uri / ClipData, file:// or content://,
// or the camera's "data" thumbnail) into LocalMedia whose compressPath is a copy in the app cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity, null); }

    public static PictureSelector create(Fragment fragment) { return new PictureSelector(null, fragment); }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(this, mimeType, false); }

    public PictureSelectionModel openCamera(int mimeType) { return new PictureSelectionModel(this, mimeType, true); }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) return result;
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                String name = uri.getLastPathSegment() != null && uri.getLastPathSegment().contains(".")
                        ? uri.getLastPathSegment().substring(uri.getLastPathSegment().lastIndexOf('.')) : ".jpg";
                File copy = new File(PictureFileUtils.cacheDir(appContext), "IMG_" + System.nanoTime() + name);
                try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                        : appContext.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                result.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(), copy.getAbsolutePath()));
            }
            Object thumb = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (uris.isEmpty() && thumb instanceof Bitmap) {
                File copy = new File(PictureFileUtils.cacheDir(appContext), "IMG_" + System.nanoTime() + ".jpg");
                try (OutputStream out = new FileOutputStream(copy)) {
                    ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(copy.getAbsolutePath(), copy.getAbsolutePath()));
            }
        } catch (IOException | SecurityException e) {
            Log.e("PictureSelector", "cannot read the picked image", e);
        }
        return result;
    }
}
