/*
 * Carries five workshop counts: orders, outs, cancels, inbound returns and outbound returns. Each
 * getter maps an unset count to 0.
 */
package com.pritalio.qxzst.erp.model.business.summary;

public class WorkShopResult {

    private Integer orderNums;
    private Integer outNums;
    private Integer cancelNums;
    private Integer inReturnNums;
    private Integer outReturnNums;

    public WorkShopResult() {
    }

    public Integer getOrderNums() {
        // Returning 0 for null keeps auto-unboxing safe. Assigning getOrderNums() to an int never
        // throws, even on a fresh instance.
        return orderNums == null ? 0 : orderNums;
    }

    public void setOrderNums(Integer orderNums) {
        // Null is allowed and reads back as 0. Any other Integer, negative ones included, is
        // returned unchanged.
        this.orderNums = orderNums;
    }

    public Integer getOutNums() {
        return outNums == null ? 0 : outNums;
    }

    public void setOutNums(Integer outNums) {
        this.outNums = outNums;
    }

    public Integer getCancelNums() {
        return cancelNums == null ? 0 : cancelNums;
    }

    public void setCancelNums(Integer cancelNums) {
        this.cancelNums = cancelNums;
    }

    public Integer getInReturnNums() {
        return inReturnNums == null ? 0 : inReturnNums;
    }

    public void setInReturnNums(Integer inReturnNums) {
        this.inReturnNums = inReturnNums;
    }

    public Integer getOutReturnNums() {
        return outReturnNums == null ? 0 : outReturnNums;
    }

    public void setOutReturnNums(Integer outReturnNums) {
        this.outReturnNums = outReturnNums;
    }
}
