/*
 * An expandable list of advisers. Each group row shows an adviser's name, with the owner count in
 * full-width brackets when it is known. Each child row shows a client's plate, owner and car
 * series. Children come from the caller's map keyed by empId, which the caller can fill after the
 * adapter is built and then refresh.
 */
package com.pritalio.qxzst.ui.adapter.rec.carsteward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.model.manage.CarStewardEmpInfoResult;
import com.pritalio.qxzst.ui.adapter.ExpandListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Service advisers as groups; a group's children are the clients found in the map under the
 * adviser's empId (empty until they are loaded).
 */
public class EmpExpandableAdapter extends ExpandListAdapter<CarStewardEmpInfoResult, CarStewardResult> {

    private final Map<Object, List<CarStewardResult>> clientsByGroup;

    public EmpExpandableAdapter(List<CarStewardEmpInfoResult> emps, Map<Object, List<CarStewardResult>> clientsByGroup) {
        super(emps);
        this.clientsByGroup = clientsByGroup;
    }

    @Override
    protected List<CarStewardResult> children(CarStewardEmpInfoResult emp) {
        return clientsByGroup.get(emp.getEmpId());
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        CarStewardEmpInfoResult emp = getGroup(groupPosition);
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
        // Returning true makes child rows selectable, so the list delivers taps on individual
        // clients.
        return true;
    }
}
