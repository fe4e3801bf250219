/*
 * Extends the stock record from the rec package with the part details needed to show a stock row:
 * application models, code, brand, name, type code and name, pictures, property, spec and a stock
 * count. It adds fields and accessors only and overrides nothing it inherits.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import com.pritalio.qxzst.erp.model.rec.SpStockResult;

public class SpStockDetailResult extends SpStockResult {

    private String appModels;
    private String code;
    private String partBrand;
    private String partName;
    private String partTypeCode;
    private String partTypeName;
    private String pics;
    private Integer property;
    private String spec;
    /**
     * The only primitive field in the class, so it reads 0 rather than null when never set. A row
     * whose count was never filled therefore looks the same as a row with no stock.
     */
    private int stockCount;

    public String getAppModels() {
        return appModels;
    }

    public String getCode() {
        return code;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public String getPartName() {
        return partName;
    }

    /**
     * partTypeCode and partTypeName are kept as a pair. Neither is looked up from the other.
     */
    public String getPartTypeCode() {
        return partTypeCode;
    }

    public String getPartTypeName() {
        return partTypeName;
    }

    public String getPics() {
        return pics;
    }

    /**
     * An Integer, so it can be null, unlike stockCount.
     */
    public Integer getProperty() {
        return property;
    }

    public String getSpec() {
        return spec;
    }

    /**
     * Returns 0 by default, and setStockCount cannot take null because its parameter is int.
     */
    public int getStockCount() {
        return stockCount;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public void setPartTypeName(String partTypeName) {
        this.partTypeName = partTypeName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
