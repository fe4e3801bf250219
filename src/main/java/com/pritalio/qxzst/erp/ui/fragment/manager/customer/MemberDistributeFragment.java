/*
 * Shows the member distribution returned by the vip/distribution endpoint as count markers on a
 * Baidu map. onCreateView binds the MapView, initMap sets zoom level 12 and starts the GET
 * request, and onReqSuccess draws the parsed list. Tapping a marker opens an info window showing
 * its title. Tapping that window puts a web view URL, tagged st=1, and a page title into ErpMap
 * and slides in the web view page. The map view receives the fragment's pause, resume and destroy
 * calls.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.manage.DistributionResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.BaiduMarkerOptionUtils;

import java.util.List;

/**
 * 会员客户分布
 */
public class MemberDistributeFragment extends TabMenuFragment {

    @BindView(R.id.bmapView)
    MapView mapView;


    /**
     * Set in initMap from the bound MapView. Every drawing method assumes onCreateView has already
     * run.
     */
    BaiduMap baiduMap;

    @Override
    public boolean updateFragmentUI(Object message) {
        return false;
    }

    private void showDistributionMarkers(List<DistributionResult> distributionResults) {
        // Drops markers and info windows from any earlier response, so each reply fully redraws
        // the map.
        baiduMap.clear();
        for (int i = 0, len = distributionResults.size(); i < len; i++) {
            // Entries with a null latitude or longitude are skipped. A list with no located
            // entries leaves the map empty.
            if (distributionResults.get(i).getLatitude() != null
                    && distributionResults.get(i).getLongitude() != null) {
                LatLng latLng = new LatLng(distributionResults.get(i).getLatitude(), distributionResults.get(i).getLongitude());
                // The member count placed on the marker that BaiduMarkerOptionUtils builds for
                // this position.
                int na = distributionResults.get(i).getNums();
                baiduMap.addOverlay(BaiduMarkerOptionUtils.getOverlayOptions(latLng, na));
            }
        }
        // Replaces any listener from a previous response, so taps are handled once.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Captured as final for the nested info window listener, which builds the URL from
                // it.
                final LatLng latLng = marker.getPosition();
                // Only rendered to a bitmap below, never attached to a layout, so the application
                // context is enough to construct it.
                Button button = new Button(XDYApplication.getInstance());
                // Concatenating an empty string yields text even for a null title, which appears
                // as null.
                button.setText(marker.getTitle() + "");
                button.setTextColor(getResources().getColor(R.color.black));
                button.setBackgroundResource(R.drawable.marker_pup);
                // Tapping the info window opens the list page for this spot (st=1, as the
                // new/loss screens send st=2/st=3).
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        // A marker at latitude 22.5, longitude 113.9 yields CUSTOMER_CAR +
                        // "?lat=22.5&lng=113.9&st=1". The URL and title are stored before rightIn
                        // shows the page.
                        ErpMap.putValue("webViewUrl", HttpServerConfig.CUSTOMER_CAR + "?lat=" + latLng.latitude + "&lng=" + latLng.longitude + "&st=1");
                        ErpMap.putValue("pageTitle", "会员分布");
                        rightIn(new ComWebViewFragment(), 1);
                    }
                };
                // The button bitmap is drawn at the marker position with a y offset of -57. A
                // newly shown window takes the place of an open one.
                baiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -57, listener));
                // Returns false after showing the window.
                return false;
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        MapStatusUpdate zommUpdate = MapStatusUpdateFactory.zoomTo(12f);
        baiduMap.setMapStatus(zommUpdate);
        //添加把地图信息点请求
        loadDistribution();

    }

    /**
     * 加载会员分布
     */
    private void loadDistribution() {
        // GET on the CUSTOMER_STATISTIC base plus vip/distribution, parsed as DistributionResult
        // and delivered to onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CUSTOMER_STATISTIC + "vip/distribution", DistributionResult.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contenView = inflater.inflate(R.layout.common_baidu_map, null);
        // Views must be bound before initMap reads mapView.
        ButterKnife.bind(this, contenView);
        initMap();
        return contenView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The single request this class sends is the distribution load, so a non-null success is
        // cast to that list. A null response changes nothing.
        if (response != null) showDistributionMarkers((List<DistributionResult>) response);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle call is passed on to the Baidu MapView after the fragment's own handling,
        // because the map view needs it.
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

}
