/*
 * Carries the input for a quick vehicle receive as a mutable bean. Each getter returns its field
 * unchanged and each setter stores its argument as given, with no check, conversion or link
 * between fields. The values cover the vehicle (vin, engineNo, plateNo, brand, serial and model),
 * the owner and repair contacts, timing, and the shop ids. The fields declared after the first
 * block of accessors, from appointId to coverInfo, follow the same pattern. price is the only
 * BigDecimal field.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

/**
 * Parameters for a quick vehicle receive. Every field is boxed or a String, so whatever is not set
 * stays null.
 */
public class FastReceiveParam {
	/**
	 * brandId, serialId and modelId each have a matching name field (brandName, serialName,
	 * modelName) that is stored separately. Setting an id neither fills nor clears its name, so
	 * the two can disagree.
	 */
	private Integer brandId;
	private String engineNo;
	/**
	 * Both times are held as plain Long values, not date objects, and this class does no
	 * conversion.
	 */
	private Long estimateTime;
	private Long expectedTime;
	/**
	 * fuel is a plain Integer, and no range is enforced here.
	 */
	private Integer fuel;
	/**
	 * Mileage is a String, not a number, so any parsing or range check happens outside this class.
	 */
	private String mileage;
	/**
	 * Phone numbers are Strings, so leading zeros or a plus sign are kept as typed, and no format
	 * check is done.
	 */
	private String mobile;
	private Integer modelId;
	private String name;
	private String plateNo;
	/**
	 * receiveId and appointId are independent, and neither is derived from the other.
	 */
	private Integer receiveId;
	/**
	 * Three phone numbers are kept apart: mobile goes with name, repairMobile with repairName, and
	 * recommenderMobile stands alone.
	 */
	private String recommenderMobile;
	private String repairMobile;
	private String repairName;
	private Integer serialId;
	/**
	 * spId and spShopId are separate fields, and setting one does not fill the other.
	 */
	private Integer spId;
	private Integer spShopId;
	private String trouble;
	private String vin;

	/**
	 * Getters return boxed values, so int b = getBrandId() throws NullPointerException when
	 * brandId was never set.
	 */
	public Integer getBrandId() {
		return brandId;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public Long getEstimateTime() {
		return estimateTime;
	}

	public Long getExpectedTime() {
		return expectedTime;
	}

	public Integer getFuel() {
		return fuel;
	}

	public String getMileage() {
		return mileage;
	}

	public String getMobile() {
		return mobile;
	}

	public Integer getModelId() {
		return modelId;
	}

	public String getName() {
		return name;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public Integer getReceiveId() {
		return receiveId;
	}

	public String getRecommenderMobile() {
		return recommenderMobile;
	}

	public String getRepairMobile() {
		return repairMobile;
	}

	public String getRepairName() {
		return repairName;
	}

	public Integer getSerialId() {
		return serialId;
	}

	public Integer getSpId() {
		return spId;
	}

	public Integer getSpShopId() {
		return spShopId;
	}

	public String getTrouble() {
		return trouble;
	}

	public String getVin() {
		return vin;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public void setEstimateTime(Long estimateTime) {
		this.estimateTime = estimateTime;
	}

	public void setExpectedTime(Long expectedTime) {
		this.expectedTime = expectedTime;
	}

	public void setFuel(Integer fuel) {
		this.fuel = fuel;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setReceiveId(Integer receiveId) {
		this.receiveId = receiveId;
	}

	public void setRecommenderMobile(String recommenderMobile) {
		this.recommenderMobile = recommenderMobile;
	}

	public void setRepairMobile(String repairMobile) {
		this.repairMobile = repairMobile;
	}

	public void setRepairName(String repairName) {
		this.repairName = repairName;
	}

	public void setSerialId(Integer serialId) {
		this.serialId = serialId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSpShopId(Integer spShopId) {
		this.spShopId = spShopId;
	}

	public void setTrouble(String trouble) {
		this.trouble = trouble;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}
    /**
     * A field declared after methods behaves the same as one at the top of the class body, since
     * Java allows fields anywhere in it.
     */
    private Integer appointId;

    public Integer getAppointId() {
        return appointId;
    }

    public void setAppointId(Integer appointId) {
        this.appointId = appointId;
    }

    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private String serialName;

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * BigDecimal.equals also compares scale, so 10.0 and 10.00 are not equal; use compareTo when
     * comparing prices.
     */
    private BigDecimal price;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    private String gearbox;

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * registTime is a Long, like the other times, and reads null until set.
     */
    private Long registTime;

    public Long getRegistTime() {
        return registTime;
    }

    public void setRegistTime(Long registTime) {
        this.registTime = registTime;
    }

    /**
     * company and coverInfo are Integers with no value or range check here.
     */
    private Integer company;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    private Integer coverInfo;

    public Integer getCoverInfo() {
        return coverInfo;
    }

    public void setCoverInfo(Integer coverInfo) {
        this.coverInfo = coverInfo;
    }
}
