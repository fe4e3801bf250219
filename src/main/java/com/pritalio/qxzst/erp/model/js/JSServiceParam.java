/*
 * Holds the inputs for one service call: a service type name, a map of string parameters, an int
 * request code and a list of strings for the result format. Each setter stores its argument as
 * given and each getter returns that same reference, with no checks or copies.
 */
package com.pritalio.qxzst.erp.model.js;

import java.util.List;
import java.util.Map;

public class JSServiceParam {

    private String serviceTypeName;

    private Map<String, String> param;

    /**
     * A primitive, so it reads 0 until set.
     */
    private int requestCode;

    private List<String> resultFormat;

    public Map<String, String> getParam() {
        return param;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @SuppressWarnings("javadoc")
    public List<String> getResultFormat() {
        return resultFormat;
    }

    @SuppressWarnings("javadoc")
    public String getServiceTypeName() {
        return serviceTypeName;
    }

    @SuppressWarnings("javadoc")
    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    @SuppressWarnings("javadoc")
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @SuppressWarnings("javadoc")
    public void setResultFormat(List<String> resultFormat) {
        this.resultFormat = resultFormat;
    }

    @SuppressWarnings("javadoc")
    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

}
