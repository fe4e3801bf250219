/*
 * Shows a paged list of extended-warranty entries loaded by GET requests, with pull-to-refresh and
 * load-more, and keeps a per-row elapsed-time text ticking every second. fetchData builds the URL
 * from pageIndex and pageSize. onReqSuccess either appends a page (isLoading true) or replaces the
 * list, then recomputes each row's elapsed milliseconds from its create time and restarts the
 * timer. Each second the timer calls onTimer, which formats every row's count as hh:mm:ss and
 * advances it by 1000. The timer stops on pause and on view or fragment destruction, and restarts
 * on resume with recomputed counts.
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
import com.pritalio.qxzst.erp.ui.fragment.aui.adapter.ExtendWarrantyReviewAdapter;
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
 * 延保审核列表
 */
public class ExtendWarrantyReviewFragment extends TabFragment implements ITimerListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private ExtendWarrantyReviewAdapter mAdapter;
    /**
     * True when the pending response is a load-more page; onReqSuccess uses it to choose between
     * appending and replacing. Only a refresh sets it back to false.
     */
    private boolean isLoading;
    private int pageIndex = 1;// 当前请求的页码
    private int pageSize = 30;// 每页数量
    /**
     * At most one Timer runs at a time, because initTimer cancels any previous one before creating
     * its replacement.
     */
    private Timer mTimer = null;
    private BaseTimerTask mTimerTask;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_extend_warranty_all;
    }

    public ExtendWarrantyReviewFragment() {
        HttpServerConfig config = new HttpServerConfig();
    }

    @Override
    public void init() {
        initRecyclerview();
        // The first page is fetched with the loading indicator shown; refreshes and later pages
        // are fetched without it.
        fetchData(true);
    }

    @Override
    public boolean updateFragmentUI(Object message) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until init has run, so a resume before init starts no timer. Counts are
        // recomputed from createTime because no ticks happen while paused; for example, a row
        // created 90 000 ms ago reads 00:01:30 on the first tick.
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
     * Safe to call repeatedly. onResume and the next successful list response restart the timer.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExtendWarrantyReviewAdapter();
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerview));

        setRecyclerListener();
    }

    /**
     * 设置加载监听器
     */
    private void setRecyclerListener() {
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis the timer is stopped, pageIndex is set back to 1 and
                // isLoading to false, so the response replaces the list; the footer is removed so
                // an earlier end-of-list footer does not stay.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelTimer();

                        pageIndex = 1;
                        isLoading = false;

                        mRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();

                        fetchData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        // 上拉加载更多
        mAdapter.openLoadMore(pageSize, true);
        // Load-more is opened with pageSize, the same page size that is sent in the request URL.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageIndex is advanced before the request; for example, after the first
                        // page of 30, the next request asks for pageIndex=2.
                        pageIndex++;
                        isLoading = true;

                        fetchData(false);
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes the adapter's data directly; the selected entry is passed to
                // the result fragment opened by rightIn.
                AuiExtendResult item = mAdapter.getData().get(i);

                rightIn(ExtendWarrantyResultFragment.newInstance(item), 1);
            }
        });
    }

    private void fetchData(boolean isShow) {
        // With the defaults the query is ?pageIndex=1&pageSize=30&orderType=0, appended to
        // EXTEND_WARRANTY_LIST; onReqSuccess matches responses by that base prefix.
        String url = HttpServerConfig.EXTEND_WARRANTY_LIST + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&orderType=" + "0";
        if (isShow) {
            addHttpReqLoad(AppHttpMethod.GET, url, AuiResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, AuiResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod method, String whatUrl, Object obj) {
        // Matched by prefix because the query string makes whatUrl longer than the base URL; only
        // the inner list of the first AuiResult is used.
        if (whatUrl.startsWith(HttpServerConfig.EXTEND_WARRANTY_LIST)) {
            List<AuiResult> list = (List<AuiResult>) obj;
            List<AuiExtendResult> lists = null;
            if (list != null && list.size() > 0) {
                lists = list.get(0).getAuiExtendedLists();
            }

            // An empty page during load-more ends load-more and adds the no-more footer; an empty
            // first load or refresh sets an empty list, so the empty view shows.
            if (isLoading) {
                if (lists != null && lists.size() > 0) {
                    mAdapter.addData(lists);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerview));
                }
            } else {
                if (lists != null && lists.size() > 0) {
                    mAdapter.setNewData(lists);
                } else {
                    mAdapter.setNewData(new ArrayList<AuiExtendResult>());
                }
            }

            // Recomputes elapsed time for every row, including rows from earlier pages, so all
            // rows count from the same current time.
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    long createTime = mAdapter.getData().get(i).getCreateTime();

                    long millisecond = System.currentTimeMillis() - createTime;
                    mAdapter.getData().get(i).setCountTime(millisecond);
                }
            }

            // 初始化计时器
            initTimer();
        }
        // Every response, including this list response after it is handled, also goes through the
        // base class handling.
        return super.onReqSuccess(method, whatUrl, obj);
    }

    /**
     * A delay of 0 makes the first tick fire at once, then one every 1000 ms on the Timer's own
     * background thread.
     */
    private void initTimer() {
        // 先停掉旧的计时器，避免重复计时
        cancelTimer();
        mTimer = new Timer();
        mTimerTask = new BaseTimerTask(this);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private String getStringTime(long millisecond) {
        // Hours do not wrap at 24: 90 061 000 ms gives hh 25, mm 1 and ss 1, formatted as
        // 25:01:01; the fixed locale keeps the digit format the same on every device.
        int hh = (int) (millisecond / (1000 * 60 * 60));
        int mm = (int) ((millisecond % (1000 * 60 * 60)) / (1000 * 60));
        int ss = (int) ((millisecond % (1000 * 60)) / 1000);

        return String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
    }

    @Override
    public void onTimer() {
        // onTimer runs on the Timer thread, so the adapter data is changed and refreshed on the UI
        // thread. Each row shows its current count before advancing it, so the first tick after a
        // reset shows the elapsed time just computed.
        getHoldingActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<AuiExtendResult> lists = mAdapter.getData();
                if (lists != null && lists.size() > 0) {
                    for (AuiExtendResult item : lists) {
                        long countTime = item.getCountTime();

                        item.setTimeTxt(getStringTime(countTime));

                        item.setCountTime(countTime + 1000);// 加1秒
                    }
                }
                mAdapter.notifyData();
            }
        });
    }
}
