/*
 * Carries one insurance query-history record and works as a multi-type list item. getItemType
 * returns the status code rather than the value stored through setItemType, so the list adapter
 * picks each row's layout by status, FAIL (1) or SUCCESS (3). The remaining fields are plain
 * values filled from the history reply and read by the list and the history screen.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InsuranceHistoryResult extends MultiItemEntity {

    /**
     * 保险公司
     */
    private String company;

    /**
     * 保险公司logo
     */
    private String companyLog;

    /**
     * 车牌号
     */
    private String plateNo;

    /**
     * 查询时间 毫秒
     */
    private Long queryTime;

    /**
     * 到期时间
     */
    private Long ciEndTime;

    private String ciStatus;

    private int brandId;


    /**
     * 状态 1失败 3成功
     */
    public static final int FAIL = 1;
    public static final int SUCCESS = 3;
    /**
     * Boxed, so a record without a status keeps null. The constants FAIL and SUCCESS above are the
     * values compared against it.
     */
    private Integer status;

    private int ignore;

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    /**
     * The stored status is unboxed here, so status must be set before the adapter asks for the
     * item type. A null status would throw NullPointerException. A value passed to setItemType is
     * kept by the parent but never reported back.
     */
    @Override
    public int getItemType() {
        return this.getStatus();
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyLog() {
        return companyLog;
    }

    public void setCompanyLog(String companyLog) {
        this.companyLog = companyLog;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
    }

    public Long getCiEndTime() {
        return ciEndTime;
    }

    public void setCiEndTime(Long ciEndTime) {
        this.ciEndTime = ciEndTime;
    }

    public String getCiStatus() {
        return ciStatus;
    }

    public void setCiStatus(String ciStatus) {
        this.ciStatus = ciStatus;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getIgnore() {
        return ignore;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }
}
