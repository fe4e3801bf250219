/*
 * Carries the input of a part exchange as plain mutable holders with no validation: an order key
 * string, a reason, a picking id, the parts to issue as SpItemPartParam entries (each split over
 * batches by SpOutPartBatchParam), and the parts being returned or replaced as SpOutParam entries.
 * Setters keep the given list references and getters hand the same lists back, so edits made
 * through either side are shared. SpOutParam.getNums is the only getter that replaces a missing
 * value; every other getter returns exactly what was set, null included.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * 配件换件参数
 *
 */
public class SpChangePartParam {
	private String orderUUid;
	private String replaceReason;
	/**
	 * A primitive int, so it reads 0 when never set and, unlike the boxed ids in the nested
	 * classes, can never be null.
	 */
	private int pickingId;
	private List<SpItemPartParam> outParts;
	private List<SpOutParam> returnOrReplaceParts;

	public String getOrderUUid() {
		return orderUUid;
	}

	public void setOrderUUid(String orderUUid) {
		this.orderUUid = orderUUid;
	}

	public String getReplaceReason() {
		return replaceReason;
	}

	public void setReplaceReason(String replaceReason) {
		this.replaceReason = replaceReason;
	}

	public int getPickingId() {
		return pickingId;
	}

	public void setPickingId(int pickingId) {
		this.pickingId = pickingId;
	}

	public List<SpItemPartParam> getOutParts() {
		return outParts;
	}

	public void setOutParts(List<SpItemPartParam> outParts) {
		this.outParts = outParts;
	}

	public List<SpOutParam> getReturnOrReplaceParts() {
		return returnOrReplaceParts;
	}

	public void setReturnOrReplaceParts(List<SpOutParam> returnOrReplaceParts) {
		this.returnOrReplaceParts = returnOrReplaceParts;
	}


	/**
	 * One part line to issue; batchs lists which batches supply it and how much each gives, and
	 * the holder does not compare those amounts with nums.
	 */
	public static class SpItemPartParam {
		// 主键
		private Integer id;
		/**
		 * partId is a Long while the other ids in this line are Integer, matching the Long partId
		 * used by the other storeroom holders.
		 */
		private Long partId;
		private Integer itemId;
		private Integer outPartType;
		private Integer supplierId;
		private BigDecimal purchasePrice;
		private BigDecimal salePrice;
		private Integer invoiceType;
		/**
		 * Unlike SpOutParam.getNums, getNums here returns the stored Double unchanged, so callers
		 * must handle null.
		 */
		private Double nums;
		private BigDecimal freight;
		private String memo;
		private List<SpOutPartBatchParam> batchs;

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public Long getPartId() {
			return partId;
		}

		public void setPartId(Long partId) {
			this.partId = partId;
		}

		public Integer getItemId() {
			return itemId;
		}

		public void setItemId(Integer itemId) {
			this.itemId = itemId;
		}

		public Integer getOutPartType() {
			return outPartType;
		}

		public void setOutPartType(Integer outPartType) {
			this.outPartType = outPartType;
		}

		public Integer getSupplierId() {
			return supplierId;
		}

		public void setSupplierId(Integer supplierId) {
			this.supplierId = supplierId;
		}

		public BigDecimal getPurchasePrice() {
			return purchasePrice;
		}

		public void setPurchasePrice(BigDecimal purchasePrice) {
			this.purchasePrice = purchasePrice;
		}

		public BigDecimal getSalePrice() {
			return salePrice;
		}

		public void setSalePrice(BigDecimal salePrice) {
			this.salePrice = salePrice;
		}

		public Integer getInvoiceType() {
			return invoiceType;
		}

		public void setInvoiceType(Integer invoiceType) {
			this.invoiceType = invoiceType;
		}

		public Double getNums() {
			return nums;
		}

		public void setNums(Double nums) {
			this.nums = nums;
		}

		public BigDecimal getFreight() {
			return freight;
		}

		public void setFreight(BigDecimal freight) {
			this.freight = freight;
		}

		public String getMemo() {
			return memo;
		}

		public void setMemo(String memo) {
			this.memo = memo;
		}

		public List<SpOutPartBatchParam> getBatchs() {
			return batchs;
		}

		public void setBatchs(List<SpOutPartBatchParam> batchs) {
			this.batchs = batchs;
		}
	}

	/**
	 * Pairs one batch id with the quantity drawn from that batch; both fields are boxed and may be
	 * null.
	 */
	public static class SpOutPartBatchParam {

		// 配件批次ID
		private Integer partBatchId;
		// 出库数量
		private Double outAmount;

		public Integer getPartBatchId() {
			return partBatchId;
		}

		public void setPartBatchId(Integer partBatchId) {
			this.partBatchId = partBatchId;
		}

		public Double getOutAmount() {
			return outAmount;
		}

		public void setOutAmount(Double outAmount) {
			this.outAmount = outAmount;
		}

	}

	/**
	 * One returned or replaced part, keyed by a Long spOutPartId plus Integer item part, batch and
	 * order ids.
	 */
	public static class SpOutParam {
		// 退配件ID
		private Long spOutPartId;
		// 换领配件ID
		private Integer spOrderItemPartId;
		// 配件批次ID
		private Integer  spPartBatchId;
		// 单号
		private Integer outOrderId;
		// 数量
		private Double nums;

		public Long getSpOutPartId() {
			return spOutPartId;
		}

		public void setSpOutPartId(Long spOutPartId) {
			this.spOutPartId = spOutPartId;
		}

		public Integer getSpOrderItemPartId() {
			return spOrderItemPartId;
		}

		public void setSpOrderItemPartId(Integer spOrderItemPartId) {
			this.spOrderItemPartId = spOrderItemPartId;
		}

		public Integer getSpPartBatchId() {
			return spPartBatchId;
		}

		public void setSpPartBatchId(Integer spPartBatchId) {
			this.spPartBatchId = spPartBatchId;
		}

		public Integer getOutOrderId() {
			return outOrderId;
		}

		public void setOutOrderId(Integer outOrderId) {
			this.outOrderId = outOrderId;
		}

		/**
		 * Gives 0.0 for an unset nums so sums need no null check; for example an unset entry added
		 * to one holding 2.5 yields 2.5.
		 */
		public Double getNums() {
			return nums == null ? 0.0 : nums.doubleValue();
		}

		/**
		 * Stores null as given; only the getter masks it.
		 */
		public void setNums(Double nums) {
			this.nums = nums;
		}

	}

}
