/*
 * Holds one service item for display: an id, an item number and name, a warning status and a
 * restDay value; the accessors only store and return these fields.
 */
package com.pritalio.qxzst.erp.model.manage;

public class StewardServiceItemResult {
    private Integer id;
    private String serviceItemNo;
    private String serviceItemName;
    private Integer warnStatus;
    /**
     * Held as a String, so any number it carries is not parsed or compared here; warnStatus by
     * contrast is a boxed Integer.
     */
    private String restDay;

    public String getServiceItemName() {
        return serviceItemName;
    }

    public void setServiceItemName(String serviceItemName) {
        this.serviceItemName = serviceItemName;
    }

    public Integer getWarnStatus() {
        return warnStatus;
    }

    public void setWarnStatus(Integer warnStatus) {
        this.warnStatus = warnStatus;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getServiceItemNo() {
        return serviceItemNo;
    }

    public void setServiceItemNo(String serviceItemNo) {
        this.serviceItemNo = serviceItemNo;
    }
}
