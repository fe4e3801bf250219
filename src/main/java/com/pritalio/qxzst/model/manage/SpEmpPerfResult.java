/*
 * A flat record of one performance line. It holds an id, an orderUuid, a plate number, brand id,
 * parent item number, item name and employee name, then fee, profit and performance amounts, each
 * split into manhour, part and total, plus a type code and a creation time. Values are only stored
 * and returned, and totals are not derived from their parts here.
 */
package com.pritalio.qxzst.model.manage;

import java.math.BigDecimal;

public class SpEmpPerfResult {
    private Integer id;
    private String orderUuid;
    private String plateNo;
    /**
     * brandId and parentItemNo are boxed Integers that read null when unset.
     */
    private Integer brandId;
    private Integer parentItemNo;
    private String itemName;
    private String empName;
    /**
     * Nothing ties totalFee to manhourFee plus partFee, since all three are set independently. A
     * total of 100.00 beside parts of 60.00 and 30.00 is kept as given, and the same holds for
     * profit and performance.
     */
    private BigDecimal totalFee;
    private BigDecimal manhourFee;
    private BigDecimal partFee;
    private BigDecimal manhourProfit;
    private BigDecimal partProfit;
    private BigDecimal totalProfit;
    /**
     * Amounts are BigDecimal to keep exact decimal values; compare them with compareTo, since
     * equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal manhourPerf;
    private BigDecimal partPerf;
    private BigDecimal totalPerf;
    /**
     * type is a bare Integer with no enum or range check, so any value, or null, can be stored.
     */
    private Integer type;
    /**
     * Boxed Long, so it is null until set; unboxing it to long before then throws
     * NullPointerException.
     */
    private Long createTime;

    public Integer getBrandId() {
        return brandId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getEmpName() {
        return empName;
    }
    public Integer getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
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
    public String getOrderUuid() {
        return orderUuid;
    }
    public Integer getParentItemNo() {
        return parentItemNo;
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
    public String getPlateNo() {
        return plateNo;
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
    public Integer getType() {
        return type;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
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
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
    public void setParentItemNo(Integer parentItemNo) {
        this.parentItemNo = parentItemNo;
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
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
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

    public void setType(Integer type) {
        this.type = type;
    }

}
