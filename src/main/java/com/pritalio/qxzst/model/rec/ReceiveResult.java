/*
 * Carries one vehicle reception record: the car and order uuids, plate number, reception time,
 * repairName and repairMobile strings, an interval code and a status.
 */
package com.pritalio.qxzst.model.rec;

public class ReceiveResult {
	private String carUuid;
	/**
	 * onwerId is a primitive int under that spelling, and its accessors are getOnwerId and
	 * setOnwerId, so property names derived from the accessors carry the same spelling; it reads 0
	 * when unset.
	 */
	private int onwerId;
	private String orderUuid;
	private String plateNo;
	/**
	 * receiveTime and status are boxed, so unlike onwerId they stay null until set.
	 */
	private Long receiveTime;
	private String repairMobile;
	private String repairName;
	private String spIntervalCode;
	private Integer status;

	public String getCarUuid() {
		return carUuid;
	}

	public int getOnwerId() {
		return onwerId;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public Long getReceiveTime() {
		return receiveTime;
	}

	public String getRepairMobile() {
		return repairMobile;
	}

	public String getRepairName() {
		return repairName;
	}

	public String getSpIntervalCode() {
		return spIntervalCode;
	}

	public Integer getStatus() {
		return status;
	}

	public void setCarUuid(String carUuid) {
		this.carUuid = carUuid;
	}

	public void setOnwerId(int onwerId) {
		this.onwerId = onwerId;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setReceiveTime(Long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setRepairMobile(String repairMobile) {
		this.repairMobile = repairMobile;
	}

	public void setRepairName(String repairName) {
		this.repairName = repairName;
	}

	public void setSpIntervalCode(String spIntervalCode) {
		this.spIntervalCode = spIntervalCode;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
