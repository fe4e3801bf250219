/*
 * Carries a service type name, an integer response code and a raw Map of result values. The Map is
 * untyped, so its keys and values are unchecked, and responseCode reads as 0 when never set.
 */
package com.pritalio.qxzst.erp.model.js;

import java.util.Map;

/**
 * 提供给js的参数
 */
public class NativeResult {
	private String serviceTypeName;
	private int responseCode;
	private Map resultValue;

	public String getServiceTypeName() {
		return serviceTypeName;
	}

	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public Map getResultValue() {
		return resultValue;
	}

	public void setResultValue(Map resultValue) {
		this.resultValue = resultValue;
	}

}
