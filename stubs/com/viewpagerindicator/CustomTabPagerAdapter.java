// Stands in for the CustomTabPagerAdapter of the ViewPagerIndicator copy this app used: a pager
// adapter that supplies its own tab views to a TabPageIndicator.
package com.viewpagerindicator;

import android.view.View;

public interface CustomTabPagerAdapter {

    View getTabView(int index);
}
