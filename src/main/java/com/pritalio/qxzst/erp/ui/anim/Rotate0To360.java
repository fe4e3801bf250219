/*
 * Plays a two-stage 3D rotation on a view. The first stage goes from 0 to 90 degrees and the
 * second from 270 to 360, each taking 500 ms with an accelerating rate. The inner listener links
 * the stages. It passes the first stage's start and repeat events on to the caller's listener, and
 * when the first stage ends it starts the second stage, which reports straight to the caller's
 * listener. The caller therefore gets onAnimationStart twice and onAnimationEnd once, after the
 * second stage.
 */
package com.pritalio.qxzst.erp.ui.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

/**
 * 卡片旋转0-360度
 *
 */
public class Rotate0To360 {

    private Animation.AnimationListener animationListener;
    private View layout;

    public Rotate0To360(View layout, Animation.AnimationListener animationListener) {
        this.layout = layout;
        this.animationListener = animationListener;
    }

    public void start0To360() {
        // The pivot is the view's current centre, so a 300 px wide view pivots at x 150. Before
        // layout, getWidth and getHeight return 0, so the pivot falls on the top-left corner.
        float CenterXRotate0To360 = layout.getWidth() / 2.0f;
        float CenterYRotate0To360 = layout.getHeight() / 2.0f;
        float depthZRotate0To360 = 310;
        boolean reverseRotate0To360 = true;
        Rotate3dAnimation rotation0to360 = new Rotate3dAnimation(0, 90, CenterXRotate0To360, CenterYRotate0To360, depthZRotate0To360, reverseRotate0To360);
        rotation0to360.setDuration(500);
        //setFillAfter属性：设置控件移动后位置是否保留
        rotation0to360.setFillAfter(true);
        //setInterpolator属性：设置补间动画的变化速度
        rotation0to360.setInterpolator(new AccelerateInterpolator());
        // The end of this first stage is used here to start the second stage, and the caller's
        // listener is not told about it.
        rotation0to360.setAnimationListener(new TurnToImageView(layout));
        layout.startAnimation(rotation0to360);
    }


    class TurnToImageView implements Animation.AnimationListener {
        View layout;

        public TurnToImageView(View layout) {
            this.layout = layout;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            animationListener.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The pivot is read again from the view's current size rather than reusing the values
            // from the first stage.
            float CenterXRotate360To180 = layout.getWidth() / 2.0f;
            float CenterYRotate360To180 = layout.getHeight() / 2.0f;
            float depthZRotate360To180 = 310;
            // At 270 degrees the view is edge-on, just as it is at 90, so the jump between stages
            // cannot be seen. Ending at 360 leaves the view at the same angle as 0.
            Rotate3dAnimation rotation180to360 = new Rotate3dAnimation(270, 360, CenterXRotate360To180, CenterYRotate360To180, depthZRotate360To180, false);
            rotation180to360.setDuration(500);
            //setFillAfter属性：设置控件移动后位置是否保留
            rotation180to360.setFillAfter(true);
            //setInterpolator属性：设置补间动画的变化速度
            rotation180to360.setInterpolator(new AccelerateInterpolator());
            // Because the second stage gets the caller's listener directly, its onAnimationEnd
            // fires only when the whole turn is done.
            rotation180to360.setAnimationListener(animationListener);
            layout.startAnimation(rotation180to360);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            animationListener.onAnimationRepeat(animation);
        }
    }

}
