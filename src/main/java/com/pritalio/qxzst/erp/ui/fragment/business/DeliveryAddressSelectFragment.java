/*
 * Shows saved delivery addresses for the user to pick from. A pick stores the address in ErpMap as
 * "selectAddress" and opens T3PurchaseOrderFragment. The list is loaded by one GET when the view
 * is built and held in mDatas, which onItemClick indexes by position. The header's right text
 * opens DeliveryAddressManagerFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.ui.adapter.business.DeliveryAddressSelectAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressSelectFragment extends ContainerHeadFragment implements
        AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private DeliveryAddressSelectAdapter mAdapter;
    private List<ReceiptAddrResult> mDatas;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_address_select, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("选择收货地址");
        rightText1.setVisibility(View.VISIBLE);
        rightText1.setText("管理");
        rightText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightIn(new DeliveryAddressManagerFragment(), 1);
            }
        });
        initListView();
    }

    private void initListView() {
        // Text of the view attached as the list's empty view when the load returns nothing.
        tv_empty.setText("点击新增收货地址");
        ReceiptAddrResult defaultAddress = (ReceiptAddrResult) ErpMap.getValue("defaultAddress", false);
        mListView.setOnItemClickListener(this);
        mDatas = new ArrayList<>();
        mAdapter = new DeliveryAddressSelectAdapter();
        mListView.setAdapter(mAdapter);
        processSelectAddress();
    }

    private void processSelectAddress() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "addr", ReceiptAddrResult.class);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mDatas, which onReqSuccess fills from the same list it gives the
        // adapter.
        ReceiptAddrResult item = mDatas.get(position);
        ErpMap.putValue("selectAddress",item);
        rightIn(new T3PurchaseOrderFragment(), 1);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Every success is treated as the address list, since the GET in processSelectAddress is
        // the only request made here.
        List<ReceiptAddrResult> list = (List<ReceiptAddrResult>) response;
        mDatas = new ArrayList<>();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
            mAdapter.setData(mDatas);
        } else{
            // On an empty or null reply the adapter gets no new data, and tv_empty is attached as
            // the list's empty view.
            mListView.setEmptyView(tv_empty);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views again, this time against the root view the base class returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
