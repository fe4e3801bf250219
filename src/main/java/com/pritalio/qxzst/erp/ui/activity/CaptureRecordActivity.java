/*
 * Full-screen camera screen using JCameraView for both photo and video. A captured photo is saved
 * as a JPEG file, while a recorded video keeps the path the view reports. Either path goes back to
 * the caller with a type flag before the screen finishes. Errors, a missing audio permission and
 * the left button finish without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.activity.CustomNoToolBarActivity;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.io.IOException;

/**
 * 拍照或录像：拍照的图片存成文件，结果以"result"（文件路径）和"type"（0 照片，1 视频）交回
 */
public class CaptureRecordActivity extends CustomNoToolBarActivity {

    @BindView(R.id.cameraView)
    JCameraView mCameraView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_capture_record;
    }

    @Override
    public void init() {
        // Recorded videos are written under the app's private files directory.
        mCameraView.setSaveVideoPath(getFilesDir().getAbsolutePath());
        mCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        mCameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
        mCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                String path;
                try {
                    // FileUtil.saveBitmap writes at quality 90 and returns the path that is sent
                    // back; if it throws, the screen closes with no result.
                    path = FileUtil.saveBitmap(FileUtil.getFileUrl().getName(), bitmap, Bitmap.CompressFormat.JPEG, 90);
                } catch (IOException e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                finishWithResult(path, 0);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                finishWithResult(url, 1);
            }
        });
        mCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                finish();
            }

            @Override
            public void AudioPermissionError() {
                finish();
            }
        });
        mCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * setResult has to run before finish for the caller to receive these extras.
     */
    private void finishWithResult(String path, int type) {
        Intent data = new Intent();
        data.putExtra("result", path);
        data.putExtra("type", type);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded so the camera view follows the activity's resume and
        // pause.
        mCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.onPause();
    }
}
