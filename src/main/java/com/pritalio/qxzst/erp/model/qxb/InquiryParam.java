/*
 * Carries the inputs of one part inquiry: an area, the inquiry id, a VIN, the part's name, spec,
 * brand and code, a quantity, a numeric property code, a pictures string and an employee id. It is
 * a plain holder with one getter and one setter per field and no checks. Nothing stops a zero or
 * negative num or an empty VIN, so any validation has to happen outside it. All eleven fields
 * start null.
 */
package com.pritalio.qxzst.erp.model.qxb;

public class InquiryParam {
    private String area;
    private Integer inquiryId;
    private String vin;
    private String partName;
    private String spec;
    /**
     * Because this is a boxed Integer, an unset quantity is null, not zero.
     */
    private Integer num;
    private String partBrand;
    private String partCode;
    private Integer property;
    private String pics;
    private Integer empId;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(Integer inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public Integer getProperty() {
        return property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
}
