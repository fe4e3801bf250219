/*
 * Callback pair receiving a NoHttp Response and its what code on success or failure.
 */
package com.pritalio.qxzst.erp.service.nohttp;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpListener<T> {

	void onSucceed(int what, Response<T> response);

	void onFailed(int what, Response<T> response);
}
