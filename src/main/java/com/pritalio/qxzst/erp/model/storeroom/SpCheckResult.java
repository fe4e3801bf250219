/*
 * One stock-check record with an id, a number, a creator name and a creation time. All fields read
 * null until set, and createTime is not converted here.
 */
package com.pritalio.qxzst.erp.model.storeroom;

public class SpCheckResult {
    private Integer id;
    private String no;
    private String creator;
    private Long createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
