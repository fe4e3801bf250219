/*
 * Bean for part filter values: name, code, spec, appModels and nonzero, all strings, null until
 * set, with plain accessors.
 */
package com.pritalio.qxzst.erp.model.workshop;

public class PartFilterResult {
    private String partName;
    private String partCode;
    private String spec;
    private String appModels;
    /**
     * Kept as a String, not a boolean, so any text is accepted here and its reading is left to the
     * code that uses it.
     */
    private String nonzero;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getAppModels() {
        return appModels;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public String getNonzero() {
        return nonzero;
    }

    public void setNonzero(String nonzero) {
        this.nonzero = nonzero;
    }
}
