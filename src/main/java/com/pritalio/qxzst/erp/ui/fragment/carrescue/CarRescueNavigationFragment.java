/*
 * Shows a map with two markers, one at the rescue order's owner coordinates and one at a fixed
 * rescue point, and frames the view so both fit. onNewCreateView inflates and binds the layout,
 * reads the order from the shared ErpMap cache and then draws the map. The order must therefore be
 * cached under "ownerItem" before this fragment builds its view. The MapView follows the
 * fragment's pause, resume and destroy callbacks, and the two marker bitmaps live as long as the
 * fragment and are recycled on destroy.
 */
package com.pritalio.qxzst.erp.ui.fragment.carrescue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

public class CarRescueNavigationFragment extends ContainerHeadFragment {
    @BindView(R.id.bmapView)
    MapView mapView;

    private RescueOrderInfo rescueOrder;
    private BaiduMap bdMap;
    private double ownerLng,ownerLat,rescueLng,rescueLat;
    /**
     * Marker images are loaded once per instance when the fields are initialized and are shared by
     * the overlays added in initBaiduMap.
     */
    BitmapDescriptor ownerBitmap= BitmapDescriptorFactory.fromResource(R.drawable.home_car);
    BitmapDescriptor rescueBitmap= BitmapDescriptorFactory.fromResource(R.drawable.navi_mark);
    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_rescue_navigation, null);
        ButterKnife.bind(this, view);
        //获取救援订单
        rescueOrder = (RescueOrderInfo) ErpMap.getValue("ownerItem", false);
        //初始化百度地图
        initBaiduMap();
        return view;
    }
    private void initBaiduMap(){
        // The owner coordinates arrive as strings. Double.parseDouble throws NumberFormatException
        // for text that is not a number and NullPointerException for null, so an order without
        // usable coordinates fails here during view creation.
        ownerLng = Double.parseDouble(rescueOrder.getOwnerLongitude());
        ownerLat = Double.parseDouble(rescueOrder.getOwnerLatitude());
        // The rescue point uses these fixed values rather than data from the order.
        rescueLng = 116.32838;
        rescueLat = 39.901873;
        //初始化地图
        bdMap = mapView.getMap();
        //拿到经纬度，画点
        LatLng ownerLatLng = new LatLng(ownerLat, ownerLng);
        LatLng rescuerLatLng = new LatLng(rescueLat, rescueLng);
        // Each of these two calls centres on one point at zoom 16. The bounds update at the end of
        // the method is the last status set, and it decides the final framing.
        bdMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ownerLatLng).zoom(16.0f).build()));
        bdMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(rescuerLatLng).zoom(16.0f).build()));
        OverlayOptions ownerOption = new MarkerOptions().position(ownerLatLng).icon(ownerBitmap);
        OverlayOptions rescueOption = new MarkerOptions().position(rescuerLatLng).icon(rescueBitmap);
        bdMap.addOverlay(ownerOption);
        bdMap.addOverlay(rescueOption);
        // The bounds are built from exactly the two marker positions, so the final camera covers
        // both points. If the two positions coincide, the bounds shrink to a single point.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(ownerLatLng);
        builder.include(rescuerLatLng);
        bdMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The map view is torn down first, and the shared marker bitmaps are recycled last, after
        // nothing on screen still uses them.
        mapView.onDestroy();
        super.onDestroy();
        ownerBitmap.recycle();
        rescueBitmap.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding to the root returned by the base class looks up the @BindView fields anywhere in
        // that whole view tree.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
