/*
 * Holds one line of a part inquiry as a plain mutable bean, where each getter or setter reads or
 * stores its field directly, with no validation, copying or derived values. The two boolean flags
 * start as isCheck true and delete false, so a new instance counts as selected and not deleted
 * until a setter changes them. Every other field starts as null.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

public class SpPartInquiryDetailParam {
    private String code;
    private String spec;
    private String partBrand;
    private Integer supplierId;
    private Integer property;
    private String appModels;
    private Integer id;
    private BigDecimal purchasePrice;//不含税进货单价
    private BigDecimal price;
    private Integer inquiryId;
    private Integer status;
    /**
     * The accessors for this flag are isCheck() and setCheck(boolean), so under JavaBeans naming
     * the property is called check, not isCheck; renaming either accessor changes that property
     * name.
     */
    private boolean isCheck = true;// 本地保存的是否选中
    /**
     * Primitive, so it is never null; isDelete() returns false on any instance where setDelete was
     * not called with true.
     */
    private boolean delete = false;

    public String getAppModels() {
        return appModels;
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

    public Integer getSupplierId() {
        return supplierId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }
}
