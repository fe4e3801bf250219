/*
 * Holds the result of defining detection items: the report number, the report and report-item ids,
 * and a list pairing each detection item id with a report item id. The ids are primitive ints, so
 * a missing value reads as 0, and toString prints all four fields.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class PreviewDefineResult {
    private String detectReportNo;

    private int detectReportId;

    private int detectReportItemId;

    private List<SpDetectReportItemSimpleResult> itemIds;

    public String getDetectReportNo() {
        return detectReportNo;
    }

    public void setDetectReportNo(String detectReportNo) {
        this.detectReportNo = detectReportNo;
    }

    public int getDetectReportId() {
        return detectReportId;
    }

    public void setDetectReportId(int detectReportId) {
        this.detectReportId = detectReportId;
    }

    public int getDetectReportItemId() {
        return detectReportItemId;
    }

    public void setDetectReportItemId(int detectReportItemId) {
        this.detectReportItemId = detectReportItemId;
    }

    public List<SpDetectReportItemSimpleResult> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<SpDetectReportItemSimpleResult> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * itemIds is printed through List.toString, which calls toString on each entry;
     * SpDetectReportItemSimpleResult does not override it, so entries show as class name and hash
     * code.
     */
    @Override
    public String toString() {
        return "PreviewDefineResult{" +
                "detectReportNo='" + detectReportNo + '\'' +
                ", detectReportId=" + detectReportId +
                ", detectReportItemId=" + detectReportItemId +
                ", itemIds=" + itemIds +
                '}';
    }

    /**
     * One pair of a detection item id and a report item id, both int and 0 when unset.
     */
    public static class SpDetectReportItemSimpleResult {
        private int detectItemId;

        private int detectReportItemId;

        public int getDetectItemId() {
            return detectItemId;
        }

        public void setDetectItemId(int detectItemId) {
            this.detectItemId = detectItemId;
        }

        public int getDetectReportItemId() {
            return detectReportItemId;
        }

        public void setDetectReportItemId(int detectReportItemId) {
            this.detectReportItemId = detectReportItemId;
        }
    }

}
