/*
 * Pairs a menuName and an int imgId with the BaseFragment instance to show. It also holds a
 * perssiom string.
 */
package com.pritalio.qxzst.erp.model;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

public class MenuModel {
    /**
     * The constructor does not set this field, so it stays null unless setPerssiom is called.
     */
    private String perssiom;
    private String menuName;
    private int imgId;
    /**
     * Keeps the fragment instance itself, so every getFragment call returns the same object until
     * setFragment replaces it.
     */
    private BaseFragment fragment;

    public MenuModel(int imgId, String menuName, BaseFragment fragment) {
        this.imgId = imgId;
        this.menuName = menuName;
        this.fragment = fragment;
    }

    public String getPerssiom() {
        return perssiom;
    }

    public void setPerssiom(String perssiom) {
        this.perssiom = perssiom;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
