/*
 * One row in DetectRecordResult's records list: serviceName, itemName and detailName strings, a
 * pics string and a boxed detectRecordId that reads null until set.
 */
package com.pritalio.qxzst.model.workshop;

public class Record {
    private String detailName;
    private Integer detectRecordId;
    private String itemName;
    /**
     * pics is a single String; nothing here splits it into separate picture entries or checks that
     * it is non-empty.
     */
    private String pics;
    private String serviceName;

    public String getDetailName() {
        return this.detailName;
    }

    public Integer getDetectRecordId() {
        return this.detectRecordId;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getPics() {
        return this.pics;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetectRecordId(Integer detectRecordId) {
        this.detectRecordId = detectRecordId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
