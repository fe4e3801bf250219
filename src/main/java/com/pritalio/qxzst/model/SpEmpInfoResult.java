package com.pritalio.qxzst.model;

/**
 * Employee entry returned by the server. The boxed Integer fields stay null when absent, but
 * percent is a primitive int and reads 0 instead.
 */
public class SpEmpInfoResult {
	
	private String avatarId;
	private Integer deptType;
	private Integer empId;
	private String empName;
	private String mobile;
	/**
	 * Primitive, so a missing value cannot be told apart from a real 0.
	 */
	private int percent;
	private Integer spEmpId;
	private String userState;
	/**
	 * @return the avatarId
	 */
	public String getAvatarId() {
		return avatarId;
	}
	/**
	 * @return the deptType
	 */
	public Integer getDeptType() {
		return deptType;
	}
	/**
	 * @return the empId
	 */
	public Integer getEmpId() {
		return empId;
	}
	/**
	 * @return the empName
	 */
	public String getEmpName() {
		return empName;
	}
	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	 * @return the percent
	 */
	public int getPercent() {
		return percent;
	}
	/**
	 * @return the spEmpId
	 */
	public Integer getSpEmpId() {
		return spEmpId;
	}
	/**
	 * @return the userState
	 */
	public String getUserState() {
		return userState;
	}
	/**
	 * @param avatarId the avatarId to set
	 */
	public void setAvatarId(String avatarId) {
		this.avatarId = avatarId;
	}
	/**
	 * @param deptType the deptType to set
	 */
	public void setDeptType(Integer deptType) {
		this.deptType = deptType;
	}
	/**
	 * @param empId the empId to set
	 */
	public void setEmpId(Integer empId) {
		this.empId = empId;
	}
	/**
	 * @param empName the empName to set
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * @param percent the percent to set
	 */
	public void setPercent(int percent) {
		this.percent = percent;
	}
	/**
	 * @param spEmpId the spEmpId to set
	 */
	public void setSpEmpId(Integer spEmpId) {
		this.spEmpId = spEmpId;
	}
	/**
	 * @param userState the userState to set
	 */
	public void setUserState(String userState) {
		this.userState = userState;
	}

}
