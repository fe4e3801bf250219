/*
 * Links a detection item and its comma-separated phenomenon ids to one related service item, given
 * by number and name. Equality and hashing use only the service item number.
 */
package com.pritalio.qxzst.erp.model.preview;

public class SpDetectSolveResult {
	/**
	 * 检测项目id
	 */
	private int detectItemId;
	/**
	 * 检测项目现象id(逗号隔开)
	 */
	private String detectPhenomenonId;
	/**
	 * 检测项目关联的服务项目no
	 */
	private int serviceItemNo;
	/**
	 * 检测项目关联的服务项目名称
	 */
	private String serviceItemName;
	public int getDetectItemId() {
		return detectItemId;
	}
	public void setDetectItemId(int detectItemId) {
		this.detectItemId = detectItemId;
	}
	public String getDetectPhenomenonId() {
		return detectPhenomenonId;
	}
	public void setDetectPhenomenonId(String detectPhenomenonId) {
		this.detectPhenomenonId = detectPhenomenonId;
	}
	public int getServiceItemNo() {
		return serviceItemNo;
	}
	public void setServiceItemNo(int serviceItemNo) {
		this.serviceItemNo = serviceItemNo;
	}
	
	public String getServiceItemName() {
		return serviceItemName;
	}
	public void setServiceItemName(String serviceItemName) {
		this.serviceItemName = serviceItemName;
	}
	/**
	 * Two results are equal when their serviceItemNo values match, whatever their item, phenomenon
	 * ids or name. In a HashSet, results for different items that share a service item therefore
	 * collapse: items 3 and 7 both mapped to service 12 leave only the one added first.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof SpDetectSolveResult){
			SpDetectSolveResult result = (SpDetectSolveResult)obj;
			return this.serviceItemNo == result.serviceItemNo;
		}else{
			return false;
		}
	}
	/**
	 * Returns serviceItemNo itself, which stays consistent with equals because equal objects share
	 * that number.
	 */
	@Override
	public int hashCode() {
		return serviceItemNo;
	}
	
	
	
}
