/*
 * Shows one tab of remind records from REMIND_TODAY, paged and refreshable, with checkbox
 * selection and batch deletion. The constructor's type, or -1 for all types, decides whether a
 * remindType filter joins the query. mHandlerNum is the parent's handler, told to refresh counts
 * after a delete. Row taps come through MyHandler and either dial or toggle membership in
 * mSelectData, a list the adapter shares to draw check state. The select-all CheckBox, the
 * isClearAll flag and doSelectCount keep checkbox, selection and button label in step.
 * onReqSuccess clears the selection on every list load, and after a delete resets to page 1 and
 * reloads.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.adapter.remind.RemindDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class RemindDetailFragment extends TabLazyFragment {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.chb_select) CheckBox chb_select;
    @BindView(R.id.btn_deal) Button mBtnDeal;

    private RemindDetailAdapter mAdapter;
    private boolean isLoading;
    private int pageIndex =1;
    /**
     *分页的每一页数据
     */
    private int pageSize =30;

    /**
     * -1 means no remindType parameter. The no-arg constructor keeps this default.
     */
    private int type = -1;

    /**
     * Lets the select-all listener tell a user uncheck from one caused by a row toggle. The row
     * path sets it false before setChecked(false), so that uncheck keeps the remaining selection.
     * The listener always sets it back to true.
     */
    private boolean isClearAll = true;

    /**
     * Passed to the adapter by reference through setSelectData, so edits here appear after
     * notifyDataSetChanged. contains and remove rely on RemindTodayResult's equals.
     */
    private List<RemindTodayResult> mSelectData = new ArrayList<>();

    /**
     * Receives an empty message with what 0 after each successful delete.
     */
    private Handler mHandlerNum;

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the fragment weakly and drops messages once it is gone. Both cases assume obj carries
     * the tapped row.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RemindDetailFragment> mWeakReference;
        public MyHandler(RemindDetailFragment fragment) {
            mWeakReference =new WeakReference<RemindDetailFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            final RemindDetailFragment fragment = mWeakReference.get();
            if(fragment != null) {
                RemindTodayResult item = (RemindTodayResult) msg.obj;
                switch (msg.what) {
                    case R.id.txt_Name:{
                        if (item.getMobile() != null) {
                            fragment.startTel(item.getMobile());
                        } else {
                            ToastUtil.showLong("拨号器不可用");
                        }
                        break;
                    }
                    case R.id.img_select: {
                        // Tapping the same row twice adds it and then removes it again.
                        if (fragment.mSelectData.contains(item)) {
                            fragment.mSelectData.remove(item);
                        } else {
                            fragment.mSelectData.add(item);
                        }
                        fragment.mAdapter.notifyDataSetChanged();
                        // Set before setChecked, so if setChecked(false) changes state and fires
                        // the listener, the other selected rows survive.
                        fragment.isClearAll = false;
                        // Select-all mirrors whether every loaded row is selected. For 30 rows
                        // with 29 selected, tapping the 30th checks the box. That check event then
                        // refills mSelectData from the adapter data.
                        if(fragment.mSelectData.size() != fragment.mAdapter.getData().size()) {
                            fragment.chb_select.setChecked(false);
                        }else{
                            fragment.chb_select.setChecked(true);
                        }

                        fragment.doSelectCount();
                        break;
                    }

                    default:
                        break;
                }
            }
        }

    }

    public RemindDetailFragment() {
    }

    /**
     * Takes the remind type that filters this tab. If the system recreates the fragment through
     * the no-arg constructor, type falls back to -1.
     */
    @SuppressLint("ValidFragment")
    public RemindDetailFragment(int type,Handler mHandlerNum) {
        this.type = type;
        this.mHandlerNum=mHandlerNum;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_remind_detail;
    }

    @Override
    public void init() {
        // mAdapter must exist before the checkbox listener or any response touches it, so the
        // RecyclerView is set up first.
        setRecyclerView();
        setCheck();
        fetchRemindData(true);
    }

    private void setRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RemindDetailAdapter();
        mAdapter.setHandler(mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The adapter reads this same list, so it must not be replaced with a new instance later;
        // it is only cleared and refilled.
        mAdapter.setSelectData(mSelectData);
        setRecyclerViewListener();

    }
    private void fetchRemindData(boolean isShowLoading) {
        String url=HttpServerConfig.REMIND_TODAY+"?pageIndex="+pageIndex+"&pageSize="+pageSize;
        // For type 2 on page 1 the query is ?pageIndex=1&pageSize=30&remindType=2. For -1 the
        // remindType parameter is left out.
        if(type == -1) {
            if (isShowLoading) {
                addHttpReqLoad(AppHttpMethod.GET, url, RemindTodayResult.class);
            } else {
                addHttpReqNoLoad(AppHttpMethod.GET, url, RemindTodayResult.class);
            }
        }else{
            if(isShowLoading ) {
                addHttpReqLoad(AppHttpMethod.GET, url + "&remindType=" + type, RemindTodayResult.class);
            }else {
                addHttpReqNoLoad(AppHttpMethod.GET, url + "&remindType=" + type, RemindTodayResult.class);
            }
        }
    }
    /**
     * Posts the map without a loading indicator and with null as the result class. Success is
     * recognised in onReqSuccess by the REMIND_DELEATE prefix.
     */
    private void fetchRemindDelete(WeakHashMap<String, Object> map) {
        String url=HttpServerConfig.REMIND_DELEATE;
        addHttpReqNoLoad(AppHttpMethod.POST,url,map,null);

    }

    private void setRecyclerViewListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isLoading = false;
                fetchRemindData(false);
                // The spinner stops as soon as the request is queued rather than when data
                // arrives.
                mSwipeRefreshLayout.setRefreshing(false);
                // Removes any no-more-data footer so load-more can work again after a refresh.
                mAdapter.removeAllFooterView();
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before fetching, so the first load-more requests page 2.
                pageIndex++;
                isLoading = true;
                fetchRemindData(false);
            }
        });
    }

    private void setCheck() {
        chb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking replaces the selection with every row the adapter currently holds.
                    mSelectData.clear();
                    mSelectData.addAll(mAdapter.getData());
                }else{
                    // A user uncheck empties the selection. An uncheck caused by a row toggle
                    // leaves it as it is.
                    if(isClearAll) {
                        mSelectData.clear();
                    }
                }
                isClearAll = true;
                mAdapter.notifyDataSetChanged();
                doSelectCount();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void doSelectCount(){
        if(mSelectData.size()>0){
            mBtnDeal.setText("删除("+mSelectData.size()+")");
        }else{
            mBtnDeal.setText("删除");
        }
    }

    @OnClick({R.id.btn_deal})
    public void onClick(View view) {
        // With nothing selected only a toast appears and no dialog opens.
        if(mSelectData.size() <= 0){
            ToastUtil.showLong("请选择项目");
        }else{
            new MaterialDialog.Builder(getHoldingActivity())
                    .content("是否确定删除？删除后不可恢复~")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Deletion starts only from the positive button. The negative button
                            // just dismisses the dialog.
                            deleteSelectRemind();

                        }
                    })
                    .show();
        }
    }

    private  void deleteSelectRemind(){
        // Builds {remindSourceIds: [{remindSourceId: id}, ...]} with one entry per selected row,
        // in selection order.
        List<WeakHashMap<String, Object>> paramList = new ArrayList<>();
        for (RemindTodayResult item: mSelectData) {
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("remindSourceId",item.getSpRemindSourceId());
            paramList.add(param);
        }
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("remindSourceIds",paramList);
        fetchRemindDelete(map);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because pageIndex, pageSize and remindType change the full URL.
        if(whatUrl.startsWith(HttpServerConfig.REMIND_TODAY)) {
            List<RemindTodayResult> recordResults = (List<RemindTodayResult>) response;


            if (isLoading) {
                // A non-empty load-more page is appended. An empty or null page ends paging and
                // shows the no-more-data footer.
                if (recordResults != null && recordResults.size() > 0) {
                    mAdapter.addData(recordResults);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    View notLoadingView = ViewUtil.getNotLoadingView(mRecyclerView);
                    mAdapter.addFooterView(notLoadingView);
                }
            } else {

                if (recordResults != null && recordResults.size() > 0) {
                    mAdapter.setNewData(recordResults);
                } else {
                    mAdapter.setNewData(new ArrayList<RemindTodayResult>());
                }

            }
            // Every list response, including a load-more page, empties the selection and unchecks
            // select-all. Then doSelectCount restores the plain button label.
            mSelectData.clear();
            chb_select.setChecked(false);
            doSelectCount();
        }else if(whatUrl.startsWith(HttpServerConfig.REMIND_DELEATE)) {
            // no handler when the fragment was recreated through the no-arg constructor
            if (mHandlerNum != null) {
                // RemindFragment's handler answers what 0 by requesting the tab counts again.
                mHandlerNum.sendEmptyMessage(0);
            }
            mSelectData.clear();
            // Reloads from page 1 with the loading indicator so the deleted rows disappear from
            // the list.
            pageIndex = 1;
            isLoading = false;
            fetchRemindData(true);
        }
        return true;
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // Returns false and ignores obj.
        return false;
    }
}
