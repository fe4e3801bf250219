/*
 * Wraps a list of SpOrderItemAddParam requests together with two Integer flags, all passed through
 * plain accessors with no checks; the list is stored by reference.
 */
package com.pritalio.qxzst.model.rec.param;

import java.util.List;

/**
 * 工单列表参数
 */
public class SpOrderItemAddListParam {
    private Integer hasIncrease;

    /**
     * Starts at 0 rather than null, so getOutRework returns 0 when no value was supplied, unlike
     * hasIncrease.
     */
    private Integer outRework = 0;

    public Integer getHasIncrease() {
        return hasIncrease;
    }

    public Integer getOutRework() {
        return outRework;
    }

    public void setHasIncrease(Integer hasIncrease) {
        this.hasIncrease = hasIncrease;
    }

    public void setOutRework(Integer outRework) {
        this.outRework = outRework;
    }

    private List<SpOrderItemAddParam> listParam;
    public List<SpOrderItemAddParam> getListParam() {
        return listParam;
    }

    public void setListParam(List<SpOrderItemAddParam> listParam) {
        this.listParam = listParam;
    }
}
