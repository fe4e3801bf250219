/*
 * Groups advice rows into an exceeding list and a normal list. Both fields are public and start as
 * null, so callers can set them directly or through the setters.
 */
package com.pritalio.qxzst.erp.model.jiadao;

import java.util.List;

public class JiaDaoRemarkAdviseResult {
	/**
	 * 超出
	 */
	public List<SpOrderRemarkAdviseResult> compare;
	/**
	 * 正常
	 */
	public List<SpOrderRemarkAdviseResult> advise;

	public List<SpOrderRemarkAdviseResult> getCompare() {
		return compare;
	}

	public void setCompare(List<SpOrderRemarkAdviseResult> compare) {
		this.compare = compare;
	}

	public List<SpOrderRemarkAdviseResult> getAdvise() {
		return advise;
	}

	public void setAdvise(List<SpOrderRemarkAdviseResult> advise) {
		this.advise = advise;
	}

}
