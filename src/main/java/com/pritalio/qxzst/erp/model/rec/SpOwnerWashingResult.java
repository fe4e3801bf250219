/*
 * Carries one car-wash order record between layers as a mutable bean. It holds the vehicle (plate,
 * VIN, brand/serial/model ids and their display names), the owner and contact, the wash item with
 * its price, the service source code with its display name, the shop and service-provider ids, a
 * creation time and a work status. Every getter returns the field as stored, and only brandId
 * starts non-null. Each id/name pair is set separately, and nothing here keeps a name in step with
 * its id.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

/**
 * 洗车单
 *
 */
public class SpOwnerWashingResult {
	private Integer id;
	private String name;
	private String plateNo;
	private String vin;
	private String mobile;
	/**
	 * Starts at 1, so a new instance reports brand 1 until setBrandId is called; setBrandId(null)
	 * is the only way to make it null again.
	 */
	private Integer brandId = 1;
	private Integer modelId;
	private Integer serialId;
	private Integer ownerId;// 车主ID
	private String itemName;// 洗车项目名称
	private BigDecimal price;// 洗车项目费用
	/**
	 * Plain Integer with no check, so a value outside the listed codes is stored as given;
	 * sourceName is not derived from it.
	 */
	private Integer source;// 服务来源:1--全程管家 2--线下 3--预约服务
	private String sourceName;// 服务来源名称
	private Integer shopId;
	private Integer spId;
	/**
	 * Stored as given; the class neither fills it in at construction nor fixes its unit.
	 */
	private Long createTime;
	private Integer status;// 做单状态
	/**
	 * Set independently of modelId and modelName; nothing here builds one from the other.
	 */
	private String modelLabel;
	
	
	public Integer getBrandId() {
		return brandId;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public Integer getId() {
		return id;
	}
	public String getItemName() {
		return itemName;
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
	public BigDecimal getPrice() {
		return price;
	}
	public Integer getSerialId() {
		return serialId;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getSource() {
		return source;
	}
	public String getSourceName() {
		return sourceName;
	}
	public Integer getSpId() {
		return spId;
	}
	public Integer getStatus() {
		return status;
	}
	public String getVin() {
		return vin;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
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
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setSerialId(Integer serialId) {
		this.serialId = serialId;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setSource(Integer source) {
		this.source = source;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
    /**
     * Declared after the accessors but is an ordinary field; like brandName and serialName below,
     * it starts null and is filled only by its setter.
     */
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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
}
