/*
 * Groups one unit string with three progress entries, held under the names all, my and subor. Only
 * unit gets a default; the three entries are returned as stored.
 */
package com.pritalio.qxzst.erp.model.goal;

public class GoalMyAndAllParentEntity {

    private String unit;
    private GoalMyAndSubEntity all;
    private GoalMyAndSubEntity my;
    private GoalMyAndSubEntity subor;

    public String getUnit() {
        // Null becomes "", so callers can append or display the unit without a null check.
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * May return null when no entry was set, unlike getUnit. The same holds for getMy and
     * getSubor.
     */
    public GoalMyAndSubEntity getAll() {
        return all;
    }

    public void setAll(GoalMyAndSubEntity all) {
        this.all = all;
    }

    public GoalMyAndSubEntity getMy() {
        return my;
    }

    public void setMy(GoalMyAndSubEntity my) {
        this.my = my;
    }

    public GoalMyAndSubEntity getSubor() {
        return subor;
    }

    public void setSubor(GoalMyAndSubEntity subor) {
        this.subor = subor;
    }
}
