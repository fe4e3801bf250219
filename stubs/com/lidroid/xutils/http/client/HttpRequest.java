// Stand-in for xUtils HTTP (com.lidroid.xutils.http.client.HttpRequest): the request methods.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }
}
