// Stand-in for update_app: checks the update URL through the app's HttpManager, lets the callback
// parse the answer and decide, and downloads the APK (into the app's external cache, else its cache)
// with progress. Every callback runs on the main thread; errors also go to the ExceptionHandler.
package com.vector.update_app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder b;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder b) { this.b = b; }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private void fail(Exception e) {
        if (b.exceptionHandler != null) b.exceptionHandler.onException(e);
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override public void onResponse(final String result) {
                onMain(() -> {
                    callback.onAfter();
                    try {
                        bean = callback.parseJson(result);
                    } catch (RuntimeException e) {
                        fail(e);
                        callback.noNewApp(e.getMessage());
                        return;
                    }
                    if (bean != null && bean.isUpdate()) callback.hasNewApp(bean, UpdateAppManager.this);
                    else callback.noNewApp("没有新版本");
                });
            }

            @Override public void onError(final String error) {
                onMain(() -> {
                    callback.onAfter();
                    fail(new Exception(error));
                    callback.noNewApp(error);
                });
            }
        };
        if (b.post) b.httpManager.asyncPost(b.updateUrl, b.params, answer);
        else b.httpManager.asyncGet(b.updateUrl, b.params, answer);
    }

    public void download(final DownloadService.DownloadCallback callback) {
        if (bean == null || bean.getApkFileUrl() == null) {
            callback.onError("no apk url");
            return;
        }
        final Activity activity = b.activity;
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String name = Uri.parse(bean.getApkFileUrl()).getLastPathSegment();
        b.httpManager.download(bean.getApkFileUrl(), dir.getAbsolutePath(), name != null && name.endsWith(".apk") ? name : "update.apk",
                new HttpManager.FileCallback() {
                    @Override public void onBefore() { onMain(callback::onStart); }

                    @Override public void onProgress(final float progress, final long total) {
                        onMain(() -> {
                            callback.setMax(total);
                            callback.onProgress(progress, total);
                        });
                    }

                    @Override public void onResponse(final File file) {
                        onMain(() -> {
                            if (!callback.onFinish(file)) AppUpdateUtils.installApp(activity, file);
                        });
                    }

                    @Override public void onError(final String error) {
                        onMain(() -> {
                            fail(new Exception(error));
                            callback.onError(error);
                        });
                    }
                });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) { this.activity = activity; return this; }
        public Builder setHttpManager(HttpManager httpManager) { this.httpManager = httpManager; return this; }
        public Builder setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; return this; }
        public Builder handleException(ExceptionHandler handler) { this.exceptionHandler = handler; return this; }
        public Builder setPost(boolean post) { this.post = post; return this; }
        public Builder setParams(Map<String, String> params) { this.params = params; return this; }
        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener l) { this.dialogListener = l; return this; }

        /**
         * The library's build throws when the activity, HttpManager or update URL is missing. This
         * one checks nothing, so a missing HttpManager only fails later, when checkNewApp or
         * download dereferences it.
         */
        public UpdateAppManager build() { return new UpdateAppManager(this); }
    }
}
