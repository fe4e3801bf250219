/*
 * Serves a fixed list of fragments to a ViewPager and builds one TextView tab per title for the
 * indicator. Each tab is cached, so a_ and selectTab reuse the same view. The page count comes
 * from fragments, but the tab cache is sized from titles, so the two lists must line up by index.
 */
package com.pritalio.qxzst.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter implements com.viewpagerindicator.b_2 {
    private List<? extends Fragment> fragments;
    private List<String> titles;
    public int selectedIndex = 0;

    private LayoutInflater inflater;
    private TextView[] tabViews;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles, Context context) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        inflater = LayoutInflater.from(context);
        // titles must be non-null here. Its size fixes how many tab slots exist.
        tabViews = new TextView[this.titles.size()];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public View a_(int index) {
        if (tabViews[index] == null) {
            TextView tabView = (TextView) inflater.inflate(R.layout.common_tab_indicator, null);
            tabView.setText(titles.get(index));
            tabViews[index] = tabView;
        }
        tabViews[index].setText(titles.get(index));
        return tabViews[index];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : super.getPageTitle(position);
    }

    /**
     * Records the index and fills any tab slots that are still empty. It does not change how
     * existing tabs look.
     */
    public void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == null) {
                TextView tabView = (TextView) inflater.inflate(R.layout.common_tab_indicator, null);
                tabView.setText(titles.get(i));
                tabViews[i] = tabView;
            }
        }
    }
}
