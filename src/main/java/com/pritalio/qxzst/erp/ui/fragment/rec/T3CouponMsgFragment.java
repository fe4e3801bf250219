/*
 * Keeps the last handed-in coupon list so data can arrive either before or after the view exists.
 * onCreateView builds the RecyclerView and adapter and applies any stored list. updateFragmentUI
 * stores a new list and applies it at once if the adapter is already built.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3CouponMsgAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * Lists the coupons of the first meal record, handed in by T3CustomerMemberFragment.
 */
public class T3CouponMsgFragment extends TabMenuFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private T3CouponMsgAdapter mAdapter;
    /** The coupons handed over, kept until the list exists. */
    private List<WorkOrderCouponsResult> coupons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_recyclerview, null);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3CouponMsgAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Set before any data is applied, so the list starts with the empty view.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        if (coupons != null) {
            mAdapter.setNewData(coupons);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean updateFragmentUI(Object obj) {
        // A null argument is ignored and keeps the current list.
        if (obj != null) {
            // The cast is unchecked, so elements of another type are not caught here.
            coupons = (List<WorkOrderCouponsResult>) obj;
            if (mAdapter != null) {
                mAdapter.setNewData(coupons);
            }
        }
        // Returns false on every path, whether or not data was applied.
        return false;
    }
}
