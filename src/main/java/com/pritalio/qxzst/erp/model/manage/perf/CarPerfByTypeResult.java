/*
 * Holds one per-car performance row: a time, a plate number, two BigDecimal totals for perf and
 * fee, a brand id and an order id.
 */
package com.pritalio.qxzst.erp.model.manage.perf;

import java.math.BigDecimal;

public class CarPerfByTypeResult {
    private Long time;
    private String plateNo;
    /**
     * totalPerf and totalFee are BigDecimal so sums keep exact decimals; for example adding 0.10
     * and 0.20 gives exactly 0.30, which double arithmetic does not.
     */
    private BigDecimal totalPerf;
    private BigDecimal totalFee;
    private Integer brandId;
    private Integer orderId;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public BigDecimal getTotalPerf() {
        return totalPerf;
    }

    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
