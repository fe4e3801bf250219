/*
 * Describes a catalog part for a provider: code, name, brand, type code and name, property, spec,
 * instructions, attachments, a text summary of fitting vehicles and a list of vehicle links. It
 * has only plain accessors. The text summary and the vehicle list are separate fields, and nothing
 * here builds one from the other.
 */
package com.pritalio.qxzst.model.storeroom;

import java.util.List;

public class SpPartResult {
	
	private Long id;
	
	private Integer spId;
	
	private String code;
	
	private String name;
	
	private String partBrand;
	
	private String partTypeCode;
	
	private String partTypeName;
	
	private Integer property;
	
	private String spec;
	
	private String instr;
	
	private String pics;
	
	/**
	 * Starts as a fixed non-empty text rather than null, so a part whose setter is never called
	 * still shows a value. Calling setAppModels(null) removes that default.
	 */
	private String appModels="无";//适用车型
	
	/**
	 * Null until setPartCarResults is called, and the getter returns the stored list itself rather
	 * than a copy.
	 */
	private List<SpPartCarResult> partCarResults;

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
		return partTypeName;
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
