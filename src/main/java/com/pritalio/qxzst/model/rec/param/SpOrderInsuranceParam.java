/*
 * Describes one insurance product attached to an order as a mutable bean: ids for the product,
 * provider, shop, order and optional order item, plus the product's name, number, amount and type
 * code. Every getter returns its field unchanged and every setter assigns it without validation.
 * All fields are reference types, so each reads null until it is set.
 */
package com.pritalio.qxzst.model.rec.param;

import java.math.BigDecimal;

/**
 * @Description 保险产品数组
 */
public class SpOrderInsuranceParam {
    /**
     *id
     */
    private Integer id;

    /**
     *服务商id
     */
    private Integer spId;

    /**
     *基础订单中商铺id
     */
    private Integer shopId;

    /**
     *订单uuid
     */
    private String  orderUuid;


    /**
     * 订单项id，可为空
     */
    private Integer  orderItemId;

    /**
     *保险产品id
     */
    private Integer  insuranceId;
    /**
     *保险产品名称
     */
    private String insuranceName;
    /**
     *保险产品号
     */
    private String insuranceNo;
    /**
     *保险产品金额
     */
    private BigDecimal money;
    /**
     *保险种类
     */
    private Integer insuranceType;

    public Integer getId() {
        return id;
    }

    public Integer getInsuranceId() {
        return insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getInsuranceNo() {
        return insuranceNo;
    }

    public Integer getInsuranceType() {
        return insuranceType;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * Returns null when the insurance line is not tied to an order item; unboxing that result to
     * int would throw NullPointerException.
     */
    public Integer getOrderItemId() {
        return orderItemId;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsuranceId(Integer insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    /**
     * The type code is kept as a raw Integer; the class defines no set of allowed values.
     */
    public void setInsuranceType(Integer insuranceType) {
        this.insuranceType = insuranceType;
    }

    /**
     * Stores the amount as passed; no scale, sign or currency handling is applied here.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }
}
