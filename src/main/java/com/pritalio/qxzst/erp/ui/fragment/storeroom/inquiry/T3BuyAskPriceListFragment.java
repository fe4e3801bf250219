/*
 * Loads up to 100 inquiry bills of one status in a single GET request and shows them in a
 * RecyclerView. The response fills the adapter in onReqSuccess, and an empty result shows the
 * empty view. Tapping a row stores that bill and the status in ErpMap and opens
 * T3BuyAskPartPriceDetailFragment, which reads them back.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.inquiry.AskPriceBillItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class T3BuyAskPriceListFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView  mRecyclerView;

    /**
     * Set only through the int constructor; the no-argument constructor leaves it at 0.
     */
    private int status;

    private AskPriceBillItemAdapter mAdapter;
    private List<SpPartInquiryResult> mData = new ArrayList<>();

    public T3BuyAskPriceListFragment() {
    }

    @SuppressLint("ValidFragment")
    public T3BuyAskPriceListFragment(int status) {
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
        // The request starts before the adapter is built; its result is handled in onReqSuccess.
        getInquiryBills(createParam());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AskPriceBillItemAdapter(status,mData);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        // The detail fragment reads "inquiryBill" and "status" when its view is created, so both
        // are stored before rightIn opens it.
        mAdapter.setOnRecyclerViewItemClickListener((view, i) -> {
            ErpMap.putValue("inquiryBill",mAdapter.getData().get(i));
            ErpMap.putValue("status",status);
            rightIn(new T3BuyAskPartPriceDetailFragment(),1);
        });
    }

    /**
     * Query for the first page of 100 bills with the status as text, e.g. status 1 gives "1".
     */
    private HashMap createParam() {
        HashMap<String,String> map = new HashMap<>();
        map.put("status",""+status);
        map.put("pageIndex","1");
        map.put("pageSize","100");
        return map;
    }

    private void getInquiryBills(Map param) {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.part_inquiry_bill,param,SpPartInquiryResult.class);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        List<SpPartInquiryResult> inquirys =(List<SpPartInquiryResult>) response;
        // A null or empty response installs a fresh empty list, which shows the empty view instead
        // of leaving stale rows.
        if (inquirys != null && inquirys.size() > 0) {
            mAdapter.setNewData(inquirys);
        } else {
            mAdapter.setNewData(new ArrayList<SpPartInquiryResult>());
        }

        return true;
    }
}
