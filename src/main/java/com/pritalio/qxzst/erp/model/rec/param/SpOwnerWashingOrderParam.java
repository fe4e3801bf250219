/*
 * Extends SpOwnerWashingParam with order-level price, discount, package, isPostCard, meals, coupon
 * and voucher fields, plus an estimate time, useVip, a list of EmpRatio entries and a list of
 * payment detail params. It overrides the company and coverInfo accessors so they read and write
 * fields declared in this class. Fields are declared between the methods, which Java allows, and
 * their position has no effect because none has an initializer.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import com.pritalio.qxzst.erp.model.workshop.EmpRatio;

import java.math.BigDecimal;
import java.util.List;

public class SpOwnerWashingOrderParam extends SpOwnerWashingParam{

    private Integer id;
	private Integer empId;
    private BigDecimal originalPrice;
    private BigDecimal allPrice;
    private BigDecimal agioPrice;
    /**
     * Boxed with no default, so an unset rate is null here, unlike the default of 100 in
     * SpOrderItemAddParam.
     */
    private Integer discountRate;
    private BigDecimal realPrice;
    private Integer isPackage;
    private Integer isPostCard;
    private Integer ownerMealsId;
    private BigDecimal deductMoney;
    /**
     * mealsOffsetPrice and deductMoney are separate BigDecimal values. Nothing here derives one
     * from the other.
     */
    private BigDecimal mealsOffsetPrice;

    /**
     * Because this overrides the parent method, calling getCompany on an instance of this class
     * returns the company field declared here, even through a reference typed as the parent.
     */
    @Override
    public Integer getCompany() {
        return company;
    }

    /**
     * Writes only this class's company field. The parent's setter body does not run, because this
     * override never calls super.
     */
    @Override
    public void setCompany(Integer company) {
        this.company = company;
    }

    /**
     * Redirects coverInfo to this class's own field in the same way getCompany does for company.
     */
    @Override
    public Integer getCoverInfo() {
        return coverInfo;
    }

    @Override
    public void setCoverInfo(Integer coverInfo) {
        this.coverInfo = coverInfo;
    }

    /**
     * Private storage behind the overriding accessors above. Declaring it after them is legal in
     * Java.
     */
    private Integer company;
    private Integer coverInfo;

    public Integer getIsVoucher() {
		return isVoucher;
	}
	public void setIsVoucher(Integer isVoucher) {
		this.isVoucher = isVoucher;
	}
	public Integer getOwnerCouponId() {
		return ownerCouponId;
	}
	public void setOwnerCouponId(Integer ownerCouponId) {
		this.ownerCouponId = ownerCouponId;
	}
	private Integer isVoucher;
    private Integer ownerCouponId;
    /**
     * estimateTime is a boxed Long, so it stays null when not supplied.
     */
    private Long estimateTime;
    private Integer useVip;

	// 接车员工信息
	private List<EmpRatio> operates;

	/**
	 * Like operates, this list is stored and returned by reference rather than copied.
	 */
	private List<SpOrderPaymentDetailParam> paymentDetail;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getEmpId() {
		return empId;
	}
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}
	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}
	public BigDecimal getAllPrice() {
		return allPrice;
	}
	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}
	public BigDecimal getAgioPrice() {
		return agioPrice;
	}
	public void setAgioPrice(BigDecimal agioPrice) {
		this.agioPrice = agioPrice;
	}
	public Integer getDiscountRate() {
		return discountRate;
	}
	public void setDiscountRate(Integer discountRate) {
		this.discountRate = discountRate;
	}
	public BigDecimal getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(BigDecimal realPrice) {
		this.realPrice = realPrice;
	}
	public List<EmpRatio> getOperates() {
		return operates;
	}
	public void setOperates(List<EmpRatio> operates) {
		this.operates = operates;
	}
	public List<SpOrderPaymentDetailParam> getPaymentDetail() {
		return paymentDetail;
	}
	public void setPaymentDetail(List<SpOrderPaymentDetailParam> paymentDetail) {
		this.paymentDetail = paymentDetail;
	}
	public Integer getIsPackage() {
		return isPackage;
	}
	public void setIsPackage(Integer isPackage) {
		this.isPackage = isPackage;
	}
	public Integer getIsPostCard() {
		return isPostCard;
	}
	public void setIsPostCard(Integer isPostCard) {
		this.isPostCard = isPostCard;
	}
	public Integer getOwnerMealsId() {
		return ownerMealsId;
	}
	public void setOwnerMealsId(Integer ownerMealsId) {
		this.ownerMealsId = ownerMealsId;
	}
	public BigDecimal getDeductMoney() {
		return deductMoney;
	}
	public void setDeductMoney(BigDecimal deductMoney) {
		this.deductMoney = deductMoney;
	}


    public Long getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(Long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public Integer getUseVip() {
        return useVip;
    }

    public void setUseVip(Integer useVip) {
        this.useVip = useVip;
    }

    public BigDecimal getMealsOffsetPrice() {
        return mealsOffsetPrice;
    }

    public void setMealsOffsetPrice(BigDecimal mealsOffsetPrice) {
        this.mealsOffsetPrice = mealsOffsetPrice;
    }
}
