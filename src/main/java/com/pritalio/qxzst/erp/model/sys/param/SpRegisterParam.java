/*
 * Gathers everything a new service-provider registration needs: company contact and identity
 * details, status and type codes, a nested staff entry (EmpRegisterParam) and a list of shop
 * entries (SpShopRegisterParam). It only stores values, with no checks or defaults, so any field,
 * both lists included, can be null. The two nested objects are held by reference, so the caller
 * and this object share the same instances.
 */
package com.pritalio.qxzst.erp.model.sys.param;

import java.util.List;

// 服务商新建
public class SpRegisterParam {

	/**
	 * Only stored; this class does no parsing, no trimming and no format check on this field or
	 * any other text field.
	 */
	private String address;

	/**
	 * Held as a nullable Integer, so an unset count is null and not 0.
	 */
	private Integer certCount;
	// 联系人
	private String contactPerson;
	// 联系电话
	private String contactPhone;

	/**
	 * A Long, so it stays null unless set; nothing here fills in the current time.
	 */
	private Long createTime;
	// 创建人ID
	private Integer creatorId;
	// 电子邮件地址
	private String email;
	// 服务商人员
	private EmpRegisterParam emp;
	// 传真
	private String fax;
	// id
	private Integer id;
	// 营业执照
	private String licenseId;
	// 服务商门店注册对象列表
	private List<SpShopRegisterParam> list;
	// logoId
	private String logoId;
	// 名称
	private String name;
	// 公司电话
	private String officePhone;

	// 区域
	private String region;
	// 服务标识
	private Integer serviceFlag;
	// 简称
	private String shortName;
	// 状态
	private Integer status;
	// 类型
	private Integer type;
	// 网址
	private String webUrl;

	public String getAddress() {
		return address;
	}

	public Integer getCertCount() {
		return certCount;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getCreatorId() {
		return creatorId;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Returns the nested staff object itself, so changes made through it also show up in this
	 * parameter.
	 */
	public EmpRegisterParam getEmp() {
		return emp;
	}

	public String getFax() {
		return fax;
	}

	public Integer getId() {
		return id;
	}

	public String getLicenseId() {
		return licenseId;
	}

	/**
	 * Returns the stored shop list without copying, or null when no shops were set, so callers
	 * must check for null before iterating.
	 */
	public List<SpShopRegisterParam> getList() {
		return list;
	}

	public String getLogoId() {
		return logoId;
	}

	public String getName() {
		return name;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public String getRegion() {
		return region;
	}

	public Integer getServiceFlag() {
		return serviceFlag;
	}

	public String getShortName() {
		return shortName;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCertCount(Integer certCount) {
		this.certCount = certCount;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreatorId(Integer creatorId) {
		this.creatorId = creatorId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmp(EmpRegisterParam emp) {
		this.emp = emp;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	/**
	 * Stores the caller's list reference; later edits to that list change what getList returns.
	 */
	public void setList(List<SpShopRegisterParam> list) {
		this.list = list;
	}

	public void setLogoId(String logoId) {
		this.logoId = logoId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setServiceFlag(Integer serviceFlag) {
		this.serviceFlag = serviceFlag;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
    /**
     * Declared after the other accessors, but it behaves like every other field here: private,
     * with a plain getter and setter, and null until set.
     */
    private String thirdSign;

    public String getThirdSign() {
        return thirdSign;
    }

    public void setThirdSign(String thirdSign) {
        this.thirdSign = thirdSign;
    }
}
