/*
 * Extends PageSortParam with one carUuid string, so a single object carries both the inherited
 * fields and a car identifier.
 */
package com.pritalio.qxzst.model.workshop.param;

import com.pritalio.qxzst.erp.model.PageSortParam;

public class DetectRecordParam extends PageSortParam {
    private String carUuid;

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }
}
