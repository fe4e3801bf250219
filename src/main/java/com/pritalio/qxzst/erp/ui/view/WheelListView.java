/*
 * List that fades its rows by their distance from the vertical center line, in a wheel style.
 * Every constructor enables static transformations so the framework calls
 * getChildStaticTransformation for each child it draws. The center line is recomputed whenever the
 * size changes.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;

public class WheelListView extends BounceListView {
    /**
     * Y of the visible middle, half the height plus top padding; a view 600 px high with 20 px
     * padding gives 320.
     */
    private int mCenterLine;//中心线
    private int unit_angle = 15;
    private Camera mCamera = new Camera();
    String curr;
    public WheelListView(Context context) {
        super(context);
        setStaticTransformationsEnabled(true); // 开启静态变换效果
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true); // 开启静态变换效果

    }

    public WheelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true); // 开启静态变换效果
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCenterLine = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Both rectangles are drawn with DST_IN, which keeps what is already drawn, scaled by the
     * shader's alpha. Below the center line this fades from opaque to 0x70; above it, it fades
     * from 0x70 at the top to opaque at the center.
     */
    private void drawShaper(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 设置渐变要定义两个渐变实例，一个利用画笔透明给图片涂一层渐变, 另一个用来实现背景渐变
        Shader shaper = new LinearGradient(0, mCenterLine, 0, 2 * mCenterLine,
                0xffffffff, 0x70FFFFFF, Shader.TileMode.MIRROR);
        Shader background = new LinearGradient(0, 0, 0, mCenterLine,
                0x70FFFFFF, 0xffffffff, Shader.TileMode.MIRROR);

        paint.setShader(shaper);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN)); // 取两层绘制交集,
        // 显示下层。
        canvas.drawRect(0, mCenterLine, getWidth(), mCenterLine * 2, paint);
        paint.setShader(background);
        canvas.drawRect(0, 0, getWidth(), mCenterLine, paint);
    }

    /**
     * 获取屏幕中心线Y坐标
     */
    private int getCenterOfCoverflow() {
        return (getHeight()) / 2 + getPaddingTop();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);
        // 根据子View与中心线的距离设置透明度
        int childCenter = child.getTop() + child.getHeight() / 2;
        // Adding scroll Y puts the center line in the same coordinates as child tops. With the
        // center at 300, a row 75 px away gives 75 / 150 = 0.5 and alpha 0.5, and rows 150 px or
        // more away get alpha 0 or below.
        int dis = Math.abs(mCenterLine + getScrollY() - childCenter);
        float alaph = (float) dis / (mCenterLine / 2);

        child.setAlpha(1 - alaph);
        // Returning true tells the framework to apply t when drawing the child.
        return true;

    }

    /**
     * 根据子View与中心线的偏移计算旋转角度，每3像素1度，超过10度再加30度，最大±90度
     */
    private float getRoateAngle(View child) {
        int childCenter = child.getTop() + child.getHeight() / 2;
        int viewHeight = child.getHeight();
        int i = (-mCenterLine + childCenter) / viewHeight;
        // Example with the center at 300: a row centered at 327 gives 9 degrees, one at 360 gives
        // 20 + 30 = 50, and one at 600 gives 130, which is capped to 90.
        float angle = (-mCenterLine + childCenter) / 3.0f;
        if (Math.abs(angle) > 10) {
            if (angle > 0) {
                angle += 30;
            } else {
                angle -= 30;
            }
        }
        if (Math.abs(angle) > 90) {
            angle = angle > 0 ? 90 : -90;
        }

        return angle;
    }
}
