/*
 * Holds the current order's receiving details, and several setters also hand the new value to
 * SPUtil.writeSP under a fixed key, so setting a field has an effect beyond this object. Only
 * orderUuid, carUuid, ownerId, spIntervalCode, status, plateNo and receiveTime are mirrored this
 * way; name, mobile, company and the repair contact fields stay local to the object.
 */
package com.pritalio.qxzst.erp.model.rec;

import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class ReceiveResult {
    private String name;
    private String mobile;
    private int company;
    private String spIntervalCode;
    //订单状态信息
    private Integer status;
    private String plateNo;
    private Long receiveTime;
    //维修接车负责人姓名和手机号
    private String repairName;
    private String repairMobile;
    private String orderUuid;
    private String carUuid;
    private Integer ownerId;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        SPUtil.writeSP( "ORDER_UUID", orderUuid);
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
        SPUtil.writeSP( "CAR_UUID", carUuid);
    }

    public Integer getOwnerId() {
        // A null ownerId is reported as 0, so callers cannot tell an unset owner from an owner id
        // of 0.
        return ownerId==null?0:this.ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
        // String.valueOf on a null Integer yields the text "null", which is what gets written in
        // that case.
        SPUtil.writeSP( "OWNER_ID", String.valueOf(ownerId));
    }

    public String getSpIntervalCode() {
        return spIntervalCode;
    }

    public void setSpIntervalCode(String spIntervalCode) {
        this.spIntervalCode = spIntervalCode;
        SPUtil.writeSP( "INTERVAL_CODE", spIntervalCode);
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
        // Concatenating with "" turns the Integer into text; a null status becomes "null" rather
        // than being skipped.
        SPUtil.writeSP( "ORDER_STATUS", status+"");
    }



    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairMobile() {
        return repairMobile;
    }

    public void setRepairMobile(String repairMobile) {
        this.repairMobile = repairMobile;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        SPUtil.writeSP( "PLATE_NO", plateNo);
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
        // Same conversion as status, so a null receiveTime is written as "null" and a set one as
        // its decimal digits, for example 1500 as "1500".
        SPUtil.writeSP( "RECEIVE_TIME", receiveTime+"");
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }
}
