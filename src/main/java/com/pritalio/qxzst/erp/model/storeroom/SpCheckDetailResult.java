/*
 * Holds one row of a stock-count detail: the part, where it sits (warehouse, shelf position,
 * layer), the system quantity beside the counted quantity, and a status code. All state lives in
 * plain fields with getters and setters. The class never compares amount with checkAmount itself,
 * so status is only as right as the code that sets it.
 */
package com.pritalio.qxzst.erp.model.storeroom;

public class SpCheckDetailResult {

    private Integer id;//详情ID

    private String partName;//配件名称

    private String code;//配件编码

    private String spec;//规格

    private String partBrand;//品牌

    private String supplier;//供应商

    private String warehouse;//仓库

    /**
     * Shelf position and the layer below together place the part, and either may be null when it
     * was not recorded.
     */
    private String shelfNo;//货位

    private Integer shelfLayer;//货架层数

    private Integer amount;//系统数量

    /**
     * Should agree with the two quantities. For example, amount 10 and checkAmount 12 differ by
     * +2, while equal counts fit code 0. Nothing here enforces this.
     */
    private Integer status;//0正常1盘盈2盘亏

    /**
     * Boxed, so null means no count was entered, which is not the same as a count of 0.
     */
    private Integer checkAmount;//盘点数量

    private Integer property;//属性

    private String pics;//附件集合

    private String appModels;//适用车型

    public Integer getAmount() {
        return amount;
    }

    public String getAppModels() {
        return appModels;
    }

    public Integer getCheckAmount() {
        return checkAmount;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getPartBrand() {
        return partBrand;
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

    public Integer getShelfLayer() {
        return shelfLayer;
    }

    public String getShelfNo() {
        return shelfNo;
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

    public String getWarehouse() {
        return warehouse;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setCheckAmount(Integer checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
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

    public void setShelfLayer(Integer shelfLayer) {
        this.shelfLayer = shelfLayer;
    }

    public void setShelfNo(String shelfNo) {
        this.shelfNo = shelfNo;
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

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
