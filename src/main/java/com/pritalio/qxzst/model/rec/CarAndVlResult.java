/*
 * Bundles one vehicle record with its registration-certificate data: plate, VIN, engine, model,
 * battery, last service mileage, legal owner, registration and check times, certificate number and
 * photos, and a nested tyre record. All state sits in fields reached through plain accessors, and
 * nothing is computed or validated. The tyre data lives in a separate CarTyreResult held by
 * reference, so it is null until setCarTyreResult is called and readers must check it before
 * reading tyre fields.
 */
package com.pritalio.qxzst.model.rec;

public class CarAndVlResult {
    /**
     * 蓄电池id
     */
    private Integer batteryId;
    /**
     * 蓄电池品牌
     */
    private String batteryModel;
    /**
     * 蓄电池型号
     */
    private String batteryName;
    /**
     * 车轮信息
     */
    private CarTyreResult carTyreResult;
    /**
     * 证件审核时间
     */
    private Long checkTime;
    /**
     * 发动机型号
     */
    private String engineNo;
    /**
     * 法人
     */
    private String lawOwner;
    /**
     * 上次保养公里数
     */
    private Integer mileage;
    /**
     * 车型名称
     */
    private String modelName;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 注册时间
     */
    private Long registerDate;
    /**
     * A plain string identifier; the class attaches no format or uniqueness rule to it.
     */
    private String uuid;
    /**
     * 车架号
     */
    private String vin;
    /**
     * 营运证号
     */
    private String vlNo;
    /**
     * 行驶证照片
     */
    private String vlPic;
    /**
     * 行驶证照片背面
     */
    private String vlPicBak;

    public Integer getBatteryId() {
        return batteryId;
    }

    public String getBatteryModel() {
        return batteryModel;
    }

    public String getBatteryName() {
        return batteryName;
    }

    /**
     * Returns the same CarTyreResult instance that was set, so edits made through it change this
     * record's tyre data too.
     */
    public CarTyreResult getCarTyreResult() {
        return carTyreResult;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getLawOwner() {
        return lawOwner;
    }

    /**
     * A boxed Integer, so a car with no recorded service mileage yields null rather than zero.
     */
    public Integer getMileage() {
        return mileage;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * Held as a boxed Long, so null means not recorded; the class fixes no time unit for it or for
     * checkTime.
     */
    public Long getRegisterDate() {
        return registerDate;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVin() {
        return vin;
    }

    public String getVlNo() {
        return vlNo;
    }

    public String getVlPic() {
        return vlPic;
    }

    public String getVlPicBak() {
        return vlPicBak;
    }

    public void setBatteryId(Integer batteryId) {
        this.batteryId = batteryId;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public void setBatteryName(String batteryName) {
        this.batteryName = batteryName;
    }

    public void setCarTyreResult(CarTyreResult carTyreResult) {
        this.carTyreResult = carTyreResult;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setLawOwner(String lawOwner) {
        this.lawOwner = lawOwner;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVlNo(String vlNo) {
        this.vlNo = vlNo;
    }

    public void setVlPic(String vlPic) {
        this.vlPic = vlPic;
    }

    public void setVlPicBak(String vlPicBak) {
        this.vlPicBak = vlPicBak;
    }

}
