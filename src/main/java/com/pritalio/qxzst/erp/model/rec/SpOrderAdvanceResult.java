/*
 * Carries one advance-payment row of an order and defines equality by payType alone, so hash-based
 * collections treat rows with the same payType as duplicates.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.Objects;

public class SpOrderAdvanceResult {
	private Integer id;
	private String orderUuid;
	private Integer payType;
	private String payTypeName;
	private BigDecimal payment;
	private Integer status;


	/**
	 * Only payType is compared: two rows with different id, orderUuid or payment but the same
	 * payType are equal, and two rows with null payType are also equal; instanceof also admits
	 * subclasses.
	 */
	@Override
	public boolean equals(Object o){
		if (this == o) return true;
		if (!(o instanceof SpOrderAdvanceResult)) return false;
		return Objects.equals(payType, ((SpOrderAdvanceResult) o).getPayType());
	}

	/**
	 * Hashes payType alone to stay consistent with equals; a null payType hashes to 0.
	 */
	@Override
	public int hashCode(){
		return Objects.hashCode(payType);
	}

	public Integer getId() {
		return id;
	}

	public String getOrderUuid() {
		return orderUuid;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	/**
	 * Returns a new zero when payment is null, without storing it, so sums over rows never meet a
	 * null while the field itself stays null.
	 */
	public BigDecimal getPayment() {
		return payment==null?new BigDecimal(0):payment;
	}

	public Integer getStatus() {
		return status;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
