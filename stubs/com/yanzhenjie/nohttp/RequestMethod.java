// Stands in for NoHttp's RequestMethod: the HTTP verbs a request can be sent with.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST, PUT, DELETE;

    /** Whether parameters go in the request body rather than the URL query. */
    public boolean allowRequestBody() {
        return this != GET;
    }
}
