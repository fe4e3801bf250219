/*
 * Holds a whole check result: vehicle readings (mileage, fuel), a trouble description in text and
 * voice form, and a list of zones. Each zone holds types, each type holds specs, and each spec
 * holds main items. getDetectTypes flattens the first two levels into one list of types.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.util.ArrayList;
import java.util.List;

public class DetectResult {
    private List<DetectZoneResult> detectZones;
    private Integer mileage;
    private String trouble;
    private String troubleVoice;
    private Integer fuel;

    public Integer getFuel() {
        return fuel;
    }

    public void setFuel(Integer fuel) {
        this.fuel = fuel;
    }

    public Integer getMileage() {
        return mileage;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public String getTroubleVoice() {
        return troubleVoice;
    }

    public void setTroubleVoice(String troubleVoice) {
        this.troubleVoice = troubleVoice;
    }

    public List<DetectZoneResult> getDetectZones() {
        return detectZones;
    }

    public void setDetectZones(List<DetectZoneResult> detectZones) {
        this.detectZones = detectZones;
    }

    /**
     * The types of all zones, zone by zone (a fresh list each call; zones without types add none).
     */
    public List<DetectTypeResult> getDetectTypes() {
        List<DetectTypeResult> types = new ArrayList<DetectTypeResult>();
        if (detectZones != null) {
            for (DetectZoneResult zone : detectZones) {
                if (zone != null && zone.getDetectTypes() != null) {
                    // addAll copies references, so the returned list is new but its
                    // DetectTypeResult objects are the zones' own; editing one of them changes it
                    // inside its zone too.
                    types.addAll(zone.getDetectTypes());
                }
            }
        }
        return types;
    }
}
