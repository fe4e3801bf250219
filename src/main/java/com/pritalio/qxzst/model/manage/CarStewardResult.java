/*
 * A flat record keyed by carStewardId, with an owner id and name, plate number, serial name, pic,
 * avatarId, wxNo, carUuid, two timestamps and two notice counts. Getters return fields as stored
 * and setters assign them without checks.
 */
package com.pritalio.qxzst.model.manage;

public class CarStewardResult {

    private Integer carStewardId;
    private Integer ownerId;
    private String plateNo;
    private String ownerName;
    private String serialName;
    private String pic;
    private String avatarId;
    /**
     * Boxed Long, so createTime and bindTime read null when unset rather than 0; unboxing either
     * to long then throws NullPointerException.
     */
    private Long createTime;
    private Long bindTime;
    private String wxNo;
    private String carUuid;
    /**
     * noticeNum and noticeSum are primitive ints, so unlike the boxed fields above they read 0,
     * never null, when unset. A caller cannot tell an unset count from a real zero.
     */
    private int noticeNum;
    private int noticeSum;

    public String getAvatarId() {
        return avatarId;
    }

    public Long getBindTime() {
        return bindTime;
    }

    public Integer getCarStewardId() {
        return carStewardId;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getNoticeSum() {
        return noticeSum;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPic() {
        return pic;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getSerialName() {
        return serialName;
    }

    public String getWxNo() {
        return wxNo;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setBindTime(Long bindTime) {
        this.bindTime = bindTime;
    }

    public void setCarStewardId(Integer carStewardId) {
        this.carStewardId = carStewardId;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * No range check: negative values are stored as given.
     */
    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public void setNoticeSum(int noticeSum) {
        this.noticeSum = noticeSum;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }




}
