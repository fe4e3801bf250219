/*
 * Holds the settlement of one service order's payment: amounts due, discounted, prepaid, received
 * and given as change, plus tax, fee, payment method, status and operation type. The advance
 * payment, insurance settlement rows and three fee summaries are attached. Three getters
 * substitute values for null: getDiscountPrice and getTax return zero, and getUIreceivable falls
 * back to receivable. All other getters return fields as stored, and no amount is computed from
 * the others.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpOrderPaymentResult {
	private Integer id;
	private Integer spId;// 服务商id
	private Integer shopId;// 门店id
	private String no; // 订单编号
	private String orderUuid;// 订单标识
	/**
	 * The field name starts with capitals, so the accessors are getUIreceivable/setUIreceivable
	 * and bean tools see the property as UIreceivable.
	 */
	private BigDecimal UIreceivable; // 显示时的合计
	private BigDecimal receivable; // 最终价格(不含税费)
	private BigDecimal tax; // 服务商配置工时费税率和配件费税率
	private BigDecimal paidPrice; // 支付的定金金额
	private BigDecimal discountPrice; // 优惠的金额(各种缩减费用都加法算)
	private BigDecimal payment; // 定金,代金券等
	private BigDecimal poundage; // 服务费或者手续费
	private BigDecimal receipts; // 实收金额
	private BigDecimal changes; // 找零
	/**
	 * Stored as given with no check, so codes beyond the two listed are accepted.
	 */
	private Integer payType; // 支付方式：0--刷卡 1--现金
	private Integer status; // 状态：0--未支付 1--已支付
	/**
	 * Any Integer can be stored; this class neither validates the listed codes nor orders the
	 * moves between them.
	 */
	private Integer type;// 支付操作:0-待支付，1-预收款，2-暂不付，3-预估收款，4-支付，5-已支付，6-暂不付，7-已收款(常规)，8-已损益，9-调取
	private Integer isRescue; // 是否已接入救援单
	private Integer cashier; // 收银员
	private Long balanceTime; // 计算时间
	private Integer balanceId;// 结算方案ID
	private Integer receiveId;// 领取单ID
	
	/**
	 * Null until set; getSpOrderAdvance returns the stored object itself.
	 */
	private SpOrderAdvanceResult spOrderAdvance;  // 预收款
	private List<SpOrderInsuranceBalanceResult> insurances;//保险单结算单详情
	// 工时费、配件费、其他费用 每个都存一份汇总
	private SpOrderBalanceTotalsResult totalItems;
	/**
	 * Each of these three summaries is set on its own; nothing here adds them together or into
	 * receivable.
	 */
	private SpOrderBalanceTotalsResult totalParts;
	private SpOrderBalanceTotalsResult totalOthers;
	
	public Integer getBalanceId() {
		return balanceId;
	}
	public Long getBalanceTime() {
		return balanceTime;
	}
	public Integer getCashier() {
		return cashier;
	}
	public BigDecimal getChanges() {
		return changes;
	}
	public BigDecimal getDiscountPrice() {
		// Null reads as BigDecimal.ZERO, so callers can add the discount without a null check; the
		// field itself stays null, and an unset discount looks the same as one set to zero.
		return discountPrice==null?BigDecimal.ZERO:discountPrice;
	}
	public Integer getId() {
		return id;
	}
	public List<SpOrderInsuranceBalanceResult> getInsurances() {
		return insurances;
	}
	/**
	 * @return 是否已接入救援单
	 */
	public Integer getIsRescue() {
		return isRescue;
	}
	public String getNo() {
		return no;
	}
	public String getOrderUuid() {
		return orderUuid;
	}
	public BigDecimal getPaidPrice() {
		return paidPrice;
	}
	public Integer getPayType() {
		return payType;
	}
	public BigDecimal getPayment() {
		return payment;
	}
	public BigDecimal getPoundage() {
		return poundage;
	}
	public BigDecimal getReceipts() {
		return receipts;
	}
	public BigDecimal getReceivable() {
		return receivable;
	}
	public Integer getReceiveId() {
		return receiveId;
	}
	public Integer getShopId() {
		return shopId;
	}
	public Integer getSpId() {
		return spId;
	}
	public SpOrderAdvanceResult getSpOrderAdvance() {
		return spOrderAdvance;
	}
	public Integer getStatus() {
		return status;
	}
	public BigDecimal getTax() {
		// Same null-to-zero rule as getDiscountPrice, applied to the tax field.
		return tax==null?BigDecimal.ZERO:tax;
	}
	public SpOrderBalanceTotalsResult getTotalItems() {
		return totalItems;
	}
	public SpOrderBalanceTotalsResult getTotalOthers() {
		return totalOthers;
	}
	public SpOrderBalanceTotalsResult getTotalParts() {
		return totalParts;
	}
	public Integer getType() {
		return type;
	}
	public BigDecimal getUIreceivable() {
		// Falls back to receivable while UIreceivable is null. With receivable 120.00 and nothing
		// else set, it returns 120.00; after setUIreceivable(110.00) it returns 110.00; if both
		// are null, it returns null.
		return UIreceivable==null?receivable:UIreceivable;
	}
	public void setBalanceId(Integer balanceId) {
		this.balanceId = balanceId;
	}
	public void setBalanceTime(Long balanceTime) {
		this.balanceTime = balanceTime;
	}
	public void setCashier(Integer cashier) {
		this.cashier = cashier;
	}
	public void setChanges(BigDecimal changes) {
		this.changes = changes;
	}
	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setInsurances(List<SpOrderInsuranceBalanceResult> insurances) {
		this.insurances = insurances;
	}
	public void setIsRescue(Integer isRescue) {
		this.isRescue = isRescue;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}
	public void setPaidPrice(BigDecimal paidPrice) {
		this.paidPrice = paidPrice;
	}
	public void setPayType(Integer payType) {
		this.payType = payType;
	}
	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}
	public void setPoundage(BigDecimal poundage) {
		this.poundage = poundage;
	}
	public void setReceipts(BigDecimal receipts) {
		this.receipts = receipts;
	}
	public void setReceivable(BigDecimal receivable) {
		this.receivable = receivable;
	}
	public void setReceiveId(Integer receiveId) {
		this.receiveId = receiveId;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setSpOrderAdvance(SpOrderAdvanceResult spOrderAdvance) {
		this.spOrderAdvance = spOrderAdvance;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
	public void setTotalItems(SpOrderBalanceTotalsResult totalItems) {
		this.totalItems = totalItems;
	}
	public void setTotalOthers(SpOrderBalanceTotalsResult totalOthers) {
		this.totalOthers = totalOthers;
	}
	public void setTotalParts(SpOrderBalanceTotalsResult totalParts) {
		this.totalParts = totalParts;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUIreceivable(BigDecimal uIreceivable) {
		// The parameter differs from the field only in case, so no this. prefix is needed; passing
		// null restores the fallback to receivable in getUIreceivable.
		UIreceivable = uIreceivable;
	}


}
