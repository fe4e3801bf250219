package com.pritalio.qxzst.model.business;

import java.util.List;

/**
 * A brand with its series styles. systemStyle is null until set and is returned without copying.
 */
public class QpCarSysResult {

	private String brandMake;
	private List<QpCarCommonResult> systemStyle;
	/**
	 * @return the brandMake
	 */
	public String getBrandMake() {
		return brandMake;
	}
	/**
	 * @return the systemStyle
	 */
	public List<QpCarCommonResult> getSystemStyle() {
		return systemStyle;
	}
	/**
	 * @param brandMake the brandMake to set
	 */
	public void setBrandMake(String brandMake) {
		this.brandMake = brandMake;
	}
	/**
	 * @param systemStyle the systemStyle to set
	 */
	public void setSystemStyle(List<QpCarCommonResult> systemStyle) {
		this.systemStyle = systemStyle;
	}
		
}
