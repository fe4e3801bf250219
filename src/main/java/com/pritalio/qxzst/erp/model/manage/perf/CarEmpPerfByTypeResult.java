/*
 * Holds the performance figures for one construction item: ids, item number and name, total fee,
 * the split of performance into labour-hour and part shares, and a list of name-and-ratio maps.
 * The three performance getters turn null into BigDecimal.ZERO, so sums over many items can add
 * them directly, while totalFee is returned as stored and may be null.
 */
package com.pritalio.qxzst.erp.model.manage.perf;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class CarEmpPerfByTypeResult {
    /**
     * Separate from orderItemId; the class sets neither from the other.
     */
    private Integer id;
    /**
     * 施工项目ID
     */
    private Integer orderItemId;
    /**
     * Each map is untyped; the keys and value types are fixed only by whoever fills the list, and
     * the setter keeps the caller's list reference.
     */
    private List<Map<String, Object>> nameAndRatio;
    /**
     * 施工项目no
     */
    private Integer itemNo;
    /**
     * 施工项目名称
     */
    private String itemName;
    /**
     * 项目总收费(工时费+零件费)
     */
    private BigDecimal totalFee;
    /**
     * 当前项目总绩效=工时费绩效+配件绩效
     */
    private BigDecimal totalPerf;
    /**
     * 当前项目总工时绩效
     */
    private BigDecimal manhourPerf;
    /**
     * 当前项目总零件绩效
     */
    private BigDecimal partPerf;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public List<Map<String, Object>> getNameAndRatio() {
        return nameAndRatio;
    }

    public void setNameAndRatio(List<Map<String, Object>> nameAndRatio) {
        this.nameAndRatio = nameAndRatio;
    }

    public Integer getItemNo() {
        return itemNo;
    }

    public void setItemNo(Integer itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Does not add manhourPerf and partPerf; with all three unset each getter returns ZERO, so 0 =
     * 0 + 0 holds, but once set the sum is only as consistent as the caller made it.
     */
    public BigDecimal getTotalPerf() {
        return totalPerf == null ? BigDecimal.ZERO : totalPerf;
    }

    public void setTotalPerf(BigDecimal totalPerf) {
        this.totalPerf = totalPerf;
    }

    public BigDecimal getManhourPerf() {
        return manhourPerf == null ? BigDecimal.ZERO : manhourPerf;
    }

    public void setManhourPerf(BigDecimal manhourPerf) {
        this.manhourPerf = manhourPerf;
    }

    public BigDecimal getPartPerf() {
        return partPerf == null ? BigDecimal.ZERO : partPerf;
    }

    public void setPartPerf(BigDecimal partPerf) {
        this.partPerf = partPerf;
    }
}
