/*
 * Groups a list of SpHyOrderResult entries with a plate number, an engine number and a VIN. The
 * list field is not initialised, so it stays null until setSpHyOrderResults is called. The setter
 * keeps the given list reference rather than copying it.
 */
package com.pritalio.qxzst.erp.model.rec;

import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import java.util.List;

public class SpHyInfoResult {
    private List<SpHyOrderResult> spHyOrderResults;
    private String plateNo;
    private String engineNo;
    private String vin;

    public List<SpHyOrderResult> getSpHyOrderResults() {
        return spHyOrderResults;
    }

    public void setSpHyOrderResults(List<SpHyOrderResult> spHyOrderResults) {
        this.spHyOrderResults = spHyOrderResults;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
