/*
 * A flat record for one employee. It holds two ids (empId and spEmpId), a name, mobile, job,
 * department name, a code in no, a gender and three Integer values: status, isPerf and isAuth.
 * Every field is an object type, so each reads null until set, and the accessors neither check nor
 * convert values.
 */
package com.pritalio.qxzst.model.manage;

public class ShopEmpResult {

    private Integer empId;
    private String empName;
    private String mobile;
    private String job;
    private Integer spEmpId;
    private String deptName;
    private Integer status;
    private String no;
    /**
     * isPerf and isAuth are Integers, not booleans. Any value can be stored, and null is distinct
     * from 0, so code testing them must handle null, 0 and other values.
     */
    private Integer isPerf;
    /**
     * Gender is a free String; no set of values is enforced.
     */
    private String gender;
    private Integer isAuth;

    public String getDeptName() {
        return deptName;
    }
    public Integer getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getGender() {
        return gender;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public Integer getIsPerf() {
        return isPerf;
    }
    public String getJob() {
        return job;
    }
    public String getMobile() {
        return mobile;
    }
    public String getNo() {
        return no;
    }

    public Integer getSpEmpId() {
        return spEmpId;
    }
    public Integer getStatus() {
        return status;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsPerf(Integer isPerf) {
        this.isPerf = isPerf;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setSpEmpId(Integer spEmpId) {
        this.spEmpId = spEmpId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
