/*
 * Carries one insurance record as plain mutable state: an amount, a policy number, an insurance
 * type id and name, free text, an expiry time and a visit count. Each field is read and written
 * through a matching getter and setter, with no checks and no derived values, so callers own the
 * meaning and range of every field.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class CarInsuranceResult {
    /**
     * Starts as a zero BigDecimal, so getAmount returns zero rather than null until setAmount
     * replaces it; passing null to the setter does leave it null.
     */
    private BigDecimal amount = new BigDecimal(0);
    private String content;
    /**
     * 到期时间
     */
    private Long expireTime;
    /**
     * 续保id
     */
    private Integer id;
    private String insurance;
    /**
     * 保险类型id
     */
    private Integer insuranceId;
    /**
     * 保单号
     */
    private String no;
    /**
     * 客户到店次数
     */
    private Integer times;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Integer getId() {
        return id;
    }

    public String getInsurance() {
        return insurance;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public String getNo() {
        return no;
    }

    public Integer getTimes() {
        return times;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

}
