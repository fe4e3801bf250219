/*
 * Shows vehicle distribution as count markers on a Baidu map at zoom level 12. The data is
 * requested by GET from requestKeys.serverUrl plus car/distribution, with the current
 * carIntervalCode as the query value. onCreateView injects views with xUtils and checks the rb_all
 * radio. Then initMap sends the first request and attaches a CarCheckedChangeListener to the radio
 * group. The response goes to a CarDistributionCallback built with this fragment, and marker taps
 * go to a CarMarkerClickListener.
 */
package com.pritalio.qxzst.ui.fragment.manager.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.MarkerFactory;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.DistributionResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.List;

/**
 * 车辆分布
 */
public class CarDistributeFragment extends TabMenuFragment {

    @ViewInject(R.id.bmapView)
    private MapView mapView;

    /**
     * The radio group whose change listener is attached in initMap. Its buttons rb_all through
     * rb_e are injected below.
     */
    @ViewInject(R.id.radioGroup)
    private RadioGroup radioGroup;
    @ViewInject(R.id.rb_all)
    private RadioButton allRadio;
    @ViewInject(R.id.rb_a)
    private RadioButton radioA;
    @ViewInject(R.id.rb_b)
    private RadioButton radioB;
    @ViewInject(R.id.rb_c)
    private RadioButton radioC;
    @ViewInject(R.id.rb_d)
    private RadioButton radioD;
    @ViewInject(R.id.rb_e)
    private RadioButton radioE;


    BaiduMap baiduMap;

    /**
     * Sent as the carIntervalCode query value. It is package-private, so classes in this package
     * can change it before calling loadDistribution again.
     */
    String carIntervalCode = "";

    @Override
    public boolean handleMessage(Object message) {

        return false;
    }

    private void showDistributionMarkers(List<DistributionResult> distributionResults) {
        // Clears the previous markers so each result replaces the last one rather than adding to
        // it.
        baiduMap.clear();
        // Entries lacking a latitude or longitude are skipped. The others get a marker from
        // MarkerFactory carrying their count.
        for (int i = 0, len = distributionResults.size(); i < len; i++) {
            if (distributionResults.get(i).getLatitude() != null
                    && distributionResults.get(i).getLongitude() != null) {
                LatLng latLng = new LatLng(distributionResults.get(i).getLatitude(), distributionResults.get(i).getLongitude());
                int na = distributionResults.get(i).getNums();
                baiduMap.addOverlay(MarkerFactory.createMarker(latLng, na));
            }
        }
        // Installs a fresh click listener holding this fragment and replaces any earlier one.
        baiduMap.setOnMarkerClickListener(new CarMarkerClickListener(this));
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        MapStatusUpdate zommUpdate = MapStatusUpdateFactory.zoomTo(12f);
        baiduMap.setMapStatus(zommUpdate);
        //添加把地图信息点请求
        //所有车辆
        loadDistribution();
        // Registered after loadDistribution, so the first request comes only from the explicit
        // call above, not from a selection change.
        radioGroup.setOnCheckedChangeListener(new CarCheckedChangeListener(this));

    }

    /**
     * 加载车辆分布
     */
    final void loadDistribution() {
        // Package-private and final: classes in this package can trigger a reload, but no subclass
        // can alter it. The progress indicator is shown before the asynchronous request starts.
        showProgress();
        // With carIntervalCode still empty, the URL ends in carIntervalCode= with no value. A code
        // of X gives serverUrl + "car/distribution?carIntervalCode=X".
        String url = requestKeys.serverUrl + "car/distribution?carIntervalCode=" + carIntervalCode;
        // The callback receives this fragment, so the reply is handled outside this class.
        HttpClient.request(HttpRequest.HttpMethod.GET, url, new CarDistributionCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contenView = inflater.inflate(R.layout.cus_car_distribute, null);
        // Fills every @ViewInject field from the inflated layout; each later line depends on these
        // fields being set.
        ViewUtils.inject(this, contenView);
        // Checked before initMap registers the group listener, so this default selection fires no
        // change event.
        allRadio.setChecked(true);
        initMap();
        return contenView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is given the fragment's destroy, pause and resume calls after the fragment's
        // own handling.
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
