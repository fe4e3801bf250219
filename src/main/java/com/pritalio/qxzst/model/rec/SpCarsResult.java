/*
 * Describes one car's service order as seen by a service point. It holds owner and car ids, the
 * plate, name and number, mileage, trouble and reason text, several Integer flags, and the
 * reception, expected, estimated and real times. Apart from estimateTime, every field starts null
 * and is filled through plain setters with no checks, so the order of set calls does not matter.
 */
package com.pritalio.qxzst.model.rec;

public class SpCarsResult {
	private String address;
	private Integer balanceId;
	private Integer brandId;
	private String carUuid;
	private Integer deliverId;
	/**
	 * The default is computed once per object, when it is constructed: the current epoch
	 * milliseconds plus 1000*60*30 = 1,800,000 ms, which is 30 minutes later. For an object built
	 * at 1,000,000 ms the value is 2,800,000. The product is computed in int arithmetic, fits
	 * easily, and is widened to long when it is added. setEstimateTime replaces the default and
	 * may set it to null.
	 */
	private Long estimateTime=System.currentTimeMillis()+1000*60*30;//预计业务完成时间
	/**
	 * expectedTime, realTime and receiveTime have no default and read null until set, so only
	 * estimateTime is guaranteed a value on a new object.
	 */
	private Long expectedTime;
	/**
	 * finish, hasIncrease, isDoorToDoor, isRescue, nowork, outRework and working are Integer flags
	 * with no default. Each may be null, and code that unboxes one on an unset object throws
	 * NullPointerException.
	 */
	private Integer finish;
	private Integer hasIncrease;
	private Integer isDoorToDoor;
	private Integer isRescue;
	private Integer mileage;
	private String name;
	/**
	 * no and name are separate strings alongside uuid and carUuid; nothing here links them or
	 * checks them.
	 */
	private String no;
	private Integer nowork;
	private Integer outRework;
	private Integer ownerId;
	private String ownerName;
	private String plateNo;
	private Long realTime;
	private String reason;
	private Integer receiveId;
	private Long receiveTime;
	private String remark;
	private String repairMobile;
	/**
	 * repairName and repairMobile are kept as two separate strings, with no check that both are
	 * set.
	 */
	private String repairName;
	private String spIntervalCode;
	private Integer status;
	private String trouble;
	/**
	 * uuid and carUuid are independent fields; setting one leaves the other unchanged.
	 */
	private String uuid;
	private Integer working;
	public String getAddress() {
		return address;
	}
	public Integer getBalanceId() {
		return balanceId;
	}
	public Integer getBrandId() {
		return brandId;
	}
	public String getCarUuid() {
		return carUuid;
	}
	public Integer getDeliverId() {
		return deliverId;
	}
	public Long getEstimateTime() {
		return estimateTime;
	}
	public Long getExpectedTime() {
		return expectedTime;
	}
	public Integer getFinish() {
		return finish;
	}
	public Integer getHasIncrease() {
		return hasIncrease;
	}
	public Integer getIsDoorToDoor() {
		return isDoorToDoor;
	}
	public Integer getIsRescue() {
		return isRescue;
	}
	public Integer getMileage() {
		return mileage;
	}
	public String getName() {
		return name;
	}
	public String getNo() {
		return no;
	}
	public Integer getNowork() {
		return nowork;
	}
	public Integer getOutRework() {
		return outRework;
	}
	public Integer getOwnerId() {
		return ownerId;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public String getPlateNo() {
		return plateNo;
	}
	public Long getRealTime() {
		return realTime;
	}
	public String getReason() {
		return reason;
	}
	public Integer getReceiveId() {
		return receiveId;
	}
	public Long getReceiveTime() {
		return receiveTime;
	}
	public String getRemark() {
		return remark;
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
	public String getTrouble() {
		return trouble;
	}
	public String getUuid() {
		return uuid;
	}
	public Integer getWorking() {
		return working;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBalanceId(Integer balanceId) {
		this.balanceId = balanceId;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setCarUuid(String carUuid) {
		this.carUuid = carUuid;
	}
	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}
	public void setEstimateTime(Long estimateTime) {
		this.estimateTime = estimateTime;
	}
	public void setExpectedTime(Long expectedTime) {
		this.expectedTime = expectedTime;
	}
	public void setFinish(Integer finish) {
		this.finish = finish;
	}
	public void setHasIncrease(Integer hasIncrease) {
		this.hasIncrease = hasIncrease;
	}
	public void setIsDoorToDoor(Integer isDoorToDoor) {
		this.isDoorToDoor = isDoorToDoor;
	}
	public void setIsRescue(Integer isRescue) {
		this.isRescue = isRescue;
	}
	public void setMileage(Integer mileage) {
		this.mileage = mileage;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setNowork(Integer nowork) {
		this.nowork = nowork;
	}
	public void setOutRework(Integer outRework) {
		this.outRework = outRework;
	}
	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}
	public void setRealTime(Long realTime) {
		this.realTime = realTime;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setReceiveId(Integer receiveId) {
		this.receiveId = receiveId;
	}
	public void setReceiveTime(Long receiveTime) {
		this.receiveTime = receiveTime;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
	public void setTrouble(String trouble) {
		this.trouble = trouble;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public void setWorking(Integer working) {
		this.working = working;
	}
}
