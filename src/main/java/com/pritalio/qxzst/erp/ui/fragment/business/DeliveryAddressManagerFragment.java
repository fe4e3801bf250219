/*
 * Lists saved delivery addresses and handles the set-default, edit and delete actions that the
 * adapter posts through mHandler. Set-default and delete send a POST or DELETE to the
 * receipt-address endpoint. After either succeeds, the list is fetched again with a GET, and
 * handleAddrData gives the adapter the new list. Edit hands the chosen address to
 * DeliveryAddressIncreaseFragment through ErpMap.
 */
package com.pritalio.qxzst.erp.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.model.business.SpReceiptAddrParam;
import com.pritalio.qxzst.erp.ui.adapter.business.DeliveryAddressManagerAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressManagerFragment extends ContainerHeadFragment {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.confirmButton)
    Button confirmButton;
    private DeliveryAddressManagerAdapter mAdapter;
    private List<ReceiptAddrResult> mDatas;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_address_manager, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The confirm button, relabelled in initView, opens the address form.
     */
    @OnClick(R.id.confirmButton)
    public void onClick(View v){
        rightIn(new DeliveryAddressIncreaseFragment(), 1);
    }

    /**
     * Sends only the address id with isDefault 1. The "addr/" path still matches the prefix test
     * in onReqSuccess, so success triggers a refetch.
     */
    protected void doReChooseAddr(ReceiptAddrResult item) {
        SpReceiptAddrParam param = new SpReceiptAddrParam();
        //receiptAddrId
        param.setReceiptAddrId(item.getReceiptAddrId());
        //isDefault
        param.setIsDefault(1);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "addr/", param, null);
    }

    private void initView() {
        middleTitle.setText("管理收货地址");
        confirmButton.setText("新增地址");
        initListView();
    }

    private void initListView() {
        mAdapter = new DeliveryAddressManagerAdapter();
        mListView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        processManagerAddress();
    }

    private void processManagerAddress() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "addr", ReceiptAddrResult.class);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * Casts msg.obj to ReceiptAddrResult before the switch, so every message the adapter posts
     * must carry one; the base dispatch is not called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            ReceiptAddrResult item = (ReceiptAddrResult)msg.obj;
            switch (msg.what) {
                case R.id.cb_select:
                    doReChooseAddr(item);
                    break;
                case R.id.tv_edit:
                    // DeliveryAddressIncreaseFragment reads this "editAddr" entry to prefill its
                    // fields and switch to edit mode.
                    ErpMap.putValue("editAddr",item);
                    rightIn(new DeliveryAddressIncreaseFragment(), 1);
                    break;
                case R.id.tv_del:
                    doDeleteAddr(item);
                    break;
            }
        }
    };

    private void doDeleteAddr(ReceiptAddrResult item) {

            // The address id is appended to the path, e.g. id 7 gives "addr/7".
            addHttpReqLoad(AppHttpMethod.DELETE, HttpServerConfig.BUSINESS_RECEIPT_ADDRESS + "addr/" + item.getReceiptAddrId(),null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod urlcode, String whatUrl, Object response) {
        // All address requests share this prefix, so the HTTP method tells which request finished.
        if(whatUrl.startsWith(HttpServerConfig.BUSINESS_RECEIPT_ADDRESS)) {
            if(urlcode == AppHttpMethod.POST){
                processManagerAddress();
            } else if (urlcode == AppHttpMethod.DELETE){
                // The DELETE reply must be a String and is shown with its square brackets removed,
                // e.g. "[ok]" shows as "ok".
                showRemaindDialog(-1, ((String)response).replace("[", "").replace("]", ""));
                processManagerAddress();
            } else if (urlcode == AppHttpMethod.GET){
                handleAddrData(response);
            }
        }
        // Unlike the other handlers in these fragments, this one also passes the result on to the
        // base class.
        return super.onReqSuccess(urlcode, whatUrl, response);
    }

    private void handleAddrData(Object response) {
        List<ReceiptAddrResult> list = (List<ReceiptAddrResult>) response;
        // A fresh list is built on every load, so null or empty replies give the adapter an empty
        // list.
        mDatas = new ArrayList<>();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        mAdapter.setData(mDatas);
    }
}
