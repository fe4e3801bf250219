/*
 * Turns audio into text with the iFlytek SpeechRecognizer, either from live input or from whole
 * files in the app's private storage, one session at a time. A single shared instance holds the
 * recognizer, a text buffer and a queue of file names. recognizer(String) starts a session, writes
 * the whole file and stops listening, or queues the name if a session is still running. The
 * listener appends each parsed result to the buffer, and on the last result or an error endSession
 * passes the buffer to callBack and starts the next queued file. setCallBack must be called before
 * results arrive, because endSession calls callBack without a null check.
 */
package com.pritalio.qxzst.erp.service.speech;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AudioRecognizer {
    //结果回调
    CallBackInterface callBack;
    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static AudioRecognizer instance = null;
    // 语音听写对象
    private SpeechRecognizer mIat;
    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = "cloud";

    /**
     * File names waiting for the current session to finish, taken first-in first-out by
     * endSession.
     */
    private ArrayList<String> waitAudios = new ArrayList<>();

    private AudioRecognizer() {
        // mInitListener is a field initializer, so it is already set when the constructor body
        // runs.
        this.mIat = SpeechRecognizer.createRecognizer(XDYApplication.getInstance(), this.mInitListener);
        this.mSharedPreferences = XDYApplication.getInstance().getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE);
    }

    public static AudioRecognizer getInstance() {
        if (instance == null) {
            instance = new AudioRecognizer();
        }
        return instance;
    }

    /**
     * Text of the current session, cleared whenever a session starts.
     */
    StringBuffer buffer = new StringBuffer();
    /**
     * While false, results are only collected. While true, the last onResult of the session
     * delivers the buffer and starts the next queued file.
     */
    boolean isStop = true;

    /**
     * True from the writing of a file until its last result or an error arrives.
     */
    private boolean isBusy = false;

    /**
     * Live session: isStop is false, so results are only collected until stopRecognizer sets
     * isStop; the final result after that ends the session.
     */
    public void recognizer() {
        setParam();
        buffer.delete(0, buffer.length());
        isStop = false;
        mIat.startListening(mRecognizerListener);
    }

    public void recognizer(String audioFile) {
        // Example: calling with "a" and then "b" at once: "a" starts and writeAudio sets isBusy,
        // so "b" is queued; after the last result for "a", endSession removes "b" and starts it.
        if (!isStop || isBusy) {
            waitAudios.add(audioFile);
        } else {
            setParam();
            // The session takes its audio from the writeAudio call below instead of from live
            // input.
            mIat.setParameter("audio_source", "-1");
            buffer.delete(0, buffer.length());
            isStop = false;
            int ret = mIat.startListening(mRecognizerListener);
            // A non-zero code drops this file and restores isStop, so the next call starts a
            // session instead of queuing.
            if (ret != 0) {
                isStop = true;
                ToastUtil.showLong("识别失败,错误码：" + ret);
            } else {
                writeAudio(audioFile);
            }
        }
    }

    private void writeAudio(String fileName) {
        byte[] audioData = readAudioFile(fileName);
        if (null != audioData) {
            isBusy = true;
            mIat.writeAudio(audioData, 0, audioData.length);
            mIat.stopListening();
        } else {
            mIat.cancel();
            ToastUtil.showLong("读取音频流失败");
        }
        // Set after the write so that the final result of this file ends the session and delivers
        // the buffer.
        isStop = true;

    }

    /**
     * 读取应用私有目录下的音频文件 转换成byte数组
     */
    public static byte[] readAudioFile(String filename) {
        // openFileInput takes a plain name in the app's private files folder; a missing file
        // throws FileNotFoundException, an IOException, so the method returns null.
        InputStream inputStream = null;
        try {

            inputStream = XDYApplication.getInstance().openFileInput(filename);

            // The file is read in a loop until end of stream.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                data.write(buffer, 0, len);
            }

            return data.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.e("ToastUtil.showLong ", "isLast:" + isLast + "," + results.getResultString());
            String text = JsonParser.parseIatResult(results.getResultString());
            buffer.append(text);
            // In live mode, results that arrive before stopRecognizer are only appended.
            if (isStop && isLast) {
                endSession();
            }
        }

        /**
         * Hands over the collected text and starts the next queued file.
         */
        private void endSession() {
            isBusy = false;
            callBack.callBack(buffer.toString());
            if (waitAudios.size() > 0) {
                // isBusy was just cleared and isStop is true, so this call starts the file at once
                // instead of queuing it again.
                String file = waitAudios.remove(0);
                recognizer(file);
            }
        }

        @Override
        public void onError(SpeechError error) {
            // Errors show the SDK's description as a toast, then deliver the collected text and
            // start the next queued file.
            ToastUtil.showLong(error.getErrorDescription());
            // Forced true so that the recognizer call in endSession starts the next queued file.
            isStop = true;
            endSession();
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

    /**
     * Once isStop is true, the next last result ends the session through endSession.
     */
    public void stopRecognizer() {
        isStop = true;
        mIat.stopListening();
    }


    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // "en_us" selects English; any other value, "mandarin" by default, is sent as the accent
        // with Chinese.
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

        // Front-end silence limit in milliseconds, 4000 here against 10000 in MicSpeecher.
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        // Every session saves to the same file, so each one overwrites the last.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");

        // 设置听写结果是否结果动态修正，为“1”则在听写过程中动态递增地返回结果，否则只在听写结束之后返回最终结果
        mIat.setParameter("asr_dwa", "0");
    }

    public CallBackInterface getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBackInterface callBack) {
        this.callBack = callBack;
    }
}
