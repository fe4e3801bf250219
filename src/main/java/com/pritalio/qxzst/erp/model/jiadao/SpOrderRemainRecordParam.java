/*
 * Carries an order uuid with a current value, a maximum, a name and a number for one record;
 * SpOrderRemainRecordResult holds the same fields without the order uuid.
 */
package com.pritalio.qxzst.erp.model.jiadao;

public class SpOrderRemainRecordParam {
    private String orderUuid;
    /**
     * A boxed Integer with no bound checks, so nothing here keeps current at or below max.
     */
    private Integer current;
    private Integer max;
    private String name;
    private Integer no;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }
}
