/*
 * Describes one detail: its detlId and detlName, the recordId it points to, a status, a
 * createTime, a detectPics string and the ServiceItem list under it. Every field is boxed or an
 * object, so any value never set reads back as null.
 */
package com.pritalio.qxzst.model.workshop;

import java.util.List;

public class DetectDetl {
    /**
     * Boxed Long, so unboxing an unset createTime into a long throws NullPointerException.
     */
    private Long createTime;
    private String detectPics;
    private Integer detlId;
    private String detlName;
    /**
     * Getter and setter pass the same list object through, so callers share it and can mutate it.
     */
    private List<ServiceItem> items;
    private Integer recordId;
    private Integer status;

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDetectPics() {
        return this.detectPics;
    }

    public Integer getDetlId() {
        return this.detlId;
    }

    public String getDetlName() {
        return this.detlName;
    }

    public List<ServiceItem> getItems() {
        return this.items;
    }

    public Integer getRecordId() {
        return this.recordId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDetectPics(String detectPics) {
        this.detectPics = detectPics;
    }

    public void setDetlId(Integer detlId) {
        this.detlId = detlId;
    }

    public void setDetlName(String detlName) {
        this.detlName = detlName;
    }

    public void setItems(List<ServiceItem> items) {
        this.items = items;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
