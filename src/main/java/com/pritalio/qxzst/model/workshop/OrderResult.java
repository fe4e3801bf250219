/*
 * Describes one order: its uuid and carUuid, brandId and brandName, plateNo and ownerId,
 * receiveId, receiveName and receiveTime, estimateTime and expectedTime, trouble text and
 * troubleVoice, an isMy flag, a spIntervalCode, the OrderItem list, and three progress counts. The
 * counts are primitive ints defaulting to 0, while every other field is a boxed type or object
 * that stays null until set.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class OrderResult {
    private Integer brandId;
    private String brandName;
    private String carUuid;
    /**
     * doingNum, doneNum and undoNum are set independently; nothing here derives one from another
     * or their total from items, so a caller needing the total must add all three, e.g. doing 2,
     * done 3 and undo 1 give 6.
     */
    private int doingNum;
    private int doneNum;
    /**
     * estimateTime and expectedTime are separate boxed Longs; neither is filled from the other, so
     * either may be null while the other is set.
     */
    private Long estimateTime;
    private Long expectedTime;
    /**
     * An Integer flag rather than a boolean; compare its value and allow for null, since nothing
     * here fixes which numbers it takes.
     */
    private Integer isMy;
    /**
     * Each OrderItem carries only a name and a parentItemNo; the list is returned by reference, so
     * edits through getItems change this order.
     */
    private List<OrderItem> items;
    private Integer ownerId;
    private String plateNo;
    private Integer receiveId;
    private String receiveName;
    private Long receiveTime;
    private String spIntervalCode;
    private String trouble;
    private String troubleVoice;
    private int undoNum;
    private String uuid;

    public Integer getBrandId() {
        return this.brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getCarUuid() {
        return this.carUuid;
    }

    public int getDoingNum() {
        return this.doingNum;
    }

    public int getDoneNum() {
        return this.doneNum;
    }

    public Long getEstimateTime() {
        return this.estimateTime;
    }

    public Long getExpectedTime() {
        return this.expectedTime;
    }

    public Integer getIsMy() {
        return this.isMy;
    }

    public List<OrderItem> getItems() {
        return this.items;
    }

    public Integer getOwnerId() {
        return this.ownerId;
    }

    public String getPlateNo() {
        return this.plateNo;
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

    public String getSpIntervalCode() {
        return this.spIntervalCode;
    }

    public String getTrouble() {
        return this.trouble;
    }

    public String getTroubleVoice() {
        return this.troubleVoice;
    }

    public int getUndoNum() {
        return this.undoNum;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setDoingNum(int doingNum) {
        this.doingNum = doingNum;
    }

    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setExpectedTime(Long expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setIsMy(Integer isMy) {
        this.isMy = isMy;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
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

    public void setSpIntervalCode(String spIntervalCode) {
        this.spIntervalCode = spIntervalCode;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }

    public void setUndoNum(int undoNum) {
        this.undoNum = undoNum;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
