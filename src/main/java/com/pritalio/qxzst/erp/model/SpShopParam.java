/*
 * Carries a shop's no, shopName and phone, with its location split into the strings province,
 * city, region and address. Plain accessors only.
 */
package com.pritalio.qxzst.erp.model;

public class SpShopParam {
    private String no;
    private String shopName;
    /**
     * Kept as a String, so leading zeros and symbols such as "+" survive.
     */
    private String phone;
    private String province;
    private String city;
    private String region;
    /**
     * Separate from province, city and region; nothing here joins them into one line.
     */
    private String address;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
