/*
 * A single-method callback that takes and returns any object; AppDownLoadService uses it as the
 * dialog's confirm action.
 */
package com.pritalio.qxzst.erp.service;

public interface CallBackInterface {
    public Object callBack(Object obj);
}
