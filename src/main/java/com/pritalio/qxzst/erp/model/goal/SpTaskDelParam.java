/*
 * Carries the id, rootId and taskno values for a task deletion request; all three are boxed or
 * reference types, so any one the caller leaves unset reads as null.
 */
package com.pritalio.qxzst.erp.model.goal;

public class SpTaskDelParam {
    private Integer id;
    private Integer rootId;
    private String taskno;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public String getTaskno() {
        return taskno;
    }

    public void setTaskno(String taskno) {
        this.taskno = taskno;
    }
}
