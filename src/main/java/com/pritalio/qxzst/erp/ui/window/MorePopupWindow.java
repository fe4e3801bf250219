/*
 * Drop-down menu inflated from a caller's layout, where every view with an id reports clicks to
 * one listener. An item click sets clicked, dismisses the menu and forwards the view; a dismissal
 * without a click, such as a touch outside, reports null instead.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 标题栏"更多"下拉菜单：菜单布局由调用方给出，其中每个可点击的子View点击后先关闭菜单再交给监听；
 * 菜单被点到外面关闭时监听收到null
 */
public class MorePopupWindow {

    private final PopupWindow popupWindow;
    /**
     * Set by an item click so the dismiss callback that follows does not report null; reset after
     * every dismissal.
     */
    private boolean clicked;

    public MorePopupWindow(int layoutId, final View.OnClickListener listener) {
        View view = LayoutInflater.from(UIUtils.getActivity()).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background is given so the focusable window can be closed by touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = true;
                popupWindow.dismiss();
                listener.onClick(v);
            }
        };
        bindClicks(view, itemClick);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!clicked) listener.onClick(null);
                clicked = false;
            }
        });
    }

    private void bindClicks(View view, View.OnClickListener click) {
        // Any view with an id gets the listener, layouts included, and the walk continues into all
        // children.
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(click);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i), click);
            }
        }
    }

    public void showAsViewDown(View anchor) {
        // The menu's right edge lines up with the anchor's, so a menu under a right-hand title
        // button stays on the screen.
        View content = popupWindow.getContentView();
        // The content is not laid out before the first show, so it is measured here to get its
        // width; an anchor 100 px wide and a menu 300 px wide give an x offset of -200.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(), 0);
    }
}
