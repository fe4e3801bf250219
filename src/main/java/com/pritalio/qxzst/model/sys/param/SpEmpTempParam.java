/*
 * Holds the details for one service-provider staff member: department, area, shop and provider
 * ids, department type, mobile number, name and password. It is a plain holder that performs no
 * checks or transformations, and each field is null until set.
 */
package com.pritalio.qxzst.model.sys.param;

// 服务商人员
public class SpEmpTempParam {
	
	private Integer spDeptId;

	private String mobile;

	private String name;

	private String password;

	private Integer spAreaId;

	// 部门类型
	private Integer deptType;

	// 服务商id
	private Integer spId;

	private Integer spShopId;
	
	public Integer getDeptType() {
		return this.deptType;
	}
	public String getMobile() {
		return this.mobile;
	}
	public String getName() {
		return this.name;
	}
	/**
	 * Returns the password string exactly as it was set; nothing in this class transforms or hides
	 * it.
	 */
	public String getPassword() {
		return this.password;
	}
	public Integer getSpAreaId() {
		return this.spAreaId;
	}
	public Integer getSpDeptId() {
		return this.spDeptId;
	}
	public Integer getSpId() {
		return this.spId;
	}
	public Integer getSpShopId() {
		return this.spShopId;
	}
	/**
	 * Writes spAreaId, but under the name setAreaId, so JavaBeans-style mappers treat it as a
	 * property called areaId and do not pair it with getSpAreaId.
	 */
	public void setAreaId(Integer spAreaId) {
		this.spAreaId = spAreaId;
	}
	public void setDeptType(Integer deptType) {
		this.deptType = deptType;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setSpDeptId(Integer spDeptId) {
		this.spDeptId = spDeptId;
	}
	public void setSpId(Integer spId) {
		this.spId = spId;
	}
	public void setSpShopId(Integer spShopId) {
		this.spShopId = spShopId;
	}
}
