/*
 * Live dictation with the iFlytek SpeechRecognizer. Each non-empty parsed result goes straight to
 * callBack as it arrives; there is no buffering or queue. recognizer(int) chooses the numbered wav
 * file that the session's audio is saved to, and getIatFile builds the same path from a name so
 * other code can find that recording. A session ends by the SDK's silence detection or by
 * stopRecognizer. Nothing is done on errors.
 */
package com.pritalio.qxzst.erp.service.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class MicSpeecher {
    //结果回调
    CallBackInterface callBack;
    // 语音听写对象
    private SpeechRecognizer mIat;
    // 引擎类型
    private String mEngineType = "cloud";
    private SharedPreferences mSharedPreferences;

    public MicSpeecher(Context context) {
        // Both objects come from the application instance; mInitListener is already set, because
        // field initializers run before the constructor body.
        this.mIat = SpeechRecognizer.createRecognizer(XDYApplication.getInstance(), this.mInitListener);
        this.mSharedPreferences = XDYApplication.getInstance().getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE);
    }


    /**
     * Same as recognizer(0), so the audio is saved as iat_0.wav.
     */
    public void recognizer() {
        setParam(0);
        mIat.startListening(recognizerListener);
    }

    public void recognizer(int fileIndex) {

        // Example: fileIndex 3 saves this session's audio to msc/iat_3.wav on external storage.
        setParam(fileIndex);
        mIat.startListening(recognizerListener);

    }

    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());
            // The callback is optional here; results that parse to empty text are dropped.
            if (callBack != null && !TextUtils.isEmpty(text)) {
                callBack.callBack(text);
            }
        }

        @Override
        public void onError(SpeechError error) {
        }

        //开始录音
        @Override
        public void onBeginOfSpeech() {

        }

        //结束录音
        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

        }
    };

    /**
     * 初始化监听。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) {
                ToastUtil.showLong("初始化失败,错误码：" + code);
            }
        }
    };

    public void stopRecognizer() {
        mIat.stopListening();
    }


    /**
     * 参数设置
     */
    public void setParam(int fileIndex) {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
        } else {
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);
        }

        // 10000 ms against 4000 in AudioRecognizer.
        mIat.setParameter("vad_bos", "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat_" + fileIndex + ".wav");

        // 设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
        mIat.setParameter("asr_dwa", "0");
    }

    /**
     * Matches the path setParam uses when fileName is the index as text, for example "3" gives
     * msc/iat_3.wav.
     */
    public static String getIatFile(String fileName) {
        return Environment.getExternalStorageDirectory() + "/msc/iat_" + fileName + ".wav";
    }

    public CallBackInterface getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBackInterface callBack) {
        this.callBack = callBack;
    }
}
