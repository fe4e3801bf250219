/*
 * Bundles three progress entries named all, my and sub. Each getter returns its field as stored,
 * so any of them may be null.
 */
package com.pritalio.qxzst.erp.model.goal;

public class GoalProgressParentEntity {

    /**
     * All three fields start null. No default entry is created here, so callers must check for
     * null before reading through them.
     */
    private GoalProgressEntity all;
    private GoalProgressEntity my;
    private GoalProgressEntity sub;

    public GoalProgressEntity getAll() {
        return all;
    }

    public void setAll(GoalProgressEntity all) {
        this.all = all;
    }

    public GoalProgressEntity getMy() {
        return my;
    }

    public void setMy(GoalProgressEntity my) {
        this.my = my;
    }

    public GoalProgressEntity getSub() {
        return sub;
    }

    public void setSub(GoalProgressEntity sub) {
        this.sub = sub;
    }
}
