package com.pritalio.qxzst.ui.fragment.manager.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.pritalio.qxzst.model.manage.DistributionResult;
import com.pritalio.qxzst.ui.base.TabMenuFragment;

import java.util.List;

/**
 * 会员客户分布
 */
public class MemberDistributeFragment extends TabMenuFragment {

    @ViewInject(R.id.bmapView)
    private MapView mapView;


    BaiduMap baiduMap;

    @Override
    public boolean handleMessage(Object message) {
        return false;
    }

    /**
     * Clears the map first so a reload replaces the previous markers. Rows without both
     * coordinates are skipped, and an empty list leaves the map blank.
     */
    private void showDistributionMarkers(List<DistributionResult> distributionResults) {
        baiduMap.clear();
        for (int i = 0, len = distributionResults.size(); i < len; i++) {
            if (distributionResults.get(i).getLatitude() != null
                    && distributionResults.get(i).getLongitude() != null) {
                LatLng latLng = new LatLng(distributionResults.get(i).getLatitude(), distributionResults.get(i).getLongitude());
                int na = distributionResults.get(i).getNums();
                baiduMap.addOverlay(MarkerFactory.createMarker(latLng, na));
            }
        }
        // Set after the markers are added, so a listener is present for each render.
        baiduMap.setOnMarkerClickListener(new MemberMarkerClickListener(this));
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        // Only the zoom level (12) is set; the centre stays as it is.
        MapStatusUpdate zommUpdate = MapStatusUpdateFactory.zoomTo(12f);
        baiduMap.setMapStatus(zommUpdate);
        //添加把地图信息点请求
        loadDistribution();

    }

    /**
     * 加载会员分布
     */
    private void loadDistribution() {
        showProgress();
        // This endpoint takes no parameters, so each call fetches every member location.
        String url = requestKeys.serverUrl + "vip/distribution";
        HttpClient.request(HttpRequest.HttpMethod.GET, url, new MemberDistributionCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contenView = inflater.inflate(R.layout.common_baidu_map, null);
        // Injection must precede initMap, since mapView is null until then.
        ViewUtils.inject(this, contenView);
        initMap();
        return contenView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView needs the fragment's destroy, pause and resume calls to manage its
        // resources.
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
