/*
 * Holds the money figures for settling one order: totals by category, tax, insurance, each kind of
 * deduction, the total deduction, the collected amount and the amount already paid, along with the
 * payment method and a list of payment ways. Every BigDecimal getter returns BigDecimal.ZERO for
 * an unset field and the receiver and rescue getters return -1, so settlement code can add and
 * subtract without null checks. No figure is derived from another inside this class; totals and
 * deductions are whatever the caller set.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class OrderPaymentBean {

    /**订单编码*/
    private String orderUuid;

    /**车主车辆*/
    private String carUuid;

    /**总金额*/
    private BigDecimal allPrice;

    /**工项费用 */
    private BigDecimal itemTotal;

    /**配件费用*/
    private BigDecimal partTotal;

    /**其他费用*/
    private BigDecimal otherTotal;

    /**税费*/
    private BigDecimal tax;

    /**保险费*/
    private BigDecimal insuranceTotal;

    /** 预收抵扣 */
    private BigDecimal advancePrice;

    /**里程抵扣*/
    private BigDecimal meterOffsetPrice;

    /**优惠券抵扣 */
    private BigDecimal couponOffsetPrice;

    /**套餐抵扣 */
    private BigDecimal mealsOffsetPrice;

    /** 总抵扣 */
    private BigDecimal totalDeduct;

    /** 实收 */
    private BigDecimal realPrice;

    /**已付款额 */
    private BigDecimal payment;

    /**折后价 */
    private BigDecimal discountPrice;

    /**接车人员id*/
    private Integer receiveId;

    /**是否是救援*/
    private Integer isRescue;

    /**支付方式Id*/
    private Integer payType;

    /**
     * payName and payType are stored separately, so nothing here keeps the name matching the type
     * id; getPayType returns null when unset.
     */
    private String payName; //支付方式名
    /**
     * Held by reference: getPayWay returns the same list passed to setPayWay, or null if none was
     * set.
     */
    private List<PaymentWayBean> payWay;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public BigDecimal getAllPrice() {
        // Worked example: with allPrice 200.00 and payment never set,
        // getAllPrice().subtract(getPayment()) gives 200.00 rather than a NullPointerException.
        // Because BigDecimal.ZERO has scale 0, test these results for zero with compareTo, not
        // equals, which treats 0 and 0.00 as different.
        return allPrice == null ? BigDecimal.ZERO:allPrice;
    }

    public void setAllPrice(BigDecimal allPrice) {
        this.allPrice = allPrice;
    }

    public BigDecimal getItemTotal() {
        return itemTotal == null ? BigDecimal.ZERO:itemTotal;
    }

    public void setItemTotal(BigDecimal itemTotal) {
        this.itemTotal = itemTotal;
    }

    public BigDecimal getPartTotal() {
        return partTotal == null ? BigDecimal.ZERO:partTotal;
    }

    public void setPartTotal(BigDecimal partTotal) {
        this.partTotal = partTotal;
    }

    public BigDecimal getOtherTotal() {
        return otherTotal == null ? BigDecimal.ZERO:otherTotal;
    }

    public void setOtherTotal(BigDecimal otherTotal) {
        this.otherTotal = otherTotal;
    }

    public BigDecimal getTax() {
        return tax == null ? BigDecimal.ZERO:tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getInsuranceTotal() {
        return insuranceTotal == null ? BigDecimal.ZERO:insuranceTotal;
    }

    public void setInsuranceTotal(BigDecimal insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    public BigDecimal getAdvancePrice() {
        return advancePrice == null ? BigDecimal.ZERO:advancePrice;
    }

    public void setAdvancePrice(BigDecimal advancePrice) {
        this.advancePrice = advancePrice;
    }

    public BigDecimal getMeterOffsetPrice() {
        return meterOffsetPrice == null ? BigDecimal.ZERO:meterOffsetPrice;
    }
    public void setMeterOffsetPrice(BigDecimal meterOffsetPrice) {
        this.meterOffsetPrice = meterOffsetPrice;
    }
    public BigDecimal getCouponOffsetPrice() {
        return couponOffsetPrice == null ? BigDecimal.ZERO:couponOffsetPrice;
    }
    public void setCouponOffsetPrice(BigDecimal couponOffsetPrice) {
        this.couponOffsetPrice = couponOffsetPrice;
    }

    public BigDecimal getMealsOffsetPrice() {
        return mealsOffsetPrice == null ? BigDecimal.ZERO:mealsOffsetPrice;
    }

    public void setMealsOffsetPrice(BigDecimal mealsOffsetPrice) {
        this.mealsOffsetPrice = mealsOffsetPrice;
    }

    public BigDecimal getTotalDeduct() {
        // Stored as given: it equals the sum of advancePrice, meterOffsetPrice, couponOffsetPrice
        // and mealsOffsetPrice only if the caller set it that way.
        return totalDeduct == null ? BigDecimal.ZERO:totalDeduct;
    }

    public void setTotalDeduct(BigDecimal totalDeduct) {
        this.totalDeduct = totalDeduct;
    }

    public BigDecimal getRealPrice() {
        // Likewise independent of allPrice and totalDeduct; e.g. allPrice 300 and totalDeduct 50
        // leave this at 0 until it is set.
        return realPrice == null ? BigDecimal.ZERO:realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public BigDecimal getPayment() {
        return payment == null ? BigDecimal.ZERO:payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice == null ? BigDecimal.ZERO:discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Integer getReceiveId() {
        // Null is reported as -1, so an unset receiver and a stored -1 look alike.
        return receiveId == null ? -1:receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public Integer getIsRescue() {
        // Same null-to-minus-one rule applied to the rescue flag.
        return isRescue == null ? -1:isRescue;
    }

    public void setIsRescue(Integer isRescue) {
        this.isRescue = isRescue;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public List<PaymentWayBean> getPayWay() {
        return payWay;
    }

    public void setPayWay(List<PaymentWayBean> payWay) {
        this.payWay = payWay;
    }
}
