/*
 * Holds twelve separate task detail lists, numbered task1 through task12, each with its own getter
 * and setter. The numbers are used only in the field names. There is no array or indexed accessor,
 * so code that chooses a list by number must branch over the twelve getters itself.
 */
package com.pritalio.qxzst.erp.model.goal;

import java.util.List;

public class GoalTaskPalnEntity {

    /**
     * Numbering starts at 1, not 0. A caller holding a zero-based index i needs getTask(i + 1), so
     * index 0 maps to task1 and index 11 to task12.
     */
    private List<SptaskDetailRresult> task1;
    private List<SptaskDetailRresult> task2;
    private List<SptaskDetailRresult> task3;
    private List<SptaskDetailRresult> task4;
    private List<SptaskDetailRresult> task5;
    private List<SptaskDetailRresult> task6;
    private List<SptaskDetailRresult> task7;
    private List<SptaskDetailRresult> task8;
    private List<SptaskDetailRresult> task9;
    private List<SptaskDetailRresult> task10;
    private List<SptaskDetailRresult> task11;
    private List<SptaskDetailRresult> task12;

    /**
     * Returns the stored list or null. Unlike the defaulting getters elsewhere, no empty list is
     * substituted.
     */
    public List<SptaskDetailRresult> getTask1() {
        return task1;
    }

    /**
     * Stores the given reference without copying. Later changes to that list show up here, and
     * passing null clears the slot.
     */
    public void setTask1(List<SptaskDetailRresult> task1) {
        this.task1 = task1;
    }

    public List<SptaskDetailRresult> getTask2() {
        return task2;
    }

    public void setTask2(List<SptaskDetailRresult> task2) {
        this.task2 = task2;
    }

    public List<SptaskDetailRresult> getTask3() {
        return task3;
    }

    public void setTask3(List<SptaskDetailRresult> task3) {
        this.task3 = task3;
    }

    public List<SptaskDetailRresult> getTask4() {
        return task4;
    }

    public void setTask4(List<SptaskDetailRresult> task4) {
        this.task4 = task4;
    }

    public List<SptaskDetailRresult> getTask5() {
        return task5;
    }

    public void setTask5(List<SptaskDetailRresult> task5) {
        this.task5 = task5;
    }

    public List<SptaskDetailRresult> getTask6() {
        return task6;
    }

    public void setTask6(List<SptaskDetailRresult> task6) {
        this.task6 = task6;
    }

    public List<SptaskDetailRresult> getTask7() {
        return task7;
    }

    public void setTask7(List<SptaskDetailRresult> task7) {
        this.task7 = task7;
    }

    public List<SptaskDetailRresult> getTask8() {
        return task8;
    }

    public void setTask8(List<SptaskDetailRresult> task8) {
        this.task8 = task8;
    }

    public List<SptaskDetailRresult> getTask9() {
        return task9;
    }

    public void setTask9(List<SptaskDetailRresult> task9) {
        this.task9 = task9;
    }

    public List<SptaskDetailRresult> getTask10() {
        return task10;
    }

    public void setTask10(List<SptaskDetailRresult> task10) {
        this.task10 = task10;
    }

    public List<SptaskDetailRresult> getTask11() {
        return task11;
    }

    public void setTask11(List<SptaskDetailRresult> task11) {
        this.task11 = task11;
    }

    /**
     * The twelfth and last slot. A request for any number above 12 has no matching field in this
     * class.
     */
    public List<SptaskDetailRresult> getTask12() {
        return task12;
    }

    public void setTask12(List<SptaskDetailRresult> task12) {
        this.task12 = task12;
    }
}
