/*
 * Pairs a brand make string with the list of QpCarCommonResult entries under it. Both are stored
 * and returned as given, with no defaults.
 */
package com.pritalio.qxzst.erp.model.business;

import java.util.List;

public class QpCarSysResult {
	private String brandMake;
	private List<QpCarCommonResult> systemStyle;

	public String getBrandMake() {
		return brandMake;
	}

	public void setBrandMake(String brandMake) {
		this.brandMake = brandMake;
	}

	public List<QpCarCommonResult> getSystemStyle() {
		return systemStyle;
	}

	public void setSystemStyle(List<QpCarCommonResult> systemStyle) {
		this.systemStyle = systemStyle;
	}
}
