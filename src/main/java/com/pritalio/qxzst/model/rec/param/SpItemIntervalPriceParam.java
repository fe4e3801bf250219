/*
 * A Serializable bean pairing an item number with an interval string and a BigDecimal price.
 */
package com.pritalio.qxzst.model.rec.param;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpItemIntervalPriceParam implements Serializable {

	/**
	 * An explicit serialVersionUID stops Java from computing one from the class shape, so adding a
	 * field does not by itself break reading older serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	private String interval; // 区间
	private Integer itemNo;
	private BigDecimal itemPrice;

	public String getInterval() {
		return interval;
	}

	public Integer getItemNo() {
		return itemNo;
	}

	public BigDecimal getItemPrice() {
		return itemPrice;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}

	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}
}
