// Stands in for ViewPagerIndicator's PageIndicator: a view that shows a ViewPager's pages and passes
// the pager's page changes on to a listener.
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    /** Hears the pager's page changes, which the indicator forwards. */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
