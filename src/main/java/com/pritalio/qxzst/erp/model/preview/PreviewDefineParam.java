/*
 * Carries the values for defining a single detection item on a reception order: the order id,
 * order and car UUIDs, mileage figures, plan and classification ids, and the item's name,
 * standard, result, advice and abnormal phenomenon. Every numeric field is a boxed Integer, so
 * each can be left null to mean not supplied, and no getter substitutes a default. The accessors
 * sit above the fields, and the last eight fields are declared after the methods that use them,
 * which Java allows.
 */
package com.pritalio.qxzst.erp.model.preview;

public class PreviewDefineParam {

    /**
     * Integer rather than int, so null and 0 stay distinct values for this id.
     */
    private Integer detectReportId;

    private String orderUuid;

    private String carUuid;

    /**
     * Both mileage values are stored without any range or sign check, so a negative number passes
     * through unchanged.
     */
    private Integer dailyMileage;

    private Integer mileage;

    private Integer detectReportItemId;

    private Integer programId;

    private Integer classifyId;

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

    public Integer getDetectReportItemId() {
        return detectReportItemId;
    }

    public void setDetectReportItemId(Integer detectReportItemId) {
        this.detectReportItemId = detectReportItemId;
    }

    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * An accessor for a field declared further down; like the others, it stores and returns the
     * value as given.
     */
    public String getDetectItemName() {
        return detectItemName;
    }

    public void setDetectItemName(String detectItemName) {
        this.detectItemName = detectItemName;
    }

    public String getDetectItemCriterion() {
        return detectItemCriterion;
    }

    public void setDetectItemCriterion(String detectItemCriterion) {
        this.detectItemCriterion = detectItemCriterion;
    }

    public Integer getDetectItemResult() {
        return detectItemResult;
    }

    public void setDetectItemResult(Integer detectItemResult) {
        this.detectItemResult = detectItemResult;
    }

    public Integer getRemainMileage() {
        return remainMileage;
    }

    public void setRemainMileage(Integer remainMileage) {
        this.remainMileage = remainMileage;
    }

    public String getAdviseItem() {
        return adviseItem;
    }

    public void setAdviseItem(String adviseItem) {
        this.adviseItem = adviseItem;
    }

    /**
     * The ids are held as one String rather than a list; this class neither splits nor validates
     * it, so the separator format is set by whoever fills it.
     */
    public String getAdviseItemIds() {
        return adviseItemIds;
    }

    public void setAdviseItemIds(String adviseItemIds) {
        this.adviseItemIds = adviseItemIds;
    }

    public Integer getDetectReportPhenomenonId() {
        return detectReportPhenomenonId;
    }

    public void setDetectReportPhenomenonId(Integer detectReportPhenomenonId) {
        this.detectReportPhenomenonId = detectReportPhenomenonId;
    }

    public String getPhenomenonDescription() {
        return phenomenonDescription;
    }

    public void setPhenomenonDescription(String phenomenonDescription) {
        this.phenomenonDescription = phenomenonDescription;
    }

    /**
     * Where fields are declared does not affect the accessors above them.
     */
    private String detectItemName;

    private String detectItemCriterion;

    private Integer detectItemResult;

    private Integer remainMileage;

    private String adviseItem;

    private String adviseItemIds;

    //异常现象
    private Integer detectReportPhenomenonId;

    //现象说明
    private String phenomenonDescription;

}
