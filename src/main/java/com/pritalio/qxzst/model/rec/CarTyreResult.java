/*
 * Holds one tyre specification as brand, width, flat-ratio, size and model codes plus an id, read
 * and written through accessors with no checks; CarAndVlResult holds it as its nested tyre record.
 */
package com.pritalio.qxzst.model.rec;

public class CarTyreResult {
    /**
     * 轮胎品牌
     */
    private String brandCode;
    /**
     * 扁平比
     */
    private String flatCode;
    /**
     * 轮胎id
     */
    private Integer id;
    /**
     * 轮胎型号
     */
    private String prop;
    /**
     * 尺寸
     */
    private String sizeCode;
    /**
     * 轮胎宽度
     */
    private String widthCode;

    public String getBrandCode() {
        return brandCode;
    }

    public String getFlatCode() {
        return flatCode;
    }

    /**
     * The id is an Integer and null when unset; the code fields are strings, so numeric-looking
     * codes keep any leading zeros.
     */
    public Integer getId() {
        return id;
    }

    public String getProp() {
        return prop;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public String getWidthCode() {
        return widthCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setFlatCode(String flatCode) {
        this.flatCode = flatCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

}
