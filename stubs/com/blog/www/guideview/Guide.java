// Stands in for the guideview library's Guide: an overlay over the whole activity that dims it,
// leaves the target view highlighted and shows the components' tips beside it; a tap dismisses it.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Guide {

    private final GuideBuilder mConfig;
    private boolean mShouldCheckLocInWindow = true;
    private MaskView mMaskView;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    /** true measures the target in window coordinates, false on the screen. */
    public void setShouldCheckLocInWindow(boolean set) {
        mShouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        if (mMaskView != null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;

        RectF target = new RectF();
        View targetView = mConfig.targetView;
        if (targetView != null) {
            int[] loc = new int[2];
            int[] origin = new int[2];
            if (mShouldCheckLocInWindow) {
                targetView.getLocationInWindow(loc);
                content.getLocationInWindow(origin);
            } else {
                targetView.getLocationOnScreen(loc);
                content.getLocationOnScreen(origin);
            }
            float pad = mConfig.padding * density;
            target.set(loc[0] - origin[0] - pad, loc[1] - origin[1] - pad,
                    loc[0] - origin[0] + targetView.getWidth() + pad,
                    loc[1] - origin[1] + targetView.getHeight() + pad);
        }

        mMaskView = new MaskView(activity, target, mConfig.corner * density);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mConfig.components) {
            View tip = component.getView(inflater);
            mMaskView.addView(tip, new Spec(component, density));
        }
        content.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.visibilityChangedListener != null) {
            mConfig.visibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        mMaskView = null;
        if (mConfig.visibilityChangedListener != null) {
            mConfig.visibilityChangedListener.onDismiss();
        }
    }

    /** Where a component's tip goes, relative to the target. */
    private static class Spec extends ViewGroup.LayoutParams {
        final int anchor;
        final int fit;
        final int xOffset;
        final int yOffset;

        Spec(Component component, float density) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            anchor = component.getAnchor();
            fit = component.getFitPosition();
            xOffset = (int) (component.getXOffset() * density);
            yOffset = (int) (component.getYOffset() * density);
        }
    }

    private class MaskView extends ViewGroup {
        private final RectF mTarget;
        private final float mCorner;
        private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF target, float corner) {
            super(context);
            mTarget = target;
            mCorner = corner;
            mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        private int align(int fit, float start, float end, int size) {
            if (fit == Component.FIT_START) {
                return (int) start;
            } else if (fit == Component.FIT_END) {
                return (int) end - size;
            }
            return (int) ((start + end - size) / 2);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Spec spec = (Spec) child.getLayoutParams();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                switch (spec.anchor) {
                    case Component.ANCHOR_LEFT:
                        x = (int) mTarget.left - w;
                        y = align(spec.fit, mTarget.top, mTarget.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = align(spec.fit, mTarget.left, mTarget.right, w);
                        y = (int) mTarget.top - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = (int) mTarget.right;
                        y = align(spec.fit, mTarget.top, mTarget.bottom, h);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = align(spec.fit, mTarget.left, mTarget.right, w);
                        y = (int) mTarget.bottom;
                        break;
                    default:
                        x = align(spec.fit, mTarget.left, mTarget.right, w);
                        y = align(Component.FIT_CENTER, mTarget.top, mTarget.bottom, h);
                        break;
                }
                x += spec.xOffset;
                y += spec.yOffset;
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb(mConfig.alpha, 0, 0, 0));
            if (!mConfig.overlayTarget && !mTarget.isEmpty()) {
                canvas.drawRoundRect(mTarget, mCorner, mCorner, mEraser);
            }
            canvas.restoreToCount(saved);
        }

        /**
         * Only a tap ends the guide in this stub; the guideview library's Guide also dismisses on
         * the back key.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mConfig.outsideTouchable && !mTarget.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            return p instanceof Spec;
        }
    }
}
