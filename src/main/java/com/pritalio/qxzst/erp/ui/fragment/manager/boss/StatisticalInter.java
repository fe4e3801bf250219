/*
 * Handles the response to one statistics request. onSuccess parses the body as a JSON array, takes
 * its first element and looks for an equal row in the shared list. A row already in the list
 * receives the new values, date type and scroll flag. A new row receives the request's index, URL,
 * date type and scroll flag, is appended, and the list is re-sorted. The row then goes to the
 * callback, and a failure sends null instead.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.boss;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.StatisticalDataResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatisticalInter implements HttpRequestInterface {

    private StatisticalDataResult statisticalData;
    /**
     * The constructor replaces this default, so the list changed here is the caller's.
     */
    protected List<StatisticalDataResult> statisticalDatas = new ArrayList<>();//最终的集合
    private CallBackInterface backInterface;// 结果回调

    public StatisticalInter(StatisticalDataResult statisticalData, List<StatisticalDataResult> statisticalDatas, CallBackInterface backInterface){
        this.statisticalData = statisticalData;
        this.statisticalDatas = statisticalDatas;
        this.backInterface = backInterface;
    }


    @Override
    public void onSuccess(String response) {
        List<StatisticalDataResult> statisticals = JSON.parseArray(response, StatisticalDataResult.class);
        // A null or empty array changes nothing and calls no callback.
        if(statisticals != null && statisticals.size() > 0){
            StatisticalDataResult statisticalTmp = statisticals.get(0);
            // indexOf uses StatisticalDataResult.equals to decide which existing row this response
            // belongs to.
            int oldIndex = statisticalDatas.indexOf(statisticalTmp);
            if(oldIndex >= 0){
                StatisticalDataResult oldStatistical = statisticalDatas.get(oldIndex);
                //查询数据时间类型
                oldStatistical.setDateType(statisticalData.getDateType());
                oldStatistical.setScrollToIndex(statisticalData.isScrollToIndex());
                // 赋值
                oldStatistical.setActualValue(statisticalTmp.getActualValue());
                oldStatistical.setDenominator(statisticalTmp.getDenominator());
                oldStatistical.setNumerator(statisticalTmp.getNumerator());
                oldStatistical.setScrollToIndex(statisticalData.isScrollToIndex());
                backInterface.callBack(oldStatistical);
            }else{
                statisticalTmp.setIndex(statisticalData.getIndex());
                statisticalTmp.setHttpUrl(statisticalData.getHttpUrl());
                statisticalTmp.setDateType(statisticalData.getDateType());
                statisticalTmp.setScrollToIndex(statisticalData.isScrollToIndex());
                statisticalDatas.add(statisticalTmp);
                // The list is sorted after each append, because responses can come back in any
                // order.
                Collections.sort(statisticalDatas);
                backInterface.callBack(statisticalTmp);
            }

        }
    }

    @Override
    public boolean onFile(int code, String message, String response) {
        // A null result tells the callback that the request failed, and the method returns false.
        backInterface.callBack(null);
        return false;
    }
}
