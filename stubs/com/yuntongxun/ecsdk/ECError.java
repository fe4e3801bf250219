// Stand-in for Yuntongxun IM (com.yuntongxun.ecsdk.ECError): the outcome code of a request
// (200 is success).
package com.yuntongxun.ecsdk;

public class ECError {

    /** The IM client is not connected. */
    public static final int NOT_CONNECTED = 171139;

    public final int errorCode;

    public ECError(int errorCode) {
        this.errorCode = errorCode;
    }
}
