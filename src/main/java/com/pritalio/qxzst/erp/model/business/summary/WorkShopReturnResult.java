/*
 * Describes one reworked workshop order, with its order identifiers, plate number, brand id,
 * repair and rework item names, and the rework reason, pictures and reason type. Unlike the count
 * and cost results beside it, this class applies no defaults: every getter returns exactly what
 * was set, null included.
 */
package com.pritalio.qxzst.erp.model.business.summary;

public class WorkShopReturnResult {
    private String orderUuid;
    private String orderNo;
    private String plateNo;
    /**
     * A boxed Integer that is null until set. Unboxing getBrandId() into an int on an unset
     * instance throws NullPointerException.
     */
    private Integer brandId;
    /**
     * Kept as one String. The class does no splitting or parsing of the names it holds.
     */
    private String repairNames;
    private String reworkItemNames;
    private String reworkReason;
    /**
     * Also one plain String. Any structure inside it is not interpreted by this class.
     */
    private String reworkPics;
    /**
     * Held as a String, not an enum or number, so any value passed to the setter is stored without
     * checks.
     */
    private String reworkReasonType;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getRepairNames() {
        return repairNames;
    }

    public void setRepairNames(String repairNames) {
        this.repairNames = repairNames;
    }

    public String getReworkItemNames() {
        return reworkItemNames;
    }

    public void setReworkItemNames(String reworkItemNames) {
        this.reworkItemNames = reworkItemNames;
    }

    public String getReworkReason() {
        return reworkReason;
    }

    public void setReworkReason(String reworkReason) {
        this.reworkReason = reworkReason;
    }

    public String getReworkPics() {
        return reworkPics;
    }

    public void setReworkPics(String reworkPics) {
        this.reworkPics = reworkPics;
    }

    public String getReworkReasonType() {
        return reworkReasonType;
    }

    public void setReworkReasonType(String reworkReasonType) {
        this.reworkReasonType = reworkReasonType;
    }
}
