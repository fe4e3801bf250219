/*
 * Represents one child detection item with its id, name, two checked markers and a list of its
 * phenomena. Both markers are stored as nullable Integers, but their getters turn null into 0, so
 * readers always get a number.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class SpDetectItemPhenomenonResult {

    private int childItemId;

    private String childItemName;

    private Integer checked;

    private Integer defineChecked;

    private List<SpDetectPhenomenonResult> childPhenomenons;

    public int getChildItemId() {
        return childItemId;
    }

    public void setChildItemId(int childItemId) {
        this.childItemId = childItemId;
    }

    public String getChildItemName() {
        return childItemName;
    }

    public void setChildItemName(String childItemName) {
        this.childItemName = childItemName;
    }

    /**
     * After setChecked(null), getChecked() returns 0, the same as an explicit 0, so the two cases
     * cannot be told apart through the getter.
     */
    public Integer getChecked() {
        return checked==null?0:checked;
    }

    public void setChecked(Integer checked) {
        this.checked = checked;
    }

    /**
     * Same null-to-0 rule as getChecked, kept separately for the defineChecked marker.
     */
    public Integer getDefineChecked() {
        return defineChecked==null?0:defineChecked;
    }

    public void setDefineChecked(Integer defineChecked) {
        this.defineChecked = defineChecked;
    }

    public List<SpDetectPhenomenonResult> getChildPhenomenons() {
        return childPhenomenons;
    }

    public void setChildPhenomenons(List<SpDetectPhenomenonResult> childPhenomenons) {
        this.childPhenomenons = childPhenomenons;
    }


}
