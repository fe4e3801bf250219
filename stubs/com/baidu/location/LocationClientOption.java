// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): request options,
// which the stand-in client does not need.
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
