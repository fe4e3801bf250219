/*
 * Extends the part record with one shop's stock view of that part: quantity on hand, total value,
 * overstock limits and days, markup, price, warning level, pricing and replenish settings, batch
 * and stock lists, and where the part comes from on a work order. Equality and hashing go by the
 * part id alone, so sets of these collapse entries for the same part. Several numeric getters map
 * null to zero, and the part id getter maps null to -1. Callers can therefore compare and sum
 * those values without null checks.
 */
package com.pritalio.qxzst.erp.model.rec;

import com.pritalio.qxzst.erp.model.storeroom.SpPartBatchResult;

import java.math.BigDecimal;
import java.util.List;

public class SpShopPartResult extends SpPartResult {
	private Long id;
	private Integer spId;
	private String partBrand;
	private String name;
	private String spec;
	private String code;
	private Integer property;
	private String propertyName;
	private String appModels;
	private String pics;
	private String instr;

	private Integer shopId;
	private Long partId;
	private Double amount;// 库存
	private double totalPrice;// 总金额
	private Double overstockAmount;// 超出库存
	private Integer overstockDay;// 超出停滞天数
	private Integer markupRate;// 加价率
	/**
	 * Starts at zero. A later setPrice(null) still reads back as BigDecimal.ZERO through the
	 * getter.
	 */
	private BigDecimal price = new BigDecimal(0);// 商品价格
	private Double warningValue;// 预警值
	private Integer overstock; // 超出库存
	private Integer priceType;// 价格类型 1-固定，2-浮动
	private Integer autoReplenish;// 自动补货是否开启 0-关闭，1-开启

	private Integer status;

	private Double replenishAmount;
	private List<SpPartBatchResult> batchParts;

	private List<SpStockResult> stockList;

	public List<SpPartBatchResult> getBatchParts() {
		return batchParts;
	}

	public void setBatchParts(List<SpPartBatchResult> batchParts) {
		this.batchParts = batchParts;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	private boolean isSelect;

	private Integer materialSrc = 0; // 1套餐内2优惠券内
	/**
	 * Both fields start set. The orderUseAmount getter also maps a later null to 0.0, while the
	 * materialSrc getter returns null if null is set.
	 */
	private Double orderUseAmount = 0.0; // 工单申请套餐配件时需要扣减的套餐包配件数量

	public Integer getMaterialSrc() {
		return materialSrc;
	}

	public void setMaterialSrc(Integer materialSrc) {
		this.materialSrc = materialSrc;
	}

	public Double getOrderUseAmount() {
		return orderUseAmount == null ? 0.0 : orderUseAmount;
	}

	public void setOrderUseAmount(Double orderUseAmount) {
		this.orderUseAmount = orderUseAmount;
	}

	public Integer getShopId() {
		return shopId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public Long getPartId() {
		// -1 marks a missing id. Equals and hashCode depend on this value never being null.
		return partId == null ? -1L : partId;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
	}

	public Double getAmount() {
		// The ternary unboxes amount to double, so a null amount comes back as 0.0 rather than
		// throwing.
		return amount == null ? 0 : amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Double getOverstockAmount() {
		return overstockAmount == null ? 0.0 : overstockAmount;
	}

	public void setOverstockAmount(Double overstockAmount) {
		this.overstockAmount = overstockAmount;
	}

	public Integer getOverstockDay() {
		return overstockDay;
	}

	public void setOverstockDay(Integer overstockDay) {
		this.overstockDay = overstockDay;
	}

	public Integer getMarkupRate() {
		return markupRate;
	}

	public void setMarkupRate(Integer markupRate) {
		this.markupRate = markupRate;
	}

	public BigDecimal getPrice() {
		return price == null ? BigDecimal.ZERO : price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Double getWarningValue() {
		return warningValue == null ? 0 : warningValue;
	}

	public void setWarningValue(Double warningValue) {
		this.warningValue = warningValue;
	}

	public Integer getOverstock() {
		return overstock;
	}

	public void setOverstock(Integer overstock) {
		this.overstock = overstock;
	}

	public Integer getPriceType() {
		return priceType;
	}

	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}

	public Integer getAutoReplenish() {
		return autoReplenish;
	}

	public void setAutoReplenish(Integer autoReplenish) {
		this.autoReplenish = autoReplenish;
	}

	public Double getReplenishAmount() {
		return replenishAmount == null ? 0.0 : replenishAmount;
	}

	public void setReplenishAmount(Double replenishAmount) {
		this.replenishAmount = replenishAmount;
	}

	public List<SpStockResult> getStockList() {
		return stockList;
	}

	public void setStockList(List<SpStockResult> stockList) {
		this.stockList = stockList;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof also rejects null, so equals(null) returns false. Parts compare by
		// getPartId(): ids 7 and 7 match, and two parts with no id both read -1 and so also match.
		if (!(o instanceof SpShopPartResult)) {
			return false;
		}
		SpShopPartResult pr = (SpShopPartResult) o;

		return this.getPartId().equals(pr.getPartId());

	}

	@Override
	public int hashCode() {
		// Uses the same defaulted id as equals, so equal parts always hash alike.
		return getPartId().hashCode();
	}

	
	@Override
	public String toString() {
		// Prints the raw fields, so a missing amount or partId shows as null here even though the
		// getters report 0.0 or -1.
		return "SpShopPartResult [shopId=" + shopId + ", partId=" + partId + ", amount=" + amount + ", totalPrice="
				+ totalPrice + ", overstockAmount=" + overstockAmount + ", overstockDay=" + overstockDay
				+ ", markupRate=" + markupRate + ", price=" + price + ", warningValue=" + warningValue + ", overstock="
				+ overstock + ", priceType=" + priceType + ", autoReplenish=" + autoReplenish + ", replenishAmount="
				+ replenishAmount + ", stockList=" + stockList + "]";
	}

	

}
