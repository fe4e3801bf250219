/*
 * Takes the place of click handling for a view: it keeps the pressed state itself and treats only
 * an up inside the view's bounds as a tap.
 */
package com.pritalio.qxzst.service.android_service;

import android.view.MotionEvent;
import android.view.View;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;

/**
 * 按钮按下时显示按下状态，在按钮上抬起时收起页面的软键盘并把按钮交给回调.
 */
public class ButtonTouchListener implements View.OnTouchListener {

    private final View root;
    private final CallBackInterface callBack;

    public ButtonTouchListener(View root, CallBackInterface callBack) {
        this.root = root;
        this.callBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // Event coordinates are relative to the view, so values within 0..width and
                // 0..height mean the finger was lifted on it; lifting outside only unpresses the
                // view.
                if (event.getX() >= 0 && event.getX() <= v.getWidth()
                        && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                    KeyBoardUtils.hideSysInput(root.getContext(), root);
                    callBack.callBack(v);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the view's own OnClickListener never fires and
        // the callback is the only tap action.
        return true;
    }
}
