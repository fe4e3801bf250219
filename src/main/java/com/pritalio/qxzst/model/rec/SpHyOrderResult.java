/*
 * Holds an order header as a mutable bean. It carries vehicle identity (carUuid, plateNo, brandId,
 * mileage), the owner, receipt details, the trouble description, rework fields and the pay price,
 * with the order's items nested as a list of SpHyOrderItemResult. Every member is a direct getter
 * or setter with no derived value, so the bean reflects only what its filler sets. Time is kept in
 * two forms, a primitive realTime and a boxed receiveTime, which behave differently when unset.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpHyOrderResult {

	private Integer brandId    ;
	private String carUuid    ;
	/**
	 * The item list is held by reference; getHyOrderItemResults returns that same list object, so
	 * edits through it change this order.
	 */
	private List<SpHyOrderItemResult> hyOrderItemResults;
	/**
	 * Only the inbound rework side has pics and reason fields here; outRework is a bare flag.
	 */
	private Integer inRework    ;
	private String inReworkPics    ;
	private String inReworkReason    ;
	private Integer mileage    ;
	private String orderNo    ;
	private BigDecimal orderPayPrice;
	private String orderUuid    ;
	private Integer outRework    ;
	private Integer ownerId    ;
	private String plateNo    ;
	/**
	 * realTime is a primitive long, so an unset value reads as 0 and can't be told apart from a
	 * real 0.
	 */
	private long realTime;
	private String reason    ;
	private String receiveName    ;
	/**
	 * receiveTime is boxed and reads as null when unset; unboxing it into a long without a null
	 * check throws NullPointerException.
	 */
	private Long receiveTime;
	private String trouble    ;
	private String troubleVoice;

	public Integer getBrandId() {
		return brandId;
	}

	public String getCarUuid() {
		return carUuid;
	}


	public List<SpHyOrderItemResult> getHyOrderItemResults() {
		return this.hyOrderItemResults;
	}

	public Integer getInRework() {
		return inRework;
	}

	public String getInReworkPics() {
		return inReworkPics;
	}

	public String getInReworkReason() {
		return inReworkReason;
	}

	public Integer getMileage() {
		return mileage;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public BigDecimal getOrderPayPrice() {
		return orderPayPrice;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public Integer getOutRework() {
		return outRework;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public long getRealTime() {
		return realTime;
	}

	public String getReason() {
		return reason;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public Long getReceiveTime() {
		return receiveTime;
	}

	public String getTrouble() {
		return trouble;
	}

	public String getTroubleVoice() {
		return troubleVoice;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public void setCarUuid(String carUuid) {
		this.carUuid = carUuid;
	}


	public void setHyOrderItemResults(List<SpHyOrderItemResult> hyOrderItemResults) {
		this.hyOrderItemResults = hyOrderItemResults;
	}

	public void setInRework(Integer inRework) {
		this.inRework = inRework;
	}

	public void setInReworkPics(String inReworkPics) {
		this.inReworkPics = inReworkPics;
	}

	public void setInReworkReason(String inReworkReason) {
		this.inReworkReason = inReworkReason;
	}

	public void setMileage(Integer mileage) {
		this.mileage = mileage;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderPayPrice(BigDecimal orderPayPrice) {
		this.orderPayPrice = orderPayPrice;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public void setOutRework(Integer outRework) {
		this.outRework = outRework;
	}

	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setRealTime(long realTime) {
		this.realTime = realTime;
	}

	public void setReason(String reason) {
		this.reason = reason;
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
