// Stand-in for iFlytek speech (com.iflytek.cloud.SpeechRecognizer). There is no speech service
// here: each session begins, ends and reports that no speech was heard (SpeechError.NO_SPEECH),
// asynchronously on the main thread, unless it is cancelled first.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /** Accepted; there is no engine for a parameter to act on. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        listening = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listening = false;
                listener.onError(new SpeechError(SpeechError.NO_SPEECH, "no speech heard"));
            }
        });
        return 0;
    }

    /** Audio handed in goes nowhere: there is nothing to recognise it. */
    public int writeAudio(byte[] data, int offset, int length) {
        return listening ? 0 : 1;
    }

    public void stopListening() {
    }

    public void cancel() {
        listening = false;
        handler.removeCallbacksAndMessages(null);
    }
}
