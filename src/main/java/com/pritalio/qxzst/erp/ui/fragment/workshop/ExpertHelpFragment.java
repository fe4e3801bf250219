/*
 * Shows the experts for the brand stored in ErpMap under "brandName", loading them from
 * workShop_expert_list 30 at a time. init reads the brand, sets up the list, fills postPram and
 * sends the first request. Each load-more moves startIndex in postPram and sends again, and each
 * non-empty reply is appended to expertBasicsTmp, which is the list the adapter shows. Tapping a
 * row stores the expert id and brand in ErpMap, then opens the detail screen. The adapter posts
 * call-button presses to MyHandler, which sends a workShop_expert_call request with the body
 * getParam builds.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.workshop.ExpertBasic;
import com.pritalio.qxzst.erp.ui.adapter.workshop.ExpertHelpAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertHelpFragment extends ToolBarFragment {

    /**
     * Handed to the adapter in initRecyclerView; every reply page is appended here, so it holds
     * all pages loaded so far and row clicks index into it.
     */
    private List<ExpertBasic> expertBasicsTmp = new ArrayList<>();
    /**
     * Only the latest reply page; load-more reads its size to pick the next start index.
     */
    private List<ExpertBasic> expertBasics;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ExpertHelpAdapter adapter;
    /**
     * Body shared by every list request; initpostPram overwrites its three keys before each send.
     */
    private Map postPram = new HashMap();
    /**
     * Value sent as startIndex; pageIndex counts the full pages that load-more has passed.
     */
    private int currIndex;
    private int pageIndex;
    private int pageSize = 30;
    private MyHandler mHandler = new MyHandler(this);
    private String brandName;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview_ptr;
    }

    @Override
    public void init() {
        brandName = (String) ErpMap.getValue("brandName", false);
        setMiddleTitle(brandName);
        initRecyclerView();
        initpostPram();
        getExpertItem();
    }

    private void initRecyclerView() {
        adapter = new ExpertHelpAdapter();
        adapter.setNewData(expertBasicsTmp);
        // The adapter gets the handler so its call buttons can post takePhoneButton messages
        // carrying the row's ExpertBasic.
        adapter.setHandler(mHandler);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), 0));
        adapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                ExpertBasic expertBasic = expertBasicsTmp.get(i);
                String id = expertBasic.getId();
                ErpMap.putValue("expertId", id);
                ErpMap.putValue("brandName", brandName);
                rightIn(new ExpertHelpDetailFragment());
            }
        });
        adapter.openLoadMore(pageSize, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if( expertBasics != null  ){
                    int size = expertBasics.size();
                    // A page of 30 or more moves to the next page boundary: after the first full
                    // page, pageIndex goes to 1 and startIndex to 30. Otherwise the index moves by
                    // the last page's size, so a 12-item page moves 30 to 42, and a null page adds
                    // 0 and asks for the same start again.
                    if( size >= 30 ){
                        pageIndex = pageIndex + 1 ;
                        currIndex = pageIndex*30;
                        initpostPram();
                        getExpertItem();
                        return;
                    }
                }
                currIndex = currIndex + (expertBasics != null ? expertBasics.size() : 0) ;
                initpostPram();
                getExpertItem();
            }
        });
    }

    private void initpostPram(){
        postPram.put("brand", brandName);
        postPram.put("pageSize", 30);
        postPram.put("startIndex", currIndex);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (HttpServerConfig.workShop_expert_list.equals(whatUrl)) {
            // A null or empty reply leaves the list as it is and shows the fixed dialog instead.
            expertBasics = (List<ExpertBasic>) response;
            if (expertBasics != null && expertBasics.size() > 0) {
                expertBasicsTmp.addAll(expertBasics);
                adapter.notifyDataSetChanged();
            }else{
                showRemaindDialog(-1, "\u6ca1\u6709\u627e\u5230\u5408\u9002\u7684\u4e13\u5bb6");
            }
        }else{
            // A success on any other URL, which here means the call request, shows a fixed notice
            // dialog.
            showRemaindDialog(-1, "\u5982\u679c2\u5206\u949f\u5185\u672a\u63a5\u901a\u7535\u8bdd,\u8bf7\u91cd\u65b0\u62e8\u6253");
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }



    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    private void getExpertItem() {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_expert_list, postPram, ExpertBasic.class);
    }
    /**
     * Body for the call request: the expert's id, name and price.
     */
    private Map getParam(ExpertBasic expertBasic) {
        Map map = new HashMap();
        map.put("expertId", expertBasic.getId());
        map.put("expertName", expertBasic.getName());
        map.put("price", expertBasic.getPrice());
        return map;
    }
    private void callPhone(Map map) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_expert_call, map, null);
    }

    private static class MyHandler extends Handler {
        private WeakReference<ExpertHelpFragment> mWeakReference;

        public MyHandler(ExpertHelpFragment expertHelpFragment) {
            mWeakReference = new WeakReference<ExpertHelpFragment>(expertHelpFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the fragment be collected; messages that arrive after that
            // are dropped. Only takePhoneButton is handled, and its obj must be an ExpertBasic.
            ExpertHelpFragment mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case R.id.takePhoneButton:
                        mActivity.callPhone(mActivity.getParam((ExpertBasic) msg.obj));
                        break;
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none reaches a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
