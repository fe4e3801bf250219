/*
 * Basic data for one car and its owner: a String UUID for the car, an Integer brand id, a plate
 * number, a VIN, the owner's name and mobile, and a model text. No constructor sets any field, so
 * all of them start null until their setters run.
 */
package com.pritalio.qxzst.erp.model.rec;

public class CarBaseInfoResult {
    private String carUuid;
    private Integer brandId;
    private String plateNo;
    private String vin;
    private String name;
    private String mobile;
    /**
     * The model is free text here, not an id, unlike brandId.
     */
    private String model;

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
