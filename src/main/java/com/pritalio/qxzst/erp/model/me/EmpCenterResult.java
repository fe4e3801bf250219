/*
 * Holds a profile summary for one empId: a shop name, a name, an avatar id, a current integral
 * amount and a gold coin value, each returned as set.
 */
package com.pritalio.qxzst.erp.model.me;

import java.math.BigDecimal;

public class EmpCenterResult {
    private Integer empId;
    private String shopName;
    private String name;
    private String avatarId;
    /**
     * curIntegral is a BigDecimal while goldCoins is a String, so the two cannot be summed or
     * compared without converting goldCoins first.
     */
    private BigDecimal curIntegral;
    private String goldCoins;

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public BigDecimal getCurIntegral() {
        return curIntegral;
    }

    public void setCurIntegral(BigDecimal curIntegral) {
        this.curIntegral = curIntegral;
    }

    public String getGoldCoins() {
        return goldCoins;
    }

    public void setGoldCoins(String goldCoins) {
        this.goldCoins = goldCoins;
    }
}
