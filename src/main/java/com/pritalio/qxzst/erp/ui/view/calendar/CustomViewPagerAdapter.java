/*
 * Pager adapter that cycles a fixed array of views over an effectively endless page count, each
 * position showing the view at position modulo the array length. destroyItem removes nothing, so
 * the views stay attached and are reused.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

public class CustomViewPagerAdapter<V extends View> extends PagerAdapter {
	
	private V[] views;

	public CustomViewPagerAdapter(V[] views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// Reported as endless so the pager can scroll far in either direction while positions wrap
		// onto the array.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view itself as the page key, so the key is matched by
		// identity.
		return arg0 == arg1;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Once every view is attached, the requested view is detached first so it can be re-added
		// at index 0; Android refuses to add a view that already has a parent.
		if (((ViewPager) container).getChildCount() == this.views.length) {
			((ViewPager) container).removeView(views[position % views.length]);
		}
		((ViewPager) container).addView( views[position % views.length], 0);
		return  views[position % views.length];
	}

	@Override
	public void destroyItem(View views, int position, Object object) {
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	public V[] getViews() {
		return views;
	}

}
