/*
 * Plain data holder with two string properties, carInfo and auiJointPic, each exposed only through
 * a getter and a setter.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop.joint;

public class CheckJointResult {
    private String carInfo;
    private String auiJointPic;

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getAuiJointPic() {
        return auiJointPic;
    }

    public void setAuiJointPic(String auiJointPic) {
        this.auiJointPic = auiJointPic;
    }
}
