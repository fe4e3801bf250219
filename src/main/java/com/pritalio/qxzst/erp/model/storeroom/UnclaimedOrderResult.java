/*
 * Describes an order still waiting for parts to be drawn: vehicle details, when and by whom the
 * vehicle was received, the expected pickup time, order number, status and its item lines. It is a
 * plain holder that sits at the top of the order, item and part tree, with each
 * UnclaimedItemResult beneath it holding its own parts.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.util.List;

/**
 * 未领料工单
 */
public class UnclaimedOrderResult {
	/**订单uuid*/
	private String uuid;
	/**品牌Id*/
	private Integer brandId;
	/**品牌名称*/
	private String brand;
	/**车型名称*/
	private String model;
	/**车牌*/
	private String plateNo;
	/**vin号*/
	private String vin;
	/**接车时间*/
	private Long receiveTime;
	/**接车人*/
	private String receive;
	/**预计提车时间*/
	private long estimateTime;
	/**订单号*/
	private String orderNo;
	/**状态*/
	private Integer status;
	/**工单明细列表*/
	private List<UnclaimedItemResult> items;

	public String getBrand() {
		return brand;
	}
	public Integer getBrandId() {
		return brandId;
	}
	/**
	 * The expected pickup time is a primitive long, so an unset value reads as 0, while
	 * receiveTime is a Long and reads as null; callers must treat 0 as "not given" for this field.
	 */
	public long getEstimateTime() {
		return estimateTime;
	}
	/**
	 * Returns the stored item list reference, or null when none was set; no copy is made, so edits
	 * through it reach this object.
	 */
	public List<UnclaimedItemResult> getItems() {
		return items;
	}
	public String getModel() {
		return model;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getPlateNo() {
		return plateNo;
	}
	public String getReceive() {
		return receive;
	}
	/**
	 * May be null when the receive time was never set, so unboxing it straight into a long throws
	 * a NullPointerException.
	 */
	public Long getReceiveTime() {
		return receiveTime;
	}
	public Integer getStatus() {
		return status;
	}
	public String getUuid() {
		return uuid;
	}
	public String getVin() {
		return vin;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setEstimateTime(long estimateTime) {
		this.estimateTime = estimateTime;
	}
	public void setItems(List<UnclaimedItemResult> items) {
		this.items = items;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}
	public void setReceive(String receive) {
		this.receive = receive;
	}
	public void setReceiveTime(Long receiveTime) {
		this.receiveTime = receiveTime;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}

}
