/*
 * Horizontal carousel of fragment pages, each held in its own FrameLayout inside the single
 * LinearLayout child, with at most max_fragment pages. Adding a page creates a frame with a fresh
 * id, commits the fragment into it and animates the scroll to it. When the carousel is full, the
 * page at the far end is dropped together with its fragment. The fragments list and the layout's
 * children stay in the same order, so one index names the same page in both, and every scroll
 * change restyles each frame by its distance from the screen center.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.pad.BasePadFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 两边缩小台轮播换到动画的
 * 测试代码
 */
public class CarouseHorizontalScrollView extends HorizontalScrollView {
    /**
     * Pages are half the screen wide with a quarter-screen padding on each side, so with scroll 0
     * page 0's center sits exactly at the screen center.
     */
    private int fragmentWidth = MobileUtil.getScreenWidth() / 2;
    private  LinearLayout linearLayout;
    private int centerLine;
    /**
     * Last id handed out by createContentView; it only grows, so each new frame gets an id not
     * used before.
     */
    int content_id=0;
    private int max_fragment = 5;//最多能显示多少页面。默认5页面
    private float minAlpha = 0.5f;//两边显示的最小透明度
    private int maxRotation = 30;//旋转的角度
    /**
     * The page treated as centered; selectPage starts its scroll from fragmentWidth times this
     * value.
     */
    private int currPageIndex = 0;
    List<BaseFragment> fragments = new ArrayList<>();
    private int firstViewOffset = MobileUtil.getScreenWidth()/4;//第一个视图的偏移量
    public CarouseHorizontalScrollView(Context context) {
        super(context);
    }

    public CarouseHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarouseHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Expects a LinearLayout as the first child; without one, linearLayout stays null.
     */
    @Override protected void onFinishInflate() {
        if (getChildCount() > 0) {
            linearLayout = (LinearLayout) getChildAt(0);
            linearLayout.setPadding(firstViewOffset, 0, firstViewOffset, 0);
        }
    }

    public void addLastFragmentView(BaseFragment baseFragment, FragmentManager fragmentManager) {
        // A fragment whose class is already shown is only selected, not added again.
        if (!selectOldPage(baseFragment)) {
            // The frame has to exist before replacePage, which commits into the id just assigned.
            addViewToLast();
            replacePage(baseFragment,fragmentManager,false);
            // Set one below the new index so selectPage does not return early and scrolls from the
            // previous page.
            currPageIndex = fragments.size()-2;
            selectPage(fragments.size()-1);
        }
    }
    public void addFirstFragmentView(BaseFragment baseFragment, FragmentManager fragmentManager) {
        if (!selectOldPage(baseFragment)) {
            addViewToFirst();
            replacePage(baseFragment,fragmentManager,true);
            currPageIndex = 1;
            selectPage(0);
        }
    }

    /**
     * 看看是不是老页面，如果是，则选中那个。
     * @param baseFragment
     * @return
     */
    private boolean selectOldPage(BaseFragment baseFragment) {
        if(baseFragment!=null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).getClass().equals(baseFragment.getClass())) {
                    selectPage(i);
                    return true;
                }
            }
        }
        return false;
    }

    private void addViewToLast() {
        // When full, the page at the opposite end is dropped, view and fragment together, so both
        // lists stay aligned.
        if (linearLayout.getChildCount() == max_fragment) {
            linearLayout.removeViewAt(0);
            removeFragment(0);
        }
        View view = createContentView();
        linearLayout.addView(view);
    }

    private void addViewToFirst() {
        if (linearLayout.getChildCount() == max_fragment) {
            linearLayout.removeViewAt(linearLayout.getChildCount()-1);
            removeFragment(max_fragment - 1);
        }
        View view = createContentView();
        linearLayout.addView(view,0);
    }

    private void replacePage(BaseFragment baseFragment, FragmentManager fragmentManager,boolean isFirst) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(content_id, baseFragment).commitAllowingStateLoss();
        if(!isFirst) {
            fragments.add(baseFragment);
        }else{
            fragments.add(0,baseFragment);
        }
    }
    private void removeFragment(int index) {
        if(fragments.size()>index) {
            FragmentManager fragmentManager = fragments.get(index).getFragmentManager();
            if(fragmentManager != null) {
                fragmentManager.beginTransaction().remove(fragments.get(index)).commitAllowingStateLoss();
            }
            fragments.remove(index);
        }
    }
    private FrameLayout createContentView() {
        content_id++;
        FrameLayout frameLayout = new FrameLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fragmentWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        // The index is looked up at click time because adding and removing pages at either end
        // shifts positions.
        frameLayout.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                int index = linearLayout.indexOfChild(frameLayout);
               selectPage(index);
            }
        });
        frameLayout.setId(content_id);
        return frameLayout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.e("View", "l:" + l + ",t:" + t + "oldl:" + oldl + ",oldt:" + oldt);
        // Screen center in content coordinates; e.g. with a 1080 px screen and scrollX 0 it is
        // 540.
        centerLine = getScrollX() + MobileUtil.getScreenWidth() / 2;
        startChildViewAnim();
    }

    private void startChildViewAnim() {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            int viewCenter = view.getLeft() + fragmentWidth / 2;
            if (Math.abs(viewCenter - centerLine) < 10) {
                currPageIndex = i;
            }
            // Example for a 1080 px screen: the divisor is 270+270=540; page 0's center is 540, so
            // rate is 0, alpha 1 and there is no rotation; page 1's center is 1080, so rate is 1
            // and alpha 0 is raised to minAlpha 0.5 with 30 degrees rotation.
            int delX = viewCenter - centerLine;
            //当前的x 一半的值为1，右边为正1，左边为负1 从这个速率可以来根据他确定角度
            //目前可以使用的最高移动偏移量为  fragmentWidth/2+firstViewOffset
            float rate = (delX * 1.0f / (fragmentWidth / 2 +firstViewOffset)) * 1.0f;
            Log.e("View", "i:" + i + ",rate:" + rate + ",getLeft:" + view.getLeft() + ",centerLine:" + centerLine);

            //透明度不小于minAlpha
            float alpha = 1 - Math.abs(rate);
            if (alpha < minAlpha) {
                alpha = minAlpha;
            }
            int rotation = (int) (maxRotation * rate);
            view.setRotationY(rotation);
            view.setAlpha(alpha);
        }
    }

     /**
      * Each message scrolls to start, then reposts itself until start has reached end and moves
      * start by step; an overshoot past end is first clamped to end, so the last frame lands
      * exactly on it.
      */
     Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (start > end && step > 0) {
                start = end;
            }
            if (start < end && step < 0) {
                start = end;
            }
            CarouseHorizontalScrollView.this.scrollTo(start, 0);
            if (start != end) {
                this.sendEmptyMessage(0);
            }
            Log.e("View", "start:" + start);
            start += step;
        }
    };
    /**
     * start, end and step are shared between selectPage and the handler; selectPage sets step to
     * plus or minus 30 before each run.
     */
    public int start;
    public int end;
    public int step = 50;

    public void selectPage(int index) {
        if(index>fragments.size()-1){//做一次防错
            return ;
        }
        // Choosing the current page does nothing, which is why the add methods move currPageIndex
        // first.
        if(index==currPageIndex){
            return  ;
        }
        View view = linearLayout.getChildAt(index);
        // With the padding, frame i has its left at firstViewOffset + i*fragmentWidth, so this
        // gives i*fragmentWidth, the scroll that centers frame i.
        int scrollX = view.getLeft() -firstViewOffset;
        // A frame not yet laid out reports left 0, which makes the value negative; for a later
        // page the end then falls back to the last slot.
        if(scrollX<0&&index>0){//最后一个view  左边还是firstViewOffset，
            scrollX = (max_fragment-1)*fragmentWidth;
        }
        if(scrollX<0&&index==0){
            scrollX =0;
        }
        if(currPageIndex<0){//第一次不应该参与过渡滚动，直接滚动
            currPageIndex = 0;
        }
        // The start comes from the page index, not from getScrollX; e.g. going from page 0 to 1080
        // with step 30 takes 37 messages, scrolling to 0, 30, … 1080.
        start = fragmentWidth*currPageIndex;
        end = scrollX;
        Log.e("View", "end:" +end);
        if(start>end){
            step = -30;
        }else{
            step = 30;
        }
        currPageIndex = index;
        if(fragments.get(currPageIndex) instanceof BasePadFragment){
            ((BasePadFragment)fragments.get(currPageIndex)).reShowPage();
        }
        handler.sendEmptyMessage(0);
    }

}
