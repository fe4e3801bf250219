/*
 * X5 WebView with a full-width, 8 px high horizontal progress bar that it never updates itself;
 * callers reach the bar through getProgressBar().
 */
package com.pritalio.qxzst.erp.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

/**
 * X5内核的WebView，顶部带加载进度条；进度由设置的WebChromeClient通过getProgressBar()更新
 */
public class X5WebView extends WebView {

    private final ProgressBar progressBar;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches page progress reported from 0 to 100.
        progressBar.setMax(100);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
