/*
 * Abstract base that stores a request URL, a result object and an HTTP method for subclasses. It
 * does not implement HttpRequestInterface's callbacks, so each concrete subclass must.
 */
package com.pritalio.qxzst.erp.service;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;

public abstract class HttpRequestAbstract implements HttpRequestInterface {

    protected Object result;
    protected String whatUrl;
    protected AppHttpMethod httpMethod;

    public HttpRequestAbstract(String whatUrl, Object result, AppHttpMethod httpMethod) {
        this.whatUrl = whatUrl;
        this.result = result;
        this.httpMethod = httpMethod;
    }
}
