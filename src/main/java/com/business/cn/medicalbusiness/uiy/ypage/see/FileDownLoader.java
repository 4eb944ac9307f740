/*
 * Fetches a URL and writes its body to a file. download builds the request, queues it on a shared
 * OkHttp client, and inside OkHttp's callback either copies the body to the target or turns the
 * problem into an exception. Results go back through the Callback interface, posted to the main
 * thread through one Handler. The one exception is a malformed URL, which is reported at once on
 * the caller's thread.
 */
package com.business.cn.medicalbusiness.uiy.ypage.see;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file on OkHttp's background thread and reports back on the main thread.
 */
public class FileDownLoader {

    /**
     * One static client for every instance, so all downloads share OkHttp's connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper explicitly, so callbacks land on the main thread whichever thread
     * built this object.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(File file);

        void onFailure(Exception e);
    }

    /** Writes the body of url to target (replacing it); a failed download leaves no file. */
    public void download(String url, final File target, final Callback callback) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL. That
            // failure reaches the callback before download returns, not by a post.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the same path as a write
                    // error: the file is deleted and onFailure is called.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = target.getParentFile();
                    // The result of mkdirs is ignored; if the folder cannot be made,
                    // FileOutputStream throws an IOException that the catch below handles.
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    InputStream in = response.body().byteStream();
                    // FileOutputStream truncates an existing file, which is why callers that must
                    // keep older files pick unique names.
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        // Closed in finally so the file handle is released even when the copy
                        // fails, before the catch deletes the file.
                        out.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(target);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partly written file.
                    target.delete();
                    fail(e);
                } finally {
                    // Closes the response on every path, which returns the connection to the pool.
                    response.close();
                }
            }

            // Shared by network failures and write failures, so both reach the caller on the main
            // thread.
            private void fail(final Exception e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        });
    }
}
