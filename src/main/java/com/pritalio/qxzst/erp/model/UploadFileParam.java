/*
 * Carries the data sent with an upload: the phone version, the app package name and its float
 * version, a type flag and an optional ApkErrorParam with error details. It has plain getters and
 * setters with no checks or defaults, and fileName is reachable only through deprecated accessors.
 */
package com.pritalio.qxzst.erp.model;

public class UploadFileParam {
    private String fileName;
    private String moblieVersion;
    private String apkName;
    /**
     * Stored as a float, so a version entered as 1.10 reads back as 1.1.
     */
    private float apkVer;
    private String typeFlag;
    private ApkErrorParam error;//错误信息
    
    @Deprecated public String getFileName() {
        return fileName;
    }
    @Deprecated public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public String getMoblieVersion() {
        return moblieVersion;
    }
    public void setMoblieVersion(String moblieVersion) {
        this.moblieVersion = moblieVersion;
    }
    public String getApkName() {
        return apkName;
    }
    public void setApkName(String apkName) {
        this.apkName = apkName;
    }
    public float getApkVer() {
        return apkVer;
    }
    public void setApkVer(float apkVer) {
        this.apkVer = apkVer;
    }
    public String getTypeFlag() {
        return typeFlag;
    }
    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }
    public ApkErrorParam getError() {
        return error;
    }
    public void setError(ApkErrorParam error) {
        this.error = error;
    }

}
