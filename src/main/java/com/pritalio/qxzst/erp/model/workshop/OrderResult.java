/*
 * Holds one order's summary for the workshop side: the vehicle (plate, VIN, car uuid, brand), the
 * owner and receiving staff, the fault text and its voice form, several time values, per-state
 * item counts and the order's OrderItem list. Every field is set and read only through its own
 * getter and setter. No method computes one field from another, so each value is exactly what the
 * last setter call stored.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class OrderResult {
    /**
     * 预计完成时间
     */
    private Long estimateTime;
    /**
     * Holds the same list instance the caller passed to setItems, and getItems hands that
     * reference back, so changes made through either side show up in this object.
     */
    private List<OrderItem> items;
    /**
     * 本人开单记录，判断条件接车员和登录人相等
     */
    private Integer isMy;
    /**
     * uuid
     */
    private String uuid;
    /**
     * 预计完成时间
     */
    private Long expectedTime;
    /**
     * 接车时间
     */
    private Long receiveTime;
    /**
     * 品牌名
     */
    private String brandName;
    /**
     * 车辆的uuid
     */
    private String carUuid;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 品牌id
     */
    private Integer brandId;
    /**
     * 车主id
     */
    private Integer ownerId;
    /**
     * 保4保养代码
     */
    private String spIntervalCode;
    /**
     * 故障描述
     */
    private String trouble;
    /**
     * 故障描述语音
     */
    private String troubleVoice;
    /**
     * 接车员id
     */
    private Integer receiveId;
    /**
     * 接车员姓名
     */
    private String receiveName;
    /**
     * 未施工的项目
     */
    private int undoNum;
    /**
     * 施工中项目数量
     */
    private int doingNum;
    /**
     * 已完工项目数量
     */
    private int doneNum;
    /**
     * vin
     */
    private String vin;

    /**
     * Boxed Long, so it is null until set. It is kept apart from expectedTime, and neither
     * accessor pair reads or writes the other field.
     */
    public Long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(Long expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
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

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getSpIntervalCode() {
        return spIntervalCode;
    }

    public void setSpIntervalCode(String spIntervalCode) {
        this.spIntervalCode = spIntervalCode;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * An Integer rather than a boolean, so a null result means the flag was never filled in, which
     * is distinct from any numeric value a caller stored.
     */
    public Integer getIsMy() {
        return isMy;
    }

    public void setIsMy(Integer isMy) {
        this.isMy = isMy;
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

    /**
     * receiveId is the value that the isMy comment says is compared with the logged-in user. That
     * comparison happens outside this class, which only stores the id.
     */
    public Integer getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    /**
     * A primitive int, so it reads 0 when never set, unlike the boxed fields, which read null. The
     * class does not count items to fill it.
     */
    public int getUndoNum() {
        return undoNum;
    }

    public void setUndoNum(int undoNum) {
        this.undoNum = undoNum;
    }

    public int getDoingNum() {
        return doingNum;
    }

    public void setDoingNum(int doingNum) {
        this.doingNum = doingNum;
    }

    /**
     * Also 0 by default, and nothing here checks that the three counts add up to the size of
     * items.
     */
    public int getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
