/*
 * Holds one employee's performance statistics: counts, fees, profits and performance amounts, plus
 * the per-item results in empPerfs. Nothing here computes or checks a value; each total is stored
 * exactly as a caller sets it, so the sums described in the field notes hold only if the code that
 * fills the object keeps them. The count getters and the fields with a zero initializer never
 * yield null on a fresh object, while the part-related amounts start as null.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.math.BigDecimal;
import java.util.List;

public class SpEmpPerfStatResult {
    private Integer empId;
    private String empName;
    /**
     *  施工单数
     */
    private Integer orderCount = 0;
    /**
     *  施工项目数
     */
    private Integer itemCount;
    /**
     *  总收费
     */
    private BigDecimal totalFee = BigDecimal.ZERO;
    /**
     *  总工时费
     */
    private BigDecimal manhourFee = BigDecimal.ZERO;
    /**
     *  总辅料费
     */
    private BigDecimal partFee;
    /**
     *  总利润
     */
    private BigDecimal totalProfit = BigDecimal.ZERO;
    /**
     *  总工时费利润
     */
    private BigDecimal manhourProfit = BigDecimal.ZERO;
    /**
     *  总配件费利润
     */
    private BigDecimal partProfit;
    /**
     *  总计绩效(项目总绩效和零件总绩效总和)
     */
    private BigDecimal totalPerf = BigDecimal.ZERO;
    /**
     *  项目绩效=工时绩效+配件绩效
     */
    private BigDecimal manhourPerf = BigDecimal.ZERO;
    /**
     *  零件绩效
     */
    private BigDecimal partPerf;
    /**
     * 施工项目绩效列表
     */
    private List<SpEmpPerfResult> empPerfs;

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

    /**
     * Returns 0 instead of null, so setOrderCount(null) followed by this call gives 0 even though
     * the field itself then holds null.
     */
    public Integer getOrderCount() {
        return orderCount == null ? 0 : orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Unlike orderCount, itemCount has no initializer, so on a fresh object this null check is
     * what turns the unset value into 0.
     */
    public Integer getItemCount() {
        return itemCount == null ? 0 : itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getManhourFee() {
        return manhourFee;
    }

    public void setManhourFee(BigDecimal manhourFee) {
        this.manhourFee = manhourFee;
    }

    /**
     * partFee has no default and no fallback here, so this returns null until set; callers adding
     * it to other amounts must handle null.
     */
    public BigDecimal getPartFee() {
        return partFee;
    }

    public void setPartFee(BigDecimal partFee) {
        this.partFee = partFee;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public BigDecimal getManhourProfit() {
        return manhourProfit;
    }

    public void setManhourProfit(BigDecimal manhourProfit) {
        this.manhourProfit = manhourProfit;
    }

    /**
     * Like partFee, partProfit starts as null and is returned unchanged.
     */
    public BigDecimal getPartProfit() {
        return partProfit;
    }

    public void setPartProfit(BigDecimal partProfit) {
        this.partProfit = partProfit;
    }

    /**
     * Returned as stored; nothing here recomputes it from manhourPerf and partPerf, so the caller
     * must keep that sum consistent.
     */
    public BigDecimal getTotalPerf() {
        return totalPerf;
    }

    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }

    public BigDecimal getManhourPerf() {
        return manhourPerf;
    }

    public void setManhourPerf(BigDecimal manhourPerf) {
        this.manhourPerf = manhourPerf;
    }

    /**
     * partPerf also has no default, so this may return null while manhourPerf on the same fresh
     * object returns zero.
     */
    public BigDecimal getPartPerf() {
        return partPerf;
    }

    public void setPartPerf(BigDecimal partPerf) {
        this.partPerf = partPerf;
    }

    public List<SpEmpPerfResult> getEmpPerfs() {
        return empPerfs;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * getEmpPerfs.
     */
    public void setEmpPerfs(List<SpEmpPerfResult> empPerfs) {
        this.empPerfs = empPerfs;
    }
}
