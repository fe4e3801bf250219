/*
 * Shows the line items of one inbound stock record, identified by the warehousingId that
 * newInstance stores in the arguments. init sets the title and builds the list, which immediately
 * issues a GET for that id; onReqSuccess then hands the returned list to the adapter, which
 * renders one row per item with its quantity, costs and a computed line total.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库单详情
 */
public class MaterialPutStorageDetailFragment extends ToolBarFragment {
    /**
     * The id is stored as a Serializable under "warehousingId" and read back with the same key in
     * fetchMaterialDetialData, so both keys must stay in step.
     */
    public static MaterialPutStorageDetailFragment newInstance(Integer warehousingId) {
        MaterialPutStorageDetailFragment frg = new MaterialPutStorageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("warehousingId", warehousingId);
        frg.setArguments(bundle);
        return frg;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MyAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.t3_common_recyclerview;
    }

    @Override
    public void init() {
        setMiddleTitle("入库明细");

        initAdapter();
    }

    /**
     * The adapter has to be in place before the request is sent, because onReqSuccess writes
     * straight into mAdapter.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

        fetchMaterialDetialData();
    }

    private void fetchMaterialDetialData() {
        // With no arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            Integer warehousingId = (Integer) getArguments().getSerializable("warehousingId");
            // The id is appended directly to the detail URL, so a null id ends the path with
            // "null".
            addHttpReqLoad(AppHttpMethod.GET,
                    HttpServerConfig.STOCK_PART_PUT_Detail_URL + warehousingId,
                    MaterialPutDetailResult.class);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The handler expects the response as a list of detail rows; an empty or null list leaves
        // the adapter's current data (initially empty) unchanged.
        List<MaterialPutDetailResult> list = (List<MaterialPutDetailResult>) response;
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        }
        return true;
    }

    class MyAdapter extends BaseAdapter<MaterialPutDetailResult> {
        public MyAdapter() {
            super(R.layout.material_put_detail_item, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, MaterialPutDetailResult data) {
            holder.setText(R.id.txt_title, data.getPartName() + "-" + data.getCode());
            holder.setText(R.id.txt_amount, "数量：" + data.getAmount());
            holder.setText(R.id.txt_cost, "入库成本：" + data.getRealCost().doubleValue());
            holder.setText(R.id.txt_purchasePrice, "采购单价：" + data.getPurchasePrice());
            holder.setText(R.id.txt_fare, "运费均摊：" + data.getAvgFreight());
            // The line total is the unit inbound cost times the quantity, passed to
            // MathUtil.getBigDecimal with 4; for example a cost of 2.5 and amount 3 pass 7.5.
            holder.setText(R.id.txt_realCost,
                    "" + MathUtil.getBigDecimal(data.getRealCost().doubleValue() * data.getAmount(), 4));
        }
    }
}
