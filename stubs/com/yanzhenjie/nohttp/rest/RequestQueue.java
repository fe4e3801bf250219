// Stands in for NoHttp's RequestQueue: runs requests on worker threads and hands each outcome to
// its OnResponseListener on the main thread. Answers with status 400 and above count as failures
// (ServerError), with their status code in the response.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.error.ServerError;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /**
     * Each request starts running as soon as it is added here, while a NoHttp queue built with
     * this constructor runs nothing until start() is called, which NoHttp.newRequestQueue does for
     * the queues it makes.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        request.markStarted();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    request.markFinished();
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                }, request);
                final Response<T> response = execute(request);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                        listener.onFinish(what);
                    }
                }, request);
                request.markFinished();
            }
        });
    }

    /** Listeners of canceled requests hear nothing more. */
    private void deliver(final Runnable event, final Request<?> request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    event.run();
                }
            }
        });
    }

    private static <T> Response<T> execute(Request<T> request) {
        HttpURLConnection conn = null;
        int code = 0;
        Headers headers = null;
        try {
            conn = request.connect();
            code = conn.getResponseCode();
            headers = BasicRequest.readHeaders(conn);
            byte[] body = BasicRequest.readBody(conn, code);
            if (code >= 400) {
                return new Response<>(request, code, headers, null,
                        new ServerError("Server answered " + code + " for " + request.url()));
            }
            return new Response<>(request, code, headers, request.parseResponse(headers, body), null);
        } catch (Exception e) {
            return new Response<>(request, code, headers, null, BasicRequest.toNoHttpError(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
