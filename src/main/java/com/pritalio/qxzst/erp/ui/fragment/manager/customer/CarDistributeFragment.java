/*
 * Shows vehicle counts on a Baidu map, filtered by a car interval code that the user picks in a
 * radio group. Creating the view binds the widgets, checks the all option, zooms the map and sends
 * the first request. Each later change of selection updates carType and requests again.
 * onReqSuccess receives the result and redraws the markers. Tapping a marker opens an info window,
 * and tapping that window stores a web URL and a page title in ErpMap before sliding in a web view
 * page. carType is shared by the request URL and that detail URL.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.pritalio.qxzst.erp.util.LogUtil;

import java.util.List;

/**
 *
 * 车辆分布
 */

public class CarDistributeFragment extends TabMenuFragment {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.rb_all)   RadioButton rb_all;
    @BindView(R.id.rb_a)     RadioButton rb_a;
    @BindView(R.id.rb_b)     RadioButton rb_b;
    @BindView(R.id.rb_c)     RadioButton rb_c;
    @BindView(R.id.rb_d)     RadioButton rb_d;
    @BindView(R.id.rb_e)     RadioButton rb_e;
    @BindView(R.id.radioGroup)     RadioGroup radioGroup;
    private BaiduMap mBaiduMap;

    /**
     * Value sent as carIntervalCode. Empty means no filter, which is the all option; otherwise it
     * is a letter A to E matching the checked radio button.
     */
    private String carType="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.cus_car_distribute,null);
        ButterKnife.bind(this,view);
        // This runs before initView attaches the change listener, so checking rb_all here does not
        // send a request of its own; initView sends the single first one.
        rb_all.setChecked(true);
        initView();
        return view;
    }



    private void initView() {

        mBaiduMap = mMapView.getMap();
        //放大地图的层级
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
        mBaiduMap.setMapStatus(msu);
        // The first load uses the empty carType, which matches rb_all being checked above.
        getStatisticData();



        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup view, int checkedId) {
                // Reads the group's checked id rather than the checkedId argument. An id outside
                // the six cases leaves carType unchanged but still sends a new request.
                switch (view.getCheckedRadioButtonId()){
                    case R.id.rb_all:
                        carType="";
                        break;
                    case R.id.rb_a:
                        carType="A";
                        break;
                    case R.id.rb_b:
                        carType="B";
                        break;
                    case R.id.rb_c:
                        carType="C";
                        break;
                    case R.id.rb_d:
                        carType="D";
                        break;
                    case R.id.rb_e:
                        carType="E";
                        break;
                }
                getStatisticData();
            }
        });
    }

    //获取数据
    private void getStatisticData() {
        // The code is appended without encoding. With carType "C" the query ends in
        // "?carIntervalCode=C", and for the all option it ends in "?carIntervalCode=".
        // onReqSuccess treats the response as a List of DistributionResult.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CUSTOMER_STATISTIC+"car/distribution"
                +"?carIntervalCode="+ carType,
                DistributionResult.class);
    }

    /**
     * Clears the map first so markers from the previous filter do not stack. Entries missing
     * either coordinate are skipped, and each kept entry's count goes to the marker helper with
     * its position. The marker click listener is set again on every call.
     */
    private void initOverlay(List<DistributionResult> list) {
        //清除所有图层
        mBaiduMap.clear();

        int len = list.size();
        for (int i=0;i<len;i++) {
            if (list.get(i).getLatitude()!= null && list.get(i).getLongitude()!= null){
                LatLng latLng=new LatLng(list.get(i).getLatitude(),list.get(i).getLongitude());
                int num=list.get(i).getNums();
                mBaiduMap.addOverlay(BaiduMarkerOptionUtils.getOverlayOptions(latLng,num));
            }
        }


        //覆盖物点击监听事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                String title=marker.getTitle();
                //覆盖物的经纬度
                final LatLng latLng=marker.getPosition();

                //InfoWindow 中显示的 view
                Button button=new Button(XDYApplication.getInstance());
                button.setText(title+"");
                button.setTextColor(getResources().getColor(R.color.black));
                button.setBackgroundResource(R.drawable.marker_pup);

                //创建InfoWindow的点击监听器 , 跳转到车辆分布页面
                InfoWindow.OnInfoWindowClickListener listener=new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {

                        // Built when the window is tapped, so r holds carType at tap time. For
                        // example, with carType "B" at 30.5, 114.3 the URL is CUSTOMER_CAR +
                        // "?lat=30.5&lng=114.3&r=B".
                        String url=HttpServerConfig.CUSTOMER_CAR+"?lat="+latLng.latitude+"&lng="+latLng.longitude+"&r="+carType;
                        //  跳转地址
                        ErpMap.putValue("webViewUrl", url);
                        //页面标题
                        ErpMap.putValue("pageTitle", "车辆分布");
                        LogUtil.e("member---",url);
                        rightIn(new ComWebViewFragment(),1);
                    }
                };

                //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button),latLng, -57,listener);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                return false;
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Unchecked cast; the list's element type is taken on trust from the request set up in
        // getStatisticData.
        List<DistributionResult> list= (List<DistributionResult>) response;
        // A null or empty result skips initOverlay and only clears the markers of the previous
        // filter.
        if(list!=null&&list.size()>0){
            initOverlay(list);
        }else{
            mBaiduMap.clear();
        }

        return true;
    }

    @Override
    public boolean updateFragmentUI(Object view) {
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
        // MapView must be told of each host lifecycle step. Pause, resume and destroy are
        // forwarded right after the fragment's own handling.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
