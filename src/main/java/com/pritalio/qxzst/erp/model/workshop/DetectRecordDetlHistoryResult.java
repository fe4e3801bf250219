package com.pritalio.qxzst.erp.model.workshop;

import android.text.TextUtils;

/**
 * Ordering comes only from compareTo. The other fields are plain data.
 */
public class DetectRecordDetlHistoryResult implements Comparable<DetectRecordDetlHistoryResult> {
    private String detailName;
    private String detector;
    private String itemName;
    private String pics;
    private Integer status;

    // Higher status sorts first; on equal status an entry with pictures is placed before one without.
    @Override
    public int compareTo(DetectRecordDetlHistoryResult o) {
        int result = 1;
        // Both statuses are unboxed here, so a null status on either entry throws
        // NullPointerException.
        if (this.status.intValue() >= o.getStatus().intValue()) {
            if (this.status.intValue() > o.getStatus().intValue()) {
                result = -1;
            } else if (TextUtils.isEmpty(this.pics) == TextUtils.isEmpty(o.getPics())) {
                // Reached only when the statuses are equal and both entries have pics or both
                // lack them. Example: with both statuses at 2 and pics "a.jpg" on each, 0.
                result = 0;
            } else if (TextUtils.isEmpty(o.getPics())) {
                // Equal statuses, only this entry has pics, so it is placed first.
                result = -1;
            }
        }
        return result;
    }

    public String getDetailName() {
        return this.detailName;
    }

    public String getDetector() {
        return this.detector;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getPics() {
        return this.pics;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetector(String detector) {
        this.detector = detector;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
