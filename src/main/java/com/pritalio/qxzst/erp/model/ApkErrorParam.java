/*
 * Plain data holder for an error report: content, invocation time, request url and params, Android
 * version and mobile. Every field is exposed through an unchecked getter and setter.
 */
package com.pritalio.qxzst.erp.model;

public class ApkErrorParam {
    private String content;
    /**
     * This is a boxed Long that stays null until it is set, so unboxing an unset value into a long
     * throws.
     */
    private Long invokeTime;
    private String url;
    private String params;
    private String androidVer;
    private String mobile;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getInvokeTime() {
        return invokeTime;
    }

    public void setInvokeTime(Long invokeTime) {
        this.invokeTime = invokeTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
