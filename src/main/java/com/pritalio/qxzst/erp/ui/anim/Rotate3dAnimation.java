/*
 * Builds each frame's matrix with an android.graphics.Camera: it moves along Z, rotates around Y,
 * then shifts the result so the turn happens around the given centre and not the view's top-left
 * corner. The Camera is created in initialize, so applyTransformation relies on initialize having
 * run first.
 */
package com.pritalio.qxzst.erp.ui.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D翻转动画：从fromDegrees转到toDegrees，中心为(centerX, centerY)；
 * reverse为true时视图随动画推远depthZ，否则从depthZ处拉近
 */
public class Rotate3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolated time: going from 0 to 90 degrees, time 0.5 gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        // With depthZ 300 at time 0.25, reverse gives z 75 (moving away); otherwise it gives 225
        // (coming closer).
        float z = reverse ? depthZ * interpolatedTime : depthZ * (1.0f - interpolatedTime);
        Matrix matrix = t.getMatrix();
        // save and restore leave the Camera unchanged, so every frame starts from the same state.
        camera.save();
        camera.translate(0.0f, 0.0f, z);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // 以中心点为轴
        matrix.preTranslate(-centerX, -centerY);
        // After the pre-shift, this moves the origin back, so the centre point stays fixed on
        // screen.
        matrix.postTranslate(centerX, centerY);
    }
}
