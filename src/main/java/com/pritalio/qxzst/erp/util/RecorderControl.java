/*
 * Records microphone audio as AMR narrowband into a timestamped file in the app directory, one
 * recording at a time. startRecording sets mRecorder and mPath together, stopRecording hands back
 * the path and clears both, and getAmplitude samples the live recorder. A null mRecorder is how
 * each method knows that nothing is recording.
 */
package com.pritalio.qxzst.erp.util;

import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音：录到应用目录下 名称前缀_时间.amr.
 */
public class RecorderControl {

    private final String mPrefix;
    private MediaRecorder mRecorder;
    private String mPath;

    public RecorderControl(String prefix) {
        this.mPrefix = prefix;
    }

    /**
     * 开始录音；已在录音时先结束上一段.
     */
    public void startRecording() {
        if (mRecorder != null) {
            stopRecording();
        }
        // Example: prefix "memo" at millisecond 123 gives memo_123.amr.
        mPath = new File(FileUtil.getAppPath(), mPrefix + "_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mPath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mPath = null;
        }
    }

    /**
     * 结束录音，返回文件路径；没有录成时返回null.
     */
    public String stopRecording() {
        if (mRecorder == null) {
            return null;
        }
        String path = mPath;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 太短的录音没有数据
            new File(path).delete();
            path = null;
        } finally {
            mRecorder.release();
            mRecorder = null;
            mPath = null;
        }
        return path;
    }

    /**
     * 上次读取以来的最大振幅，没在录音时为0.
     */
    public int getAmplitude() {
        if (mRecorder == null) {
            return 0;
        }
        try {
            return mRecorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
