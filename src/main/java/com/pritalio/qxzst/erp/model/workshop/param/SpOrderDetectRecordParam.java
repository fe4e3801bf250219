/*
 * A form for saving maintenance inspection results. Each instance names the maintenance order, the
 * inspection sheet and the inspection category by id and name, plus the employee, the result, a
 * status, pictures and a result type. Through spOrderDetectRecordForms an instance can hold
 * further instances of the same class, so one request can carry a parent form with a list of child
 * records. Ids and their names are separate fields, and no method keeps a name in step with its
 * id.
 */
package com.pritalio.qxzst.erp.model.workshop.param;

import java.util.List;

/***
 * 保存检测结果表单
 */
public class SpOrderDetectRecordParam {

    /***
     * 保养工单id
     */
    private Integer id;
    /***
     * 保养检测表id
     */
    private Integer detectDetailId;
    /**
     * Boxed, so it is null when the request omits it.
     */
    private Integer detectSpecId;
    /***
     * 保养检测表名称
     */
    private String detectDetailName;
    /***
     * 保养检测大类id
     */
    private Integer detectMainId;
    /***
     * 保养检测大类名称
     */
    private String detectMainName;
    /***
     * 保养工单
     */
    private String spOrderUuid;
    /***
     * 接车员id
     */
    private Integer empId;
    /***
     * 保养结果 id
     */
    private String serviceItems;
    /***
     * 保养结果
     */
    private String serviceItemsName;
    /***
     * 创建时间
     */
    private Long createTime;
    /***
     * 回修项目状态
     */
    private Integer status;

    /***
     * 文件id，;分隔
     */
    private String pics;

    /**
     * A list of the same type, so forms can nest to any depth. The class adds no depth limit or
     * cycle check, and the getter and setter pass the same list reference.
     */
    private List<SpOrderDetectRecordParam> spOrderDetectRecordForms;

    /**
     * 结果类型
     */
    private Integer detectTypeId;

    /**
     * Set independently of pics; nothing here counts the entries in pics to fill it.
     */
    private Integer imgCount;

    public String getDetectMainName() {
        return detectMainName;
    }

    public void setDetectMainName(String detectMainName) {
        this.detectMainName = detectMainName;
    }

    public String getDetectDetailName() {
        return detectDetailName;
    }

    public void setDetectDetailName(String detectDetailName) {
        this.detectDetailName = detectDetailName;
    }

    public String getServiceItemsName() {
        return serviceItemsName;
    }

    public void setServiceItemsName(String serviceItemsName) {
        this.serviceItemsName = serviceItemsName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSpOrderUuid() {
        return spOrderUuid;
    }

    public void setSpOrderUuid(String spOrderUuid) {
        this.spOrderUuid = spOrderUuid;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    /**
     * serviceItems is a String even though it holds a result id, so it is stored without any
     * numeric parsing or range check.
     */
    public String getServiceItems() {
        return serviceItems;
    }

    public void setServiceItems(String serviceItems) {
        this.serviceItems = serviceItems;
    }

    public Integer getDetectMainId() {
        return detectMainId;
    }

    public void setDetectMainId(Integer detectMainId) {
        this.detectMainId = detectMainId;
    }

    public Integer getDetectDetailId() {
        return detectDetailId;
    }

    public void setDetectDetailId(Integer detectDetailId) {
        this.detectDetailId = detectDetailId;
    }

    /**
     * createTime is a boxed Long, null unless the caller supplies it; the class does not stamp it.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public List<SpOrderDetectRecordParam> getSpOrderDetectRecordForms() {
        return spOrderDetectRecordForms;
    }

    public void setSpOrderDetectRecordForms(List<SpOrderDetectRecordParam> spOrderDetectRecordForms) {
        this.spOrderDetectRecordForms = spOrderDetectRecordForms;
    }

    public Integer getDetectTypeId() {
        return detectTypeId;
    }

    public void setDetectTypeId(Integer detectTypeId) {
        this.detectTypeId = detectTypeId;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }

    public Integer getDetectSpecId() {
        return detectSpecId;
    }

    public void setDetectSpecId(Integer detectSpecId) {
        this.detectSpecId = detectSpecId;
    }


}
