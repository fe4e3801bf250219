/*
 * One detection item line in a report. It gives records a natural order by status, so a list of
 * them can be sorted with Collections.sort or List.sort.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class ReportDetectItemRecord implements Comparable<ReportDetectItemRecord> {

    private String detailName;

    private Integer detectRecordId;

    private String itemName;

    private String pics;

    private String serviceName;

    private Integer status;

    public String getDetailName() {
        return detailName;
    }

    public Integer getDetectRecordId() {
        return detectRecordId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPics() {
        return pics;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Integer getStatus() {
        return status;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Higher status first (faults, then reminders, then passed); entries without a status last.
     */
    @Override
    public int compareTo(ReportDetectItemRecord o) {
        // A missing status becomes -1, which ranks below every non-negative status. A stored -1
        // therefore ties with null, and any status below -1 sorts even later.
        int mine = status == null ? -1 : status;
        int other = o.getStatus() == null ? -1 : o.getStatus();
        // The arguments are swapped to get descending order: status 2 against 0 gives compare(0,
        // 2) = -1, so the 2 comes first. Equal statuses give 0, and the stable List.sort keeps
        // their input order.
        return Integer.compare(other, mine);
    }
}
