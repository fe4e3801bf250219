/*
 * Names the report items to delete from one detection report: a report id plus a list of ItemParam
 * entries, each wrapping one report item id. Both ids are boxed and may be null, and the list is
 * stored and returned as given.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class PreviewDeleteItemParam {
    private Integer detectReportId;

    private List<ItemParam> delItems;

    public Integer getDetectReportId() {
        return detectReportId;
    }

    public void setDetectReportId(Integer detectReportId) {
        this.detectReportId = detectReportId;
    }

    public List<ItemParam> getDelItems() {
        return delItems;
    }

    public void setDelItems(List<ItemParam> delItems) {
        this.delItems = delItems;
    }


    /**
     * Wraps a single report item id, so each list entry is an object holding the id rather than a
     * bare Integer.
     */
    public static class ItemParam {
        private Integer detectReportItemId;

        public Integer getDetectReportItemId() {
            return detectReportItemId;
        }

        public void setDetectReportItemId(Integer detectReportItemId) {
            this.detectReportItemId = detectReportItemId;
        }
    }


}
