/*
 * Shows newly gained customers on a Baidu map for a date range. initDateAndMap labels the car and
 * person buttons, takes default start and end dates from DateHelper, converts them to milliseconds
 * with DateUtil, zooms to 12 and requests newCust/distribution. The date buttons open pickers that
 * report to a shared NewCustomerDateHandler. The car and business buttons write a URL, title and
 * the current date strings to ParamCache, then show a ComWebViewFragment. Replies go to a
 * NewCustomerDistributionCallback, and marker taps go to a NewCustomerMarkerClickListener.
 */
package com.pritalio.qxzst.ui.fragment.manager.custom;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.data.cache.ParamCache;
import com.pritalio.qxzst.util.DateHelper;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.MarkerFactory;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.DistributionResult;
import com.pritalio.qxzst.ui.dialog.date.DatePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;

import java.util.List;

/**
 * 新增客户分布
 */
public class NewCustomerDistributeFragment extends TabMenuFragment {

    @ViewInject(R.id.bmapView)
    private MapView mapView;

    /**
     * The start and end date buttons are package-private and show the chosen range; initDateAndMap
     * sets their first labels.
     */
    @ViewInject(R.id.btn_startTime)
    Button startTimeButton;

    @ViewInject(R.id.btn_endTime)
    Button endTimeButton;

    @ViewInject(R.id.btn_car)
    private Button carButton;

    @ViewInject(R.id.btn_person)
    private Button personButton;

    /**
     * Assigned in initDateAndMap from the injected MapView and used for every redraw.
     */
    BaiduMap baiduMap;

    /**
     * Millisecond bounds sent with each distribution request, derived from the date strings.
     */
    long startTime;
    long endTime;

    /**
     * The range as text, shown on the date buttons and handed to detail pages through ParamCache.
     */
    String startDate;
    String endDate;

    DateHelper dateUtil = new DateHelper();
    /**
     * A single handler is shared by both date pickers and holds a reference to this fragment.
     */
    Handler handler = new NewCustomerDateHandler(this);

    @Override
    public boolean handleMessage(Object message) {

        return false;
    }

    private void showDistributionMarkers(List<DistributionResult> distributionResults) {
        // Removes the markers of any earlier reply before drawing the new ones.
        baiduMap.clear();
        // Entries lacking a latitude or longitude are passed over. The others each get a
        // MarkerFactory marker with their count.
        for (int i = 0, len = distributionResults.size(); i < len; i++) {
            if (distributionResults.get(i).getLatitude() != null
                    && distributionResults.get(i).getLongitude() != null) {
                LatLng latLng = new LatLng(distributionResults.get(i).getLatitude(), distributionResults.get(i).getLongitude());
                int na = distributionResults.get(i).getNums();
                baiduMap.addOverlay(MarkerFactory.createMarker(latLng, na));
            }
        }
        //添加Marker点击事件
        baiduMap.setOnMarkerClickListener(new NewCustomerMarkerClickListener(this));
    }

    /**
     * 初始化日期
     */
    private void initDateAndMap() {

        // This screen labels the car and person buttons inside initDateAndMap, so it requires that
        // injection has already run.
        carButton.setText("集客车辆");
        personButton.setText("集客业务");

        // The default date strings come first, because the millisecond bounds and labels are built
        // from them.
        startDate = dateUtil.getDefaultStartDate();
        endDate = dateUtil.getDefaultEndDate();

        // The start string becomes startTime through toStartMillis and the end string becomes
        // endTime through toEndMillis, both with the flag true.
        startTime = DateUtil.toStartMillis(startDate, true);
        endTime = DateUtil.toEndMillis(endDate, true);

        startTimeButton.setText("起：" + startDate);
        endTimeButton.setText("止：" + endDate);
        //初始化地图
        baiduMap = mapView.getMap();
        // Zoom is set before the load, so markers arrive on a map already at level 12.
        MapStatusUpdate zommUpdate = MapStatusUpdateFactory.zoomTo(12f);
        baiduMap.setMapStatus(zommUpdate);
        //加载详情信息
        loadDistribution();
    }

    /**
     * 加载新增客户分布
     */
    final void loadDistribution() {

        // Package-private and final: classes in this package can reload, but no subclass can
        // change it. Progress shows before the asynchronous call.
        showProgress();
        // With startTime 5000 and endTime 9000, the URL is serverUrl +
        // "newCust/distribution?startTime=5000&endTime=9000".
        String url = requestKeys.serverUrl + "newCust/distribution?startTime=" + startTime + "&endTime=" + endTime;
        HttpClient.request(HttpRequest.HttpMethod.GET, url, new NewCustomerDistributionCallback(this));

    }


    /**
     * xUtils binds clicks from all four buttons to this method during injection.
     */
    @OnClick({R.id.btn_startTime, R.id.btn_endTime,
            R.id.btn_car, R.id.btn_person
    })
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_startTime:
                // The dialog gets the button's id. Both pickers post to the same handler.
                DatePickerDialog startTimeDialog = new DatePickerDialog(getActivity(), "选择时间", R.id.btn_startTime);
                startTimeDialog.setHandler(handler);
                startTimeDialog.show();
                break;
            case R.id.btn_endTime:
                DatePickerDialog endTimeDialog = new DatePickerDialog(getActivity(), "选择时间", R.id.btn_endTime);
                endTimeDialog.setHandler(handler);
                endTimeDialog.show();
                break;
            case R.id.btn_car:
                // The URL, title and both date strings are cached before the page opens, using the
                // dates as they stand at the click.
                ParamCache.put("webViewUrl", requestKeys.newCustCarUrl);
                ParamCache.put("pageTitle", "集客车辆");
                ParamCache.put("startDate", startDate);
                ParamCache.put("endDate", endDate);
                showFragmentReverse(new ComWebViewFragment(), 1);
                break;
            case R.id.btn_person:
                // Identical flow to the car button, with the new customer business URL and title.
                ParamCache.put("webViewUrl", requestKeys.newCustBusinessUrl);
                ParamCache.put("pageTitle", "集客业务");
                ParamCache.put("startDate", startDate);
                ParamCache.put("endDate", endDate);
                showFragmentReverse(new ComWebViewFragment(), 1);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the lost customer screen; the button labels are set in
        // initDateAndMap.
        View contenView = inflater.inflate(R.layout.cus_add_loss_distribute, null);
        // Fills the fields and binds onButtonClick; initDateAndMap needs both before it runs.
        ViewUtils.inject(this, contenView);
        // Labels the buttons, sets the default range and sends the first request.
        initDateAndMap();
        return contenView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy, pause and resume are each passed on to the MapView after the fragment's own
        // handling.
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
