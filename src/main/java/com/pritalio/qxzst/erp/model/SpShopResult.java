/*
 * Holds one supplier shop's details: ids, names, address parts, coordinates, contact, service
 * flags, size, status and opening date. Every field is private with a plain getter and setter, and
 * nothing is checked or converted. Numeric fields are boxed, so any value missing from the source
 * stays null.
 */
package com.pritalio.qxzst.erp.model;

/**
 * 总后台供应商门店返回对象
 */

public class SpShopResult {
    /**
     * 门店Id
     */
    private Integer shopId;
    /**
     * 供应商id
     */
    private Integer spId;
    /**
     * 供应商分区id
     */
    private Integer spAreaId;
    /**
     * 门店名称
     */
    private String shopName;
    /**
     * 省id
     */
    private Integer province;

    /**
     * 市id
     */
    private Integer city;
    /**
     * 区id
     */
    private Integer region;

    /**
     * 详细地址
     */
    private String address;

    /**
     * Coordinates are kept as Strings, so callers must parse them before doing any arithmetic;
     * either one may be null.
     */
    private String latitude;
    private String longitude;

    /**
     * 电话
     */
    private String phone;
    /**
     * 店铺照片
     */
    private String pics;

    /**
     * 是否支持救援业务
     */
    private Integer isRescue;
    /**
     * 门店编号
     */
    private String no;
    /**
     * 门店简称
     */
    private String shortName;
    /**
     * 是否支持服务预约
     */
    private Integer serviceFlag;

    /**
     * 门店服务
     */
    private String serviceName;
    /**
     * 门店服务人数
     */
    private Integer empNum;
    /**
     * 门店面积
     */
    private Integer square;
    /**
     * 门店负责人
     */
    private Integer empId;
    /**
     * 负责人邮箱
     */
    private String email;

    /**
     * 支店状态(数据字典：支店状态)
     */
    private Integer status;
    /**
     * 开业日期
     */
    private Long openDate;

    /**
     * 是否有故障引导 0：没有 1：有
     */
    private Integer guideIndex;

    /**
     * 所属系统分区名称
     */
    private String spAreaName;
    /**
     * 省
     */
    private String provinceName;
    /**
     * 市
     */
    private String cityName;
    /**
     * 区
     */
    private String regionName;

    /**
     * Province, city and region each exist twice, as an Integer id and as a display name, and the
     * two are set independently.
     */
    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * The area name is set separately from spAreaId, and nothing here keeps the two consistent.
     */
    public String getSpAreaName() {
        return spAreaName;
    }

    public void setSpAreaName(String spAreaName) {
        this.spAreaName = spAreaName;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSpId() {
        return spId;
    }

    public Integer getSpAreaId() {
        return spAreaId;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Photos are one String; how several photos are packed into it is not handled here.
     */
    public String getPics() {
        return pics;
    }

    /**
     * The rescue and appointment flags are boxed Integers, so compare them with equals and check
     * for null before unboxing.
     */
    public Integer getIsRescue() {
        return isRescue;
    }

    public String getNo() {
        return no;
    }

    public String getShortName() {
        return shortName;
    }

    public Integer getServiceFlag() {
        return serviceFlag;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getEmpNum() {
        return empNum;
    }

    public Integer getSquare() {
        return square;
    }

    /**
     * Returns the shop manager's employee id, while getEmail returns that manager's email.
     */
    public Integer getEmpId() {
        return empId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The status is a dictionary code stored as an Integer, so compare it with equals rather than
     * ==.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * The opening date is a boxed Long, passed through unchanged and null until set.
     */
    public Long getOpenDate() {
        return openDate;
    }

    /**
     * The field's own comment gives 0 for no fault guide and 1 for a guide present; null means it
     * was never set.
     */
    public Integer getGuideIndex() {
        return guideIndex;
    }

    /**
     * The setters are in a different order from the getters. The name setters for province, city
     * and region come before the id setters.
     */
    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setSpAreaId(Integer spAreaId) {
        this.spAreaId = spAreaId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setRegion(Integer region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setServiceFlag(Integer serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setEmpNum(Integer empNum) {
        this.empNum = empNum;
    }

    public void setSquare(Integer square) {
        this.square = square;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public void setGuideIndex(Integer guideIndex) {
        this.guideIndex = guideIndex;
    }

    /**
     * The longitude and latitude accessors sit at the end of the class, in the reverse order of
     * the field declarations.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


}
