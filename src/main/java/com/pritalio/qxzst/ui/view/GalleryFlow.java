/*
 * Shows a Gallery as a cover flow, turning each child about the Y axis, pushing it along Z and
 * shrinking it by how far its center sits from the gallery's content center. onSizeChanged stores
 * that center. getChildStaticTransformation derives each child's angle and scale from it, and
 * applyRotationTransform turns the angle into the child's matrix using the one shared Camera.
 * getChildDrawingOrder draws the selected child last so it sits on top of its neighbours.
 */
package com.pritalio.qxzst.ui.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 带3D旋转效果的图片画廊
 */
public class GalleryFlow extends Gallery {

	private Camera camera = new Camera();
	
	private int maxRotationAngle = 60;

	private int maxZoom = -120;

	private int centerPosition = 0;

	public GalleryFlow(Context context) {
		this(context, null);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GalleryFlow(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		// Without these two flags Gallery would not consult getChildStaticTransformation or
		// getChildDrawingOrder below.
		setStaticTransformationsEnabled(true);
		setChildrenDrawingOrderEnabled(true);

	}

	private int getViewCenter(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * 按旋转角度变换mView
	 */
	private void applyRotationTransform(View mView,	Transformation transformation, int mRotationAngle) {
		camera.save();
		final Matrix matrix = transformation.getMatrix();
		final int mViewHeight = mView.getHeight();
		final int mViewWidth = mView.getWidth();
		final int N_rotation = Math.abs(mRotationAngle);
		// Every child gets the base Z offset, and children under the maximum angle get a second
		// one that shrinks as the angle grows. With the defaults, a centered child gets -120 +
		// -120 = -240, a child at 40 degrees gets -120 + (-120 + 60) = -180, and a child at 60 or
		// more keeps -120.
		camera.translate(0.0F, 0.0F, maxZoom);//将照相机视点移动
		if (N_rotation < maxRotationAngle){
			float mZoomAmount = maxZoom+ N_rotation* 1.5F;//计算Z轴坐标
			camera.translate(0.0F, 0.0F, mZoomAmount);//移动照相机视点，通过跳转Z轴实现放大缩小
		}
		camera.rotateY(mRotationAngle);//旋转相机点
		camera.getMatrix(matrix);//取得转换矩阵
		// The post and pre translations move the pivot to the child's center, so it turns about
		// its vertical midline rather than its left edge.
		matrix.postTranslate(mViewWidth / 2, mViewHeight / 2);//平移中心点
		matrix.preTranslate(-(mViewWidth / 2), -(mViewHeight / 2));
		camera.restore();
	}

	private int getCenterOfCoverflow() {
		return  (this.getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	/**
	 * 控制image的顺序，使我们看到的view在ViewGroup的最后一个位置
	 */
	@Override
	protected int getChildDrawingOrder(int childCount, int index) {
		// Children before the selected one draw in order, and from it onward the order is reversed
		// so it comes last. Example with 5 children and selected 2: indexes 0 to 4 map to 0, 1, 4,
		// 3, 2.
		int selected = getSelectedItemPosition() - getFirstVisiblePosition();
		if (selected < 0){
			return index;
		}else if (index < selected){
			return index;
		}else if (index >= selected){
			// 把选中项及其后面的view倒序绘制
			return  childCount - 1 - index + selected;
		}
		return index;
	}

	@Override
	protected boolean getChildStaticTransformation(View child,Transformation transformation) {
		super.getChildStaticTransformation(child, transformation);
		final int childCenter = getViewCenter(child);//取到每个图片的中心坐标
		final int childWidth = child.getWidth();//取到图片宽度
		// The Transformation object is reused across children, so it is cleared before this
		// child's matrix is built.
		transformation.clear();//清除矩阵缓存
		transformation.setTransformationType(Transformation.TYPE_MATRIX);//设置转换类型为Matrix
		if (childCenter == centerPosition) {//判断是否为当前图片
			child.setScaleX(0.8F);//设置X轴放大缩小
			child.setScaleY(0.8F);//设置Y轴放大缩小
			applyRotationTransform(child, transformation, 0);//设置旋转
		}else {
			// The angle is the child's offset from center measured in child widths, times the
			// maximum, and is positive left of center. A child half a width to the left gets 30,
			// and one a full width to the right gets -60.
			int mRotationAngle = (int) (((float) (centerPosition- childCenter) / childWidth) * maxRotationAngle);
			if (Math.abs(mRotationAngle) > maxRotationAngle) {
				mRotationAngle = (mRotationAngle < 0) ? -maxRotationAngle : maxRotationAngle;
			}
			// After the clamp this factor lies in [0.5, 1], falling off with the angle on either
			// side. Example: 30 / 60 = 0.5 gives 0.75, so a scale of 0.6.
			float mdstei = 1F - Math.abs((float) mRotationAngle/maxRotationAngle) / 2F;
			child.setScaleX(0.8F*mdstei);//设置X轴放大缩小
			child.setScaleY(0.8F*mdstei);//设置Y轴放大缩小
			applyRotationTransform(child, transformation, mRotationAngle);
		}
		return true;
	}

	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}


	public int getMaxZoom() {
		return maxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Example: a width of 1080 with 20 px of padding on each side gives (1080 - 40) / 2 + 20 =
		// 540.
		centerPosition = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}
}
