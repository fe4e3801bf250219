/*
 * Shows the detail of one customer history record. The header fields come from the record passed
 * in the arguments, and the line entries are fetched from the server by the record's id. The
 * entries are split by their type into service items and parts, each shown in its own
 * RecyclerView. The fragment must be created through newInstance, because initView reads the
 * record without a null check.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.rec.CustomHistoryRecordDetailResult;
import com.pritalio.qxzst.erp.model.rec.CustomHistoryRecordResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.CustomHistoryRecordDetailAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomHistoryRecordDetailFragment extends ContainerHeadFragment {

    @BindView(R.id.txt_allPrice)
    TextView mTxtAllPrice;
    @BindView(R.id.txt_leaveTime)
    TextView mTxtLeaveTime;
    @BindView(R.id.txt_discount)
    TextView mTxtDiscount;
    @BindView(R.id.txt_receiveName)
    TextView mTxtReceiveName;
    @BindView(R.id.recyclerViewItem)
    RecyclerView mRecyclerViewItem;
    @BindView(R.id.recyclerViewParts)
    RecyclerView mRecyclerViewParts;

    private CustomHistoryRecordDetailAdapter mAdapterItem;
    private CustomHistoryRecordDetailAdapter mAdapterParts;

    private CustomHistoryRecordResult mResult;

    /**
     * Stores the record as a parcelable under 'result', the key that onNewCreateView reads back.
     */
    public static CustomHistoryRecordDetailFragment newInstance(CustomHistoryRecordResult result) {

        Bundle args = new Bundle();
        CustomHistoryRecordDetailFragment frg = new CustomHistoryRecordDetailFragment();
        args.putParcelable("result", result);
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected View onNewCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.custom_history_record_detail_fragment, null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mResult = (CustomHistoryRecordResult) getArguments().getParcelable("result");
        }
        // initView needs mResult; initAdapter creates both adapters before it starts the fetch
        // whose response onReqSuccess puts into them.
        initView();
        initAdapter();
        return view;
    }

    private void initView() {
        // The title joins plate number and owner name with a hyphen; the money fields get the
        // currency sign and show the values as the model returns them.
        middleTitle.setText(mResult.getPlateNo() + "-" + mResult.getOwnerName());
        mTxtAllPrice.setText("总消费：￥" + mResult.getAllPrice());
        mTxtDiscount.setText("优惠：￥" + mResult.getDiscount());
        mTxtLeaveTime.setText("出厂时间：" + mResult.getLeaveTime());
        mTxtReceiveName.setText("销售人：" + mResult.getReceiveName());
    }

    private void initAdapter() {
        // 项目的adapter
        mRecyclerViewItem.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapterItem = new CustomHistoryRecordDetailAdapter();
        mRecyclerViewItem.setAdapter(mAdapterItem);
        // 配件的adapter
        mRecyclerViewParts.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapterParts = new CustomHistoryRecordDetailAdapter();
        mRecyclerViewParts.setAdapter(mAdapterParts);

        fetchHistoryDetail();
    }

    private void fetchHistoryDetail() {
        // The record id is appended as a path segment, e.g. id 42 gives CUSTOM_HOSTORY_RECORD +
        // '/42'.
        String url = HttpServerConfig.CUSTOM_HOSTORY_RECORD + "/" + mResult.getId();
        addHttpReqLoad(AppHttpMethod.GET, url, CustomHistoryRecordDetailResult.class);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // whatUrl is not checked, so any response that reaches here is treated as the detail list.
        List<CustomHistoryRecordDetailResult> list = (List<CustomHistoryRecordDetailResult>) response;
        List<CustomHistoryRecordDetailResult> listItem = new ArrayList<>();
        List<CustomHistoryRecordDetailResult> listPart = new ArrayList<>();
        // A null or empty response leaves both adapters with their previous data.
        if (list != null && list.size() > 0) {
            for (CustomHistoryRecordDetailResult dr : list) {
                // Entries of type '项目' go to the item list and '配件' to the parts list; entries of
                // any other type are dropped.
                if (dr.getType().equals("项目")) {
                    listItem.add(dr);
                } else if (dr.getType().equals("配件")) {
                    listPart.add(dr);
                }
            }
            mAdapterItem.setNewData(listItem);
            mAdapterParts.setNewData(listPart);
        }
        // Returns true without passing the response to the base class.
        return true;
    }

}
