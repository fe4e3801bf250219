/*
 * RelativeLayout that paints an expanding, fading circle under its children while an animation
 * runs. startRippleAnimation runs an endlessly repeating 1.5 second animator whose value, from 0
 * to 1, is stored in fraction and triggers redraws. onDraw turns that value into a radius and a
 * transparency. stopRippleAnimation cancels the animator and clears the circle.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 水波纹布局：动画运行时从中心向外扩散、逐渐变淡的圆
 */
public class RippleLayout extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this turns it back on so the circle can be painted.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#3F8CFF"));
    }

    public void startRippleAnimation() {
        // Starting again while running does nothing, so animators do not stack.
        if (isRippleAnimationRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Reset so a later start begins from nothing; a null animator already stops the circle
        // being drawn.
        fraction = 0;
        invalidate();
    }

    public boolean isRippleAnimationRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator != null) {
            // At fraction 0.5 in a 400 px view, the circle has radius 100 and alpha 127.
            float radius = Math.min(getWidth(), getHeight()) / 2f * fraction;
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
        // Children are drawn after onDraw, so they stay on top of the circle.
        super.onDraw(canvas);
    }
}
