/*
 * Builds a PopupWindow from collected options: the builder holds defaults (wrap-content size,
 * focusable, touchable outside, transparent background) until create() applies them all at once.
 * The private constructor leaves the builder as the only way to make one.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹出窗口，由PopupWindowBuilder设置内容、大小、动画、焦点等后create()
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means keep the window's default animation; create applies only other values.
         */
        private int animationStyle = -1;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        /**
         * Older Android versions close a PopupWindow on an outside touch only when it has a
         * background, so a transparent one is set by default.
         */
        private Drawable background = new ColorDrawable(Color.TRANSPARENT);

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setView(int layoutId) {
            // Inflates with a null root, so the layout root's own layout params are dropped;
            // size() sets the window size instead.
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setColorDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        /**
         * Each call builds a new window from the current settings, so one builder can make several
         * windows.
         */
        public CustomPopupWindow create() {
            // setView must be called first; otherwise the window has no content.
            CustomPopupWindow window = new CustomPopupWindow(view, width, height);
            window.setFocusable(focusable);
            window.setOutsideTouchable(outsideTouchable);
            window.setBackgroundDrawable(background);
            if (animationStyle != -1) window.setAnimationStyle(animationStyle);
            return window;
        }
    }
}
