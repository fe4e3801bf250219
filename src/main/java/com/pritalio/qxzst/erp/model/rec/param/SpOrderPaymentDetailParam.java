/*
 * Holds one payment line (an id, a reference to a balance record, a payment type code, the amount
 * and a remark) as a mutable bean with plain getters and setters and no checks.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

public class SpOrderPaymentDetailParam {
    /**
     * id
     */
    private Integer id ;

    /**
     * 交易流水表id
     */
    private Integer balanceId;

    /**
     * 支付方式
     */
    private Integer payType;

    /**
     * 备注
     */
    private String remark;

    /**
     | 支付金额
     */
    private BigDecimal payment;

    public Integer getBalanceId() {
        return balanceId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPayType() {
        return payType;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public String getRemark() {
        return remark;
    }

    public void setBalanceId(Integer balanceId) {
        this.balanceId = balanceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    /**
     * The amount is kept as the BigDecimal passed in, null included; no scale or sign is enforced.
     */
    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
