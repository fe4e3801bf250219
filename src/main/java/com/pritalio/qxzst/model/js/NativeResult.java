/*
 * Carries a reply made of a service type name, an int response code and a result map.
 */
package com.pritalio.qxzst.model.js;

import java.util.Map;

public class NativeResult {

    private String serviceTypeName;

    /**
     * A raw Map, so keys and values are unchecked Objects and callers must cast what they read.
     */
    private Map resultValue;

    /**
     * Primitive, so it reads 0 until set.
     */
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public Map getResultValue() {
        return resultValue;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResultValue(Map resultValue) {
        this.resultValue = resultValue;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

}
