/*
 * Carries an upload's details: an apk name and version, a type flag, an error object and a
 * deprecated plain file name, all exposed through accessors that do no checking.
 */
package com.pritalio.qxzst.model;

/**
 * 文件上传信息
 */
public class UploadFileParam {
	
	/**
	 * apk上传名称
	 */
	private String apkName;
	/**
	 * apk对应版本
	 */
	private float apkVer;
	
	private ApkErrorParam error;
	
	public ApkErrorParam getError() {
		return error;
	}

	public void setError(ApkErrorParam error) {
		this.error = error;
	}

	private String fileName;
	
	/**
	 * 文件类型标识
	 */
	private String typeFlag;

	public String getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}

	public String getApkName() {
		return apkName;
	}
	
	@Deprecated
	public String getFileName() {
		return fileName;
	}

	public void setApkName(String apkName) {
		this.apkName = apkName;
	}

	@Deprecated
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * The version is a float, so inputs such as 1.10 and 1.1 are the same value.
	 */
	public float getApkVer() {
		return apkVer;
	}

	public void setApkVer(float apkVer) {
		this.apkVer = apkVer;
	}

}
