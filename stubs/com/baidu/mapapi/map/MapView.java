// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a plain view with no map drawn.
// It holds the BaiduMap (status and overlays) and hands on taps: performMarkerClick and
// performInfoWindowClick stand for a tap on a marker or on the info window shown.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public boolean performMarkerClick(Marker marker) {
        return map.clickMarker(marker);
    }

    public void performInfoWindowClick() {
        map.clickInfoWindow();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
