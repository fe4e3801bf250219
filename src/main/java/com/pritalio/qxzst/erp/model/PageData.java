/*
 * A page object that extends Page and carries a list of salary detail entities plus four spare
 * string fields, all exposed through plain getters and setters.
 */
package com.pritalio.qxzst.erp.model;

import com.pritalio.qxzst.erp.model.manage.perf.SpEmpSalaryDetailEntity;

import java.util.List;

public class PageData extends Page {
    /**
     * Fixed serialization id, so serialized instances keep matching this class after unrelated
     * edits; the static getter below returns the same constant.
     */
    private static final long serialVersionUID = 5538114821522921933L;
    /**
     * The list is stored and returned by reference, so changes made by a caller to it are seen
     * through this object.
     */
    private List<SpEmpSalaryDetailEntity> results;
    private String addedField;

    private String addedField2;
    private String addedField3;
    private String addedField4;

    public String getAddedField2() {
        return addedField2;
    }

    public void setAddedField2(String addedField2) {
        this.addedField2 = addedField2;
    }

    public String getAddedField3() {
        return addedField3;
    }

    public void setAddedField3(String addedField3) {
        this.addedField3 = addedField3;
    }

    public String getAddedField4() {
        return addedField4;
    }

    public void setAddedField4(String addedField4) {
        this.addedField4 = addedField4;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAddedField() {
        return addedField;
    }

    public void setAddedField(String addedField) {
        this.addedField = addedField;
    }

    public List<SpEmpSalaryDetailEntity> getResults() {
        return results;
    }

    public void setResults(List<SpEmpSalaryDetailEntity> results) {
        this.results = results;
    }
}
