/*
 * Links one part to one vehicle. Brand, series and model each appear as both an id and a display
 * name, alongside the part's id. The class stores each id and name without checking that they
 * match, so a caller that sets an id should set its name at the same time.
 */
package com.pritalio.qxzst.model.storeroom;

public class SpPartCarResult {

    // 车品牌ID
    private Integer brandId;

    // 车系列ID
    private Integer serialId;

    // 车型号ID
    private Integer modelId;

    // 车品牌
    private String brand;

    // 车系列
    private String serial;

    // 车型号
    private String model;

    // 配件ID
    private Long partId;

    public String getBrand() {
        return brand;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public String getModel() {
        return model;
    }

    public Integer getModelId() {
        return modelId;
    }

    /**
     * A Long, matching the Long id in SpPartResult, so the two can be joined without conversion.
     */
    public Long getPartId() {
        return partId;
    }

    public String getSerial() {
        return serial;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }
}
