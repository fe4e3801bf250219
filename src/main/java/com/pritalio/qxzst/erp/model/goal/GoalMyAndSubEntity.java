/*
 * Holds one goal figure set: a unit, the compl, percNum and shouldCom values, and a timeFlag.
 * Getters turn missing values into "" or BigDecimal.ZERO.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.math.BigDecimal;

public class GoalMyAndSubEntity {

    private String unit;
    private BigDecimal compl;
    private BigDecimal percNum;
    private BigDecimal shouldCom;
    /**
     * A primitive int, so it reads 0 until set and cannot be null.
     */
    private int timeFlag;

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getCompl() {
        // An unset value reads as ZERO. The same mapping applies to percNum and shouldCom.
        return compl == null ? BigDecimal.ZERO : compl;
    }

    public void setCompl(BigDecimal compl) {
        this.compl = compl;
    }

    public BigDecimal getPercNum() {
        return percNum == null ? BigDecimal.ZERO : percNum;
    }

    public void setPercNum(BigDecimal percNum) {
        this.percNum = percNum;
    }

    public BigDecimal getShouldCom() {
        return shouldCom == null ? BigDecimal.ZERO : shouldCom;
    }

    public void setShouldCom(BigDecimal shouldCom) {
        this.shouldCom = shouldCom;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        this.timeFlag = timeFlag;
    }
}
