/*
 * Reception role's "Me" page: each tapped entry either shows a not-yet-online dialog, pushes
 * another screen with rightIn, or first writes values into the shared ErpMap and then pushes. The
 * performance and back-order entries are the only paths that write to that map.
 */
package com.pritalio.qxzst.ui.fragment.me.rec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.DateHelper;
import com.pritalio.qxzst.ui.fragment.allcar.AllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.carrescue.CarRescueFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.manager.perf.EmpPerfDetailMainFragment;
import com.pritalio.qxzst.ui.fragment.me.SettingFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;

@SuppressWarnings("unused")
public class MeRecIndexFragment extends ContainerHeadFragment {

    /**
     * Puts the signed-in employee's id and name from UserSingle, plus the start and end dates from
     * a new DateHelper, into ErpMap before rightIn pushes the performance detail fragment.
     */
    private void showMyPerf() {
        DateHelper dateHelper = new DateHelper();

        ErpMap.putValue("empId", UserSingle.getInstance().getSpEmpResult().getEmpId());
        ErpMap.putValue("empName", UserSingle.getInstance().getSpEmpResult().getEmpName());
        ErpMap.putValue("startDate", dateHelper.getStartDate());
        ErpMap.putValue("endDate", dateHelper.getEndDate());
        rightIn(new EmpPerfDetailMainFragment(), 1);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.me_rec_index, container);
        ViewUtils.inject(this, rootView);
        middleTitle.setText("我");
        return rootView;
    }

    /**
     * The handler is bound to these ids by ViewUtils.inject in onNewCreateView, so taps do nothing
     * until that has run.
     */
    @OnClick({R.id.myMoneyPkg, R.id.carManager, R.id.recureList,
            R.id.setting, R.id.appointList, R.id.perfLayout, R.id.myCustom,
            R.id.createQuestion, R.id.inBackOrder, R.id.edList, R.id.outBackOrder})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.perfLayout:
                this.showMyPerf();
                break;
            case R.id.myMoneyPkg:
                showDialog(-1, "暂未上线,敬请期待");
                break;
            case R.id.myCustom:
            case R.id.carManager:
                showDialog(-1, "暂未上线,敬请期待");
                break;
            case R.id.recureList:
                rightIn(new CarRescueFragment(), 1);
                break;
            case R.id.setting:
                rightIn(new SettingFragment(), 1);
                break;
            case R.id.appointList:
                rightIn(new AppointmentManageFragment(), 1);
                break;
            // There is no break here: inBackOrder sets inBack, then falls into the outBackOrder
            // case, so it also sets outBack and myFlag to 1 and pushes order history. outBackOrder
            // on its own never writes inBack.
            case R.id.inBackOrder:
                ErpMap.putValue("inBack", 1);
            case R.id.outBackOrder:
                ErpMap.putValue("outBack", 1);
                ErpMap.putValue("myFlag", 1);
                rightIn(new AllOrderHistoryMainFragment(), 1);
                break;
            case R.id.createQuestion:
            case R.id.edList:
                showDialog(-1, "暂未上线,敬请期待");
                break;
        }
    }

    @Override
    protected int configCourseRes() {
        return R.string.MeIndex;
    }
}
