/*
 * DatePickerDialog that only adds a constructor taking a theme; monthOfYear is zero-based, as in
 * the platform dialog.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择对话框
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }
}
