/*
 * Wraps a batch of SpOrderItemAddParam entries for one order UUID, together with list-level
 * outRework and hasIncrease values.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.util.List;

public class SpOrderItemAddListParam {

	private String orderUuid;
	/**
	 * Defaults to 0, so getOutRework returns 0 unless a caller explicitly sets another value,
	 * including null.
	 */
	private Integer outRework=0;
	private Integer hasIncrease;
	
    /**
     * Each item carries its own orderUuid, outRework and hasIncrease. This class does not copy its
     * own values into the items.
     */
    private List<SpOrderItemAddParam> listParam;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    public Integer getHasIncrease() {
        return hasIncrease;
    }

    public void setHasIncrease(Integer hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public List<SpOrderItemAddParam> getListParam() {
        return listParam;
    }

    public void setListParam(List<SpOrderItemAddParam> listParam) {
        this.listParam = listParam;
    }
	
}
