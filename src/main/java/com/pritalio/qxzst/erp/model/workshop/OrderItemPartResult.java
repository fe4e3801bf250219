/*
 * Describes one part on an order: its name, code, type code, brand, spec, appModels and pics, plus
 * amount, stockAmount, pickingId, pickerName and a property flag. getAmount and getPickerName
 * supply defaults for display, and the other getters return fields as stored. The class uses
 * Android's TextUtils, so it needs that class at runtime.
 */
package com.pritalio.qxzst.erp.model.workshop;

import android.text.TextUtils;

public class OrderItemPartResult {
    private String partName;
    private String partTypeCode;
    private String partBrand;
    private String appModels;
    private String pics;
    private String partCode;
    private Double amount;//配件数量
    /**
     * An Integer, unlike amount, and it has no default, so it returns null when unset.
     */
    private Integer stockAmount;
    private Integer pickingId;
    private String pickerName;
    private String spec;
    private Integer property;//配件/油品标识

    public Integer getProperty() {
        return property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }


    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getAppModels() {
        return appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getPartTypeCode() {
        return partTypeCode;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public Double getAmount() {
        // The float 0f and the unboxed Double meet as a double, so an unset amount returns 0.0 and
        // a stored 2.5 returns 2.5; the field itself stays null.
        return amount == null ? 0f : amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(Integer stockAmount) {
        this.stockAmount = stockAmount;
    }

    public Integer getPickingId() {
        return pickingId;
    }

    public void setPickingId(Integer pickingId) {
        this.pickingId = pickingId;
    }

    public String getPickerName() {
        // TextUtils.isEmpty is true for both null and "", so either one returns the placeholder 无;
        // any other value, even one made of spaces, is returned unchanged.
        return TextUtils.isEmpty(pickerName) ? "无":pickerName;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }
}
