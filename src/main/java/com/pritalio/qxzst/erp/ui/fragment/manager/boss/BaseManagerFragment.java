/*
 * Base for the dashboard fragments that list statistic rows. addStatistical requests one metric
 * per URL and hands the response to a StatisticalInter, which merges it into the shared
 * statisticals list and calls statisCall. When the adapter posts a message asking for another date
 * range, handler requests the same URL again with startTime and endTime parameters and sets the
 * scroll flag. statisCall then refreshes in place and restores the scroll offset instead of
 * building a new adapter. Subclasses must set mListView and mAdapter before the first response
 * arrives.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.boss;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.StatisticalDataResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.manage.boss.FinanceManagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.RemindDateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseManagerFragment extends ContainerHeadFragment{
    protected ListView mListView;
    protected FinanceManagerAdapter mAdapter;

    /**
     * This list is shared by reference with the adapter and with each StatisticalInter, so all of
     * them read and change the same rows.
     */
    protected List<StatisticalDataResult> statisticals = new ArrayList<StatisticalDataResult>();

    protected CallBackInterface statisCall = new CallBackInterface() {
        @Override
        public Object callBack(Object result) {
            // Null results, which StatisticalInter sends on failure, leave the list untouched.
            if(result != null){
                StatisticalDataResult statisData = (StatisticalDataResult)result;
                // A date-range refresh only notifies the adapter and scrolls by the difference
                // between the saved offset and the current one. A first load installs a new
                // adapter over the re-sorted list.
                if(statisData.isScrollToIndex()){
                    mAdapter.notifyDataSetChanged();
                    int tmpY = getScrollY();
                    mListView.scrollBy(0, scrollY - tmpY);
                }else{
                    mAdapter = new FinanceManagerAdapter(statisticals, handler);
                    mListView.setAdapter(mAdapter);
                }
            }
            return null;
        }
    };

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast without a check, so any message sent here must carry a
            // StatisticalDataResult.
            StatisticalDataResult statisData = (StatisticalDataResult)msg.obj;
            String httpUrl = statisData.getHttpUrl() + "?" + getStartEnd(statisData.getDateType());
            // The request object carries the URL, index, date type and scroll flag, and
            // StatisticalInter copies the date type and flag onto the matching row.
            StatisticalDataResult statisRequest = new StatisticalDataResult();
            statisRequest.setHttpUrl(statisData.getHttpUrl());
            statisRequest.setIndex(statisData.getIndex());
            statisRequest.setDateType(statisData.getDateType());
            statisRequest.setScrollToIndex(true);

            // The offset is saved before sending so that statisCall can scroll back to it after
            // the data changes.
            scrollY = getScrollY();
            AppHttpUtil.send(getHoldingActivity(), AppHttpMethod.GET, httpUrl, new StatisticalInter(statisRequest, statisticals, statisCall), true);
        }
    };

    int scrollY;

    /**
     * Estimates the pixel offset as the first visible position times the first child's height,
     * minus that child's top. For example, position 3, height 200 and top -50 give 650. It returns
     * 0 when the list has no children.
     */
    public int getScrollY() {
        int positon = mListView.getFirstVisiblePosition();
        View firstView = mListView.getChildAt(0);
        if(firstView != null) {
            int top = firstView.getTop();
            return -top + firstView.getHeight() * positon;
        }
        return 0;
    }

    protected void addStatistical(String url, int index){
        StatisticalDataResult statisData = new StatisticalDataResult();
        statisData.setHttpUrl(url);
        statisData.setIndex(index);
        // Date type 0 is the current-day case in getStartEnd, but this first request goes to the
        // bare URL without time parameters.
        statisData.setDateType(0);
        AppHttpUtil.send(getHoldingActivity(), AppHttpMethod.GET, url, new StatisticalInter(statisData, statisticals, statisCall), true);
    }

    /**
     * 获取开始到结束的时间戳
     */
    private String getStartEnd(int index){
        RemindDateUtils dateUtil = new RemindDateUtils();
        String startDate = "";
        // The index is the date type from the row. Values outside 0 to 4 leave startDate empty
        // before it is passed to DateUtil.parseDate.
        switch (index){
            case 0://当日
                startDate = dateUtil.getCurrentDayStartTime();
                break;
            case 1://本周
                startDate = dateUtil.getCurrentWeekDayStartTime();
                break;
            case 2://本月
                startDate = dateUtil.getCurrentMonthStartTime();
                break;
            case 3://半年
                startDate = dateUtil.getCurrentHalfYearStartTime();
                break;
            case 4://本年
                startDate = dateUtil.getCurrentYearStartTime();
                break;
            default:
                break;
        }
        long start = DateUtil.parseDate(startDate).getTime();
        long end = System.currentTimeMillis();
        // Both bounds are epoch milliseconds, so the result reads startTime=<start
        // ms>&endTime=<now ms>, with the end set to the current time.
        String result = "startTime=" + start + "&endTime=" + end;
        return result;
    }
}
