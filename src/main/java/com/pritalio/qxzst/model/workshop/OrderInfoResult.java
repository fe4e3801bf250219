/*
 * Holds an order summary: orderUuid, brandId and brandLabel, receiveId and receiveName with
 * receiveTime, estimateTime, an isRescue flag, and the trouble text with its troubleVoice string.
 * Every field is boxed or an object, so any value left out reads back as null.
 */
package com.pritalio.qxzst.model.workshop;

public class OrderInfoResult {
    private Integer brandId;
    private String brandLabel;
    /**
     * estimateTime and receiveTime are boxed Longs; unboxing either while null throws
     * NullPointerException.
     */
    private Long estimateTime;
    /**
     * isRescue is an Integer rather than a boolean, so callers compare its value and must also
     * handle null; nothing here restricts it to particular numbers.
     */
    private Integer isRescue;
    private String orderUuid;
    private Integer receiveId;
    private String receiveName;
    private Long receiveTime;
    private String trouble;
    /**
     * Stored as a String alongside trouble; the class does not tie the two together.
     */
    private String troubleVoice;

    public Integer getBrandId() {
        return this.brandId;
    }

    public String getBrandLabel() {
        return this.brandLabel;
    }

    public Long getEstimateTime() {
        return this.estimateTime;
    }

    public Integer getIsRescue() {
        return this.isRescue;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public Integer getReceiveId() {
        return this.receiveId;
    }

    public String getReceiveName() {
        return this.receiveName;
    }

    public Long getReceiveTime() {
        return this.receiveTime;
    }

    public String getTrouble() {
        return this.trouble;
    }

    public String getTroubleVoice() {
        return this.troubleVoice;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandLabel(String brandLabel) {
        this.brandLabel = brandLabel;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }
}
