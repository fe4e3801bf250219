/*
 * Carries the values for updating one reception order's detection report in a single call: report
 * id, order and car UUIDs, mileage figures, a remark, a status and a list of report item
 * parameters. The ids and mileages are boxed and may be null, while status is a primitive int that
 * reads 0 when unset. SpDetectReportItemParam is not imported, so it resolves from this same
 * package.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class PreviewRingDetailParam {

    private Integer detectReportId;

    private String orderUuid;

    private String carUuid;

    private Integer dailyMileage;

    private Integer mileage;

    private String remark;

    /**
     * No range check is applied; any int value is kept as given.
     */
    private int status;

    /**
     * Stored and returned as the same reference, and null until set.
     */
    private List<SpDetectReportItemParam> detectReportItems;

    public Integer getDetectReportId() {
        return detectReportId;
    }

    public void setDetectReportId(Integer detectReportId) {
        this.detectReportId = detectReportId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public Integer getDailyMileage() {
        return dailyMileage;
    }

    public void setDailyMileage(Integer dailyMileage) {
        this.dailyMileage = dailyMileage;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SpDetectReportItemParam> getDetectReportItems() {
        return detectReportItems;
    }

    public void setDetectReportItems(List<SpDetectReportItemParam> detectReportItems) {
        this.detectReportItems = detectReportItems;
    }


}
