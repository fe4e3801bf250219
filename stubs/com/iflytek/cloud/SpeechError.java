// Stand-in for iFlytek speech (com.iflytek.cloud.SpeechError): why a session ended without result.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** Nothing was heard. */
    public static final int NO_SPEECH = 10118;
    /** No synthesis engine to speak with. */
    public static final int NO_ENGINE = 21001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
