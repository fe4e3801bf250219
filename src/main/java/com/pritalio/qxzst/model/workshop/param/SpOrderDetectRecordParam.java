/*
 * Describes one detection record sent with an order identified by spOrderUuid. It holds ids for
 * the detect main, type, spec and detail levels and for the employee, plus a status, pictures and
 * service items. The type nests itself through spOrderDetectRecordForms, so one object can carry a
 * record and a list of child records, each of which may hold its own list. No field is validated
 * or given a default, and all start null.
 */
package com.pritalio.qxzst.model.workshop.param;

import java.util.List;

public class SpOrderDetectRecordParam {


    /**
     * A boxed Long, so an unset value stays null rather than 0.
     */
    private Long createTime;


    private Integer detectDetailId;

    private Integer detectMainId;


    private Integer detectSpecId;

    private Integer detectTypeId;


    private Integer empId;


    private Integer id;


    /**
     * imgCount and pics are set separately, so nothing here keeps the count in step with the
     * pictures string.
     */
    private Integer imgCount;

    private String pics;


    private String serviceItems;

    /**
     * Code walking this nesting has to handle a null list at any level. This class sets no limit
     * on the depth.
     */
    private List<SpOrderDetectRecordParam> spOrderDetectRecordForms;

    private String spOrderUuid;
    /**
     * A nullable Integer, so code that unboxes it must handle the unset case.
     */
    private Integer status;

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDetectDetailId() {
        return detectDetailId;
    }

    public Integer getDetectMainId() {
        return detectMainId;
    }

    public Integer getDetectSpecId() {
        return detectSpecId;
    }

    public Integer getDetectTypeId() {
        return detectTypeId;
    }

    public Integer getEmpId() {
        return empId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public String getPics() {
        return pics;
    }

    public String getServiceItems() {
        return serviceItems;
    }

    public List<SpOrderDetectRecordParam> getSpOrderDetectRecordForms() {
        return spOrderDetectRecordForms;
    }

    public String getSpOrderUuid() {
        return spOrderUuid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDetectDetailId(Integer detectDetailId) {
        this.detectDetailId = detectDetailId;
    }

    public void setDetectMainId(Integer detectMainId) {
        this.detectMainId = detectMainId;
    }

    public void setDetectSpecId(Integer detectSpecId) {
        this.detectSpecId = detectSpecId;
    }

    public void setDetectTypeId(Integer detectTypeId) {
        this.detectTypeId = detectTypeId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setServiceItems(String serviceItems) {
        this.serviceItems = serviceItems;
    }

    public void setSpOrderDetectRecordForms(List<SpOrderDetectRecordParam> spOrderDetectRecordForms) {
        this.spOrderDetectRecordForms = spOrderDetectRecordForms;
    }

    public void setSpOrderUuid(String spOrderUuid) {
        this.spOrderUuid = spOrderUuid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
