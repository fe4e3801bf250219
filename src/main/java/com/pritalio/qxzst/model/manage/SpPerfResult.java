/*
 * Plain data holder for one employee's department, fee and performance amounts. Nothing here
 * computes or checks the totals, so totalPerf is whatever was set, not a sum of manhourPerf and
 * partPerf.
 */
package com.pritalio.qxzst.model.manage;

import java.math.BigDecimal;

/**
 * One employee's performance total for the queried range, as listed on the performance screen.
 */
public class SpPerfResult {

    /**
     * Boxed id, so it may be null.
     */
    private Integer empId;
    private String empName;
    private String deptName;
    /**
     * Amounts may be null. Compare them with compareTo, because equals also compares scale and
     * treats 2.0 and 2.00 as different.
     */
    private BigDecimal totalFee;
    private BigDecimal manhourPerf;
    private BigDecimal partPerf;
    private BigDecimal totalPerf;

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getManhourPerf() {
        return manhourPerf;
    }

    public void setManhourPerf(BigDecimal manhourPerf) {
        this.manhourPerf = manhourPerf;
    }

    public BigDecimal getPartPerf() {
        return partPerf;
    }

    public void setPartPerf(BigDecimal partPerf) {
        this.partPerf = partPerf;
    }

    public BigDecimal getTotalPerf() {
        return totalPerf;
    }

    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }
}
