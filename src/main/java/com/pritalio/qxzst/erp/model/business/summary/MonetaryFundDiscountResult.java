/*
 * Describes one discount collection row: order and plate numbers, brand id, discount and real
 * amounts, order type, settlement method, collection time, finance statement number, the
 * collecting employee and a remark. Only the two money getters turn null into BigDecimal.ZERO.
 * brandId, an Integer, and every string are returned as set, null included. The class computes
 * nothing, so any link between the discount and the real amount comes from whoever fills it in.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class MonetaryFundDiscountResult {
    private String orderNo;//业务单号
    private String plateNo;//车牌号
    /**
     * A boxed Integer whose getter has no default, so unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer brandId;//品牌ID
    /**
     * Read through getDiscountPrice, which returns ZERO for null, so summing a row of 5.00 with an
     * unset row gives 5.00.
     */
    private BigDecimal discountPrice;//优惠金额
    private BigDecimal realPrice;//实收
    private String orderTypeName;//业务类型
    private String balanceTypeName;//结算方式
    /**
     * A primitive long, so an unset time reads as 0 rather than null.
     */
    private long collectionTime;//收款时间
    private String financialStatementNo;//财务通知单号
    private String financialEmpName;//收款人员
    private String remark;//备注/详情

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice == null ? BigDecimal.ZERO : discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public BigDecimal getRealPrice() {
        return realPrice == null ? BigDecimal.ZERO : realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getFinancialStatementNo() {
        return financialStatementNo;
    }

    public void setFinancialStatementNo(String financialStatementNo) {
        this.financialStatementNo = financialStatementNo;
    }

    public String getFinancialEmpName() {
        return financialEmpName;
    }

    public void setFinancialEmpName(String financialEmpName) {
        this.financialEmpName = financialEmpName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
