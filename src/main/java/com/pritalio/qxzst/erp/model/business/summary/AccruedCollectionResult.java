/*
 * Holds one unsettled receivable order row: order and plate numbers, car model, order type, the
 * unsettled and accumulated amounts, delivery time, the receiver and the on-account customer. The
 * two money getters turn null into BigDecimal.ZERO, so callers can add or format them without null
 * checks. The string getters return whatever was set, null included.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class AccruedCollectionResult {
    private String orderNo;//业务单号
    private String plateNo;//车牌号
    private String carModel;//车型
    private String orderTypeName;//业务类型
    /**
     * Read through getOrderBalancePrice, which returns ZERO for null, so an unset amount and an
     * explicit zero look the same to callers.
     */
    private BigDecimal orderBalancePrice;//未结金额
    private BigDecimal onAccount;//累计欠款
    /**
     * This long reads 0 when never set; nothing here converts or checks its value.
     */
    private long deliverTime;//交车时间
    private String receiveName;//接车人
    private String onAccountName;//记欠款客户(短路径)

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

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public BigDecimal getOrderBalancePrice() {
        return orderBalancePrice == null ? BigDecimal.ZERO : orderBalancePrice;
    }

    public void setOrderBalancePrice(BigDecimal orderBalancePrice) {
        this.orderBalancePrice = orderBalancePrice;
    }

    public BigDecimal getOnAccount() {
        return onAccount == null ? BigDecimal.ZERO : onAccount;
    }

    public void setOnAccount(BigDecimal onAccount) {
        this.onAccount = onAccount;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getOnAccountName() {
        return onAccountName;
    }

    public void setOnAccountName(String onAccountName) {
        this.onAccountName = onAccountName;
    }
}
