/*
 * Remembers the spread between the first two pointers across events. On each two-finger move, it
 * zooms the selected image by the ratio of the new spread to the previous one, around the fingers'
 * midpoint. Events with fewer than two pointers return false so the gallery handles them.
 */
package com.pritalio.qxzst.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger pinch on PicGallery zooms the selected ScreenImageView; one-finger gestures are left
 * to the gallery (scrolling, page turns).
 */
public class GalleryTouchListener implements View.OnTouchListener {
    private final PicGallery gallery;
    private float lastDistance;

    public GalleryTouchListener(PicGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Resetting lastDistance here makes the next pinch start from its own spread.
        if (event.getPointerCount() < 2 || !(gallery.getSelectedView() instanceof ScreenImageView)) {
            lastDistance = 0;
            return false;
        }
        float distance = distance(event);
        // Fingers 200 px apart, then 220 px, give zoomBy(1.1). lastDistance > 0 skips the first
        // move after a reset, and distance > 0 keeps the factor from being zero.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance > 0 && distance > 0) {
            ScreenImageView image = (ScreenImageView) gallery.getSelectedView();
            image.zoomBy(distance / lastDistance, (event.getX(0) + event.getX(1)) / 2,
                    (event.getY(0) + event.getY(1)) / 2);
        }
        // A lifting pointer resets the spread, so the next pair's first move is measured afresh.
        lastDistance = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? 0 : distance;
        return true;
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
