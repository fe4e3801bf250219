/*
 * Shows service staff as groups in an expandable list and loads one staff member's clients when
 * that group is clicked. Creating the view injects the list, sets up EmpExpandableAdapter over
 * empInfoList and clientsByGroup, and requests the staff list. EmpListCallback and
 * GroupClientsCallback receive this fragment, so they can fill those two collections. The fragment
 * is also the group click listener, and each click starts a request for that group's staff id.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.model.manage.CarStewardEmpInfoResult;
import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.ui.adapter.rec.carsteward.EmpExpandableAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarStewardServiceFragment extends TabMenuFragment implements ExpandableListView.OnGroupClickListener {

    @ViewInject(R.id.listViewId)
    private ExpandableListView expandableListView;

    List<CarStewardEmpInfoResult> empInfoList;
    /**
     * Clients per group, handed to the adapter together with empInfoList; the key type is Object.
     */
    Map<Object, List<CarStewardResult>> clientsByGroup = new HashMap<Object, List<CarStewardResult>>();
    EmpExpandableAdapter empAdapter;

    private void loadGroupClients(int empId) {
        showLoading();

        // The staff id is appended straight to the URL path rather than sent as a parameter.
        HttpClient.request(
                HttpMethod.GET, ApiUrls.CAR_STEWARD_EMP_OWNER_URL + empId,
                new GroupClientsCallback(this));
    }

    private void initViews() {

        // A null indicator removes the default expand arrow beside each group.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        empInfoList = new ArrayList<CarStewardEmpInfoResult>();
        empAdapter = new EmpExpandableAdapter(
                empInfoList, clientsByGroup);
        expandableListView.setAdapter(empAdapter);

        loadEmployees();
    }

    /**
     * @Description:加载员工列表
     */
    private void loadEmployees() {
        showLoading();

        HttpClient.request(
                HttpMethod.GET, ApiUrls.CAR_STEWARD_EMP_URL,
                new EmpListCallback(this));
    }

    @Override
    public boolean updateFragmentUI(Object msg) {

        // Returns false for every message and does nothing with it.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.car_steward_service,
                container, false);
        ViewUtils.inject(this, mView);
        initViews();
        return mView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {

        // The group position indexes empInfoList directly, so the adapter's groups must follow
        // that list's order.
        int empId = empInfoList.get(groupPosition).getEmpId();
        // A request is made on every click, whether the group is opening or closing, with no check
        // for clients already in clientsByGroup.
        loadGroupClients(empId);
        // Returning false lets ExpandableListView expand or collapse the group as usual.
        return false;
    }

}
