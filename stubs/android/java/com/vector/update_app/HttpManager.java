// Stand-in for update_app: the network the app hands in (its UpdateAppHttpUtil implements this).
// Callbacks may come on any thread; UpdateAppManager moves them to the main thread.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** Downloads url into the file path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onBefore();

        /** progress is the done fraction, 0..1; total is the size in bytes (or -1 when unknown). */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
