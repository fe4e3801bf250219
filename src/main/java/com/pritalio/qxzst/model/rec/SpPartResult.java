/*
 * Holds one part record as a mutable bean read and written through getters and setters, which
 * SpShopPartResult extends with shop stock and pricing fields. Two text fields fall back to the
 * placeholder 无, appModels through its initializer and partTypeName through its getter.
 */
package com.pritalio.qxzst.model.rec;

import java.util.List;

public class SpPartResult {
	private String code;
	private Long id;
	private String instr;
	private String name;
	private String partBrand;
	/**
	 * The list is stored and returned by reference, so later changes a caller makes to it show
	 * through this object.
	 */
	private List<SpPartCarResult> partCarResults;
	private String partTypeCode;
	private String partTypeName;
	private String pics;
	private Integer property;
	private Integer spId;
	private String spec;
	/**
	 * The 无 default holds only until setAppModels runs; passing null later makes getAppModels
	 * return null, unlike getPartTypeName.
	 */
	private String appModels = "无";

	public String getAppModels() {
		return appModels;
	}

	public String getCode() {
		return code;
	}

	public Long getId() {
		return id;
	}

	public String getInstr() {
		return instr;
	}

	public String getName() {
		return name;
	}

	public String getPartBrand() {
		return partBrand;
	}

	public List<SpPartCarResult> getPartCarResults() {
		return partCarResults;
	}

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public String getPartTypeName() {
		// The placeholder is substituted at read time, so the field itself stays null; an unset
		// part reads 无, and setPartTypeName(null) brings 无 back.
		return partTypeName == null ? "无" : partTypeName;
	}

	public String getPics() {
		return pics;
	}

	public Integer getProperty() {
		return property;
	}

	public Integer getSpId() {
		return spId;
	}

	public String getSpec() {
		return spec;
	}

	public void setAppModels(String appModels) {
		this.appModels = appModels;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInstr(String instr) {
		this.instr = instr;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}

	public void setPartCarResults(List<SpPartCarResult> partCarResults) {
		this.partCarResults = partCarResults;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}

	public void setPartTypeName(String partTypeName) {
		this.partTypeName = partTypeName;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public void setProperty(Integer property) {
		this.property = property;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}
}
