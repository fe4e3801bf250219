/*
 * Carries four parallel pairs of an order type string and a long count, lettered A to D, with
 * plain getters and setters and no logic. Each count belongs to the type with the same letter.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.bean;

public class AuiNumResult {

    /**
     * Until a setter runs, the type strings stay null and the counts stay 0, so an unfilled pair
     * reads as null with a count of zero.
     */
    private String orderTypeA;
    private long countA;
    private String orderTypeB;
    private long countB;
    private String orderTypeC;
    private long countC;
    private String orderTypeD;
    private long countD;

    public String getOrderTypeA() {
        return orderTypeA;
    }

    public void setOrderTypeA(String orderTypeA) {
        this.orderTypeA = orderTypeA;
    }

    public long getCountA() {
        return countA;
    }

    public void setCountA(long countA) {
        this.countA = countA;
    }

    public String getOrderTypeB() {
        return orderTypeB;
    }

    public void setOrderTypeB(String orderTypeB) {
        this.orderTypeB = orderTypeB;
    }

    public long getCountB() {
        return countB;
    }

    public void setCountB(long countB) {
        this.countB = countB;
    }

    public String getOrderTypeC() {
        return orderTypeC;
    }

    public void setOrderTypeC(String orderTypeC) {
        this.orderTypeC = orderTypeC;
    }

    public long getCountC() {
        return countC;
    }

    public void setCountC(long countC) {
        this.countC = countC;
    }

    public String getOrderTypeD() {
        return orderTypeD;
    }

    public void setOrderTypeD(String orderTypeD) {
        this.orderTypeD = orderTypeD;
    }

    public long getCountD() {
        return countD;
    }

    public void setCountD(long countD) {
        this.countD = countD;
    }
}
