/*
 * Pairs a value with a parentId; equality and hashing use both fields, so instances work as map or
 * set keys.
 */
package com.pritalio.qxzst.erp.service.android_service.view;

/**
 * 需要被注入的view信息
 */
public class  ViewInjectInfo {

	public Object value;
	public int parentId;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ViewInjectInfo)) return false;

		ViewInjectInfo that = (ViewInjectInfo) o;

		if (parentId != that.parentId) return false;
		// Null-safe: two null values match, otherwise value.equals decides.
		return !(value == null ? that.value != null : !value.equals(that.value));

	}

	@Override
	public int hashCode() {
		int result = value != null ? value.hashCode() : 0;
		// E.g. value hash 7 and parentId 2 give 31*7+2 = 219; a null value counts as hash 0.
		result = 31 * result + parentId;
		return result;
	}
}
