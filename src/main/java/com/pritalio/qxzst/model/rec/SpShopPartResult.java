/*
 * Extends the part record with one shop's stock, replenishment and pricing data, plus per-order
 * fields for selection, use amount and total. Construction sets price to 0, and initializers set
 * orderUseAmount to 1 and materialSrc to 0, while the other wrapper fields start null. getPrice
 * adds a second guard, so price never reads as null even after setPrice(null).
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpShopPartResult extends SpPartResult {

	private boolean isSelect;
	private Integer shopId;
	private Long partId;
	private Integer overstockAmount;// 超储具体数量
	private float overstockDay; // 超储天数
	private Integer markupRate;// 加价率

	private BigDecimal price ;// 售价

	private Integer warningValue;// 警告值
	private Integer overstock;// 超储标志
	private Integer priceType;// 价格类型
	private Integer autoReplenish;// 是否自动补货
	private Integer replenishAmount;// 自动补货数量
	private Integer amount;// 商品总数量
	private Integer status;// 状态

	private List<SpStockResult> stockList;

	/**
	 * totalPrice is stored, not derived, so changing price or orderUseAmount leaves it as last
	 * set.
	 */
	private double totalPrice;
	/**
	 * Starts at 1, so a part added to an order counts once until setOrderUseAmount changes it.
	 */
	private Integer orderUseAmount = 1;// 订单使用数量

	private Integer materialSrc = 0;

	public SpShopPartResult() {
		// new BigDecimal(0) has scale 0 and compares equal to BigDecimal.ZERO, so a new part is
		// priced at 0 before any setPrice call.
		this.price = new BigDecimal(0);
	}

	public Integer getAmount() {
		return amount;
	}

	public Integer getAutoReplenish() {
		return autoReplenish;
	}

	public Integer getMarkupRate() {
		return markupRate;
	}

	public Integer getMaterialSrc() {
		return materialSrc;
	}

	public Integer getOrderUseAmount() {
		return orderUseAmount;
	}

	public Integer getOverstock() {
		return overstock;
	}

	public Integer getOverstockAmount() {
		return overstockAmount;
	}

	public float getOverstockDay() {
		return overstockDay;
	}

	public Long getPartId() {
		return partId;
	}

	public BigDecimal getPrice() {
		// Returns ZERO when the field is null, for example after setPrice(null), so callers can
		// add or multiply the result without a null check.
		return this.price == null ? BigDecimal.ZERO : this.price;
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

	public Integer getStatus() {
		return status;
	}

	public List<SpStockResult> getStockList() {
		return stockList;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public Integer getWarningValue() {
		return warningValue;
	}

	/**
	 * With the accessors named isSelect and setSelect, JavaBeans-style tools see a property called
	 * select.
	 */
	public boolean isSelect() {
		return isSelect;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setAutoReplenish(Integer autoReplenish) {
		this.autoReplenish = autoReplenish;
	}

	public void setMarkupRate(Integer markupRate) {
		this.markupRate = markupRate;
	}

	public void setMaterialSrc(Integer materialSrc) {
		this.materialSrc = materialSrc;
	}

	public void setOrderUseAmount(Integer orderUseAmount) {
		this.orderUseAmount = orderUseAmount;
	}

	public void setOverstock(Integer overstock) {
		this.overstock = overstock;
	}

	public void setOverstockAmount(Integer overstockAmount) {
		this.overstockAmount = overstockAmount;
	}

	public void setOverstockDay(float overstockDay) {
		this.overstockDay = overstockDay;
	}

	public void setPartId(Long partId) {
		this.partId = partId;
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

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStockList(List<SpStockResult> stockList) {
		this.stockList = stockList;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setWarningValue(Integer warningValue) {
		this.warningValue = warningValue;
	}

	@Override
	public String toString() {
		// Covers the stock and pricing fields only, leaving out isSelect, status, orderUseAmount,
		// materialSrc and the inherited part fields; price prints the raw field, so it shows null
		// where getPrice would give 0.
		return "SpShopPartResult [shopId=" + shopId + ", partId=" + partId
				+ ", amount=" + amount + ", totalPrice=" + totalPrice
				+ ", overstockAmount=" + overstockAmount + ", overstockDay="
				+ overstockDay + ", markupRate=" + markupRate + ", price="
				+ price + ", warningValue=" + warningValue + ", overstock="
				+ overstock + ", priceType=" + priceType + ", autoReplenish="
				+ autoReplenish + ", replenishAmount=" + replenishAmount
				+ ", stockList=" + stockList + "]";
	}
}
