/*
 * Carries one part record for display: identity, type, brand, name, spec, barcode, property flag,
 * applicable models, pictures, instructions and the list of matching vehicle models. Two getters
 * replace nulls with defaults so callers need not check. The type name falls back to the literal
 * "无" and the property falls back to 0. The shop-level part result extends this class and inherits
 * these accessors.
 */
package com.pritalio.qxzst.erp.model.rec;

import java.util.List;

public class SpPartResult {

	private Long id;
	private Integer spId;
	private String partTypeCode;// 配件类型编号
	private String partTypeName;
	private String partBrand;// 品牌
	private String name;// 名称
	private String spec;// 规格
	private String code;// 条码
	private Integer property;// 属性
	/**
	 * Starts as "无", but the setter accepts null and the getter returns the stored value
	 * unchanged, so a null set here is passed straight through.
	 */
	private String appModels = "无";
	private String pics;
	private String instr;// 说明 instruction
	private List<SpPartCarResult> partCarResults;// 车型

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getSpId() {
		return spId;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public String getPartTypeCode() {
		return partTypeCode;
	}

	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}

	public String getPartTypeName() {
		return partTypeName == null ? "无" : partTypeName;
	}

	public void setPartTypeName(String partTypeName) {
		this.partTypeName = partTypeName;
	}

	public String getPartBrand() {
		return partBrand;
	}

	public void setPartBrand(String partBrand) {
		this.partBrand = partBrand;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * A null property reads as 0, so unboxing the result never throws.
	 */
	public Integer getProperty() {
		return property == null ? 0 : property;
	}

	public void setProperty(Integer property) {
		this.property = property;
	}

	public String getAppModels() {
		return appModels;
	}

	public void setAppModels(String appModels) {
		this.appModels = appModels;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public String getInstr() {
		return instr;
	}

	public void setInstr(String instr) {
		this.instr = instr;
	}

	public List<SpPartCarResult> getPartCarResults() {
		return partCarResults;
	}

	public void setPartCarResults(List<SpPartCarResult> partCarResults) {
		this.partCarResults = partCarResults;
	}

}
