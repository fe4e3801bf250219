/*
 * Holds one tyre specification as an integer id plus brand, width, flat, size and property codes.
 * Every code is kept as a String, with no parsing or validation, and every field is null until
 * set.
 */
package com.pritalio.qxzst.erp.model.rec;

public class CarTyreResult {

    private String brandCode;
    private String flatCode;
    /**
     * id is a boxed Integer, so an unset id is null rather than 0.
     */
    private Integer id;
    private String prop;
    private String sizeCode;
    private String widthCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getWidthCode() {
        return widthCode;
    }

    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    public String getFlatCode() {
        return flatCode;
    }

    public void setFlatCode(String flatCode) {
        this.flatCode = flatCode;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }
}
