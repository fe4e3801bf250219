// Stand-in for xUtils HTTP under the short name some callers import (com.lidroid.xutils.d.b.d):
// the same request methods as HttpRequest.HttpMethod.
package com.lidroid.xutils.d.b;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public final class d {

    public static final HttpMethod GET = HttpMethod.GET;
    public static final HttpMethod POST = HttpMethod.POST;
    public static final HttpMethod PUT = HttpMethod.PUT;
    public static final HttpMethod DELETE = HttpMethod.DELETE;

    private d() {
    }
}
