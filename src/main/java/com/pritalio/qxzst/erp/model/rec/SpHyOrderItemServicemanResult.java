/*
 * Holds a single employee name, which is null until setEmpName is called.
 */
package com.pritalio.qxzst.erp.model.rec;

public class SpHyOrderItemServicemanResult {
    private String empName;

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
