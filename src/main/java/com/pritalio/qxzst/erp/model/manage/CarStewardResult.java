/*
 * Holds display data for one car-steward entry joined with its owner and vehicle, plus two
 * reminder counters. The object fields read as null until set. The two counters are primitive ints
 * and default to 0.
 */
package com.pritalio.qxzst.erp.model.manage;

public class CarStewardResult {
	/** 车管家表主键 */
	private Integer carStewardId;
	/** 车主表主键 */
	private Integer ownerId;
	/** 车架号 */
	private String carUuid;
	/** 车牌 */
	private String plateNo;
	/** 车系 */
	private String serialName;
	/** 车主 */
	private String ownerName;
	/** 创建时间 */
	private Long createTime;
	/** 绑定时间 */
	private Long bindTime;
	/** 微信号 */
	private String wxNo;
	/** 车照片 */
	private String pic;
	/** 头像id */
	private String avatarId;
	/** 标识总共有多少项车管家 */
	private int noticeSum;
	/** 标识已经提醒了多少项 */
	private int noticeNum;
	

	/**
	 * noticeSum and noticeNum are set independently, and nothing here keeps noticeNum at or below
	 * noticeSum, so a progress figure such as 3 of 5 is only as consistent as the code that sets
	 * both.
	 */
	public int getNoticeSum() {
		return noticeSum;
	}

	public void setNoticeSum(int noticeSum) {
		this.noticeSum = noticeSum;
	}

	public int getNoticeNum() {
		return noticeNum;
	}

	public void setNoticeNum(int noticeNum) {
		this.noticeNum = noticeNum;
	}

	/**
	 * The setter for carUuid sits further down, after the serial name accessors.
	 */
	public String getCarUuid() {
		return carUuid;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getSerialName() {
		return serialName;
	}

	public void setSerialName(String serialName) {
		this.serialName = serialName;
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

	/**
	 * createTime and bindTime are boxed Longs with no unit fixed in this class; unboxing an unset
	 * one throws NullPointerException.
	 */
	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getBindTime() {
		return bindTime;
	}

	public void setBindTime(Long bindTime) {
		this.bindTime = bindTime;
	}

	public String getWxNo() {
		return wxNo;
	}

	public void setWxNo(String wxNo) {
		this.wxNo = wxNo;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getAvatarId() {
		return avatarId;
	}

	public void setAvatarId(String avatarId) {
		this.avatarId = avatarId;
	}

	/**
	 * Both key ids are boxed Integers, so a row that was never given them returns null here.
	 */
	public Integer getCarStewardId() {
		return carStewardId;
	}

	public void setCarStewardId(Integer carStewardId) {
		this.carStewardId = carStewardId;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

}
