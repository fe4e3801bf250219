/*
 * Text-to-speech with the iFlytek SpeechSynthesizer through one shared instance. The constructor
 * sets the voice, the engine, and speed, pitch, volume and stream from the "com.iflytek.setting"
 * preferences. Each speech overload stops MsgPlayInstance playback first, sets the wav file under
 * external storage's msc folder that the audio is saved to, and starts speaking. getSpeech returns
 * the path an overload writes to, so callers can locate the file. The one-argument speech deletes
 * its file when synthesis completes; the other overloads leave theirs.
 */
package com.pritalio.qxzst.erp.service.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.io.File;

public class Speecher {
    // 语音合成对象
    private SpeechSynthesizer mTts;
    private String mEngineType = "cloud";
    private String voicer;
    private static Speecher speecher = null;
    /**
     * Static, but assigned in the constructor, so it is set only once getInstance has run.
     */
    private static SharedPreferences mSharedPreferences;

    private Speecher() {
        this.voicer = "xiaoyan";
        this.mTts = SpeechSynthesizer.createSynthesizer(XDYApplication.getInstance(), this.mTtsInitListener);

        mSharedPreferences = XDYApplication.getInstance().getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE);

        this.mTts.setParameter("params", null);
        if (this.mEngineType.equals("cloud")) {
            this.mTts.setParameter("engine_type", "cloud");
            this.mTts.setParameter("voice_name", this.voicer);
        } else {
            this.mTts.setParameter("engine_type", "local");
            this.mTts.setParameter("voice_name", "");
        }

        // Read once at construction; later preference changes do not reach the shared instance.
        this.mTts.setParameter("speed", mSharedPreferences.getString("speed_preference", "50"));
        this.mTts.setParameter("pitch", mSharedPreferences.getString("pitch_preference", "50"));
        this.mTts.setParameter("volume", mSharedPreferences.getString("volume_preference", "50"));
        this.mTts.setParameter("stream_type", mSharedPreferences.getString("stream_preference", "3"));
        this.mTts.setParameter("request_audio_focus", "true");
        this.mTts.setParameter("audio_format", "wav");
        this.mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");

    }

    public static Speecher getInstance() {
        if (speecher == null) {
            speecher = new Speecher();
        }
        return speecher;
    }

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("InitListener", "InitListener init() code = " + code);
            if (code != 0) {
                ToastUtil.showLong("初始化失败,错误码：" + code);
            }
        }
    };

    public void speech(String text) {
        MsgPlayInstance.getInstance().stopPlay();
        // Final so that the listener below can reference it.
        final String path = Environment.getExternalStorageDirectory() + "/msc/tts.wav";
        this.mTts.setParameter("tts_audio_path", path);
        this.mTts.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // The file is deleted whether or not synthesis ended with an error.
                if (new File(path).exists()) {
                    new File(path).delete();
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

            }
        });
    }

    public void speech(String text, SynthesizerListener mTtsListener) {
        MsgPlayInstance.getInstance().stopPlay();
        this.mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
        this.mTts.startSpeaking(text, mTtsListener);
    }

    public void speech(String text, SynthesizerListener mTtsListener, String path) {

        MsgPlayInstance.getInstance().stopPlay();
        // path is a base name without extension; for example "msg7" saves to msc/msg7.wav.
        this.mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/" + path + ".wav");
        this.mTts.startSpeaking(text, mTtsListener);
    }

    /**
     * An empty or null name gives the tts.wav path that the first two overloads use; any other
     * name matches the three-argument overload.
     */
    public String getSpeech(String path) {
        if (TextUtils.isEmpty(path)){
            return Environment.getExternalStorageDirectory() + "/msc/tts.wav";
        }
        return Environment.getExternalStorageDirectory() + "/msc/" + path + ".wav";
    }

    public void stop() {
        // Stops only while speaking; otherwise it does nothing.
        if (this.mTts != null && this.mTts.isSpeaking()) {
            this.mTts.stopSpeaking();
        }

    }
}
