/*
 * Holds one entry's display data: an id, an image id, a name, a description and a status, plus an
 * optional coin count and integral. Two constructors fill it in one step. The five-argument one
 * leaves coinCount and integral null. The seven-argument one chains to it and then sets those two,
 * so code that reads either value must allow for null. The no-argument constructor leaves every
 * field null until the setters are called.
 */
package com.pritalio.qxzst.erp.model.me;

public class LegalResult {
    private String name;
    private String describe;
    private Integer coinCount;
    private Integer imgId;
    private Integer status;
    private Integer id;
    private Integer integral;

    public LegalResult() {
    }

    public LegalResult(Integer id, Integer imgId, String name, String describe, Integer status) {
        this.id = id;
        this.imgId = imgId;
        this.name = name;
        this.describe = describe;
        this.status = status;
    }

    /** coinCount is the price in yuan, integral the points asked besides it. */
    public LegalResult(Integer id, Integer imgId, String name, String describe, Integer coinCount, Integer integral,
                       Integer status) {
        // Chaining keeps the five shared fields assigned in one place, and only the two extra
        // fields are set afterwards.
        this(id, imgId, name, describe, status);
        this.coinCount = coinCount;
        this.integral = integral;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Integer getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(Integer coinCount) {
        this.coinCount = coinCount;
    }

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}
