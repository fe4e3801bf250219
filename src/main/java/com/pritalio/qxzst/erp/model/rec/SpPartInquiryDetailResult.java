/*
 * Represents one quote line under a parts purchase inquiry: which supplier offers the part, its
 * property code, brand, code, spec, fitting models, tax-inclusive price, purchase unit price and
 * status, plus a soft-delete flag. Only getAppModels alters what it returns; every other getter
 * hands back the field as stored.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

/**
 * 采购询价内容
 *
 */
public class SpPartInquiryDetailResult {
	private Integer id;
	private Integer inquiryId;// 采购询价id
	private Integer supplierId; // 供应商ID
	private String supplier; // 供应商
	/**
	 * Stored as given with no range check; the same code set appears on the inquiry header's
	 * property field.
	 */
	private Integer property;// 属性：1-4S 2-原厂件 3-品牌件 4-作修车间
	private String partBrand;// 配件品牌
	private String code;// 配件代码码
	private String spec;// 配件规格
	private String appModels;// 适用车型
	private BigDecimal price;// 含税价格
	/**
	 * Kept separately from price; no value here is computed from the other.
	 */
	private BigDecimal purchasePrice;// 采购单价
	private Integer status;// 状态
	/**
	 * Primitive, so it is false rather than null when never set; the getter is isDelete, giving a
	 * bean property named delete.
	 */
	private boolean delete = false;// 是否删除
	
	public String getAppModels() {
		// Turns null into an empty string, so callers can concatenate or display without a null
		// check, but cannot tell an unset value from an empty one.
		return appModels==null?"":appModels;
	}
	public String getCode() {
		return code;
	}
	public Integer getId() {
		return id;
	}
	public Integer getInquiryId() {
		return inquiryId;
	}
	public String getPartBrand() {
		return partBrand;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public Integer getProperty() {
		return property;
	}
	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}
	public String getSpec() {
		return spec;
	}
	public Integer getStatus() {
		return status;
	}
	public String getSupplier() {
		return supplier;
	}
	public Integer getSupplierId() {
		return supplierId;
	}
	public boolean isDelete() {
		return delete;
	}
	public void setAppModels(String appModels) {
		this.appModels = appModels;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setInquiryId(Integer inquiryId) {
		this.inquiryId = inquiryId;
	}
	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setProperty(Integer property) {
		this.property = property;
	}
	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}
    private String bussType;

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }
}
