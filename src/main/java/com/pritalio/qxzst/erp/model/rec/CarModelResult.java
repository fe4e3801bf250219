/*
 * Describes one car model: the model, brand and series names, a brand id, a price, and gearbox and
 * engine text. The price is a BigDecimal, which keeps decimal amounts exact. Compare prices with
 * compareTo rather than equals, because equals also compares scale: 10.0 and 10.00 are equal under
 * compareTo but not under equals. All fields start null.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;

public class CarModelResult {
    private String modelName;
    private Integer brandId;
    private String brandName;
    private String serialName;
    private BigDecimal price;
    private String gearbox;
    private String engine;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getGearbox() {
        return gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }
}
