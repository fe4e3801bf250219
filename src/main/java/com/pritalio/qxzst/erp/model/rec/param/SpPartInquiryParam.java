/*
 * Gathers the input for a part inquiry: the part's own description, the vehicle it is for, the
 * order and order line it belongs to, the quantity, and the employee who placed it. It is a plain
 * mutable bean whose getters and setters read and store fields directly, with no checks, defaults
 * or derived values, so every field, the numeric ones included, is null until set.
 */
package com.pritalio.qxzst.erp.model.rec.param;

public class SpPartInquiryParam {
    private Integer shopId;//供应商Id
    private String code;//零件代码
    private String name;//零件名称
    private String spec;//规格型号
    private String partBrand;//品牌
    private String partTypeCode;//分类标码
    private String appModels;//适用车型
    /**
     * Held as a nullable Integer, not a boolean, so a reader must handle null separately from any
     * code value.
     */
    private Integer property;//是否原厂
    private String plateNo;//车牌号
    private String pics;//图标地址
    private String orderUuid;//订单uuid
    private String orderNo;//订单编号
    /**
     * Stored apart from orderUuid and orderNo; nothing here checks that this item number belongs
     * to that order, so callers must keep the three consistent.
     */
    private Integer orderItemId;//车辆在订单内的编号
    private Integer spId;//零件Id
    private Integer carModelId;//车型ID
    /**
     * Boxed Integer with no range check, so zero, negative or null quantities pass through
     * unchanged to whoever reads this bean.
     */
    private Integer amount;//数量
    private Integer empId;//下单员工ID
    private String empName;//员工名称
    public Integer getAmount() {
        return amount;
    }

    public String getAppModels() {
        return appModels;
    }

    public Integer getCarModelId() {
        return carModelId;
    }

    public String getCode() {
        return code;
    }

    public Integer getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public String getPartTypeCode() {
        return partTypeCode;
    }

    public String getPics() {
        return pics;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getProperty() {
        return property;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSpId() {
        return spId;
    }

    public String getSpec() {
        return spec;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setCarModelId(Integer carModelId) {
        this.carModelId = carModelId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Declared after the accessors but an ordinary instance field like the others; its position
     * has no effect on initialisation or on JavaBeans property discovery, which goes by the getVin
     * and setVin pair.
     */
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
