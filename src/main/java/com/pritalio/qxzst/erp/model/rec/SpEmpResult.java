/*
 * Gathers data about one employee and their place: shop, employee, boss, area and related ids with
 * their names, employee and department type codes, two payment strings, an avatar id, a login time
 * as a Long and a list of permission strings. Only the permissions list is initialised, to an
 * empty ArrayList. Reading it before any set gives an empty list rather than null. Every other
 * field starts null.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.ArrayList;
import java.util.List;

public class SpEmpResult {
    private String shopName;
    private Integer shopId;
    private Integer empType;
    private Integer bossId;
    private Integer empId;
    private String wxPay;
    private String aliPay;
    private String empName;
    private Integer spId;
    private Integer deptType;
    private Integer spEmpId;
    private Integer areaId;
    private String spName;
    private String avatarId;
    private Long loginDate;
    private String areaName;
    /**
     * Starting empty lets code check or add permissions without a null check. That holds only
     * until setPermissions replaces the list, which can be with null.
     */
    private List<String> permissions = new ArrayList<>();

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getEmpType() {
        return empType;
    }

    public void setEmpType(Integer empType) {
        this.empType = empType;
    }

    public Integer getBossId() {
        return bossId;
    }

    public void setBossId(Integer bossId) {
        this.bossId = bossId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getWxPay() {
        return wxPay;
    }

    public void setWxPay(String wxPay) {
        this.wxPay = wxPay;
    }

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getDeptType() {
        return deptType;
    }

    public void setDeptType(Integer deptType) {
        this.deptType = deptType;
    }

    public Integer getSpEmpId() {
        return spEmpId;
    }

    public void setSpEmpId(Integer spEmpId) {
        this.spEmpId = spEmpId;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public Long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Long loginDate) {
        this.loginDate = loginDate;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<String> getPermissions() {
        // Returns the held list itself, not a copy, so changes made through the returned list
        // change this object's permissions.
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        // Stores the given reference as it is, with no copy and no null check, so later changes to
        // the caller's list show here too.
        this.permissions = permissions;
    }
}
