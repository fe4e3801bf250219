/*
 * A generic single-method callback that receives one non-null argument of type T.
 */
package com.pritalio.qxzst.erp.util.callback;

import android.support.annotation.NonNull;

/**
 * 全局回调
 */
public interface IGlobalCallback<T> {
    void executeCallback(@NonNull T args);
}
