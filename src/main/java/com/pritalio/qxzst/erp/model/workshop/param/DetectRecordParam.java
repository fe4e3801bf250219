/*
 * Extends PageSortParam with a carUuid, so a request can carry that vehicle id together with the
 * inherited fields.
 */
package com.pritalio.qxzst.erp.model.workshop.param;

import com.pritalio.qxzst.erp.model.PageSortParam;

public class DetectRecordParam extends PageSortParam {

    /**
     * 车辆uuid
     */
    private String carUuid;

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }
}
