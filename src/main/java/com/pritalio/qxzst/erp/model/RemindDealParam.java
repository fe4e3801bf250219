/*
 * Parameters for handling a reminder. It holds a single reminder uuid and also a list of uuids,
 * plus shop, time, memo and handler id. The boxed types keep any unset field null rather than 0.
 */
package com.pritalio.qxzst.erp.model;

import java.util.List;

public class RemindDealParam {

    /**
     * 提醒uuid
     */
    private String recordUuid;
    /**
     * 门店id
     */
    private Integer shopId;

    /**
     * 处理时间
     */
    private Long dealTime;
    /**
     * 处理内容
     */
    private String memo;
    /**
     * 处理人
     */
    private Integer dealEmpId;
    /**
     * 处理uuid列表
     */
    private List<String> recordUuids;

    public String getRecordUuid() {
        return recordUuid;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Long getDealTime() {
        return dealTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setRecordUuid(String recordUuid) {
        this.recordUuid = recordUuid;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setDealTime(Long dealTime) {
        this.dealTime = dealTime;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDealEmpId() {
        return dealEmpId;
    }

    public void setDealEmpId(Integer dealEmpId) {
        this.dealEmpId = dealEmpId;
    }

    public List<String> getRecordUuids() {
        return recordUuids;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up here.
     */
    public void setRecordUuids(List<String> recordUuids) {
        this.recordUuids = recordUuids;
    }
}
