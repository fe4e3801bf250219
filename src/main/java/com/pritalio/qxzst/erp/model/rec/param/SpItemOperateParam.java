/*
 * A mutable bean describing an operation on one order item, with the employee, a ratio, a fee and
 * the operator details. The item is identified both by spOrderItemId and by spOrderUuid. Getters
 * and setters pass values through with no checks. fee is the only field given a starting value.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

public class SpItemOperateParam {
	private Integer empId; // 操作人
	/**
	 * fee starts at zero, but setFee(null) stores null and getFee then returns null, unlike
	 * SpShopPartResult.getPrice.
	 */
	private BigDecimal fee = new BigDecimal(0);;
	/**
	 * id is separate from spOrderItemId, and setting one leaves the other unchanged.
	 */
	private Integer id;
	/**
	 * ratio is an Integer, so it holds whole numbers only.
	 */
	private Integer ratio;// 比例
	private Integer spOrderItemId;
	private String spOrderUuid;

	public Integer getEmpId() {
		return empId;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public Integer getId() {
		return id;
	}

	public Integer getRatio() {
		return ratio;
	}

	public Integer getSpOrderItemId() {
		return spOrderItemId;
	}

	public String getSpOrderUuid() {
		return spOrderUuid;
	}

	public void setEmpId(Integer empId) {
		this.empId = empId;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setRatio(Integer ratio) {
		this.ratio = ratio;
	}

	public void setSpOrderItemId(Integer spOrderItemId) {
		this.spOrderItemId = spOrderItemId;
	}

	public void setSpOrderUuid(String spOrderUuid) {
		this.spOrderUuid = spOrderUuid;
	}
    /**
     * principal is a Boolean, so it can be null, true or false, and if (getPrincipal()) throws
     * NullPointerException while it is unset.
     */
    private Boolean principal;

    public Boolean getPrincipal() {
        return principal;
    }

    public void setPrincipal(Boolean principal) {
        this.principal = principal;
    }

    /**
     * operateId and operateName are stored apart from empId, and nothing links or checks them
     * against each other.
     */
    private Integer operateId;

    public Integer getOperateId() {
        return operateId;
    }

    public void setOperateId(Integer operateId) {
        this.operateId = operateId;
    }

    private String operateName;

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }
}
