/*
 * Describes one shop to register under a service provider: address and region details, contact
 * data, size and staffing, opening date, pictures, service flag and name, and its provider and
 * area ids. Instances are carried in SpRegisterParam's list. Apart from picList, which starts as
 * an empty ArrayList, every field starts null, and nothing here checks or derives any value.
 */
package com.pritalio.qxzst.erp.model.sys.param;

import java.util.ArrayList;
import java.util.List;

// 服务商门店注册对象
public class SpShopRegisterParam {

	// 地址
	private String address;

	// 营业面积
	private Integer square;
	// 地区
	private String areaLabel;
	// 城市
	private String city;
	// 邮箱
	private String email;
	// 默认服务经理
	private Integer empId;
	// 人数
	private Integer empNum;
	// id
	private Integer id;
	// 名称
	private String name;
	// 编号
	private String no;
	// 开业时间
	private Long openDate;
	// 电话
	private String phone;
	// 图片
	private List<String> picList = new ArrayList<>();
	// 图片编号
	private String pics;
	// 省份
	private String province;
	// 区域
	private String region;
	// 服务标识
	private Integer serviceFlag;
	// 服务名称
	private String serviceName;
	// 简称
	private String shortName;
	// 服务商地区
	private Integer spAreaId;
	// 服务商id
	private Integer spId;
	// 状态
	private Integer status;

	public String getAddress() {
		return address;
	}

	public String getAreaLabel() {
		return areaLabel;
	}

	public String getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	public Integer getEmpId() {
		return empId;
	}

	public Integer getEmpNum() {
		return empNum;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNo() {
		return no;
	}

	/**
	 * openDate is a Long and returns null when unset.
	 */
	public Long getOpenDate() {
		return openDate;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * The list starts empty rather than null, so callers can add to it without a null check,
	 * unless setPicList has put null in its place.
	 */
	public List<String> getPicList() {
		return picList;
	}

	/**
	 * pics is a separate String from picList, and nothing here keeps the two consistent with each
	 * other.
	 */
	public String getPics() {
		return pics;
	}

	public String getProvince() {
		return province;
	}

	public String getRegion() {
		return region;
	}

	public Integer getServiceFlag() {
		return serviceFlag;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getShortName() {
		return shortName;
	}

	public Integer getSpAreaId() {
		return spAreaId;
	}

	public Integer getSpId() {
		return spId;
	}

	/**
	 * The area is a nullable Integer; this class gives no unit and does no range check.
	 */
	public Integer getSquare() {
		return square;
	}

	public Integer getStatus() {
		return status;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAreaLabel(String areaLabel) {
		this.areaLabel = areaLabel;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public void setEmpNum(Integer empNum) {
		this.empNum = empNum;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setOpenDate(Long openDate) {
		this.openDate = openDate;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Replaces the default empty list with the caller's reference, null included, without copying
	 * it.
	 */
	public void setPicList(List<String> picList) {
		this.picList = picList;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setServiceFlag(Integer serviceFlag) {
		this.serviceFlag = serviceFlag;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setSpAreaId(Integer spAreaId) {
		this.spAreaId = spAreaId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSquare(Integer square) {
		this.square = square;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
