/*
 * Holds one cancellation row: an Integer brandId, plateNo and receiveName strings, a Long
 * cancelTime and a cancelReason string.
 */
package com.pritalio.qxzst.erp.model.business.summary;

public class WorkShopCancelResult {
    private Integer brandId;
    private String plateNo;
    private String receiveName;
    /**
     * A nullable Long; unboxing it without a check throws NullPointerException.
     */
    private Long cancelTime;
    private String cancelReason;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public Long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
