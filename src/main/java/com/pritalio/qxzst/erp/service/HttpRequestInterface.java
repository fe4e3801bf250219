/*
 * Callbacks for a request: onSuccess receives a text result, and onFile receives a code, a path
 * and a URL and returns a boolean.
 */
package com.pritalio.qxzst.erp.service;

public interface HttpRequestInterface {
    public void onSuccess(String result);
    public boolean onFile(int ret, String path, String whatUrl);
}
