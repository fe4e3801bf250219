/*
 * Pairs an id and an image id with a title. The three-argument constructor takes imgId before
 * title, which differs from the field order, so positional calls must follow the parameter order.
 * The empty constructor leaves all three fields null.
 */
package com.pritalio.qxzst.erp.model.me;

public class PersonalCenterItem {
    private Integer id;
    private String title;
    private Integer imgId;

    public PersonalCenterItem() {
    }

    public PersonalCenterItem(Integer id, Integer imgId, String title) {
        this.id = id;
        this.imgId = imgId;
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }
}
