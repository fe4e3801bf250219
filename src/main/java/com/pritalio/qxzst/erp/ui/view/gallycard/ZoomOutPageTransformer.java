/*
 * Page transformer that scales and fades each page by its distance from the centre: the centred
 * page is full size and opaque, and others shrink to 85% and half opacity.
 */
package com.pritalio.qxzst.erp.ui.view.gallycard;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片缩放：居中的页原大，两侧的页按离中心的距离缩小、变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else {
            // Example: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 / 0.15 * 0.5 ≈ 0.67; from
            // 0.15 on, the scale stays 0.85 and alpha 0.5.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
