/*
 * Wraps a list of SpEmpInfoResult as emps. The list is stored and returned as given, and is null
 * until set.
 */
package com.pritalio.qxzst.erp.model;

import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import java.util.List;

public class SpDeptEmpResult {
    private List<SpEmpInfoResult> emps;

    public List<SpEmpInfoResult> getEmps() {
        return emps;
    }

    public void setEmps(List<SpEmpInfoResult> emps) {
        this.emps = emps;
    }
}
