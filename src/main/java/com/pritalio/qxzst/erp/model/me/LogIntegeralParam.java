/*
 * Query parameters for a log of integral records: shop, employee and a time range, with paging and
 * sorting inherited from PageSortParam.
 */
package com.pritalio.qxzst.erp.model.me;

import com.pritalio.qxzst.erp.model.PageSortParam;

public class LogIntegeralParam extends PageSortParam {
    /**
     * 点创店铺
     */
    private Integer shopId;
    private Integer empId;
    /**
     * Both bounds are boxed Long, so either can be left null; nothing here checks that startTime
     * is not after endTime.
     */
    private Long startTime;
    private Long endTime;

    public Integer getShopId() {
        return shopId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
