/*
 * Pairs a description with an image source held as an untyped Object; toString returns the
 * description, so it is null when unset.
 */
package com.pritalio.qxzst.erp.model;

public class ImgModel {
    private Object url;
    private String dis;

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    @Override
    public String toString() {
        return dis;
    }

    public ImgModel(String dis, Object url) {
        this.url = url;
        this.dis = dis;
    }

    public ImgModel() {

    }
}
