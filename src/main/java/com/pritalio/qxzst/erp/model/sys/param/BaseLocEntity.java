/*
 * Stores one location record with a code, a parent code, an enable flag held as a String, a name,
 * a pinyin code and a sort order. Its toString gives back only the name.
 */
package com.pritalio.qxzst.erp.model.sys.param;

// 地址
public class BaseLocEntity {
	private String code;

	/**
	 * The flag is a String rather than a boolean, so callers compare text values; nothing here
	 * checks them.
	 */
	private String enable;

	private String name;

	/**
	 * Only stored; this class never looks up or checks any other record by this code.
	 */
	private String parentCode;

	private String pinyinCode;

	private Integer sort;

	public String getCode() {
		return code;
	}

	public String getEnable() {
		return enable;
	}

	public String getName() {
		return name;
	}

	public String getParentCode() {
		return parentCode;
	}

	public String getPinyinCode() {
		return pinyinCode;
	}

	public Integer getSort() {
		return sort;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public void setPinyinCode(String pinyinCode) {
		this.pinyinCode = pinyinCode;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * Returns the name by itself, so a record with a null name gives null from toString, and
	 * string concatenation prints it as "null".
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
