/*
 * Describes one parts purchase inquiry: the wanted part (name, pictures, type, brand, code, spec,
 * quantity, property), the vehicle it is for, the shop, service provider, technician and service
 * order it comes from, and its status. The supplier quote lines are held in details. Three text
 * getters, getBrandName, getCode and getSpec, return an empty string for null; other getters
 * return fields as stored. Nothing here checks that each detail's inquiryId matches this id.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.List;

/**
 * 采购询价单
 *
 */
public class SpPartInquiryResult {

	private Integer id;
	private String name;// 名称
	private String pics;// 图片
	/**
	 * partTypeCode and partTypeName are separate fields set on their own; neither is looked up
	 * from the other.
	 */
	private String partTypeCode;// 配件类型
	private String partTypeName;// 配件类型
	private String brandName;// 品牌
	private Integer carModelId;// 车型id
	private String carModelName;// 车型
	private String code;// 配件代码码
	private String spec;// 配件规格
	private String vin;// vin
	private String plateNo;// 车牌号
	private Integer shopId;// 门店
	private Integer spId;// 服务商ID
	private String partBrand;// 配件品牌
	private Long createTime;// 时间
	/**
	 * Integer flag with no default, so it reads null until set.
	 */
	private Integer isRescue;// 是否接入救援单
	private Integer receiveId;// 领取单ID
	private String orderNo;// 服务单号
	private String orderUuid;// 服务单标识
	private Integer empId;// 技师id
	private Integer amount;// 数量
	private Integer property;// 属性：1-4S 2-原厂件 3-品牌件 4-作修车间
	/**
	 * Not guarded: any Integer, including null, can be stored, and no order of moves between these
	 * codes is enforced here.
	 */
	private Integer status;// 状态 0-待提交，1 在库 2 正在竞价 3已报价 4已采购 5已出库 
	private Integer brandId;// 品牌id
	private Integer orderItemId;// 项目id

	/**
	 * Null until setDetails is called; getDetails returns this same list, so a caller that adds to
	 * it changes this inquiry's contents.
	 */
	private  List<SpPartInquiryDetailResult> details;

	public Integer getAmount() {
		return amount;
	}

	public Integer getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		// Null becomes an empty string, so display or concatenation needs no null check; an unset
		// brand and an empty brand read the same.
		return brandName==null?"":brandName;
	}

	public Integer getCarModelId() {
		return carModelId;
	}

	public String getCarModelName() {
		return carModelName;
	}

	public String getCode() {
		// Same null-to-empty rule as getBrandName; getPartBrand, by contrast, can still return
		// null.
		return code==null?"":code;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public List<SpPartInquiryDetailResult> getDetails() {
		return details;
	}

	public Integer getEmpId() {
		return empId;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIsRescue() {
		return isRescue;
	}

	public String getName() {
		return name;
	}

	public Integer getOrderItemId() {
		return orderItemId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public String getPartBrand() {
		return partBrand;
	}

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public String getPartTypeName() {
		return partTypeName;
	}

	public String getPics() {
		return pics;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public Integer getProperty() {
		return property;
	}

	public Integer getReceiveId() {
		return receiveId;
	}

	public Integer getShopId() {
		return shopId;
	}

	public Integer getSpId() {
		return spId;
	}

	public String getSpec() {
		// Same null-to-empty rule; other String getters such as getVin and getCarModelName still
		// return null when unset.
		return spec==null?"":spec;
	}

	public Integer getStatus() {
		return status;
	}

	public String getVin() {
		return vin;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCarModelId(Integer carModelId) {
		this.carModelId = carModelId;
	}

	public void setCarModelName(String carModelName) {
		this.carModelName = carModelName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDetails(List<SpPartInquiryDetailResult> details) {
		this.details = details;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsRescue(Integer isRescue) {
		this.isRescue = isRescue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderItemId(Integer orderItemId) {
		this.orderItemId = orderItemId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}

	public void setPartTypeName(String partTypeName) {
		this.partTypeName = partTypeName;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setProperty(Integer property) {
		this.property = property;
	}

	public void setReceiveId(Integer receiveId) {
		this.receiveId = receiveId;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}



	
}
