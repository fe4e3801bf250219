/*
 * A mutable bean for one service item, tagged with an order uuid, a car brand and a parent.
 * Getters return fields unchanged and setters store their argument as given, and no field is
 * checked or derived from another.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import java.math.BigDecimal;

/**
 * Input for one service item. no and parentNo place it in the same parent-child numbering that
 * SpServiceItemResult uses.
 */
public class ServiceItemParam {
    private String orderUuid;
    private String carBrand;
    /**
     * parent is a String kept apart from the Integer parentNo, and nothing keeps the two in step.
     */
    private String parent;
	private String instr;
	/**
	 * interval is free text and is not parsed here.
	 */
	private String interval;
	private String name;
	/**
	 * no and parentNo are boxed, so unboxing an unset one throws NullPointerException.
	 */
	private Integer no;
	private Integer parentNo;
	/**
	 * equals treats 5.0 and 5.00 as different; compare prices with compareTo.
	 */
	private BigDecimal price;

	public String getInstr() {
		return instr;
	}

	public String getInterval() {
		return interval;
	}

	public String getName() {
		return name;
	}

	public Integer getNo() {
		return no;
	}

	public Integer getParentNo() {
		return parentNo;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setInstr(String instr) {
		this.instr = instr;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public void setParentNo(Integer parentNo) {
		this.parentNo = parentNo;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent() {
        return parent;
    }
}
