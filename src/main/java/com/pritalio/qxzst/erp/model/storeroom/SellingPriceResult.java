/*
 * Holds reference pricing data for one part, namely its identity strings, latest purchase and sale
 * prices, quarterly average sale price and half-year outbound quantity. The getters for the four
 * numeric statistics substitute zero when null. This lets price hints be shown or compared without
 * null checks, while the id and text fields are returned as stored.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;

/**
 * @description: 商品查询参考售价
 */
public class SellingPriceResult {

    /**
     * partId : 11
     * property : 1
     * partName : 过滤器
     * partBrand : WUYI
     * spec : 【配件代码】J110830
     * latestPurchasePrice : 129
     * latestSalePrice : 15
     * quarterAvgSalePrice : 14.5
     * halfYearOutNums : 0.5
     */

    private Long partId;
    /**
     * Typed as String here, while the part property is an int in the other part classes, so
     * callers comparing it must compare text rather than numbers.
     */
    private String property;
    private String partBrand;
    private String partName;
    private String spec;
    private BigDecimal latestPurchasePrice;
    private BigDecimal latestSalePrice;
    private BigDecimal quarterAvgSalePrice;
    private Double halfYearOutNums;

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public BigDecimal getLatestPurchasePrice() {
        // Each price getter returns BigDecimal.ZERO for null, so a part with no purchase history
        // shows 0 rather than failing.
        return latestPurchasePrice==null?BigDecimal.ZERO:latestPurchasePrice;
    }

    public void setLatestPurchasePrice(BigDecimal latestPurchasePrice) {
        this.latestPurchasePrice = latestPurchasePrice;
    }

    public BigDecimal getLatestSalePrice() {
        return latestSalePrice ==null? BigDecimal.ZERO:latestSalePrice;
    }

    public void setLatestSalePrice(BigDecimal latestSalePrice) {
        this.latestSalePrice = latestSalePrice;
    }

    public BigDecimal getQuarterAvgSalePrice() {
        return quarterAvgSalePrice==null?BigDecimal.ZERO:quarterAvgSalePrice;
    }

    public void setQuarterAvgSalePrice(BigDecimal quarterAvgSalePrice) {
        this.quarterAvgSalePrice = quarterAvgSalePrice;
    }

    public Double getHalfYearOutNums() {
        // A null quantity reads as 0d, so a part with no recorded outbound movement reports 0.0.
        return halfYearOutNums==null?0d:halfYearOutNums;
    }

    public void setHalfYearOutNums(Double halfYearOutNums) {
        this.halfYearOutNums = halfYearOutNums;
    }
}
