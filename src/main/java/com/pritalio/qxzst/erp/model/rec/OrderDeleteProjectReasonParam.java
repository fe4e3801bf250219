/*
 * Carries four request values, two ints named advise and remind, an int array of reason types and
 * a remark, through plain accessors with no defaults or checks.
 */
package com.pritalio.qxzst.erp.model.rec;

public class OrderDeleteProjectReasonParam {

    private int advise;
    private int remind;
    private int[] reasonTypes;
    private String remark;

    public int getAdvise() {
        return advise;
    }

    public void setAdvise(int advise) {
        this.advise = advise;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * Returns the stored array itself, so writes to its elements change this object; null if never
     * set.
     */
    public int[] getReasonTypes() {
        return reasonTypes;
    }

    public void setReasonTypes(int[] reasonTypes) {
        this.reasonTypes = reasonTypes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
