/*
 * Shows the traffic-service tab. newInstance packs the violation list and a handling URL into
 * arguments, and onCreate reads them back. init fills the list, then totals all fines and points
 * into the header. The deal button opens the stored URL in a web view fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.car;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindCarTrafficChargeResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RemindCarContentFragment extends TabFragment {
    @BindView(R.id.txt_fine)
    AppCompatTextView mTxtFine; //违章罚款
    @BindView(R.id.txt_points)
    AppCompatTextView mTxtPoints; //违章扣分
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private List<RemindCarTrafficChargeResult> mTrafficReminds;
    private RemindCarContentAdapter mAdapter;
    private String mCheWuDealUrl;

    /**
     * The keys must match those read in onCreate. The raw cast requires the list to be an
     * ArrayList at runtime; any other List type throws ClassCastException.
     */
    public static RemindCarContentFragment newInstance(List<RemindCarTrafficChargeResult> carTrafficChargeResults, String url) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList("trafficResult", (ArrayList) carTrafficChargeResults);
        args.putString("cheWuDealUrl", url);
        final RemindCarContentFragment fragment = new RemindCarContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments, both fields stay null. init then shows zero totals and the list
            // shows its empty view.
            mTrafficReminds = args.getParcelableArrayList("trafficResult");
            mCheWuDealUrl = args.getString("cheWuDealUrl");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_remind_car_content;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        initRecyclerview();

        // Fines are summed as BigDecimal so that adding amounts adds no binary rounding error.
        // Points are summed as a plain int.
        BigDecimal finePrice = BigDecimal.ZERO;
        int violationScore = 0;
        if (mTrafficReminds != null && mTrafficReminds.size() > 0) {
            for (RemindCarTrafficChargeResult result : mTrafficReminds) {
                finePrice = finePrice.add(result.getViolation_money());
                violationScore += result.getViolation_score();
            }
        }
        // doubleValue drops BigDecimal's scale. For example, 150.00 plus 50.50 gives 200.50, which
        // is shown as "￥200.5".
        mTxtFine.setText("￥" + String.valueOf(finePrice.doubleValue()));
        mTxtPoints.setText(String.valueOf(violationScore));
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // Returns false for every object, so this tab takes no updates after it is created.
        return false;
    }

    @OnClick(R.id.btn_deal)
    public void onViewClicked() {
        // Passes the URL received through arguments. That URL is null when newInstance got null or
        // no arguments were set.
        rightIn(RemindWebViewFragment.newInstance(mCheWuDealUrl), 1);
    }

    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RemindCarContentAdapter();
        mRecyclerview.setAdapter(mAdapter);

        // The empty view is set before the data, so an empty list shows it on the first layout.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerview));

        if (mTrafficReminds != null && mTrafficReminds.size() > 0) {
            mAdapter.setNewData(mTrafficReminds);
        } else {
            // A fresh empty list keeps the adapter from ever holding null.
            mAdapter.setNewData(new ArrayList<RemindCarTrafficChargeResult>());
        }

    }
}
