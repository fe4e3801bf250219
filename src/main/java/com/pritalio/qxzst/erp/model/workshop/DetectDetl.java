/*
 * Describes one detail line of a check: its own detlId, the recordId it belongs to, a name, a
 * status, a createTime, a detectPics string and a list of ServiceItem entries. It has no logic,
 * and every getter returns the field as stored, including null.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.List;

public class DetectDetl {
    private Integer detlId;
    private Integer recordId;
    private List<ServiceItem> items;
    private String detectPics;
    private Integer status;
    /**
     * A Long, so it may be null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long createTime;
    private String detlName;

    public String getDetectPics() {
        return detectPics;
    }

    public void setDetectPics(String detectPics) {
        this.detectPics = detectPics;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDetlName() {
        return detlName;
    }

    public void setDetlName(String detlName) {
        this.detlName = detlName;
    }

    public Integer getDetlId() {
        return detlId;
    }

    public void setDetlId(Integer detlId) {
        this.detlId = detlId;
    }

    public List<ServiceItem> getItems() {
        return items;
    }

    public void setItems(List<ServiceItem> items) {
        this.items = items;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


}
