// Stands in for NoHttp's NetworkError: thrown (and handed to listeners) when no network connection could be made.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
