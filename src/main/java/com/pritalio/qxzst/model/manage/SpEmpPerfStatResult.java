/*
 * A per-employee summary of performance: counts, then fee, profit and performance amounts split
 * into manhour and part shares, plus the list of SpEmpPerfResult lines behind them. Several fields
 * start at zero so a caller can add into them, and the two count getters map null to 0. No totals
 * are computed here.
 */
package com.pritalio.qxzst.model.manage;

import java.math.BigDecimal;
import java.util.List;

public class SpEmpPerfStatResult {
    private String empName;
    private Integer empId;
    /**
     * Starts at 0, but the setter accepts null; getOrderCount still returns 0 in that case.
     */
    private Integer orderCount = 0; //关联订单数
    private BigDecimal totalFee = BigDecimal.ZERO; //总金额
    private BigDecimal manhourFee = BigDecimal.ZERO; //工时金额
    /**
     * No initializer, so partFee, partProfit and partPerf read null until set, while the total and
     * manhour amounts start at BigDecimal.ZERO. Calling add on a part amount before it is set
     * throws NullPointerException.
     */
    private BigDecimal partFee; //配件金额

    private BigDecimal totalProfit = BigDecimal.ZERO; //总毛利
    private BigDecimal manhourProfit = BigDecimal.ZERO; //工时毛利
    private BigDecimal partProfit; //配件毛利

    private BigDecimal totalPerf= BigDecimal.ZERO; //总绩效
    private BigDecimal manhourPerf = BigDecimal.ZERO; //工时绩效
    private BigDecimal partPerf; //配件绩效

    /**
     * No initializer, so it starts null; getItemCount hides that by returning 0.
     */
    private Integer itemCount; //关联项目数
    private List<SpEmpPerfResult> empPerfs;

    public Integer getEmpId() {
        return empId;
    }
    public String getEmpName() {
        return empName;
    }
    public List<SpEmpPerfResult> getEmpPerfs() {
        return empPerfs;
    }
    public Integer getItemCount() {
        // Null becomes 0. Unset gives 0, setItemCount(5) gives 5, and setItemCount(null) gives 0
        // again.
        return itemCount==null?0:itemCount;
    }
    public BigDecimal getManhourFee() {
        return manhourFee;
    }
    public BigDecimal getManhourPerf() {
        return manhourPerf;
    }
    public BigDecimal getManhourProfit() {
        return manhourProfit;
    }
    public Integer getOrderCount() {
        return orderCount==null?0:orderCount;
    }
    public BigDecimal getPartFee() {
        return partFee;
    }
    public BigDecimal getPartPerf() {
        return partPerf;
    }
    public BigDecimal getPartProfit() {
        return partProfit;
    }
    public BigDecimal getTotalFee() {
        return totalFee;
    }
    public BigDecimal getTotalPerf() {
        return totalPerf;
    }
    public BigDecimal getTotalProfit() {
        return totalProfit;
    }
    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
    public void setEmpName(String empName) {
        this.empName = empName;
    }
    /**
     * Stores the list by reference; nothing here keeps orderCount or itemCount in step with its
     * size.
     */
    public void setEmpPerfs(List<SpEmpPerfResult> empPerfs) {
        this.empPerfs = empPerfs;
    }
    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
    public void setManhourFee(BigDecimal manhourFee) {
        this.manhourFee = manhourFee;
    }
    public void setManhourPerf(BigDecimal manhourPerf) {
        this.manhourPerf = manhourPerf;
    }
    public void setManhourProfit(BigDecimal manhourProfit) {
        this.manhourProfit = manhourProfit;
    }
    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }
    public void setPartFee(BigDecimal partFee) {
        this.partFee = partFee;
    }
    public void setPartPerf(BigDecimal partPerf) {
        this.partPerf = partPerf;
    }
    public void setPartProfit(BigDecimal partProfit) {
        this.partProfit = partProfit;
    }
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }
    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }



}
