/*
 * Shows a map with two markers and fits the view to both. One marker is the owner's position from
 * the order stored under ownerItem, and the other is a destination given by fixed coordinates.
 * createContentView injects the MapView before setupTeachBar reads its map, and the lifecycle
 * methods forward pause, resume and destroy to the MapView. The marker icons are built when the
 * fragment is constructed and recycled in onDestroy.
 */
package com.pritalio.qxzst.ui.fragment.carrescue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.app.data.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

public class CarRescueNavigationFragment extends StockHeadFragment {

    @ViewInject(R.id.bmapView)
    private MapView mapView;
    private BaiduMap baiduMap;

    private RescueOrderInfo orderInfo;

    private double ownerLongitude;
    private double ownerLatitude;

    private double destLongitude;
    private double destLatitude;

    // 构建 Marker 图标
    BitmapDescriptor carIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.home_car);
    BitmapDescriptor markIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.navi_mark);

    private void setupTeachBar() {
        // The owner's coordinates are stored as strings. parseDouble throws on null or non-numeric
        // text.
        ownerLongitude = Double.parseDouble(orderInfo.getOwnerLongitude());
        ownerLatitude = Double.parseDouble(orderInfo.getOwnerLatitude());

        destLongitude = 116.328380;
        destLatitude = 39.901873;
        baiduMap = mapView.getMap();

        // LatLng takes latitude first, then longitude.
        LatLng startPoint = new LatLng(ownerLatitude, ownerLongitude);
        LatLng endPoint = new LatLng(destLatitude, destLongitude);

        // Each centring update is followed by a later setMapStatus, and the final bounds update
        // frames both markers.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(startPoint).zoom(16.0f).build());
        baiduMap.setMapStatus(statusUpdate);
        statusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(endPoint).zoom(16.0f).build());
        baiduMap.setMapStatus(statusUpdate);
        OverlayOptions ownerOption = new MarkerOptions().position(startPoint).icon(carIcon);
        OverlayOptions destOption = new MarkerOptions().position(endPoint).icon(markIcon);
        baiduMap.addOverlay(ownerOption);
        baiduMap.addOverlay(destOption);
        // The bounds hold only the owner and destination points, so the final view fits exactly
        // these two markers.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        statusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        baiduMap.setMapStatus(statusUpdate);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.car_rescue_navigation, null);
        ViewUtils.inject(this, contentView);
        orderInfo = (RescueOrderInfo) SessionStore.get("ownerItem", false);
        setupTeachBar();
        return contentView;
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the fragment itself.
        mapView.onDestroy();
        super.onDestroy();
        // 回收 bitmap 资源
        carIcon.recycle();
        markIcon.recycle();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment and resumed before it, so its state follows the
        // fragment lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
