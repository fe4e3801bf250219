/*
 * Carries a vehicle's identity, owner, registration and battery details, plus an optional nested
 * tyre specification, as one flat bean. Every field is a wrapper or String object with no initial
 * value, so each getter returns null until its setter is called. No accessor checks, converts or
 * defaults its value.
 */
package com.pritalio.qxzst.erp.model.rec;

public class CarAndVlResult {
    private String uuid;
    private Integer ownerId;
    private String addr;
    private String plateNo;
    private String engineNo;
    private String modelName;
    private String vin;
    private Integer mileage;
    private Long checkTime;
    private String vlNo;
    /**
     * vlPic and vlPicBak are two separate strings with their own accessors. Setting one never
     * changes the other.
     */
    private String vlPic;
    private String vlPicBak;
    private String batteryName;
    private String lawOwner;
    private String batteryModel;
    private Integer batteryId;
    /**
     * checkTime and registerDate are held as raw Long values. The class never converts them, so
     * callers must agree on their unit.
     */
    private Long registerDate;

    /**
     * The tyre details sit in a separate CarTyreResult object. This field stays null unless
     * setCarTyreResult is called, so callers must check it before reading tyre codes through it.
     */
    private CarTyreResult carTyreResult;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * The vlNo getter and setter are split by the registerDate accessors, but they still read and
     * write the same single field.
     */
    public String getVlNo() {
        return vlNo;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public void setVlNo(String vlNo) {
        this.vlNo = vlNo;
    }

    public String getVlPic() {
        return vlPic;
    }

    public void setVlPic(String vlPic) {
        this.vlPic = vlPic;
    }

    public String getVlPicBak() {
        return vlPicBak;
    }

    public void setVlPicBak(String vlPicBak) {
        this.vlPicBak = vlPicBak;
    }

    public String getBatteryName() {
        return batteryName;
    }

    public void setBatteryName(String batteryName) {
        this.batteryName = batteryName;
    }

    /**
     * The nested tyre object is returned and stored by reference. A change made through the
     * returned object is seen by this bean.
     */
    public CarTyreResult getCarTyreResult() {
        return carTyreResult;
    }

    public void setCarTyreResult(CarTyreResult carTyreResult) {
        this.carTyreResult = carTyreResult;
    }

    public String getLawOwner() {
        return lawOwner;
    }

    public void setLawOwner(String lawOwner) {
        this.lawOwner = lawOwner;
    }

    public String getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public Integer getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(Integer batteryId) {
        this.batteryId = batteryId;
    }
}
