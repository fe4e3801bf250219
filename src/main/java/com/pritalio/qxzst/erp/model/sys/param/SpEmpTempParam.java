/*
 * Holds the inputs for an employee record as nullable fields: four Integer ids (spAreaId, spId,
 * spDeptId, spShopId), deptType and empType codes, and mobile, password and name strings. It has
 * no logic, so any check for missing or malformed values must happen where it is filled or read.
 */
package com.pritalio.qxzst.erp.model.sys.param;

public class SpEmpTempParam {
    /**
     * Every Integer field stays null until set, so callers that unbox one into an int must check
     * for null first.
     */
    private Integer spAreaId;
    private Integer spId;
    private Integer spDeptId;
    private Integer spShopId;
    private Integer deptType;
    private String mobile;
    /**
     * Held exactly as given; nothing in this class transforms it.
     */
    private String password;
    private String name;
    private Integer empType;

    public Integer getSpAreaId() {
        return spAreaId;
    }

    public void setAreaId(Integer areaId) {
        this.spAreaId = areaId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getSpDeptId() {
        return spDeptId;
    }

    public void setSpDeptId(Integer spDeptId) {
        this.spDeptId = spDeptId;
    }

    public Integer getSpShopId() {
        return spShopId;
    }

    public void setSpShopId(Integer spShopId) {
        this.spShopId = spShopId;
    }

    public Integer getDeptType() {
        return deptType;
    }

    public void setDeptType(Integer deptType) {
        this.deptType = deptType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getEmpType() {
        return empType;
    }

    public void setEmpType(Integer empType) {
        this.empType = empType;
    }
}
