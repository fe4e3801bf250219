// Stand-in for cjt2325 CameraView (com.cjt2325.cameralibrary.JCameraView). A camera is a device
// this machine lacks: the view is plain (no preview) and a tap on it is the shutter. The shot is
// the image file named by the system property erp.camera.image, handed to the listener as a
// bitmap; where the features allow clips and erp.camera.video names a file, that file is handed
// over as the clip instead; without either the camera reports an error. Nothing is ever recorded.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;

public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    public static final int MEDIA_QUALITY_HIGH = 20 * 100000;
    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;
    public static final int MEDIA_QUALITY_LOW = 12 * 100000;

    private JCameraListener cameraListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;
    private int features = BUTTON_STATE_BOTH;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
    }

    /** Clips are never recorded, so there is nothing to save there. */
    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int state) {
        this.features = state;
    }

    public void setMediaQuality(int quality) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.cameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    /** The back button of the camera screen; a long press on the view stands for it. */
    public void setLeftClickListener(final ClickListener listener) {
        this.leftClickListener = listener;
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
                return leftClickListener != null;
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    private void capture() {
        String clip = System.getProperty("erp.camera.video");
        if (features != BUTTON_STATE_ONLY_CAPTURE && clip != null && new File(clip).isFile()) {
            if (cameraListener != null) {
                cameraListener.recordSuccess(clip, null);
            }
            return;
        }
        String path = System.getProperty("erp.camera.image");
        Bitmap shot = path == null ? null : BitmapFactory.decodeFile(path);
        if (shot == null) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        if (cameraListener != null) {
            cameraListener.captureSuccess(shot);
        }
    }
}
