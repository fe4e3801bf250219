/*
 * Holds two task detail lists, named canSee and canResolved. Both are returned exactly as set.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.util.List;

public class GoalSchemeEntity {

    /**
     * Neither list is created here, so both stay null until their setters run. The same task
     * object may appear in both lists.
     */
    private List<SptaskDetailRresult> canSee;
    private List<SptaskDetailRresult> canResolved;

    public List<SptaskDetailRresult> getCanResolved() {
        return canResolved;
    }

    public void setCanResolved(List<SptaskDetailRresult> canResolved) {
        this.canResolved = canResolved;
    }

    public List<SptaskDetailRresult> getCanSee() {
        return canSee;
    }

    public void setCanSee(List<SptaskDetailRresult> canSee) {
        this.canSee = canSee;
    }

}
