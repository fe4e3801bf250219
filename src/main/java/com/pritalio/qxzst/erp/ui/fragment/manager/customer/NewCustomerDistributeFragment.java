/*
 * Shows on a Baidu map where newly gained customers are, for a date range that starts as the first
 * of the current month through the end of today. onCreateView binds the views and calls initView,
 * which sets the button labels, range and zoom and sends the first GET; onReqSuccess then redraws
 * the markers through initOverlay. Both date dialogs report back through the shared handler, which
 * updates the text and millisecond forms of the range and requests the data again. The list
 * buttons and a tapped marker popup put a URL, a title and the dates into ErpMap before opening a
 * ComWebViewFragment through rightIn.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.DistributionResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3CalendarSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.BaiduMarkerOptionUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.RemindDateUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.List;

/**
 * 新增客户分布
 */
public class NewCustomerDistributeFragment extends TabMenuFragment {
    @BindView(R.id.btn_startTime)
    Button btn_startTime;
    @BindView(R.id.btn_endTime)
    Button btn_endTime;
    @BindView(R.id.btn_car)
    Button btn_car;
    @BindView(R.id.btn_person)
    Button btn_person;
    @BindView(R.id.bmapView)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * The strings are displayed and passed to the web pages, while the longs are sent to the
     * statistics endpoint; each date change rewrites both.
     */
    private String startTimeS;// 开始时间
    private String endTimeS;// 结束时间

    private long startTime;// 开始时间long
    private long endTime;// 结束时间long
    private RemindDateUtils dateUtils = new RemindDateUtils();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout is shared with the churned-customer screen, which is why initView relabels
        // the two list buttons.
        View view = inflater.inflate(R.layout.cus_add_loss_distribute, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @OnClick({R.id.btn_startTime, R.id.btn_endTime, R.id.btn_car, R.id.btn_person})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_startTime: {// 选着开始时间
                // The handler matches msg.what against these same button ids, so the id given to
                // the dialog routes the picked date to the start or the end field.
                T3CalendarSelectDialog startCal = new T3CalendarSelectDialog(getActivity(), "选择时间", R.id.btn_startTime);
                startCal.setHandler(handler);
                startCal.show();
                break;
            }
            case R.id.btn_endTime: {// 选着结束时间
                T3CalendarSelectDialog endCal = new T3CalendarSelectDialog(getActivity(), "选择时间", R.id.btn_endTime);
                endCal.setHandler(handler);
                endCal.show();
                break;
            }
            case R.id.btn_car:// 新增集客车辆分布列表
                // The target URL, title and range are put into the shared ErpMap before the
                // web-view fragment is created.
                ErpMap.putValue("webViewUrl", HttpServerConfig.newcar);
                ErpMap.putValue("pageTitle", "集客车辆");
                ErpMap.putValue("startDate", startTimeS); //客户列表页面的开始时间
                ErpMap.putValue("endDate", endTimeS); //客户列表页面的结束时间
                rightIn(new ComWebViewFragment(), 1);
                break;
            case R.id.btn_person:// 新增集客业务分布列表
                ErpMap.putValue("webViewUrl", HttpServerConfig.newcaritem);
                ErpMap.putValue("pageTitle", "集客业务");
                ErpMap.putValue("startDate", startTimeS); //客户列表页面的开始时间
                ErpMap.putValue("endDate", endTimeS); //客户列表页面的结束时间
                rightIn(new ComWebViewFragment(), 1);
                break;
        }
    }

    private void initView() {
        btn_car.setText("集客车辆");
        btn_person.setText("集客业务");

        // 初始日期为当月1号至当日
        startTimeS = dateUtils.getCurrentMonthStartTime();
        endTimeS = dateUtils.getCurrentDayEndTime();

        // Here the helpers are called with true, while the handler calls them with false.
        startTime = DateUtil.getStartLongtime(startTimeS, true);
        endTime = DateUtil.getEndLongtime(endTimeS, true);

        btn_startTime.setText("起：" + startTimeS);
        btn_endTime.setText("止：" + endTimeS);

        mBaiduMap = mMapView.getMap();
        // Only the zoom level is fixed here; the markers drawn later do not recenter the map.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
        mBaiduMap.setMapStatus(msu);
        getStatisticData(); // 加载数据
    }

    /**
     * 数据加载
     */
    private void getStatisticData() {
        // The same request is sent on load and after every date change. Its reply goes to
        // onReqSuccess, which replaces the whole set of markers.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CUSTOMER_STATISTIC
                + "newCust/distribution?startTime=" + startTime + "&endTime=" + endTime, DistributionResult.class);
    }

    /** 初始化图标 **/
    private void initOverlay(List<DistributionResult> list) {
        // Clears the markers from the last response before the new ones are added.
        mBaiduMap.clear();

        int len = list.size();
        for (int i = 0; i < len; i++) {
            // Results missing either coordinate are left off the map. For example, a list of four
            // with one null latitude draws three markers.
            if (list.get(i).getLatitude() != null && list.get(i).getLongitude() != null) {
                LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
                int num = list.get(i).getNums();
                mBaiduMap.addOverlay(BaiduMarkerOptionUtils.getOverlayOptions(point, num));
            }
        }

        // This listener replaces the previous one on each redraw.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                String title = marker.getTitle();
                final LatLng latLng = marker.getPosition();
                // The button is only rendered into a bitmap for the popup and never added to a
                // layout.
                Button button = new Button(XDYApplication.getInstance());
                button.setText("" + title);
                button.setTextColor(getResources().getColor(R.color.black));
                button.setBackgroundResource(R.drawable.marker_pup);
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        // The URL is built when the popup is tapped, so later date changes are
                        // included. A point at 30.5, 114.3 gives
                        // "?lat=30.5&lng=114.3&startDate=…&endDate=…&st=2". The churned-customer
                        // screen uses st=3.
                        String url = HttpServerConfig.CUSTOMER_CAR + "?lat=" + latLng.latitude + "&lng="
                                + latLng.longitude + "&startDate=" + startTimeS + "&endDate=" + endTimeS + "&st=2";
                        ErpMap.putValue("webViewUrl", url);
                        ErpMap.putValue("pageTitle", "新增客户分布");
                        LogUtil.e("member---", url);
                        rightIn(new ComWebViewFragment(), 1);
                    }
                };
                // The third argument is the Baidu InfoWindow y offset of the popup relative to the
                // marker position.
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -57, listener);
                mBaiduMap.showInfoWindow(mInfoWindow);
                return false;
            }
        });
    }

    // 日期选择回调
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.obj must be the picked date as a String. A start date is used unchecked, while
            // an end date is capped at today.
            int what = msg.what;
            switch (what) {
                case R.id.btn_startTime: {
                    startTimeS = (String) msg.obj;
                    btn_startTime.setText("起：" + startTimeS);

                    // 将开始时间切换为毫秒
                    startTime = DateUtil.getStartLongtime(startTimeS, false);
                    // 过滤数据
                    getStatisticData();
                    break;
                }
                case R.id.btn_endTime: {
                    endTimeS = (String) msg.obj;
                    btn_endTime.setText("止：" + endTimeS);

                    // 当前日期的结束时间毫秒
                    long todayEnd = DateUtil.getEndLongtime(dateUtils.getCurrentDayEndTime(), false);
                    // 将结束时间切换为毫秒
                    endTime = DateUtil.getEndLongtime(endTimeS, false);
                    // 判断截止日期是否大于当前日期
                    if (endTime > todayEnd) {
                        // If the end of the 28th is picked on the 10th, endTime is past todayEnd.
                        // The long value, the text and the label all fall back to the end of today
                        // before the data is fetched again.
                        ToastUtil.showLong("截止日期不能大于当前日期");
                        endTime = todayEnd;// 把时间毫秒赋值给当前日期时间
                        endTimeS = dateUtils.getCurrentDayEndTime(); // 把当前日期赋值当前日期的结束时分秒
                        btn_endTime.setText("止：" + dateUtils.getCurrentDayEndTime());
                    }
                    // 过滤数据
                    getStatisticData();
                    break;
                }
            }
        }
    };

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A null or empty list draws nothing and clears the previous markers from the map.
        List<DistributionResult> list = (List<DistributionResult>) response;
        if (list != null && list.size() > 0) {
            initOverlay(list);
        } else {
            mBaiduMap.clear();
        }
        return true;
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 地图生命周期
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 地图生命周期
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //地图生命周期
        mMapView.onDestroy();
    }

}
