// Stands in for NoHttp's ServerError: thrown (and handed to listeners) when the server answered with an error status.
package com.yanzhenjie.nohttp.error;

public class ServerError extends Exception {

    public ServerError(String message) {
        super(message);
    }

    public ServerError(String message, Throwable cause) {
        super(message, cause);
    }
}
