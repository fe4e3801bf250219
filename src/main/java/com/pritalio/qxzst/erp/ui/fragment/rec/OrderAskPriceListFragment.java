/*
 * Loads the inquiry bills for the current order that match one status and lists them, with an
 * empty view when none come back. The order id is read from shared preferences under "ORDER_UUID",
 * and the status is sent as a request parameter. The server reply arrives in onReqSuccess, which
 * replaces the adapter's data. Tapping a bill stores it and the status in ErpMap, then opens
 * T3OrderAskPartPriceDetailFragment to read them.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.inquiry.AskPriceBillItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAskPriceListFragment extends TabMenuFragment {
    private AskPriceBillItemAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<SpPartInquiryResult> mData = new ArrayList<>();
    /**
     * Status filter sent to the server, passed to the adapter and handed to the detail screen; it
     * stays 0 when the no-argument constructor is used.
     */
    private int status;

    public OrderAskPriceListFragment() {
    }

    /**
     * The status lives only in this field, not in the arguments Bundle, so only the instance built
     * here carries it.
     */
    @SuppressLint("ValidFragment")
    public OrderAskPriceListFragment(int status) {
        super();
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.t3_material_ask_price, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The reply is handled in onReqSuccess, which replaces the adapter's data with the fetched
        // list.
        getInquiryBills(createParam());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the empty mData list; setNewData later swaps in a different
        // list, so mData itself stays empty.
        mAdapter = new AskPriceBillItemAdapter(status, mData);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Reads from mAdapter.getData() rather than mData, because after onReqSuccess the
                // adapter holds a different list. The keys "inquiryBill" and "status" are what the
                // detail fragment must read back.
                ErpMap.putValue("inquiryBill", mAdapter.getData().get(i));
                ErpMap.putValue("status", status);
                rightIn(new T3OrderAskPartPriceDetailFragment(), 1);
            }
        });
    }

    /**
     * Example: with status 2 the map holds orderUuid (the stored order id) and status "2".
     */
    private HashMap createParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderUuid", SPUtil.readSP("ORDER_UUID"));
        param.put("status", status + "");
        return param;
    }

    private void getInquiryBills(Map param) {
        // The reply is parsed as SpPartInquiryResult items; onReqSuccess treats it as a list of
        // them.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.part_inquiry_bill, param, SpPartInquiryResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A null or empty reply becomes a fresh empty list, so the empty view is shown. True is
        // returned whatever the URL.
        List<SpPartInquiryResult> inquiryBills = (List<SpPartInquiryResult>) response;
        if (inquiryBills != null && inquiryBills.size() > 0) {
            mAdapter.setNewData(inquiryBills);
        } else {
            mAdapter.setNewData(new ArrayList<SpPartInquiryResult>());
        }
        return true;
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }
}
