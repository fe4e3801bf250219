/*
 * Shows the member card tab: a RecyclerView whose header shows the stored-value card balance and
 * whose rows show the meal items of the first result record. The parent can call updateFragmentUI
 * before the views exist. The data is then kept in data and replayed at the end of onCreateView,
 * once the adapter and header are built.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3MemberCardAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class T3MemberCardFragment extends TabMenuFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private View                         headView;
    private TextView                     txt_cardName;
    private TextView                     txt_price;
    private T3MemberCardAdapter mAdapter;
    private Object data; // what the parent handed over, shown once the views exist
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_recyclerview, null);
        ButterKnife.bind(this, view);
        // The header views must exist before any replay of data, because updateFragmentUI writes
        // into txt_cardName and txt_price.
        initHeadView(inflater);
        initView();
        // Replays data that arrived before the views existed, after initView has created mAdapter.
        if (data != null) updateFragmentUI(data);
        return view;
    }
    private void initHeadView(LayoutInflater inflater) {
        headView = inflater.inflate(R.layout.t3_member_card_head,null);
        txt_cardName = (TextView) headView.findViewById(R.id.txt_cardName);
        txt_price = (TextView) headView.findViewById(R.id.txt_price);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in raw pixels: 30 left, 30 top, 25 right and 30 bottom.
        linearParams.setMargins(30,30,25,30);
        headView.setLayoutParams(linearParams);

    }
    private void initView() {
        initRecyclerView();
    }
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new T3MemberCardAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is shown while the adapter has no rows.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }
    /**
     * Only the first record is used, and getBalance() must not be null. The header is added only
     * when isVip is 1, and once: a reload (after 发放优惠券) finds it in place. An empty meal item
     * list leaves the previous rows in place.
     */
    @Override public boolean updateFragmentUI(Object obj) {
        data = obj;
        // A null mAdapter means the views are not built yet. The data cached in the line above is
        // then shown later by onCreateView.
        if (obj != null && mAdapter != null) {
            List<WorkOrderMealCouponsResult> results = (List<WorkOrderMealCouponsResult>) obj;
            if (results != null && results.size() > 0) {
                txt_cardName.setText("储值卡");
                // The balance is printed through doubleValue, so a balance of 100 shows as ￥100.0
                // and 12.5 shows as ￥12.5.
                txt_price.setText("￥" + results.get(0).getBalance().doubleValue());
                if(results.get(0).getIsVip() == 1 && headView != null && headView.getParent() == null)
                mAdapter.addHeaderView(headView);
                if (results.get(0).getMealItems() != null && results.get(0).getMealItems().size() > 0) {
                    mAdapter.setNewData(results.get(0).getMealItems());
                }
            }
        }
        return false;
    }
}
