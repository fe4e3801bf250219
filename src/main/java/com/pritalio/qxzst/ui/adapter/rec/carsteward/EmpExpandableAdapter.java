package com.pritalio.qxzst.ui.adapter.rec.carsteward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.model.manage.CarStewardEmpInfoResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Service advisers as groups; a group's children are the clients found in the map under the
 * adviser's empId (empty until they are loaded).
 */
public class EmpExpandableAdapter extends BaseExpandableListAdapter {

    private final List<CarStewardEmpInfoResult> emps;
    private final Map<Object, List<CarStewardResult>> clientsByGroup;

    public EmpExpandableAdapter(List<CarStewardEmpInfoResult> emps, Map<Object, List<CarStewardResult>> clientsByGroup) {
        this.emps = emps;
        this.clientsByGroup = clientsByGroup;
    }

    private List<CarStewardResult> clients(int groupPosition) {
        List<CarStewardResult> list = clientsByGroup.get(emps.get(groupPosition).getEmpId());
        return list == null ? Collections.<CarStewardResult>emptyList() : list;
    }

    @Override
    public int getGroupCount() {
        return emps.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return clients(groupPosition).size();
    }

    @Override
    public CarStewardEmpInfoResult getGroup(int groupPosition) {
        return emps.get(groupPosition);
    }

    @Override
    public CarStewardResult getChild(int groupPosition, int childPosition) {
        return clients(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        CarStewardEmpInfoResult emp = emps.get(groupPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(emp.getEmpName()
                + (emp.getOwnerNum() == null ? "" : "（" + emp.getOwnerNum() + "）"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CarStewardResult client = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(client.getPlateNo() + "  " + client.getOwnerName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(client.getSerialName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
