/*
 * Shows the update-notes screen, whose buttons open the screens for performance, car reception,
 * today's reminders and the help center; the activity button only shows a dialog.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3ReceptionCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.RemindTodayFragment;

/**
 * Description: 更新说明
 */
public class T3AppUpdateInfoFragment extends ContainerHeadFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_help_center_update_info, null);

        // Binds the layout views and the @OnClick handler before initView sets the title.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // middleTitle belongs to the parent ContainerHeadFragment header and is set on each view
        // creation.
        middleTitle.setText("更新说明");
    }

    @OnClick({R.id.moneyButton, R.id.recCarButton, R.id.remaindButton, R.id.activityButton, R.id.helpCenterButton,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moneyButton:
                rightIn(new T3PerfManageFragment());

                break;
            case R.id.recCarButton:
                rightIn(new T3ReceptionCarFragment());

                break;
            case R.id.remaindButton:
                rightIn(new RemindTodayFragment());

                break;
            case R.id.activityButton:
                // The activity feature opens no screen on the phone and only shows a dialog with
                // this message.
                showRemaindDialog(-1, "此功能在电脑查看体验");

                break;
            case R.id.helpCenterButton:
                rightIn(new T3HelpCenterFragment());

                break;
        }
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

}
