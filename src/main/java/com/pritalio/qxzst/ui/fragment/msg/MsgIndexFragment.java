/*
 * Shows the colleague list tab. onNewCreateView injects the views, and initList takes the employee
 * list from AllEmpCache when the cache has one. It wraps that list in an EmployeeListAdapter
 * together with a ColleagueHandler and attaches a ColleagueScrollListener. The right tab starts
 * checked, and checked changes on the left tab go to MsgIndexCheckedListener.
 */
package com.pritalio.qxzst.ui.fragment.msg;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.ui.adapter.msg.EmployeeListAdapter;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;

import java.util.List;

public class MsgIndexFragment extends ContainerHeadTabFragment {

    /**
     * Left null when the cache has no list, and the adapter is then given null.
     */
    public List<SpEmpInfoResult> employeeList;
    int selectedTab;

    @ViewInject(R.id.listview)
    private ListView listView;

    private EmployeeListAdapter listAdapter;
    /**
     * Passed into the adapter, so list items can post back to this fragment through it.
     */
    private Handler handler = new ColleagueHandler(this);
    private AbsListView.OnScrollListener scrollListener = new ColleagueScrollListener(this);

    private void initList() {
        if (AllEmpCache.getInstance().getEmps() != null) {
            employeeList = AllEmpCache.getInstance().getEmps();
        }

        leftTab.setText("消息");
        rightTab.setText("对讲");

        listAdapter = new EmployeeListAdapter(employeeList, handler);
        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(scrollListener);

    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg_account, null);
        ViewUtils.inject(this, view);
        initList();
        // The left tab's listener is attached only after this, so this initial selection does not
        // reach it.
        rightTab.setChecked(true);
        leftText1.setVisibility(View.GONE);
        rightImage1.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
        leftTab.setOnCheckedChangeListener(new MsgIndexCheckedListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
