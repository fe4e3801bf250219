/*
 * Bundles one task with its month-flag holder and a year, and adds no logic of its own.
 */
package com.pritalio.qxzst.erp.model.goal;

/**
 * 经营目标计划
 */
public class GoalTaskPalnParentEntity {
	/** 任务 */
	private GoalTaskPalnEntity task;
	/** 标识 */
	private GoalTaskPalnFlagEntity flag;
	/** 任务年份 */
	private int taskYear;

	/**
	 * Returns the flag holder as stored, so this can be null even though the month getters inside
	 * it never are.
	 */
	public GoalTaskPalnFlagEntity getFlag() {
		return flag;
	}

	public void setFlag(GoalTaskPalnFlagEntity flag) {
		this.flag = flag;
	}

	public GoalTaskPalnEntity getTask() {
		return task;
	}

	public void setTask(GoalTaskPalnEntity task) {
		this.task = task;
	}

	/**
	 * taskYear is a primitive int, so an unset year reads as 0.
	 */
	public int getTaskYear() {
		return taskYear;
	}

	public void setTaskYear(int taskYear) {
		this.taskYear = taskYear;
	}

}
