/*
 * Plays the slide animation on each newly selected calendar page and passes date and state changes
 * to the page view on screen. onPageSelected compares the new position with lastPage to set a
 * direction, plays it on the view at that position modulo the view count, then resets the
 * direction. lastPage then holds the current position, and refreshCurrentView and updateDate use
 * it to find the visible view.
 */
package com.pritalio.qxzst.erp.ui.view.calendar;

import android.support.v4.view.ViewPager;

public class CalendarViewPagerLisenter implements ViewPager.OnPageChangeListener {
	private SlideDirection slideDirection = SlideDirection.NO_SILDE;// 默认日历滑动导航滑动
	/**
	 * Starting position; the direction of the first selection is judged against it.
	 */
	int lastPage = 498;
	private CalendarView[] views;
	
	public CalendarViewPagerLisenter(CustomViewPagerAdapter<CalendarView> adapter) {
		super();
		this.views = adapter.getViews();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		updateDirection(position);// 更新滑动方向
		playSlide(position);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private void playSlide(int currentPage) {
		if (this.slideDirection == SlideDirection.RIGHT) {// 如果是向右滑动,播放向右滑动动画
			// Pages reuse the views cyclically: with 3 views, page 499 maps to views[1].
			views[currentPage % views.length].onSlideRight();
		} else if (this.slideDirection == SlideDirection.LEFT) {
			views[currentPage % views.length].onSlideLeft();
		}
		// Reset here so that reselecting the same page, which updateDirection leaves unchanged,
		// plays nothing.
		slideDirection = SlideDirection.NO_SILDE;
	}

	private void updateDirection(int currentPage) {
		if (currentPage > lastPage) {
			this.slideDirection = SlideDirection.RIGHT;
		} else if (currentPage < lastPage) {
			this.slideDirection = SlideDirection.LEFT;
		}
		lastPage = currentPage;
	}
	
	public void refreshCurrentView(CalendarState state){
		CalendarView currentView = views[lastPage % views.length];
		// Assigned through the class, so the state applies to every page view; only the visible
		// one is redrawn now.
		CalendarView.state = state;
		views[lastPage % views.length].refresh();
	}

	/**
	 * Shows the month of the given date on the current page (the wheels of the dialogs call this).
	 */
	public void updateDate(CustomDate date) {
		CalendarView.mShowDate = new CustomDate(date.year, date.month, date.day);
		views[lastPage % views.length].refresh();
	}
}
