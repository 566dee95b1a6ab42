// Stand-in for update_app: only holds the download callback (the download itself goes through the
// app's HttpManager, see UpdateAppManager.download).
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {
    private DownloadService() {}

    public interface DownloadCallback {
        void onStart();

        /** progress is the done fraction, 0..1. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Returns true when the app installs the file itself. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
