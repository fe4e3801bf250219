/*
 * Tilts each ViewPager page about its vertical axis by how far its center lies from the pager's
 * content center, giving a cover-flow look. getChildStaticTransformation computes a clamped angle
 * per child and transformChild turns it into a matrix through one shared Camera. centerX is set in
 * onSizeChanged and stays 0 until the first size change.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Transformation;

public class CarouseViewPager extends ViewPager{
	private Camera camera = new Camera();
	private int maxAngle = 45;
	private int depthOffset = -120;

	private int centerX = 0;
    public CarouseViewPager(Context context) {
        super(context);
    }

    public CarouseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This flag is needed for getChildStaticTransformation to be called for each child.
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(false);
    }
    
    private void transformChild(View child, Transformation t, int rotationAngle){
		camera.save();
		// The Camera is saved here and restored at the end so no child's transform carries into
		// the next; the half-size pre and post translations make the rotation pivot on the child's
		// center instead of its left edge.
		final Matrix matrix = t.getMatrix();
		final int height = child.getHeight();
		final int width = child.getWidth();
		final int rAngle = Math.abs(rotationAngle);

		//缩放
		if (rAngle < maxAngle) {
			// The z shift runs from -120 for the centered child toward -54 at 44 degrees, so pages
			// nearest the center move most along z.
			float zoomAmount = depthOffset + rAngle * 1.5f;
			
			//移动某个View
			camera.translate(0, 0, zoomAmount);
		}
		//旋转
		camera.rotateY(rotationAngle);
		//将结果设置给传入的 matrix
		camera.getMatrix(matrix);
		//矩阵预补乘
		matrix.preTranslate(-(width / 2), -(height / 2));
		//矩阵后补乘
		matrix.postTranslate((width / 2), (height / 2));		
		//每次调用都要恢复
		camera.restore();
		
	}
	private int getChildCenter(View child){
		return child.getLeft() + child.getWidth()/2;
	}
	
	private int getCenterOfCoverflow(){
		// Middle of the area inside padding, e.g. width 1000 with padding 20 and 40 gives 940 / 2
		// + 20 = 490.
		return (getWidth() - getPaddingLeft() - getPaddingRight())/2 + getPaddingLeft();
	}
    
    
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t){
    	super.getChildStaticTransformation(child, t);
    	
    	int rotationAngle = 0;
    	// Subtracting scrollX turns the child's layout position into its position on screen,
    	// comparable with centerX.
    	int childCenter = getChildCenter(child) - getScrollX();
		int childWidth = child.getWidth();
		t.clear();
		if(childCenter == centerX){
			//位于中心，不旋转
			transformChild(child, t, 0);
		}else{
			int index = centerX - childCenter;
			// A child one full width left of center reaches 45 degrees; e.g. width 400 and 200 px
			// left gives 22 (22.5 truncated). Pages more than a width away are clamped to plus or
			// minus maxAngle.
			rotationAngle = (int)(((float)(index)/childWidth) * maxAngle);
			if(Math.abs(rotationAngle)>maxAngle){
				if(rotationAngle<0){
					rotationAngle = -maxAngle;
				}else{
					rotationAngle = maxAngle;
				}
			}
			transformChild(child, t, rotationAngle);
		}
		Log.i("child", ""+rotationAngle);
    	return true;
    }

    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	centerX = getCenterOfCoverflow();
    	super.onSizeChanged(w, h, oldw, oldh);
    }    
}
