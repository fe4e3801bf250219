/*
 * Shows a filterable performance list with department, staff and business type pickers plus a
 * start and end date. Startup writes default dates into the date fields, sends the first query and
 * sets up the list and adapter. Each filter tap loads its options from the server through a
 * callback bound to this fragment. queryPerf sends the current date fields as query parameters to
 * perfDetailUrl. Staff can only be loaded once deptId holds a department, since the staff request
 * is filtered by it.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.Depts;
import com.pritalio.qxzst.model.manage.ShopEmpResult;
import com.pritalio.qxzst.model.manage.SpPerfResult;
import com.pritalio.qxzst.model.manage.SpServicePriceResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.ui.adapter.manager.perf.PerfListAdapter;
import com.pritalio.qxzst.ui.popup.DateTimePicker;
import com.pritalio.qxzst.ui.popup.OptionPicker;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.util.DateHelper;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class PerfManageFragment extends ContainerHeadFragment{
	
	@ViewInject(R.id.tv_depart)
	TextView departView;
	@ViewInject(R.id.tv_staff)
	TextView staffView;
	@ViewInject(R.id.tv_businessType)
	TextView businessTypeView;
	@ViewInject(R.id.startDate)
	TextView startDateView;
	@ViewInject(R.id.endDate)
	TextView endDateView;

    @ViewInject(R.id.tv_empty)
    private TextView emptyView;
   
	@ViewInject(R.id.listview)
	private ListView listView;
	
	List<Depts> deptList;
	List<ShopEmpResult> staffList;
	List<SpServicePriceResult> servicePriceList;

	List<SpPerfResult> perfResults;
	
	PerfListAdapter perfAdapter;

	String[] deptNames;
	String[] staffNames;
	String[] businessTypeNames;

	/**
	 * -1 means no department has been chosen yet. The staff filter refuses to load while deptId
	 * holds this value.
	 */
	int deptId = -1;
	/**
	 * Parameters sent with every list request. queryPerf overwrites startDate and endDate in this
	 * map each time.
	 */
	HashMap<String, String> queryParams = new HashMap<String, String>();

	private AdapterView.OnItemClickListener listItemListener = new PerfManageItemClickListener(this);
	
	CallBackInterface dateListener = new PerfManageDateListener(this);
	
	AdapterView.OnItemClickListener deptSelectListener = new PerfManageDeptListener(this);
	private AdapterView.OnItemClickListener staffSelectListener = new PerfManageStaffListener(this);
	AdapterView.OnItemClickListener businessTypeSelectListener = new PerfManageBusinessTypeListener(this);
	
	/**
	 * Parses the staff JSON array into staffList and into a name array that is one entry longer,
	 * with "全部" at index 0. Example: two employees A and B give staffNames ["全部", A, B] and
	 * staffList [A, B], so picker index i matches staffList index i - 1.
	 */
	void parseStaffList(String result) {
		try {
			JSONArray sArray = new JSONArray(result);
			staffList = new ArrayList<ShopEmpResult>();
			staffNames = new String[sArray.length() + 1];
			staffNames[0] = "全部";
			int count = sArray.length();
			for (int i = 1; i <= count; i++) {
				ShopEmpResult shopEmp = new ShopEmpResult();
				shopEmp.setEmpId(sArray.getJSONObject(i - 1).getInt("empId"));
				shopEmp.setEmpName(sArray.getJSONObject(i - 1).getString("empName"));
				staffList.add(shopEmp);
				staffNames[i] = sArray.getJSONObject(i-1).getString("empName");
			}
			// The picker appears only when at least one employee came back, and it is anchored at
			// departView.
			if (staffList != null && staffList.size() > 0) {
				OptionPicker pick = new OptionPicker(staffSelectListener, staffNames);
				pick.show(this.departView);
			}
		} catch (Exception ex) {
			// Any JSON or picker error is printed and ends the method without showing a picker.
			// staffList and staffNames can then hold only the entries read before the error.
			ex.printStackTrace();
		}
	}
	

	/**
	 * replace is passed to PerfManageQueryCallback together with this fragment. queryPerf always
	 * passes true.
	 */
	private void loadPerfList(boolean replace) {
		showLoading();
		HttpClient.request(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, this.requestKeys.perfDetailUrl,
				queryParams, new PerfManageQueryCallback(this, replace));
	}

	/**
	 * setDefaultDates must run before queryPerf, because queryPerf reads the dates back from the
	 * text views.
	 */
	private void initScreen() {
		middleTitle.setText("绩效");
		this.setDefaultDates();
		this.queryPerf();
		this.initList();
	}


	private void initList() {
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(listItemListener);
		perfResults = new ArrayList<SpPerfResult>();
		perfAdapter = new PerfListAdapter(getActivity(), perfResults);
		listView.setAdapter(perfAdapter);
	}

	private void setDefaultDates() {
		DateHelper dateHelper = new DateHelper();
		String defStartDate = dateHelper.getStartDate();
		String defEndDate = dateHelper.getEndDate();
		startDateView.setText(defStartDate);
		endDateView.setText(defEndDate);
	}

	final void queryPerf() {
		// Dates come from the text views rather than from stored fields, so whatever the date
		// pickers last wrote there is what gets queried.
		queryParams.put("startDate", startDateView.getText().toString());
		queryParams.put("endDate", endDateView.getText().toString());
		this.loadPerfList(true);
	}

	private void loadDepts() {
		showLoading();
		HttpClient.request(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET,
				requestKeys.deptListUrl, new PerfManageDeptsCallback(this));
	}

	private void loadStaff() {
		showLoading();
		// Example: deptId 7 gives staffListUrl + "?deptId=7".
		String actionUrl = requestKeys.staffListUrl + "?deptId=" + deptId;
		HttpClient.request(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, actionUrl, new PerfManageStaffCallback(this));
	}
	
	private void loadBusinessTypes()
	{
		showLoading();
		HttpClient.request(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET,requestKeys.businessTypeUrl, new PerfManageBusinessTypeCallback(this));
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.manange_perf_emp_list, container);
        ViewUtils.inject(this, contentView);
       
        // initScreen reads the injected views, so it has to follow ViewUtils.inject.
        initScreen();
        
        leftText2.setVisibility(View.GONE);
        rightImage1.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
       
        return contentView;
	}
	
    @OnClick({R.id.startDate,R.id.endDate,R.id.tv_depart,R.id.tv_staff,R.id.tv_businessType})
    public void onViewClicked(View v) {
        switch (v.getId()) {
        case R.id.startDate:{
        	DateTimePicker picker = new DateTimePicker("起止时间",dateListener);
        	picker.setTargetView(startDateView);
        	picker.showAt(rootView);
            break;
        }case R.id.endDate:{
        	DateTimePicker picker = new DateTimePicker("起止时间",dateListener);
        	picker.setTargetView(endDateView);
        	picker.showAt(rootView);
            break;
        }case R.id.tv_depart:{
        	loadDepts();
            break;
        }case R.id.tv_staff:{
        	if (deptId == -1) {
				showDialog(-1, "请选择部门");
				break;
			}
        	loadStaff();
            break;
        }case R.id.tv_businessType:{
        	loadBusinessTypes();
            break;
        }
        }
    }
    
	@Override
	protected int configCourseRes() {
		return R.string.PerfManageFragment;
	}
	
}
