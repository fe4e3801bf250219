// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): something put on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
