/*
 * Mutable request bean with four nullable fields, three Integers and a String, each set and read
 * through a plain setter and getter.
 */
package com.pritalio.qxzst.erp.model.rec.param;

public class CarOrdersParam {
	/**
	 * No field has an initializer, so unboxing an unset Integer getter throws
	 * NullPointerException.
	 */
	private Integer key;
	private Integer myflag;
	private Integer status;
	private String value;

	public Integer getKey() {
		return key;
	}

	public Integer getMyflag() {
		return myflag;
	}

	public Integer getStatus() {
		return status;
	}

	public String getValue() {
		return value;
	}

	public void setKey(Integer key) {
		this.key = key;
	}

	public void setMyflag(Integer myflag) {
		this.myflag = myflag;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
