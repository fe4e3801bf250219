/*
 * Carries the input for a shop's settings on one or many parts: the price type with a price or
 * markup rate, plus the replenish and stock-limit thresholds. A single partId and a partIds array
 * are both available, and this class does not say which a caller must fill. Every field is boxed
 * and unchecked.
 */
package com.pritalio.qxzst.model.storeroom;

import java.math.BigDecimal;

public class SpShopPartParam {

	/**
	 * About:服务商门店ID
	 */
	private Integer shopId;

	/**
	 * About:服务商服务商品ID
	 */
	private Long partId;
	
	/**
	 * About:服务商服务商品数组
	 */
	private Long[] partIds;

    /**
     * About:价格类型: 统一加成价[1]、各自零售价[2]、各自加成[3]
     */
    private Integer priceType;
    /**
     * About:价格
     */
    private BigDecimal price;
  	/**
     * About:加价比率（%）
     */
    private Integer markupRate;
    /**
     * About:是否自动补货: 0-不开启、1-开启
     */
    private Integer autoReplenish;
    /**
     * About:不足报警
     */
    private Integer warningValue;
    /**
     * About:每次补货量
     */
    private Integer replenishAmount;
    /**
     * About:超储
     */
    private Integer overstock;
	
    
    public Integer getAutoReplenish() {
		return autoReplenish;
	}
	public Integer getMarkupRate() {
		return markupRate;
	}
	/**
	 * warningValue, replenishAmount and overstock are independent Integers. Nothing here checks
	 * that the warning level is below the overstock level.
	 */
	public Integer getOverstock() {
		return overstock;
	}
	public Long getPartId() {
		return partId;
	}
	/**
	 * Returns the array held by this object, so changing its elements changes this parameter's
	 * data.
	 */
	public Long[] getPartIds() {
		return partIds;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public Integer getPriceType() {
		return priceType;
	}
	public Integer getReplenishAmount() {
		return replenishAmount;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getWarningValue() {
		return warningValue;
	}
	public void setAutoReplenish(Integer autoReplenish) {
		this.autoReplenish = autoReplenish;
	}
	public void setMarkupRate(Integer markupRate) {
		this.markupRate = markupRate;
	}
	public void setOverstock(Integer overstock) {
		this.overstock = overstock;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public void setPartIds(Long[] partIds) {
		this.partIds = partIds;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}
	public void setReplenishAmount(Integer replenishAmount) {
		this.replenishAmount = replenishAmount;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setWarningValue(Integer warningValue) {
		this.warningValue = warningValue;
	}
    
    
}
