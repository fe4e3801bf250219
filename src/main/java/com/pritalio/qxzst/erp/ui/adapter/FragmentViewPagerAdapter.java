/*
 * Supplies fragments and titles to a ViewPager and, through CustomTabPagerAdapter, one TextView
 * per tab for the tab indicator. Tab views are inflated only when first needed, into an array
 * sized by the titles at construction, and are reused after that. The refreshTab methods fill any
 * empty slots ahead of time, and the no-argument form also writes the current titles into existing
 * views.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.CustomTabPagerAdapter;
import com.pritalio.qxzst.erp.R;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter implements CustomTabPagerAdapter {

    private int tabLayout = R.layout.common_tab_indicator;

    private List<? extends Fragment> fragments;

    private List<String> titles;



    private LayoutInflater inflater;

    private TextView[] tabView;

    public int selected = 0;
    /**
     * The page count comes from titles, so fragments needs at least as many entries as titles, or
     * getItem fails at the higher positions.
     */
    public FragmentViewPagerAdapter(final FragmentManager fm, final List<? extends Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
        tabView = new TextView[this.titles.size()];
    }

    /**
     * Only tabs inflated after this call use the new layout; views already cached keep the layout
     * they were built from.
     */
    public void setTabLayout(int tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public Fragment getItem(final int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Because getCount is titles.size(), positions in range pass through the modulo unchanged:
        // position 2 with 3 titles reads titles.get(2).
        return titles != null ? titles.get(position % titles.size()) : super.getPageTitle(position);
    }

    @Override
    public View getTabView(final int index) {
        if (tabView[index] == null) {
            // The root of the layout must be a TextView for this cast to work; with a null root,
            // the attach flag has no effect.
            TextView textview = (TextView) inflater.inflate(tabLayout, null, true);
            textview.setText(titles.get(index));
            tabView[index] = textview;
        }
        tabView[index].setText(titles.get(index));
        return tabView[index];
    }

    /**
     * Records the selected index. Any slot that is still empty is filled with the title at its
     * own index.
     */
    public void refreshTab(int selected) {
        this.selected = selected;
        for (int i = 0; i < tabView.length; i++) {
            if(tabView[i] == null) {
                TextView textview = (TextView) inflater.inflate(tabLayout, null, true);
                textview.setText(titles.get(i));
                tabView[i] = textview;
            }
        }
    }

    public void refreshTab(){
        for (int i = 0; i < tabView.length; i++) {
            if(tabView[i] == null){
                TextView textview = (TextView) inflater.inflate(tabLayout, null, true);
                textview.setText(titles.get(i));
                tabView[i] = textview;
            }else{
                tabView[i].setText(titles.get(i));
            }
        }
    }
}
