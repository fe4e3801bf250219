/*
 * Lists every extend-warranty order, with no orderType filter, one page at a time, and shows on
 * each row a ticking elapsed-time text counted from that order's createTime. init builds the
 * adapter and its listeners, then loads page 1 with a loading dialog. Pull-to-refresh and
 * load-more share the pageIndex and isLoading state, which onReqSuccess reads to decide whether to
 * replace or append rows. After each list response the elapsed time of every row is set again from
 * the clock and a one-second Timer restarts. onTimer moves to the UI thread to format and advance
 * those values.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.adapter.ExtendWarrantyAllAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiResult;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * 全部订单
 */
public class ExtendWarrantyAllFragment extends TabFragment implements ITimerListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Created in initRecyclerview; onResume checks it for null before seeding the timers, so a
     * resume before it exists does nothing.
     */
    private ExtendWarrantyAllAdapter mAdapter;
    /**
     * True while the pending request is a load-more page, so onReqSuccess appends; refresh sets it
     * to false so the response replaces the list.
     */
    private boolean isLoading;
    /**
     * 1-based page number sent in the query; refresh resets it to 1 and each load-more increments
     * it before fetching.
     */
    private int pageIndex = 1;
    /**
     * Used both as the URL page size and as the load-more threshold given to openLoadMore.
     */
    private int pageSize = 30;
    /**
     * Null whenever no timer is running; cancelTimer resets it so initTimer can always cancel
     * first and keep at most one timer ticking.
     */
    private Timer mTimer = null;
    private BaseTimerTask mTimerTask;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_extend_warranty_all;
    }

    @Override
    public void init() {
        initRecyclerview();
        fetchData(true);
    }

    @Override
    public boolean updateFragmentUI(Object msg) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped whenever the page leaves the screen. onResume and a successful
        // list response start it again.
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Elapsed time is recomputed from the wall clock instead of resumed from the paused value,
        // so time spent off screen is counted; e.g. a createTime 330000 ms before now shows
        // 00:05:30.
        if (mAdapter != null) {
            List<AuiExtendResult> list = mAdapter.getData();
            if (list != null) {
                for (AuiExtendResult entity : list) {
                    entity.setCountTime(System.currentTimeMillis() - entity.getCreateTime());
                }
            }
            initTimer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    /**
     * Safe to call repeatedly: it does nothing when mTimer is already null, which is why pause,
     * view destroy and destroy can all call it.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExtendWarrantyAllAdapter();
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerview));
        setRecyclerListener();
    }

    private void setRecyclerListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops ticking while the list is being replaced; onReqSuccess starts a
                        // new timer once the fresh rows arrive.
                        cancelTimer();
                        pageIndex = 1;
                        isLoading = false;
                        mRefreshLayout.setRefreshing(false);
                        // Drops the "no more data" footer that a finished load-more may have
                        // added, so a refreshed list can page again.
                        mAdapter.removeAllFooterView();//移除所有底部view
                        fetchData(false);
                    }
                }, Constans.DelayMillis);

            }
        });

        //加载
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request, so the URL built in fetchData
                        // already asks for the next page.
                        pageIndex++;
                        isLoading = true;
                        fetchData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        //列表点击
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AuiExtendResult entity = mAdapter.getData().get(position);
                // Rows with orderType 2 open the order detail page, and every other type opens the
                // result page.
                if (entity.getOrderType() == 2) {//已审核
                    rightIn(ExtendWarrantyOrderFragment.newInstance(entity), 1);
                } else {
                    rightIn(ExtendWarrantyResultFragment.newInstance(entity), 1);
                }

            }
        });
    }

    private void fetchData(boolean isShow) {
        // Example with page 2: EXTEND_WARRANTY_LIST + "?pageIndex=2&pageSize=30"; no orderType is
        // added, so all types come back.
        String url = HttpServerConfig.EXTEND_WARRANTY_LIST + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;//列表
        if (isShow) { // 显示加载框
            addHttpReqLoad(AppHttpMethod.GET, url, AuiResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AuiResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object result) {
        // startsWith is needed because the request key includes the query string built in
        // fetchData.
        if (whatUrl.startsWith(HttpServerConfig.EXTEND_WARRANTY_LIST)) {//列表
            List<AuiResult> list = (List<AuiResult>) result;
            List<AuiExtendResult> data = null;
            // Only the first AuiResult's list is read; a null or empty response leaves data null,
            // which the branches below treat as no rows.
            if (list != null && list.size() > 0) {
                data = list.get(0).getAuiExtendedLists();
            }

            // Load-more path: rows are appended and paging stays open, while an empty page closes
            // load-more and shows the not-loading footer.
            if (isLoading) {
                if (data != null && data.size() > 0) {
                    mAdapter.addData(data);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerview));
                }
            } else {
                if (data != null && data.size() > 0) {
                    mAdapter.setNewData(data);
                } else {
                    // An empty list is still set so that stale rows are cleared and the empty view
                    // shows.
                    mAdapter.setNewData(new ArrayList<AuiExtendResult>());
                }
            }
            // All rows, including earlier pages, get countTime set again from the clock so the
            // values stay consistent before the timer restarts.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    long timeLong = System.currentTimeMillis() - mAdapter.getData().get(i).getCreateTime();
                    mAdapter.getData().get(i).setCountTime(timeLong);
                }
            }
            initTimer();
        }
        return super.onReqSuccess(httpMethod, whatUrl, result);
    }

    /**
     * Cancels any running timer first; with delay 0 and period 1000 the first tick runs at once
     * and then one runs each second.
     */
    private void initTimer() {
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. 3725000 gives 1, 2, 5 and "01:02:05".
     * Hours do not wrap, so 90000000 gives "25:00:00". The fixed locale keeps the output
     * independent of device settings.
     */
    private String getStringTime(long cc_time) {
        int time[] = new int[3];
        time[0] = (int) (cc_time / (1000 * 60 * 60));//时
        time[1] = (int) (cc_time % (1000 * 60 * 60) / (1000 * 60));//分
        time[2] = (int) (cc_time % (1000 * 60) / (1000));//秒
        return String.format(Locale.CHINA, "%02d:%02d:%02d", time[0], time[1], time[2]);
    }

    @Override
    public void onTimer() {
        // The adapter data and the notification are touched only on the UI thread, which is why
        // the tick is posted there.
        getHoldingActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<AuiExtendResult> list = mAdapter.getData();
                if (list != null && list.size() > 0) {
                    for (AuiExtendResult entity : list) {
                        // The current value is formatted before 1000 is added, so the first tick
                        // after seeding shows the seeded time itself.
                        long timeLong = entity.getCountTime();
                        entity.setTimeTxt(getStringTime(timeLong));
                        entity.setCountTime(timeLong + 1000);
                    }
                }
                // Called once per tick, after every row's text has been updated.
                mAdapter.notifyData();
            }
        });
    }
}
