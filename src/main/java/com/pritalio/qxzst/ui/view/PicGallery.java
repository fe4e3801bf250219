/*
 * A Gallery of full-screen pages that decides per drag whether to scroll the gallery or pan the
 * selected ScreenImageView when that image is zoomed past the screen. onScroll records a pending
 * DPAD key once a drag passes a quarter of the screen width. onTouchEvent sends that key to
 * onKeyDown on ACTION_UP, which moves the selection one page, and then eases a zoomed image's
 * edges back toward the screen edges. Flings are disabled, an optional GestureDetector from
 * setDetector sees every touch first, and only the two-argument constructor installs a
 * GalleryTouchListener.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.pritalio.qxzst.erp.util.MobileUtil;

public class PicGallery extends Gallery {
	public static final int NO_DIRECTION = -1;
	private GestureDetector gestureDetector;
	ScreenImageView selectedImage;
	/**
	 * Reused on every onScroll call to read the selected image's matrix.
	 */
	float[] matrixValues = new float[9];
	int pendingKeyCode = NO_DIRECTION;

	public PicGallery(Context context) {
		super(context);
	}
	
	public PicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);		
		setOnTouchListener(new GalleryTouchListener(this));
	}
	
	public PicGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
	}
	
	private boolean isRightward(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}
	
	private float horizontalDistance(MotionEvent e1, MotionEvent e2) {
		return Math.abs(e2.getX() - e1.getX());
	}	
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
						   float velocityY) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
		   float distanceY) {	
		View v = getSelectedView();
		if (v instanceof ScreenImageView) {
			float hdist = horizontalDistance(e1, e2);			
			// Example: on a 1080 px screen the threshold is 270. A 300 px drag to the right queues
			// DPAD_LEFT (the previous page), and one to the left queues DPAD_RIGHT.
			float fraction = MobileUtil.getScreenWidth() / 4.0F;
			if (isRightward(e1, e2) && hdist > fraction) {
				pendingKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			} else if (!isRightward(e1, e2) && hdist > fraction){
				pendingKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			}
			selectedImage = (ScreenImageView)v;
			selectedImage.getImageMatrix().getValues(matrixValues);
			float currentImageWidth = selectedImage.getScale()*selectedImage.getImageWidth();
			float currentImageHeight = selectedImage.getScale()*selectedImage.getImageHeight();
			// Panning is possible only when the scaled image is larger than the screen in width or
			// height. Otherwise the gallery always scrolls.
			if ((int) currentImageWidth > MobileUtil.getScreenWidth() || (int) currentImageHeight > MobileUtil.getScreenHeight()) {
				// currentXSpot is the screen x of the image's right edge: its scaled width plus
				// its X translation.
				float currentXSpot = currentImageWidth + matrixValues[Matrix.MTRANS_X];
				Rect rect = new Rect();
				selectedImage.getGlobalVisibleRect(rect);
				// Gallery's distanceX is the previous x minus the current x, so a positive value
				// means the finger moves left. When distanceX is 0, neither branch runs and
				// nothing scrolls.
				if (distanceX > 0){
					//图片右边缘未超出屏幕或图片未贴住左边时交给Gallery滚动，否则移动图片
					if(rect.left > 0|| currentXSpot < MobileUtil.getScreenWidth()){
						super.onScroll(e1, e2, distanceX, distanceY);
					}else{
						selectedImage.panBy(-distanceX,- distanceY);
					}
				}else if(distanceX < 0){
					if(rect.right < MobileUtil.getScreenWidth()|| matrixValues[Matrix.MTRANS_X] > 0){
						super.onScroll(e1, e2, distanceX, distanceY);
					}else{
						selectedImage.panBy(-distanceX,- distanceY);
					}
				}
			}else {
				super.onScroll(e1, e2, distanceX,
						distanceY);
			}
		}else{
			super.onScroll(e1, e2, distanceX,
					distanceY);
		}
		// Always returns false, whether the gallery scrolled or the image panned.
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			View v = getSelectedView();
			if (v instanceof ScreenImageView) {
				if (pendingKeyCode != NO_DIRECTION) {
					// A null event is passed; Gallery acts on the key code alone, moving to the
					// previous or next item.
					onKeyDown(pendingKeyCode, null);
					pendingKeyCode = NO_DIRECTION;
				}
				selectedImage = (ScreenImageView)v;
				float currentImageWidth = selectedImage.getScale()*selectedImage.getImageWidth();
				float currentImageHeight = selectedImage.getScale()*selectedImage.getImageHeight();	
				if ((int) currentImageWidth > MobileUtil.getScreenWidth() || (int) currentImageHeight > MobileUtil.getScreenHeight()) {
					float[] values = new float[9];
					selectedImage.getImageMatrix().getValues(values);
					// Example: on a 1920 px screen, an image 2400 tall with Y translation -600
					// ends at 1800. Its bottom is moved down by 120 to meet the screen bottom.
					// With Y translation 50 its top is pulled back by 50 instead.
					float currentYSpot = currentImageHeight + values[Matrix.MTRANS_Y];
					if (values[Matrix.MTRANS_Y] < 0 && currentYSpot < MobileUtil.getScreenHeight()) {
						selectedImage.smoothPanY(MobileUtil.getScreenHeight() - currentYSpot, 200);
					}
					if (values[Matrix.MTRANS_Y] > 0 && currentYSpot > MobileUtil.getScreenHeight()) {
						selectedImage.smoothPanY(-values[Matrix.MTRANS_Y], 200);
					}
					float currentXSpot = currentImageWidth + values[Matrix.MTRANS_X];
					if (values[Matrix.MTRANS_X] < 0 && currentXSpot < MobileUtil.getScreenWidth()) {
						selectedImage.smoothPanX(MobileUtil.getScreenWidth() - currentXSpot, 200);
					}
					if (values[Matrix.MTRANS_X] > 0 && currentXSpot > MobileUtil.getScreenWidth()) {
						selectedImage.smoothPanX(-values[Matrix.MTRANS_X], 200);
					}
				}					
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	public void setDetector(GestureDetector detector) {
		this.gestureDetector = detector;
	}

}
