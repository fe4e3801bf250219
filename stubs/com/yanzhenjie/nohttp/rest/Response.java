// Stands in for NoHttp's rest Response: the outcome of a request as handed to its listener.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final Request<T> request;
    private final int responseCode;
    private final Headers headers;
    private final T result;
    private final Exception exception;

    public Response(Request<T> request, int responseCode, Headers headers, T result, Exception exception) {
        this.request = request;
        this.responseCode = responseCode;
        this.headers = headers != null ? headers : new Headers();
        this.result = result;
        this.exception = exception;
    }

    public Request<T> request() {
        return request;
    }

    /** The HTTP status code, or 0 when no answer was received. */
    public int responseCode() {
        return responseCode;
    }

    public Headers getHeaders() {
        return headers;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    /** The parsed body; null for a failed request. */
    public T get() {
        return result;
    }

    /** Why the request failed; null for a successful one. */
    public Exception getException() {
        return exception;
    }
}
