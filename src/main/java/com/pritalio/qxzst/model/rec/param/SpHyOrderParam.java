/*
 * Gathers optional filter values for an order query on top of the fields inherited from
 * PageSortParam, each read and written through a plain getter and setter. Every field here is a
 * wrapper type with no initializer, so an unset filter stays null, letting a caller tell an
 * omitted filter apart from a value such as 0.
 */
package com.pritalio.qxzst.model.rec.param;

import com.pritalio.qxzst.erp.model.PageSortParam;

// 工单查询参数

public class SpHyOrderParam extends PageSortParam {
	/**
	 * btype and type are separate Integer fields, and setting one leaves the other unchanged.
	 */
	private Integer btype;
	private String carUuid;
	/**
	 * inRework and outRework are independent Integers, and nothing here stops both from being set
	 * at once.
	 */
	private Integer inRework;
	/**
	 * mobile and plateNo are Strings kept exactly as given, with no trimming or format check.
	 */
	private String mobile;
	private Integer myFlag;
	private Integer outRework;
	private String plateNo;// 车牌号
	private Integer receiveId;
	private Integer repairId; // 接车人id
	private Integer shopId; // 店铺id
	private Integer spId;// 商家id
	private Integer type;// 查询的工单状态

	public Integer getBtype() {
		return btype;
	}

	public String getCarUuid() {
		return carUuid;
	}

	public Integer getInRework() {
		return inRework;
	}

	public String getMobile() {
		return mobile;
	}

	public Integer getMyFlag() {
		return myFlag;
	}

	public Integer getOutRework() {
		return outRework;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public Integer getReceiveId() {
		return receiveId;
	}

	public Integer getRepairId() {
		return repairId;
	}

	public Integer getShopId() {
		return shopId;
	}

	public Integer getSpId() {
		return spId;
	}

	public Integer getType() {
		return type;
	}

	public void setBtype(Integer btype) {
		this.btype = btype;
	}

	public void setCarUuid(String carUuid) {
		this.carUuid = carUuid;
	}

	public void setInRework(Integer inRework) {
		this.inRework = inRework;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMyFlag(Integer myFlag) {
		this.myFlag = myFlag;
	}

	public void setOutRework(Integer outRework) {
		this.outRework = outRework;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setReceiveId(Integer receiveId) {
		this.receiveId = receiveId;
	}

	public void setRepairId(Integer repairId) {
		this.repairId = repairId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
