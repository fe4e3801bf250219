/*
 * Moves an underline image under the selected tab of a TabPageIndicator when the ViewPager page
 * changes. The two-argument and three-argument constructors start a 50 ms retry loop on the
 * handler that calls initView until the tab strip has been laid out. initView measures the
 * underline bitmap and the first tab and sets the image's left margin so it sits centred under tab
 * 0. After that, each onPageSelected runs scrollTabLine, which slides the image from the previous
 * tab to the new one and records the new index in currIndex.
 */
package com.pritalio.qxzst.erp.service.ui_service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;

/**
 * ClassName: AppViewPagerChangeListener <br/>
 * Function: ViewPager的监听方法. <br/>
 */
public class AppViewPagerChangeListener implements ViewPager.OnPageChangeListener{
	private ImageView animView;
	private TabPageIndicator menuVpi;
    /**
     * bmpW is the underline bitmap width, startoffset the left margin that centres it under the
     * first tab, currIndex the tab the line currently sits under.
     */
    int bmpW, startoffset, currIndex;

	// 反复重试，直到tab布局完成、指示线初始化成功
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// initView returns false while the first tab still has zero width, so the message is
			// reposted after 50 ms; on success any queued retry is removed.
			if(!initView()){
				handler.sendEmptyMessageDelayed(0, 50);
			}else{
                handler.removeMessages(0);
            }
		}
	};
	
    /**
     * Creates a new instance of AppViewPagerChangeListener.
     *
     */
    public AppViewPagerChangeListener() {
        // Leaves animView and menuVpi null and never starts the layout retry, so this instance
        // moves no underline.
        super();
    }
    
    public AppViewPagerChangeListener(ImageView animView, PageIndicator menuVpi) {
        super();
        this.animView = animView;
        // The indicator must be a TabPageIndicator, otherwise this cast throws ClassCastException.
        this.menuVpi = (TabPageIndicator)menuVpi;
        handler.sendEmptyMessageDelayed(0, 50);
    }

    public AppViewPagerChangeListener(ImageView animView, PageIndicator menuVpi, int currIndex) {
        super();
        this.animView = animView;
        this.menuVpi = (TabPageIndicator)menuVpi;
        // The starting index is read from the indicator's current item; initView later moves the
        // line there.
        this.currIndex = this.menuVpi.getCurrentItem();

        handler.sendEmptyMessageDelayed(0, 50);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        
    }

    /**
     * @param index 滑动到的index
     */
    @Override
    public void onPageSelected(int index) {
        scrollTabLine(index);
    }


    /**
     * 滚动tabLine
     */
    private void scrollTabLine(int index){
        Animation animEnd = null;
        if(menuVpi != null) {
            if (menuVpi.getChildCount() > 0 && ((ViewGroup) menuVpi.getChildAt(0)).getChildCount() > 0) {
                View showingview = ((ViewGroup) menuVpi.getChildAt(0)).getChildAt(index);
                // Offset that centres the line in a tab, relative to where the left margin already
                // puts it. Example: tabs 200 px wide, bmpW 60, startoffset 70; moving from tab 0
                // to tab 2 gives offpre 0 and offnow 0, so the slide runs from 0 to 400 and the
                // line ends at 470 to 530, centred in the 400 to 600 tab.
                int offnow = (((showingview.getRight() - showingview.getLeft())) - bmpW) / 2 - startoffset;

                View preview = ((ViewGroup) menuVpi.getChildAt(0)).getChildAt(currIndex);
                int offpre = (((preview.getRight() - preview.getLeft())) - bmpW) / 2 - startoffset;

                animEnd = new TranslateAnimation(
                        preview.getLeft() + offpre,
                        showingview.getLeft() + offnow,
                        0,
                        0);
            }

            // currIndex is updated even when no animation could be built, so the next move starts
            // from this tab.
            currIndex = index;
            if (animEnd != null) {
                // clearAnimation stops a running slide, and setFillAfter keeps the line at its end
                // position because a translation does not change the view's layout.
                animView.clearAnimation();
                animEnd.setFillAfter(true);
                animEnd.setDuration(300);
                animView.startAnimation(animEnd);
            }
        }
    }

    private boolean initView(){
        Bitmap bmp = BitmapFactory.decodeResource(XDYApplication.getInstance().getResources(), R.drawable.t3_xiahuaxian_4);
        bmpW = bmp.getWidth();

        int width = 0;
        if(menuVpi.getChildCount() > 0 && ((ViewGroup)menuVpi.getChildAt(0)).getChildCount() > 0) {

            View showingview = ((ViewGroup) menuVpi.getChildAt(0)).getChildAt(0);
            width = showingview.getRight() - showingview.getLeft();
        }
        // Example: a first tab 200 px wide and a 60 px bitmap give startoffset 70. While the tab
        // is unmeasured, width is 0 and startoffset is negative until a later retry succeeds.
        startoffset = (width - bmpW) / 2;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) animView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        params.leftMargin = startoffset;
        animView.setLayoutParams(params);

        if(width != 0) {
            // A non-zero starting index is applied by scrolling from that tab to itself, which
            // places the line there with no visible slide.
            if (currIndex != 0) {
                scrollTabLine(currIndex);
            }

            return true;
        }
        return false;
    }

}

/**
 * end AppViewPagerChangeListener.java
 */
