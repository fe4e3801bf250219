/*
 * Builds the web page URLs for vehicle history queries and for a user's report list, under the
 * app/ path of the configured ERP server address.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 车鉴定（车辆维修历史查询）网页的地址.
 */
public class CheJianDingService {

    private String base() {
        return HttpServerConfigTmp.ERP_URL_IP + "app/";
    }

    /**
     * 按车牌、发动机号、VIN查询维修历史的网页.
     */
    public String getCheckVinUrl(String user, String plateNo, String engineNo, String vin) {
        return base() + "cjd_query.html?mobile=" + encode(user) + "&plateNo=" + encode(plateNo)
                + "&engineNo=" + encode(engineNo) + "&vin=" + encode(vin);
    }

    /**
     * 该用户查询过的报告列表网页.
     */
    public String getReportList(String user) {
        return base() + "cjd_history.html?mobile=" + encode(user);
    }

    /**
     * Null becomes an empty parameter; other values are UTF-8 URL-encoded, so a space becomes +
     * and a plate "A B" is sent as A+B. If the charset were refused, the raw value would be used.
     */
    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
