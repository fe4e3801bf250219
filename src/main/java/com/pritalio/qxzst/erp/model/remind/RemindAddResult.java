/*
 * Reminder result row with a display string dayRemind, a numeric day count, a number string and a
 * name. dayRemind and days are separate fields, and nothing keeps them in step.
 */
package com.pritalio.qxzst.erp.model.remind;

public class RemindAddResult {
    private String dayRemind;
    private Integer days;
    private String no;
    private String name;

    public String getDayRemind() {
        return dayRemind;
    }

    public void setDayRemind(String dayRemind) {
        this.dayRemind = dayRemind;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
