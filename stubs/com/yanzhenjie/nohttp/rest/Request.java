// Stands in for NoHttp's rest Request: a request whose response body is parsed into a T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest {

    public Request(String url, RequestMethod method) {
        super(url, method);
    }

    /** Turns the response body into the result; a throw makes the request fail. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;

    /** The charset named in the Content-Type header, or utf-8. */
    protected static String parseCharset(Headers headers) {
        String type = headers == null ? null : headers.getFirstValue("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        return "utf-8";
    }
}
