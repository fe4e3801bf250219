/*
 * Scanner viewfinder that keeps its scan area square and draws its border in the green font color
 * from resources.
 */
package com.pritalio.qxzst.erp.ui.scanner;

import android.content.Context;
import android.util.AttributeSet;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * <p>二维码扫描View
 */
public class XdyViewFinderView extends ViewFinderView {
    public XdyViewFinderView(Context context) {
        this(context, null);
    }

    public XdyViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mSquareViewFinder = true;//保持扫描区域为正方形
        mBorderPaint.setColor(ResourceUtils.getColor(R.color.t4_green_font));
    }
}
