// Stand-in for PictureSelector: its cache folders ("PictureSelector" under the internal or the
// external cache dir) and their clearing.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {}

    /** Where picked images are copied: the external cache when there is one, else the internal cache. */
    public static File cacheDir(Context context) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        clear(new File(context.getCacheDir(), "PictureSelector"));
    }

    public static void deleteExternalCacheDirFile(Context context) {
        if (context.getExternalCacheDir() != null) clear(new File(context.getExternalCacheDir(), "PictureSelector"));
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
