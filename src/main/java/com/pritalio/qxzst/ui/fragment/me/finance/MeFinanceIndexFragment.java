/*
 * Finance role's "Me" page: it inflates its layout, titles it, and routes taps on its entries
 * either to a not-yet-online dialog or to a fragment pushed with rightIn.
 */
package com.pritalio.qxzst.ui.fragment.me.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.fragment.allcar.AllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.me.SettingFragment;

@SuppressWarnings("unused")
public class MeFinanceIndexFragment extends ContainerHeadFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.me_finance_index, container);
        ViewUtils.inject(this, rootView);
        middleTitle.setText("我");

        return rootView;
    }


    /**
     * ViewUtils.inject in onNewCreateView attaches this handler to each listed id. Performance,
     * wallet and customer bill share the same not-yet-online dialog, while order history and
     * settings each push a newly created fragment.
     */
    @OnClick({R.id.hisOrder, R.id.myMoneyPkg, R.id.customBill,
            R.id.setting, R.id.perfLayout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.perfLayout:
            case R.id.myMoneyPkg:
            case R.id.customBill:
                showDialog(-1,"暂未上线,敬请期待");
                break;
            case R.id.hisOrder:
                rightIn(new AllOrderHistoryMainFragment(), 1);
                break;
            case R.id.setting:
                rightIn(new SettingFragment(), 1);
                break;
        }
    }

    @Override
    protected int configCourseRes() {
        return R.string.MeIndex;
    }
}
