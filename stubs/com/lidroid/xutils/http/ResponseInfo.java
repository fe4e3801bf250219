// Stand-in for xUtils HTTP (com.lidroid.xutils.http.ResponseInfo): a response's status and body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
