/*
 * ViewPager whose two constructors both turn off child clipping, so pages drawn beyond their own
 * bounds, such as the cards at the sides, stay visible.
 */
package com.pritalio.qxzst.erp.ui.view.gallycard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 画廊式卡片的ViewPager：子页不裁剪，两侧的卡片露出一部分
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
        setClipChildren(false);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }
}
