/*
 * Holds one phenomenon inside a report item result: the detection item name, a description and a
 * nullable type code. The type's accessors are spelled getPhenomenonype and setPhenomenonype, so
 * bean-name mapping sees the property as phenomenonype.
 */
package com.pritalio.qxzst.erp.model.preview;

public class SpDetectReportPhenomenonResult {
    /**
     * 检测项目名称
     */
	private String detectItemName;
    /**
     * 检测现象描述
     */
    private String phenomenonDescription;
    /**
     * 检测现象类型
     */
    private Integer phenomenonype;

	public String getDetectItemName() {
		return detectItemName;
	}

	public void setDetectItemName(String detectItemName) {
		this.detectItemName = detectItemName;
	}

	public String getPhenomenonDescription() {
        return phenomenonDescription;
    }

    public void setPhenomenonDescription(String phenomenonDescription) {
        this.phenomenonDescription = phenomenonDescription;
    }

    public Integer getPhenomenonype() {
        return phenomenonype;
    }

    public void setPhenomenonype(Integer phenomenonype) {
        this.phenomenonype = phenomenonype;
    }
}
