/*
 * Holds one row linking a part, by partId, to a vehicle it fits, given as brand, serial and model
 * ids each beside its display name; the accessors only store and return values.
 */
package com.pritalio.qxzst.erp.model.rec;

/**
 * 配件适用的车型
 *
 */
public class SpPartCarResult {
	/**
	 * This is a Long while the vehicle ids are Integer, so mapping code must keep the two widths
	 * apart.
	 */
	private Long partId;// 配件ID
	private Integer brandId;// 品牌id
	private String brand;// 品牌
	private Integer serialId;// 车系id
	private String serial;// 车系
	private Integer modelId;// 车型ID
	private String model;// 车型
	
	public String getBrand() {
		return brand;
	}
	public Integer getBrandId() {
		return brandId;
	}
	public String getModel() {
		return model;
	}
	public Integer getModelId() {
		return modelId;
	}
	public Long getPartId() {
		return partId;
	}
	public String getSerial() {
		return serial;
	}
	public Integer getSerialId() {
		return serialId;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}
	public void setPartId(Long partId) {
		this.partId = partId;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public void setSerialId(Integer serialId) {
		this.serialId = serialId;
	}

}
