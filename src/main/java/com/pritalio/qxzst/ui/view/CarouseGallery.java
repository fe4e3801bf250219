/*
 * Gallery that gives its children a coverflow look. getChildStaticTransformation fades and shrinks
 * every child except the selected one. It also moves each child with a Camera by an amount based
 * on how far the child's centre is from centerOfCoverflow. onSizeChanged stores that centre line
 * before the superclass handles the new size.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.pritalio.qxzst.erp.util.MobileUtil;

public class CarouseGallery extends Gallery
{
	/**
	 * 用于3D变换的Camera
	 */
	private Camera camera = new Camera();

	/**
	 * 产生平移效果的最大中心距离
	 */
	private int maxEffectDistance = 45;
	/**
	 * Z轴平移的基准偏移
	 */
	private int zBaseOffset = -120;

	/**
	 * 中心线的坐标
	 */
	private int centerOfCoverflow = 0;

	int itemCounter = 0;

	int selectedIndex;

	public CarouseGallery(Context context) {
		this(context, null);
	}

	public CarouseGallery(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CarouseGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 计算item view的中心点
	 * 
	 * @param view
	 */
	private int getViewCenter(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * child转换
	 * 
	 * @param view
	 * @param t
	 * @param centerDistinctValue
	 *            : view中心点与centerline的值
	 */
	private void applyTransform(View view, Transformation t, int centerDistinctValue) {
		// save and restore bracket the camera, so translations from one child do not carry over to
		// the next. At a distance of 30, which is under 45, z = -120 + 1.5 * 30 = -75 and x moves
		// 30. At 45 or more the camera adds no translation.
		camera.save();
		final Matrix matrix = t.getMatrix();
		final int halfViewHeight = view.getHeight();
		final int halfViewWidth = view.getWidth();

		final int absCenterDistinctValue = Math.abs(centerDistinctValue);

		if (absCenterDistinctValue < maxEffectDistance) {
			float zValue = zBaseOffset + 1.5f * absCenterDistinctValue;
			camera.translate(centerDistinctValue, 0.0f, zValue);
		}
		camera.getMatrix(matrix);
		// Pre and post translations move the origin of the transform to the child's centre.
		matrix.preTranslate(-(halfViewWidth / 2), -(halfViewHeight / 2));
		matrix.postTranslate(halfViewWidth / 2, halfViewHeight / 2);

		camera.restore();

	}

	/**
	 * 获得容器中心的X坐标
	 */
	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		super.getChildStaticTransformation(child, t);

		final int childCenter = getViewCenter(child);
		final int childWidth = child.getWidth();
		float ratio = (float) (childCenter - centerOfCoverflow) / (float) MobileUtil.getScreenWidth() / 2.0f;

		// Clears the matrix and alpha left in t before this child's values are set.
		t.clear();
		// The selected child is drawn opaque at 0.8 scale with zero offset; the other children get
		// alpha 0.4 and 0.5 scale.
		if (child.isSelected()) {
			child.setAlpha(1.0f);
			child.setScaleX(0.8f);
			child.setScaleY(0.8f);

			applyTransform(child, t, 0);
		}

		else {
			child.setAlpha(0.4f);
			applyTransform(child, t, childCenter - centerOfCoverflow);
			child.setScaleX(0.5f);
			child.setScaleY(0.5f);
		}

		Log.i("child", ratio + "," + (childCenter - centerOfCoverflow));

		// Returning true makes the parent apply t to this child.
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The centre of the padded content area, so a width of 1080 with 40px padding on each side
		// gives 500 + 40 = 540.
		centerOfCoverflow = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
