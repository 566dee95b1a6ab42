// Stand-in for update_app: starts the system installer for a downloaded APK through a file Uri
// (no FileProvider); from API 24 the VM policy that forbids file Uris in intents is reset first.
package com.vector.update_app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import java.io.File;

public final class AppUpdateUtils {
    private AppUpdateUtils() {}

    public static void installApp(Activity activity, File file) {
        if (file == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
