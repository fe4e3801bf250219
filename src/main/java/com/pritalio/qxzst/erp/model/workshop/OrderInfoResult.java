/*
 * Carries the header of one work order: who received it (receiveId, receiveName), the brand
 * (brandId, brandLabel), the hasIncrease and isRescue flags, the orderUuid, the trouble in text
 * and voice form, and the receive and estimate times as Long values. Two getters replace null with
 * -1 while the rest pass null through, and toString prints the raw fields.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class OrderInfoResult {
    private String receiveName;
    private String brandLabel;
    private Integer brandId;
    private Integer receiveId;
    private Integer hasIncrease;

    private Integer isRescue;//是否为救援工单
    private String orderUuid;
    private String trouble;
    private String troubleVoice;
    private Long receiveTime;//开单时间
    private Long estimateTime;//预计交车时间

    public String getBrandLabel() {
        return brandLabel;
    }

    public void setBrandLabel(String brandLabel) {
        this.brandLabel = brandLabel;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getHasIncrease() {
        // Unlike isRescue, this flag has no default and returns null when unset.
        return hasIncrease;
    }

    public void setHasIncrease(Integer hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public Integer getReceiveId() {
        // Returns -1 when unset so callers never unbox a null; an unset receiveId reads as -1
        // here, yet toString shows it as null.
        return receiveId == null ? -1 : receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public Integer getIsRescue() {
        // Uses the same -1 default as getReceiveId, so an unset flag can be told apart from a
        // stored one only if -1 is never stored.
        return isRescue == null ? -1 : isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }


    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public String getTroubleVoice() {
        return troubleVoice;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so an unset receiveId or
        // isRescue appears as null here rather than -1.
        return "OrderInfoResult{" +
                "receiveName='" + receiveName + '\'' +
                ", brandLabel='" + brandLabel + '\'' +
                ", brandId=" + brandId +
                ", receiveId=" + receiveId +
                ", hasIncrease=" + hasIncrease +
                ", isRescue=" + isRescue +
                ", orderUuid='" + orderUuid + '\'' +
                ", trouble='" + trouble + '\'' +
                ", troubleVoice='" + troubleVoice + '\'' +
                ", receiveTime=" + receiveTime +
                ", estimateTime=" + estimateTime +
                '}';
    }
}
