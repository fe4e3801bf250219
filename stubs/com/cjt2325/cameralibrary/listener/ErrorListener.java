// Stand-in for cjt2325 CameraView (com.cjt2325.cameralibrary.listener.ErrorListener): the camera failed.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
