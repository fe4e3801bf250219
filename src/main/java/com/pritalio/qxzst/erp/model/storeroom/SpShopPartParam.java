/*
 * Carries a shop's settings for one or more parts: a single partId or an array partIds, the shop,
 * pricing inputs (markupRate, priceType, price), stock thresholds and replenish options. Every
 * getter returns the field as stored, null when unset.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

/**
 * 门店配件配置
 *
 */
public class SpShopPartParam {
	private Long partId;

	/**
	 * The array is kept by reference, so changes to it after setPartIds show through getPartIds;
	 * the holder does not relate it to partId.
	 */
	private Long[] partIds;

	private Integer shopId;

	/**
	 * An Integer, so only whole numbers can be held; how it combines with priceType and price is
	 * left to the caller.
	 */
	private Integer markupRate;

	private Integer priceType;

	private BigDecimal price;

	private Integer warningValue;

	private Integer overstock;

	/**
	 * autoReplenish is an Integer flag taken as given, with no mapping of null or other values.
	 */
	private Integer autoReplenish;

	private Integer replenishAmount;

	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public Long getPartId() {
		return partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Long[] getPartIds() {
		return partIds;
	}

	public void setPartIds(Long[] partIds) {
		this.partIds = partIds;
	}

	public Integer getMarkupRate() {
		return markupRate;
	}

	public void setMarkupRate(Integer markupRate) {
		this.markupRate = markupRate;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getWarningValue() {
		return warningValue;
	}

	public void setWarningValue(Integer warningValue) {
		this.warningValue = warningValue;
	}

	public Integer getOverstock() {
		return overstock;
	}

	public void setOverstock(Integer overstock) {
		this.overstock = overstock;
	}

	public Integer getAutoReplenish() {
		return autoReplenish;
	}

	public void setAutoReplenish(Integer autoReplenish) {
		this.autoReplenish = autoReplenish;
	}

	public Integer getReplenishAmount() {
		return replenishAmount;
	}

	public void setReplenishAmount(Integer replenishAmount) {
		this.replenishAmount = replenishAmount;
	}

	public Integer getPriceType() {
		return priceType;
	}

	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}
}
