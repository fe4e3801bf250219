/*
 * A Gallery that slides every child sideways by one fixed offset, set through a camera translation
 * in its static transformation. onSizeChanged records the gallery width, pins the layout width to
 * it and raises needsWidthSync. The next getChildStaticTransformation then copies the first
 * child's width and left padding into static fields. Those fields are shared by all instances of
 * the class. Flings are turned off.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class MyGallery extends Gallery {
    private Camera camera = new Camera();
    private int galleryWidth;
    private static int firstChildWidth;

    private static int firstChildPaddingLeft;
    private boolean needsWidthSync;
    /**
     * The padding-left value read from the xml attributes.
     **/
    private int paddingLeftOffset;

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);

    }

    public MyGallery(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    @SuppressWarnings("unused")
    private void readPaddingAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.paddingLeft});
        this.paddingLeftOffset = styledAttributes.getDimensionPixelSize(0, 0);
        styledAttributes.recycle();
    }

    @Override
    protected boolean getChildStaticTransformation(View child,
                                                   Transformation t) {
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        camera.save();
        Matrix imageMatrix = t.getMatrix();
        int height = child.getLayoutParams().height;
        int width = child.getLayoutParams().width;
        // Runs once per size change: the flag is cleared right after child 0's size is captured.
        if (this.needsWidthSync) {
            firstChildWidth = getChildAt(0).getWidth();
            firstChildPaddingLeft = getChildAt(0).getPaddingLeft();
            this.needsWidthSync = false;

        }

        // Example: a 1080 px gallery whose first child is 300 px wide with no padding gives 150 +
        // 0 + 0 - 540 = -390 on X.
        camera.translate(firstChildWidth / 2 + firstChildPaddingLeft
                + paddingLeftOffset - galleryWidth / 2, 0, 0);
        camera.getMatrix(imageMatrix);
        camera.restore();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Returning false without calling super stops Gallery from starting a fling from this
        // gesture.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only takes the new width while no sync is pending, so the size is recorded again only
        // after getChildStaticTransformation has used the previous one.
        if (this.needsWidthSync == false) {
            galleryWidth = w;
            getLayoutParams().width = galleryWidth;
            this.needsWidthSync = true;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
