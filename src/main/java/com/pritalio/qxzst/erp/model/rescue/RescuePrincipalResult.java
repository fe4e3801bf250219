/*
 * Result bean for a rescue principal: contact name, phone and ID, a longitude and latitude pair,
 * the rescue uuid it belongs to, and three mileage pricing values. Fields are read and written
 * directly. The class holds the pricing inputs but computes no fee from them.
 */
package com.pritalio.qxzst.erp.model.rescue;

import java.math.BigDecimal;

public class RescuePrincipalResult {
    private String principalName;

    private String principalPhone;

    private Integer principalId;

    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 and cannot be told
     * apart from a real point at those values.
     */
    private double principalLongitude;

    private double principalLatitude;

    private String rescueUuid;
    /**
     * 起步里程
     */
    private Integer baseMileage;
    /**
     * 起步里程的金额
     */
    private BigDecimal baseMileageMoney;
    /**
     * 超出里程的每公里费用
     */
    private BigDecimal beyondMileageMoney;

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getPrincipalPhone() {
        return principalPhone;
    }

    public void setPrincipalPhone(String principalPhone) {
        this.principalPhone = principalPhone;
    }

    public Integer getPrincipalId() {
        return principalId;
    }

    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }

    public double getPrincipalLongitude() {
        return principalLongitude;
    }

    public void setPrincipalLongitude(double principalLongitude) {
        this.principalLongitude = principalLongitude;
    }

    public double getPrincipalLatitude() {
        return principalLatitude;
    }

    public void setPrincipalLatitude(double principalLatitude) {
        this.principalLatitude = principalLatitude;
    }

    public String getRescueUuid() {
        return rescueUuid;
    }

    public void setRescueUuid(String rescueUuid) {
        this.rescueUuid = rescueUuid;
    }

    /**
     * Base mileage is an Integer and the two amounts are BigDecimal. None of them is defaulted, so
     * any pricing code must handle null for each before combining them.
     */
    public Integer getBaseMileage() {
        return baseMileage;
    }

    public void setBaseMileage(Integer baseMileage) {
        this.baseMileage = baseMileage;
    }

    public BigDecimal getBaseMileageMoney() {
        return baseMileageMoney;
    }

    public void setBaseMileageMoney(BigDecimal baseMileageMoney) {
        this.baseMileageMoney = baseMileageMoney;
    }

    public BigDecimal getBeyondMileageMoney() {
        return beyondMileageMoney;
    }

    public void setBeyondMileageMoney(BigDecimal beyondMileageMoney) {
        this.beyondMileageMoney = beyondMileageMoney;
    }
}
