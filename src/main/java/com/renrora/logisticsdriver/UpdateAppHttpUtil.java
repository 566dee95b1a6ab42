/*
 * Adapts the update library's HttpManager to OkHttp. asyncGet builds a GET with query parameters
 * and asyncPost a form POST, and both go through enqueue, which turns the answer into
 * callback.onResponse or onError. download streams the body into a file and reports progress
 * through the FileCallback. Every request runs on the one OkHttpClient held here.
 */
package com.renrora.logisticsdriver;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network of the update check: OkHttp calls whose answers go to update_app's callbacks, off
 * the main thread (UpdateAppManager moves them to it).
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * One client serves every request, so its connection and thread pools are shared instead of
     * being built per call.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. Each entry is
        // percent-encoded and appended, e.g. {v=2} adds ?v=2.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read to a string before the status check so that failures carry the
                // server's text, e.g. status 500 with body "err" reaches onError as "500 err".
                String result = response.body().string();
                if (response.isSuccessful()) {
                    callBack.onResponse(result);
                } else {
                    callBack.onError(response.code() + " " + result);
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // Runs synchronously on the caller's thread before the request is queued, unlike the other
        // callbacks, which OkHttp calls from its own threads.
        callback.onBefore();
        final File file = new File(path, fileName);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    callback.onError("下载失败：" + response.code());
                    return;
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the server sends no length, and then the total > 0 test
                // skips every progress call. With 16384 bytes, the fraction after 4096 bytes is
                // 0.25.
                long total = body.contentLength();
                // Progress is reported as the done fraction (0..1) after every chunk.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            callback.onProgress(done / (float) total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                    return;
                }
                // Reached only when the copy finished without an IOException, after
                // try-with-resources closed both streams, so the file holds the whole body.
                callback.onResponse(file);
            }
        });
    }
}
