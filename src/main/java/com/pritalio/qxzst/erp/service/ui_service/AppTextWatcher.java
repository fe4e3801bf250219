/*
 * Text watcher whose three callbacks are empty, letting subclasses override only the stage they
 * care about, such as afterTextChanged.
 */
package com.pritalio.qxzst.erp.service.ui_service;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入监听，子类只重写要用的方法.
 */
public class AppTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
