/*
 * Vertical scroll view that reports its scroll Y to a listener on every touch event and, once the
 * finger lifts, keeps polling so that the listener also sees a fling until it stops. onTouchEvent
 * and the handler share lastScrollY to tell whether the position is still changing.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义垂直滑动组件
 *
 */
public class ScrollScrollView extends ScrollView {

    private OnScrollListener onScrollListener;
    /**
     * 主要是用在用户手指离开MyScrollView，MyScrollView还在继续滑动，我们用来保存Y的距离，然后做比较
     */
    private int lastScrollY;

    public ScrollScrollView(Context context) {
        super(context, null);
    }

    public ScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * 设置滚动接口
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Each message reads scroll Y, and if it differs from lastScrollY another message is queued 5
     * ms later. Polling stops after the first read that matches, and that final position is still
     * reported.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            int scrollY = ScrollScrollView.this.getScrollY();

            // 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }

        }
        ;
    };

    /**
     * 重写onTouchEvent， 当用户的手在MyScrollView上面的时候，
     * 直接将MyScrollView滑动的Y方向距离回调给onScroll方法中，满足随时随地的刷新的需求
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onScrollListener != null) {
            // Saving the position here gives the polling after release its starting value.
            lastScrollY = this.getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The view can keep moving after ACTION_UP, so polling starts here instead of
                // reporting only once.
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
                break;

        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动的回调接口
     *
     */
    public interface OnScrollListener {

        public void onScroll(int scrollY);
    }
}
