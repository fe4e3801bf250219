/*
 * Holds the data for one received car: the plate, VIN, engine number, mileage and status; the
 * owner's name, mobile and id; the brand, model and serial ids with their labels; and a company
 * and a price. Every accessor just reads or writes its field, with no checks, conversions or
 * derived values, so whatever a caller sets is exactly what is later read back.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

/**
 * All fields are wrappers or Strings and read null until set. Mileage is an Integer, so null is
 * distinct from 0.
 */
public class ReceiveCarResult {
	private String brandLabel;
	private String engineNo;
	private Integer mileage;
	private String mobile;
	private String modelLabel;
	private String name;
	private String plateNo;
	private String serialLabel;
	private String spIntervalCode;
	private Integer status;
	private String uuid;
	private String vin;
	/**
	 * brandId, modelId and serialId are set apart from brandLabel, modelLabel and serialLabel, and
	 * nothing here keeps each id matching its label.
	 */
	private Integer brandId;
	private Integer modelId;
	/**
	 * An Integer here, so it can be null, unlike the int ownerId in OwnerPayResult.
	 */
	private Integer ownerId;
	private Integer serialId;
	public Integer getBrandId() {
		return brandId;
	}
	public String getBrandLabel() {
		return brandLabel;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public Integer getMileage() {
		return mileage;
	}
	public String getMobile() {
		return mobile;
	}
	public Integer getModelId() {
		return modelId;
	}
	public String getModelLabel() {
		return modelLabel;
	}
	public String getName() {
		return name;
	}
	public Integer getOwnerId() {
		return ownerId;
	}
	public String getPlateNo() {
		return plateNo;
	}
	public Integer getSerialId() {
		return serialId;
	}
	public String getSerialLabel() {
		return serialLabel;
	}
	public String getSpIntervalCode() {
		return spIntervalCode;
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
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setBrandLabel(String brandLabel) {
		this.brandLabel = brandLabel;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	/**
	 * Takes any Integer, negative values and null included, since nothing here checks the reading.
	 */
	public void setMileage(Integer mileage) {
		this.mileage = mileage;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}
	public void setModelLabel(String modelLabel) {
		this.modelLabel = modelLabel;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}
	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}
	public void setSerialId(Integer serialId) {
		this.serialId = serialId;
	}
	public void setSerialLabel(String serialLabel) {
		this.serialLabel = serialLabel;
	}
	public void setSpIntervalCode(String spIntervalCode) {
		this.spIntervalCode = spIntervalCode;
	}
	/**
	 * No range is enforced, so any Integer is stored as given.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}
	/**
	 * uuid, plateNo and vin are each set on their own, and nothing here keeps them describing the
	 * same car.
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
    /**
     * Though declared after the accessors, this is an ordinary instance field, initialized like
     * the ones above it.
     */
    private Integer company;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    /**
     * Compare prices with compareTo, because BigDecimal equals counts scale, so 10.0 and 10.00 are
     * unequal under equals.
     */
    private BigDecimal price;

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Stores the caller's value unchanged, with no rounding or rescaling.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
