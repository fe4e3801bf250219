/*
 * Describes one part line on an order: part id and name, code, brand, spec, models, pictures,
 * amount, price and a type code. Fields are read and written through plain accessors with no
 * validation.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class SpHyOrderItemPartResult {
	/**
	 * amount is a Double while realPrice is a BigDecimal, so the two follow different precision
	 * rules and combining them needs an explicit conversion.
	 */
	private Double amount;
	private String appModels;
	private String code;
	/**
	 * expire and partId are primitive long, so unlike the boxed fields they default to 0 and can
	 * never be null; a 0 cannot be told apart from a value that was never set.
	 */
	private long expire;
	private String partBrand;
	private long partId;
	private String partName;
	private String pics;
	private Integer property;
	private BigDecimal realPrice;// 实际价格
	private String spec;
	private Integer type;// 1原厂配件，2其他品牌，3旧件
	public Double getAmount() {
		return amount;
	}
	public String getAppModels() {
		return appModels;
	}
	public String getCode() {
		return code;
	}
	public long getExpire() {
		return expire;
	}
	public String getPartBrand() {
		return partBrand;
	}
	public long getPartId() {
		return partId;
	}
	public String getPartName() {
		return partName;
	}
	public String getPics() {
		return pics;
	}
	public Integer getProperty() {
		return property;
	}
	public BigDecimal getRealPrice() {
		return realPrice;
	}
	public String getSpec() {
		return spec;
	}
	public Integer getType() {
		return type;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public void setAppModels(String appModels) {
		this.appModels = appModels;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setExpire(long expire) {
		this.expire = expire;
	}
	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}
	public void setPartId(long partId) {
		this.partId = partId;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public void setPics(String pics) {
		this.pics = pics;
	}
	public void setProperty(Integer property) {
		this.property = property;
	}
	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}
