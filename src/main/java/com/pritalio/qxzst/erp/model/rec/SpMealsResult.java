/*
 * Holds one meals record as plain mutable state: fifteen private fields, each read and written
 * only through its own getter and setter, with no validation, defaults or derived values. Every
 * field starts as null, since all are wrapper or reference types, so callers must check for null
 * before unboxing an Integer or doing arithmetic on a BigDecimal.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpMealsResult {
                             	
	/**
	 * Money amounts are kept as BigDecimal, so compare them with compareTo rather than equals when
	 * their scale may differ.
	 */
	private BigDecimal balance    ;
	private Integer clientBuy    ;
	private Integer id    ;
	/**
	 * Flags such as isShop, clientBuy and useCar are Integer, not boolean, so a missing value
	 * reads as null rather than false.
	 */
	private Integer isShop    ;
	/**
	 * Nested item results; null until setItems is called, and no empty list is supplied in its
	 * place.
	 */
	private List<SpMealsItemResult> items    ;
	private String name    ;
	private BigDecimal price    ;
	private String remark    ;
	private Integer saleCut    ;
	private Integer spId    ;
	private Integer spShopId    ;
	private Integer status    ;
	private Integer type    ;
	private Integer useCar    ;
	private Integer volidDays    ;

	public BigDecimal getBalance() {
		return balance;
	}
	public Integer getClientBuy() {
		return clientBuy;
	}
	public Integer getId() {
		return id;
	}
	public Integer getIsShop() {
		return isShop;
	}
	public List<SpMealsItemResult> getItems() {
		return items;
	}
	public String getName() {
		return name;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getSaleCut() {
		return saleCut;
	}
	public Integer getSpId() {
		return spId;
	}
	public Integer getSpShopId() {
		return spShopId;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getType() {
		return type;
	}
	public Integer getUseCar() {
		return useCar;
	}
	public Integer getVolidDays() {
		return volidDays;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public void setClientBuy(Integer clientBuy) {
		this.clientBuy = clientBuy;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIsShop(Integer isShop) {
		this.isShop = isShop;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getItems and the other way round.
	 */
	public void setItems(List<SpMealsItemResult> items) {
		this.items = items;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSaleCut(Integer saleCut) {
		this.saleCut = saleCut;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setSpShopId(Integer spShopId) {
		this.spShopId = spShopId;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUseCar(Integer useCar) {
		this.useCar = useCar;
	}
	public void setVolidDays(Integer volidDays) {
		this.volidDays = volidDays;
	}


 
}
