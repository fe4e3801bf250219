/*
 * Adds an array of owner ids to the inherited SpCouponParam fields; the array is stored and
 * returned by reference.
 */
package com.pritalio.qxzst.erp.model.rec.param;

public class SpCouponSendParam extends SpCouponParam{

    private Integer[] ownerIds;

    public Integer[] getOwnerIds() {
        return ownerIds;
    }

    public void setOwnerIds(Integer[] ownerIds) {
        this.ownerIds = ownerIds;
    }
}
