/*
 * Implements the update library's HttpManager contract on a private OkHttpClient that routes
 * through LocalServer's interceptor. Both entry points turn the given url into an HttpUrl with
 * toUrl and fail at once through the callback when it can't be parsed, then enqueue the call.
 * OkHttp runs each call on its own threads, and every result, error and progress step is posted to
 * mainHandler, so callbacks always run on the main thread. asyncGet shares enqueue for text
 * replies, while download streams the body into a file itself.
 */
package com.galletec.club.module_base.util;

import android.os.Handler;
import android.os.Looper;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HttpManager of the update check: the version request and the apk download with OkHttp.
 * Relative urls are taken from Api.BASEURL; results are delivered on the main thread.
 */
public class OkHttpDownLoadManager implements HttpManager {
    /**
     * Each instance builds its own client with a 20 s connect and a 60 s read timeout; the read
     * timeout applies to each read, not to the whole download.
     */
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpDownLoadManager(GlobeBaseViewModel viewModel) {
        this.client = new OkHttpClient.Builder()
                .addInterceptor(LocalServer.interceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private static HttpUrl toUrl(String url) {
        // A url starting with "http" (which includes "https") is used as is; anything else is
        // appended to Api.BASEURL by plain concatenation, with no slash added between them.
        return HttpUrl.parse(url.startsWith("http") ? url : Api.BASEURL + url);
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        HttpUrl httpUrl = toUrl(url);
        if (httpUrl == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Null params means no extra query. Each entry is added with HttpUrl's own encoding, so
        // callers pass raw keys and values, and they follow any query already in the url.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage can be null; String.valueOf turns that into the text "null"
                        // instead of passing null on.
                        callBack.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string here, on OkHttp's thread, because it can't be
                // read after close and the main-thread runnable only gets this copy; a missing
                // body gives "".
                final String text = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful();
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx status still has its body text delivered, but through onError.
                        if (ok) {
                            callBack.onResponse(text);
                        } else {
                            callBack.onError(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads url into path/fileName, reporting progress from 0 to 1.
     */
    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        HttpUrl httpUrl = toUrl(url);
        if (httpUrl == null) {
            callback.onError("bad url: " + url);
            return;
        }
        final File dir = new File(path);
        final File file = new File(dir, fileName);
        // onBefore runs synchronously on the caller's thread before the request is queued, and is
        // not called for a bad url.
        callback.onBefore();
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    // Non-2xx statuses and a missing body become an IOException so they reach the
                    // same onError path as network and file errors; a 404, for example, reports
                    // "download failed: 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed: " + response.code());
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("can't create " + dir);
                    }
                    final long total = body.contentLength();
                    InputStream in = body.byteStream();
                    // FileOutputStream truncates an existing file of that name, so a previous
                    // download is overwritten.
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long read = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            // contentLength is -1 when the server sends no length, and then no
                            // progress is posted at all. With total 16384, a first full 8192-byte
                            // read posts 0.5, though a read may return fewer bytes per loop.
                            if (total > 0) {
                                final float progress = read * 1f / total;
                                // One runnable is posted per buffer read, each carrying its own
                                // final copy of progress.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress, total);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // This is posted only after both streams are closed, so the file is complete
                    // when onResponse receives it.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                } finally {
                    // Closing the response releases the connection on every path, including when
                    // opening the streams threw.
                    response.close();
                }
            }
        });
    }
}
