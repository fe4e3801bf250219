/*
 * A full-screen dialog whose window can be dragged vertically and, on release, either springs back
 * or slides off and dismisses. show installs a touch listener that scrolls the decor view,
 * handleUp picks a step on release, and viewMoveHandler applies that step every millisecond until
 * the view rests or leaves the screen.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 全屏显示
 */
public class ScreenDialog extends BaseDialog {
    public HttpServerConfig HttpServerConfig = new HttpServerConfig();
    protected int animStyle = R.style.fulldialog_animstyle;

    public ScreenDialog() {
        super(UIUtils.getActivity(), R.style.Dialog_Fullscreen);
    }

    public ScreenDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    @Override
    public void show() {
        // 设置动画
        getWindow().setWindowAnimations(animStyle);

        // 拖拽移动
        getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            float preStep;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        preStep = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float thisStep = event.getY();
                        // Scroll is the distance from the down point, so dragging up by 100 pixels
                        // gives scrollY 100 and moves the content up.
                        v.scrollTo(0, (int) (preStep - thisStep));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handleUp();
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event so the decor view keeps receiving the whole
                // gesture.
                return true;
            }
        });

        setCanceledOnTouchOutside(false);
        super.show();
    }

    private void handleUp() {
        // Inside a third of the screen height either way the view creeps back toward 0 by 5 per
        // tick, otherwise it moves away by 15; with an 1800-pixel screen, release at 200 springs
        // back and release at 600 slides off.
        if (getWindow().getDecorView().getScrollY() < MobileUtil.getScreenHeight() / 3
                && getWindow().getDecorView().getScrollY() > -MobileUtil.getScreenHeight() / 3) {
            if (getWindow().getDecorView().getScrollY() > 0) {
                step = -5;
            } else {
                step = 5;
            }
        } else {
            if (getWindow().getDecorView().getScrollY() > 0) {
                step = 15;
            } else {
                step = -15;
            }
        }

        viewMoveHandler.sendEmptyMessageDelayed(0, 1);
    }

    /**
     * handleUp overwrites this before viewMoveHandler is first posted, so the initial 50 is not
     * used by the shown paths.
     */
    int step = 50;

    /**
     * 拖拽方法
     */
    @SuppressLint("HandlerLeak")
    private Handler viewMoveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 滚动距离在屏幕高度范围内
            if (getWindow().getDecorView().getScrollY() < MobileUtil.getScreenHeight()
                    && getWindow().getDecorView().getScrollY() > -MobileUtil.getScreenHeight()) {
                // 即将回位 [-5,5)
                if (getWindow().getDecorView().getScrollY() < 5
                        && getWindow().getDecorView().getScrollY() >= -5) {
                    getWindow().getDecorView().scrollTo(0, 0);
                } else {
                    // 按步长滚动
                    int y = getWindow().getDecorView().getScrollY() + step;

                    getWindow().getDecorView().scrollTo(0, y);

                    viewMoveHandler.sendEmptyMessageDelayed(0, 1);
                }
            } else {
                // Past a full screen height in either direction the root view is made invisible
                // and the dialog dismissed, ending the loop.
                getWindow().getDecorView().getRootView().setVisibility(View.INVISIBLE);
                dismiss();
            }
        }
    };

}
