/*
 * Carries one employee's salary breakdown: base salary, fine, reward, several performance amounts,
 * and the total performance and total salary. All amounts are stored and returned as set, with no
 * null defaults and no arithmetic, so any relation between the parts and the two totals is up to
 * the code that fills this object.
 */
package com.pritalio.qxzst.erp.model.manage.perf;

import java.math.BigDecimal;

public class SpEmpSalaryDetailEntity {
    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int empId;
    private String empName;
    /**
     * 基本工资
     */
    private BigDecimal baseSalary;
    /**
     * 罚单
     */
    private BigDecimal fine;
    /**
     * 福利
     */
    private BigDecimal reward;
    /**
     * 施工维修绩效
     */
    private BigDecimal salePerf;
    /**
     * 工时绩效
     */
    private BigDecimal manhourPerf;
    /**
     * 销售绩效
     */
    private BigDecimal saleCardPerf;
    /**
     * 车检绩效
     */
    private BigDecimal detectPerf;

    /**
     * Not derived from salePerf, manhourPerf, saleCardPerf or detectPerf here; the setter stores
     * whatever is passed.
     */
    private BigDecimal totalPerf;

    /**
     * Likewise stored as given; this class never combines baseSalary, fine, reward and totalPerf
     * into it.
     */
    private BigDecimal totalSalary;

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public BigDecimal getBaseSalary() {
        return baseSalary;
    }

    public void setBaseSalary(BigDecimal baseSalary) {
        this.baseSalary = baseSalary;
    }

    /**
     * Returns null if never set; no getter in this class falls back to BigDecimal.ZERO, so callers
     * summing these fields must handle null.
     */
    public BigDecimal getFine() {
        return fine;
    }

    public void setFine(BigDecimal fine) {
        this.fine = fine;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }

    public BigDecimal getSalePerf() {
        return salePerf;
    }

    public void setSalePerf(BigDecimal salePerf) {
        this.salePerf = salePerf;
    }

    public BigDecimal getManhourPerf() {
        return manhourPerf;
    }

    public void setManhourPerf(BigDecimal manhourPerf) {
        this.manhourPerf = manhourPerf;
    }

    public BigDecimal getSaleCardPerf() {
        return saleCardPerf;
    }

    public void setSaleCardPerf(BigDecimal saleCardPerf) {
        this.saleCardPerf = saleCardPerf;
    }

    public BigDecimal getDetectPerf() {
        return detectPerf;
    }

    public void setDetectPerf(BigDecimal detectPerf) {
        this.detectPerf = detectPerf;
    }

    public BigDecimal getTotalPerf() {
        return totalPerf;
    }

    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }

    public BigDecimal getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(BigDecimal totalSalary) {
        this.totalSalary = totalSalary;
    }
}
