/*
 * Shows the detail lines of one delivery order, fetched once by its outOrderId. init sets the
 * title, sends a GET for that id and sets up the adapter. onReqSuccess then treats the response as
 * a list of detail rows and loads it into the adapter.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageOrderDetailResult;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.DeliveryStorageOrderDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库单明细
 */
public class DeliveryStorageOrderDetailFragment extends ToolBarFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DeliveryStorageOrderDetailAdapter mAdapter;

    /**
     * DeliveryStorageOrderFragment calls this with the tapped row's id, which init reads back
     * under the "outOrderId" key.
     */
    public static DeliveryStorageOrderDetailFragment newInstance(Integer outOrderId) {
        DeliveryStorageOrderDetailFragment frg = new DeliveryStorageOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("outOrderId", outOrderId);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview;
    }

    @Override
    public void init() {
        setMiddleTitle("出库明细");
        if (getArguments() != null) {
            Integer outOrderId = (Integer) getArguments().getSerializable("outOrderId");
            // For id 12 the URL is MATERIAL_OUT_ORDER_URL + "/detls?outOrderId=12"; without
            // arguments no request is sent and the list gets no rows.
            String url = HttpServerConfig.MATERIAL_OUT_ORDER_URL + "/detls?outOrderId=" + outOrderId;
            addHttpReqLoad(AppHttpMethod.GET, url, DeliveryStorageOrderDetailResult.class);
        }
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeliveryStorageOrderDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        List<DeliveryStorageOrderDetailResult> list = (List<DeliveryStorageOrderDetailResult>) response;
        // A null or empty list sets an empty list, so the empty view from initAdapter shows
        // instead of rows.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(new ArrayList<DeliveryStorageOrderDetailResult>());

        }

        // Returns true without passing the response to the base class.
        return true;
    }
}
