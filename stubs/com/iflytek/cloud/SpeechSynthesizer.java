// Stand-in for iFlytek speech (com.iflytek.cloud.SpeechSynthesizer). There is no synthesis engine
// here: each session reports, asynchronously on the main thread, that it completed with the
// error SpeechError.NO_ENGINE; nothing is spoken and no audio file is written.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /** Accepted; there is no engine for a parameter to act on. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompleted(new SpeechError(SpeechError.NO_ENGINE, "no speech engine"));
                }
            }
        });
        return 0;
    }

    public boolean isSpeaking() {
        return false;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }
}
