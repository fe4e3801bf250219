/*
 * Row of fragment frames that appends each new page on the right and brings it into view by
 * scrolling one page width. The constructors create max_fragment empty frames with ids 1 to
 * max_fragment and then reset content_id, so the first adds fill those frames in order. Once all
 * of them are used, each add appends a new frame, drops the leftmost frame and its fragment, and
 * removes the first entry of the fragments list so it stays aligned with the children.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.MobileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 两边缩小台轮播换到动画的
 * 测试代码
 */
public class CarouseLinearLayout extends LinearLayout {
    private int fragmentWidth = MobileUtil.getScreenWidth() / 2;
    int content_id=0;
    private int max_fragment = 5;//最多能显示多少页面。默认5页面
    List<BaseFragment> fragments = new ArrayList<>();
    private int firstViewOffset = MobileUtil.getScreenWidth()/4;//第一个视图的偏移量
    private float minAlpha = 0.6f;//两边显示的最小透明度
    View currView = null;
    View showPendingView = null;
    public CarouseLinearLayout(Context context) {
        super(context);
        initChildView();
    }

    public CarouseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildView();
    }
    public CarouseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildView();
    }

    private void initChildView() {
        for (int i = 0; i < max_fragment; i++) {
            View view = createContentView();
            this.addView(view);
        }
        // Reset so that addFragmentView counts filled frames from 0, while the frames keep ids 1
        // to max_fragment.
        content_id = 0;
    }

    public void addFragmentView(BaseFragment baseFragment, FragmentManager fragmentManager) {
        // content_id equals the number of frames filled so far; e.g. the sixth add finds 5 >= 5
        // and takes this branch.
        if (content_id >= this.getChildCount()) {
            //超出最多页面数的时候，移除第一个并动画展示。
            View view = createContentView();
            this.addView(view);
            this.removeViewAt(0);
            fragmentManager.beginTransaction().remove(fragments.get(0)).commitAllowingStateLoss();
            removeFragment(0);
            View firstView = this.getChildAt(0);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) firstView.getLayoutParams();
            // The new leftmost frame takes over the left margin of the removed one.
            layoutParams.leftMargin = firstViewOffset;
            Log.e("View", "leftMargin" + layoutParams.leftMargin + "scrollx:" + getScrollX());
            firstView.setLayoutParams(layoutParams);
            int x = this.getChildAt(max_fragment - 3).getLeft() - firstViewOffset;//正式添加位置偏移量
            scrollTo(x, 0);
        } else {
            content_id++;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Commits into the frame whose id is content_id: ids 1 to 5 for the first five adds, then
        // the newly appended frame each time.
        fragmentTransaction.replace(content_id, baseFragment).commitAllowingStateLoss();
        fragments.add(baseFragment);
        startAddFragmentViewAnim();
    }

    private void removeFragment(int index) {
        fragments.remove(index);
    }

    private FrameLayout createContentView() {
        content_id++;
        FrameLayout frameLayout = new FrameLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(fragmentWidth, LayoutParams.MATCH_PARENT);
        if (content_id == 1) {//偏移量左右有那么多。
            layoutParams.leftMargin = firstViewOffset;
        }
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.setId(content_id);
        return frameLayout;
    }

    /**
     * 播放动画之前是否透明度，设置进去alpha
     */
    private void startAddFragmentViewAnim() {
        // Once the frames are full, the new frame is the last child and the one before it is
        // outgoing. Before that, the filled frame is child content_id-1 and the outgoing one is
        // child content_id-2. On the very first add currView is still null, so no animation runs.
        if(content_id>max_fragment){
            showPendingView = getChildAt(max_fragment-1);
            currView = getChildAt(max_fragment-2);
        }else{
            if(content_id>=1){
                showPendingView = getChildAt(content_id-1);
            }
            if(content_id>=2){
                currView = getChildAt(content_id-2);
            }
        }
        if(currView!=null&&showPendingView!=null) {
            showPendingView.clearAnimation();
            currView.clearAnimation();
            // Runs over 500 ms up to one fragmentWidth; each update scrolls by the change since
            // the last value, so the total scroll is exactly fragmentWidth.
            ValueAnimator xValue = ValueAnimator.ofInt(0, fragmentWidth);
            xValue.setDuration(500);
            xValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                int preValue = 0;
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    int x = (Integer) animation.getAnimatedValue();
                    int delX = x - preValue;
                    preValue = x;
                    // As rate goes from 0 to 1, the outgoing frame turns to -30 degrees and fades
                    // from 1 to minAlpha; e.g. rate 0.5 gives 0.4*0.5+0.6 = 0.8. The incoming
                    // frame's alpha equals rate.
                    float rate = ((x*1.0f) / (fragmentWidth * 1.0f));
                    currView.setRotationY(-(int) (30 * rate));
                    currView.setAlpha((1-minAlpha)*(1-rate)+minAlpha);//透明度
                    Log.e("View", ""+x);
                    CarouseLinearLayout.this.scrollBy(delX, 0);
                    showPendingView.setAlpha(rate);//远端在 0到1之间变化，透明度。
                }
            });
            xValue.setInterpolator(new LinearInterpolator());//修饰时间流逝线性,用于匀速动画效果
            xValue.start();
        }
    }
}
