/*
 * Holds one item line of an order as a mutable bean and nests two lists under the item, one of
 * part results and one of serviceman results. The prices allPrice, itemPrice and partPrice sit
 * side by side, but nothing here adds them up or checks that they agree, so whoever fills the bean
 * must set each one. Rework state is kept twice, as an inbound set and an outbound set, each made
 * of a flag, a pics string and a reason.
 */
package com.pritalio.qxzst.model.rec;

import java.math.BigDecimal;
import java.util.List;

public class SpHyOrderItemResult {
	
	
	
    /**
     * Before and after pictures are each one String; any split into several entries is left to the
     * reader.
     */
    private String afterPics;
    private BigDecimal allPrice;
    private String beforePics;
    /**
     * Both nested lists are stored and returned by reference and stay null until set.
     */
    private List<SpHyOrderItemPartResult> hyOrderItemPartResults;
	/**
	 * Rework flags are Integer, so an unset flag reads as null, not 0.
	 */
	private Integer inRework    ;
	private String inReworkPics    ;
	private String inReworkReason    ;
	private Integer itemId    ;
	private String itemName    ;
	private Integer itemNo    ;
	private BigDecimal itemPrice;
	 private Integer outRework    ;
	private String outReworkPics    ;
	private String outReworkReason    ;
    private BigDecimal partPrice;
    private Integer principalId;
    private String principalName;
    private List<SpHyOrderItemServicemanResult> servicemanResults;

    
    public String getAfterPics() {
		return afterPics;
	}
	public BigDecimal getAllPrice() {
		return allPrice;
	}
	public String getBeforePics() {
		return beforePics;
	}
	public List<SpHyOrderItemPartResult> getHyOrderItemPartResults() {
		return hyOrderItemPartResults;
	}
	public Integer getInRework() {
		return inRework;
	}
	public String getInReworkPics() {
		return inReworkPics;
	}
	public String getInReworkReason() {
		return inReworkReason;
	}
	public Integer getItemId() {
		return itemId;
	}
	public String getItemName() {
		return itemName;
	}
	public Integer getItemNo() {
		return itemNo;
	}
	public BigDecimal getItemPrice() {
		return itemPrice;
	}
	public Integer getOutRework() {
		return outRework;
	}
	public String getOutReworkPics() {
		return outReworkPics;
	}
	public String getOutReworkReason() {
		return outReworkReason;
	}
	public BigDecimal getPartPrice() {
		return partPrice;
	}
	public Integer getPrincipalId() {
		return principalId;
	}
	public String getPrincipalName() {
		return principalName;
	}

	public List<SpHyOrderItemServicemanResult> getServicemanResults() {
        return servicemanResults;
    }

	public void setAfterPics(String afterPics) {
		this.afterPics = afterPics;
	}
	public void setAllPrice(BigDecimal allPrice) {
		this.allPrice = allPrice;
	}
	public void setBeforePics(String beforePics) {
		this.beforePics = beforePics;
	}
	public void setHyOrderItemPartResults(
			List<SpHyOrderItemPartResult> hyOrderItemPartResults) {
		this.hyOrderItemPartResults = hyOrderItemPartResults;
	}
	public void setInRework(Integer inRework) {
		this.inRework = inRework;
	}
	public void setInReworkPics(String inReworkPics) {
		this.inReworkPics = inReworkPics;
	}
	public void setInReworkReason(String inReworkReason) {
		this.inReworkReason = inReworkReason;
	}
	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}
	public void setItemPrice(BigDecimal itemPrice) {
		this.itemPrice = itemPrice;
	}
	public void setOutRework(Integer outRework) {
		this.outRework = outRework;
	}
	public void setOutReworkPics(String outReworkPics) {
		this.outReworkPics = outReworkPics;
	}
	public void setOutReworkReason(String outReworkReason) {
		this.outReworkReason = outReworkReason;
	}
	public void setPartPrice(BigDecimal partPrice) {
		this.partPrice = partPrice;
	}
	public void setPrincipalId(Integer principalId) {
		this.principalId = principalId;
	}
	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}

	public void setServicemanResults(List<SpHyOrderItemServicemanResult> servicemanResults) {
        this.servicemanResults = servicemanResults;
    }

}
