/*
 * Holds a customer's basic profile: ID number and photos, phone, address and coordinates, source,
 * company, gender, level, remark and a list of contact entries. Every field is set and read
 * directly through accessors, with no validation and no copying. The later fields (name,
 * confirmChangeMobile, contacts, company, remark, gender, levelName) are object types and stay
 * null until set. latitude, longitude, ownerId and source are primitives that default to zero.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.List;

/**
 * Because latitude, longitude, ownerId and source are primitives, an unset value reads as 0 or 0.0
 * and cannot be told apart from an explicit zero.
 */
public class OwnerBasicResult {
    /**
     * 地址
     */
    private String addr;
    /**
     * 生日
     */
    private Long birthday;
    /**
     * 身份证号
     */
    private String idNo;
    /**
     * 身份证照片
     */
    private String idNoPic;
    /**
     * 身份证照片背面
     */
    private String idNoPicBak;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 客户电话
     */
    private String mobile;
    /**
     * 客户ID
     */
    private int ownerId;
    /**
     * 客户姓名
     */
    private String ownerName;
    /**
     * 客户来源表示
     */
    private int source;
    /**
     * 客户来源
     */
    private String sourceName;
    /**
     * 微信号
     */
    private String wxNo;

    public String getAddr() {
        return addr;
    }

    /**
     * Returns a boxed Long, so an unrecorded birthday comes back as null and must be checked
     * before unboxing.
     */
    public Long getBirthday() {
        return birthday;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdNoPic() {
        return idNoPic;
    }

    public String getIdNoPicBak() {
        return idNoPicBak;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getWxNo() {
        return wxNo;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIdNoPic(String idNoPic) {
        this.idNoPic = idNoPic;
    }

    public void setIdNoPicBak(String idNoPicBak) {
        this.idNoPicBak = idNoPicBak;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }

    /**
     * Kept separate from ownerName; neither setter fills the other, so a caller must read back the
     * same field it wrote.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A boxed Boolean has three states: null when never set, true and false; assigning it to a
     * plain boolean throws on null.
     */
    private Boolean confirmChangeMobile;

    public Boolean getConfirmChangeMobile() {
        return confirmChangeMobile;
    }

    public void setConfirmChangeMobile(Boolean confirmChangeMobile) {
        this.confirmChangeMobile = confirmChangeMobile;
    }

    /**
     * The list reference is stored and returned as given, so changes a caller makes to it are seen
     * through this object as well.
     */
    private List<CompanyContactResult> contacts;

    public List<CompanyContactResult> getContacts() {
        return contacts;
    }

    public void setContacts(List<CompanyContactResult> contacts) {
        this.contacts = contacts;
    }

    private Integer company;

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private Integer gender;

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    private String levelName;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
