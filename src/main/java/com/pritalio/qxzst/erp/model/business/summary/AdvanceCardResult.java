/*
 * Holds one row: a mealsName, ownerName and mobile, three BigDecimal amounts (occurMoney,
 * mealBalance and amount) and a Long operateTime.
 */
package com.pritalio.qxzst.erp.model.business.summary;

import java.math.BigDecimal;

public class AdvanceCardResult {
    private String mealsName;
    private BigDecimal occurMoney;
    /**
     * Stored, not recalculated from occurMoney or amount, so the three amounts are set
     * independently.
     */
    private BigDecimal mealBalance;
    private String ownerName;
    private String mobile;
    private BigDecimal amount;
    /**
     * A nullable Long; unboxing it without a check throws NullPointerException.
     */
    private Long operateTime;

    public String getMealsName() {
        return mealsName;
    }

    public void setMealsName(String mealsName) {
        this.mealsName = mealsName;
    }

    public BigDecimal getOccurMoney() {
        return occurMoney;
    }

    public void setOccurMoney(BigDecimal occurMoney) {
        this.occurMoney = occurMoney;
    }

    public BigDecimal getMealBalance() {
        return mealBalance;
    }

    public void setMealBalance(BigDecimal mealBalance) {
        this.mealBalance = mealBalance;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }
}
