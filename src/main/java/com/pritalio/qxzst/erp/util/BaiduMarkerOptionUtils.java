/*
 * Builds Baidu map marker options whose icon colour is chosen by an integer value, with the value
 * also written as the marker title. The five icon descriptors are created once when the class
 * loads, and every marker reuses them instead of building a new bitmap each time.
 */
package com.pritalio.qxzst.erp.util;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.pritalio.qxzst.erp.R;

/**
 * @Description:百度地图markerOption统一管理，相同创建转换减少内存消耗
 */
public class BaiduMarkerOptionUtils {
    /**
     * Static and created from drawable resources at class initialisation, so every marker of the
     * same colour shares one descriptor.
     */
    static  BitmapDescriptor bdRed = BitmapDescriptorFactory.fromResource(R.drawable.icon_red);
    static BitmapDescriptor bdBlue = BitmapDescriptorFactory.fromResource(R.drawable.icon_blue);
    static BitmapDescriptor bdYellow = BitmapDescriptorFactory.fromResource(R.drawable.icon_yellow);
    static BitmapDescriptor bdPurple = BitmapDescriptorFactory.fromResource(R.drawable.icon_purple);
    static BitmapDescriptor bdGreen = BitmapDescriptorFactory.fromResource(R.drawable.icon_green);


    /**
     * 获取对应数值的mark图标
     * @param latLng
     * @param value
     * @return
     */
    public static OverlayOptions getOverlayOptions(LatLng latLng, int value){
        OverlayOptions option = null;
        // The bands do not overlap, so at most one branch assigns: 0–3 red, 4–5 purple, 6–8
        // yellow, 9–15 blue, above 15 green; for example 7 gives a yellow marker titled "7".
        if (value >= 0 && value <= 3) {
            option = new MarkerOptions().position(latLng).icon(bdRed).title(value+"");
        }
        if (value > 3 && value <= 5) {
            option = new MarkerOptions().position(latLng).icon(bdPurple).title(value+"");
        }
        if (value > 5 && value <= 8) {
            option = new MarkerOptions().position(latLng).icon(bdYellow).title(value+"");
        }
        if (value > 8 && value <= 15) {
            option = new MarkerOptions().position(latLng).icon(bdBlue).title(value+"");
        }
        if (value > 15) {
            option = new MarkerOptions().position(latLng).icon(bdGreen).title(value+"");
        }
        // Still null when value is negative, so callers must check before adding it to a map.
        return option;
    }
}
