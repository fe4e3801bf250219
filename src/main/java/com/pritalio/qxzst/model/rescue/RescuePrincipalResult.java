/*
 * Describes the principal assigned to a rescue, with contact details, coordinates and the mileage
 * allowance and charges, as a plain mutable bean with direct accessors.
 */
package com.pritalio.qxzst.model.rescue;

import java.math.BigDecimal;

public class RescuePrincipalResult {
    private String rescueUuid;
    private Integer principalId;
    private String principalName;
    private String principalPhone;
    /**
     * Primitive doubles, unlike the boxed fields around them, so they default to 0.0 instead of
     * null and a reader cannot tell an unset position from 0,0; the setters take a primitive, so
     * passing a null Double throws NullPointerException on unboxing.
     */
    private double principalLongitude;
    private double principalLatitude;
    private Integer baseMileage;   //基础里程数
    /**
     * The mileage figure and the two amounts are only stored; this class computes no fee from
     * them, and each BigDecimal keeps whatever scale the caller set.
     */
    private BigDecimal baseMileageMoney;//基础里程费
    private BigDecimal beyondMileageMoney;//超出里程费
    public Integer getBaseMileage() {
        return baseMileage;
    }
    public BigDecimal getBaseMileageMoney() {
        return baseMileageMoney;
    }
    public BigDecimal getBeyondMileageMoney() {
        return beyondMileageMoney;
    }
    public Integer getPrincipalId() {
        return principalId;
    }
    public double getPrincipalLatitude() {
        return principalLatitude;
    }
    public double getPrincipalLongitude() {
        return principalLongitude;
    }
    public String getPrincipalName() {
        return principalName;
    }
    public String getPrincipalPhone() {
        return principalPhone;
    }
    public String getRescueUuid() {
        return rescueUuid;
    }
    public void setBaseMileage(Integer baseMileage) {
        this.baseMileage = baseMileage;
    }
    public void setBaseMileageMoney(BigDecimal baseMileageMoney) {
        this.baseMileageMoney = baseMileageMoney;
    }
    public void setBeyondMileageMoney(BigDecimal beyondMileageMoney) {
        this.beyondMileageMoney = beyondMileageMoney;
    }
    public void setPrincipalId(Integer principalId) {
        this.principalId = principalId;
    }
    public void setPrincipalLatitude(double principalLatitude) {
        this.principalLatitude = principalLatitude;
    }
    public void setPrincipalLongitude(double principalLongitude) {
        this.principalLongitude = principalLongitude;
    }
    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }
    public void setPrincipalPhone(String principalPhone) {
        this.principalPhone = principalPhone;
    }
    public void setRescueUuid(String rescueUuid) {
        this.rescueUuid = rescueUuid;
    }
}
