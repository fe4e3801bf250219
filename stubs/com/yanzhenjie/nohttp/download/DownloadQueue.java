// Stands in for NoHttp's DownloadQueue: runs downloads on worker threads over HttpURLConnection,
// writing into a temporary file that is renamed when complete, and reports to the DownloadListener
// on the main thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each add call marks the request started, runs the download on a fixed pool of at least one
 * thread, and marks it finished in a finally block, so canceled and failed downloads also reach
 * markFinished. If the target file already exists, it is reported as finished at once, unless the
 * request asks for the old copy to be deleted. Otherwise, for a range request, a leftover temp
 * file's length becomes the Range start, and a 416 answer deletes that file and reconnects once
 * from zero. Progress is posted when the percentage has changed and at least 200 ms have passed,
 * or when the count reaches the total. Any exception becomes onCancel if the request was canceled,
 * and otherwise onDownloadError with the converted error.
 */
public class DownloadQueue {

    private static final String TEMP_SUFFIX = ".nohttp";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        request.markStarted();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(what, request, listener);
                } catch (final Exception e) {
                    if (request.isCanceled()) {
                        post(new Runnable() {
                            public void run() {
                                listener.onCancel(what);
                            }
                        });
                    } else {
                        final Exception error = BasicRequest.toNoHttpError(e);
                        post(new Runnable() {
                            public void run() {
                                listener.onDownloadError(what, error);
                            }
                        });
                    }
                } finally {
                    request.markFinished();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void download(final int what, DownloadRequest request, final DownloadListener listener) throws Exception {
        File folder = new File(request.getFileDir());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new StorageReadWriteError("Cannot create folder " + folder);
        }
        String name = request.getFileName();
        if (name != null && foundOld(what, request, listener, new File(folder, name), new Headers())) {
            return;
        }
        File temp = new File(folder, (name != null ? name : Integer.toHexString(request.url().hashCode())) + TEMP_SUFFIX);
        long rangeSize = request.isRange() && temp.exists() ? temp.length() : 0;
        if (rangeSize > 0) {
            request.getHeaders().set("Range", "bytes=" + rangeSize + "-");
        } else {
            request.getHeaders().remove("Range");
        }

        HttpURLConnection conn = request.connect();
        try {
            int code = conn.getResponseCode();
            if (code == 416 && rangeSize > 0) {
                // The partial file no longer matches the server's; start over.
                conn.disconnect();
                temp.delete();
                request.getHeaders().remove("Range");
                rangeSize = 0;
                conn = request.connect();
                code = conn.getResponseCode();
            }
            if (code >= 400) {
                throw new ServerError("Server answered " + code + " for " + request.url());
            }
            final Headers headers = BasicRequest.readHeaders(conn);
            if (code != 206) {
                rangeSize = 0;
            }
            if (name == null) {
                name = fileNameOf(headers, request.url());
                if (foundOld(what, request, listener, new File(folder, name), headers)) {
                    return;
                }
            }
            long contentLength = parseLong(headers.getFirstValue("Content-Length"));
            final long allCount = contentLength > 0 ? rangeSize + contentLength : 0;
            if (contentLength > 0 && folder.getUsableSpace() < contentLength) {
                throw new StorageSpaceNotEnoughError("Not enough space in " + folder + " for " + contentLength + " bytes");
            }
            final boolean isResume = rangeSize > 0;
            final long startSize = rangeSize;
            post(new Runnable() {
                public void run() {
                    listener.onStart(what, isResume, startSize, headers, allCount);
                }
            });

            OutputStream out;
            try {
                out = new FileOutputStream(temp, isResume);
            } catch (IOException e) {
                throw new StorageReadWriteError("Cannot write " + temp, e);
            }
            InputStream in = conn.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                long fileCount = rangeSize;
                long lastTime = SystemClock.elapsedRealtime();
                long lastCount = fileCount;
                int lastProgress = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (request.isCanceled()) {
                        throw new IOException("Download canceled");
                    }
                    try {
                        out.write(buffer, 0, len);
                    } catch (IOException e) {
                        throw new StorageReadWriteError("Cannot write " + temp, e);
                    }
                    fileCount += len;
                    long now = SystemClock.elapsedRealtime();
                    final int progress = allCount > 0 ? (int) (fileCount * 100 / allCount) : 0;
                    if (progress != lastProgress && now - lastTime >= 200 || fileCount == allCount) {
                        final long speed = now > lastTime ? (fileCount - lastCount) * 1000 / (now - lastTime) : 0;
                        final long count = fileCount;
                        lastProgress = progress;
                        lastTime = now;
                        lastCount = fileCount;
                        post(new Runnable() {
                            public void run() {
                                listener.onProgress(what, progress, count, speed);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (request.isCanceled()) {
                throw new IOException("Download canceled");
            }
            final File target = new File(folder, name);
            if (!temp.renameTo(target)) {
                throw new StorageReadWriteError("Cannot rename " + temp + " to " + target);
            }
            post(new Runnable() {
                public void run() {
                    listener.onFinish(what, target.getAbsolutePath());
                }
            });
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Deletes a target already in place if the request asks for that; otherwise reports it as
     * downloaded and returns true.
     */
    private boolean foundOld(int what, DownloadRequest request, DownloadListener listener, File target, Headers headers) {
        if (!target.exists()) {
            return false;
        }
        if (request.isDeleteOld()) {
            target.delete();
            return false;
        }
        finishAt(what, listener, target, headers);
        return true;
    }

    /** A file already in place counts as downloaded. */
    private void finishAt(final int what, final DownloadListener listener, final File target, final Headers headers) {
        final long size = target.length();
        post(new Runnable() {
            public void run() {
                listener.onStart(what, false, size, headers, size);
                listener.onFinish(what, target.getAbsolutePath());
            }
        });
    }

    private static long parseLong(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String fileNameOf(Headers headers, String url) {
        String disposition = headers.getFirstValue("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String n = disposition.substring(i + "filename=".length());
                int end = n.indexOf(';');
                n = (end >= 0 ? n.substring(0, end) : n).replace("\"", "").trim();
                if (n.length() > 0) {
                    return n;
                }
            }
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String n = path.substring(path.lastIndexOf('/') + 1);
        try {
            n = URLDecoder.decode(n, "utf-8");
        } catch (Exception ignored) {
        }
        return n.length() > 0 ? n : Integer.toHexString(url.hashCode());
    }
}
