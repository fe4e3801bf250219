/*
 * Animation listener whose three callbacks do nothing, so an anonymous subclass can override just
 * the one it needs.
 */
package com.pritalio.qxzst.erp.service.ui_service;

import android.view.animation.Animation;

/**
 * 动画监听，子类只重写要用的方法.
 */
public class AppAnimListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
