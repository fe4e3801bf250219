/*
 * Wraps a Baidu GeoCoder for address-to-coordinate and coordinate-to-address lookups. Results
 * arrive later through listener, which passes successes to the GeoCoderCallback given at
 * construction. A null or failed result only shows a toast, and the callback is not called. The
 * reverse result goes to responseLatLng and the forward result goes to responseAddr.
 */
package com.pritalio.qxzst.erp.util;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class GeoCoderUtils {

    /**
     * Called without a null check on success, so it must be non-null.
     */
    private GeoCoderCallback geoCallback;
    private GeoCoder mGeoCOder;

    public GeoCoderUtils(GeoCoderCallback geoCallback) {
        this.geoCallback = geoCallback;
        mGeoCOder = GeoCoder.newInstance();
        // Field initialisers run before the constructor body, so listener is already set here.
        mGeoCOder.setOnGetGeoCodeResultListener(listener);
    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {


        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On failure the caller is not notified; only the toast appears.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址没有检索到
                ToastUtil.showLong("抱歉，未能找到结果");
            } else {
                //获取到坐标的地址
                geoCallback.responseLatLng(result);
            }
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Same rule for forward lookups: no callback on failure.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                //没有检索到
                ToastUtil.showLong("抱歉，未能找到结果");
            } else {
                //获取到具体地址的坐标
                geoCallback.responseAddr(result);
            }
        }
    };

    /**
     * 根据具体地址获取坐标
     *
     * @param pinyin
     * @param address
     */
    public void getLatLngByAddr(String pinyin, String address) {
        // Both city and address must be non-empty; otherwise no lookup happens and no callback
        // follows.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(pinyin)) {
            mGeoCOder.geocode(new GeoCodeOption().city(pinyin).address(address));
        }
    }

    /**
     * 根据坐标获取具体地址
     *
     * @param latLng
     */
    public void getAddrByLatLng(LatLng latLng) {
        // A null coordinate sends no request.
        if (latLng != null) {
            mGeoCOder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }

    //数据获取后的回调
    public interface GeoCoderCallback {

        /**
         * Receives the address found for a coordinate.
         */
        void responseLatLng(ReverseGeoCodeResult result);

        /**
         * Receives the coordinate found for an address.
         */
        void responseAddr(GeoCodeResult result);
    }
}
