/*
 * Shows one employee's check performance as a paged pull-to-refresh list under a summary header,
 * and opens an edit dialog on a tapped row. onCreateView inflates both layouts and injects the
 * header views, then setupListView wires the list and requests page 1. Each request URL is built
 * from the shared ErpMap values startDate, endDate and empId. The dates used are kept so
 * updateFragmentUI can reload page 1 when they change.
 */
package com.pritalio.qxzst.ui.fragment.manager.perf;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.SpEmpPerfResult;
import com.pritalio.qxzst.ui.adapter.manager.perf.PerfDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckPerfDetailFragment extends TabMenuFragment implements AdapterView.OnItemClickListener{
	@ViewInject(R.id.checkOrderAmt)
	TextView checkOrderAmtView;
	@ViewInject(R.id.checkOrderAmtReturn)
	TextView checkOrderAmtReturnView;
	@ViewInject(R.id.checkCount)
	TextView checkCountView;
	@ViewInject(R.id.checkPerf)
	TextView checkPerfView;
    /**
     * Dates of the last built request. They are null until buildUrl first runs, so
     * updateFragmentUI relies on onCreateView having happened first.
     */
    private String startDateValue,endDateValue;
	
	PullToRefreshListView refreshListView;
	
	List<SpEmpPerfResult> perfResults;
	PerfDetailAdapter resultAdapter; 

	int pageNumber = 1;
	int pageSize = 30;
	
	private Handler handler = new CheckPerfHandler(this);
	ViewGroup parentGroup;
	
	public CheckPerfDetailFragment(ViewGroup parentGroup){
		this.parentGroup = parentGroup;
	}
	
	private void setupListView(View head,View body){
		refreshListView = (PullToRefreshListView) body.findViewById(R.id.ptrlistView);
        perfResults = new ArrayList<SpEmpPerfResult>();
        resultAdapter = new PerfDetailAdapter(getActivity(), perfResults);
        refreshListView.setAdapter(resultAdapter);
        refreshListView.setOnItemClickListener(this);
        // Adding the summary as a list header shifts every data row down, and onItemClick undoes
        // this by subtracting 2.
        refreshListView.getRefreshableView().addHeaderView(head);
        refreshListView.setMode(Mode.BOTH);
        PullRefreshHelper.setup(refreshListView);
        ViewShowHideAnimUtil.initScrollHide(refreshListView.getRefreshableView(), parentGroup);
        setupRefresh();
        
        pageNumber = 1;
        loadData(false);
	}
	
	void loadData(boolean replace){
		showLoading();
        HttpClient.request(HttpMethod.GET, buildUrl(), new CheckPerfDataCallback(this,replace));
	}
	
	private void setupRefresh(){
		refreshListView.setOnRefreshListener(new CheckPerfRefreshListener(this));
	}
	
	private String buildUrl(){
    	
    	// Appending "" turns a missing ErpMap value into the text "null" instead of a null
    	// reference, so the later equals calls always have a string to work on.
    	startDateValue=ErpMap.getValue("startDate", false)+"";
		endDateValue=ErpMap.getValue("endDate", false)+"";
		String empId=ErpMap.getValue("empId", false)+"";
		
		StringBuilder sb = new StringBuilder();
		// Example with empId 12 on page 2: perfDetailUrl + "/12/2/30?type=3", followed by the
		// startDate and endDate parameters. The page size in the path is the literal 30.
		sb.append(requestKeys.perfDetailUrl);
		sb.append("/").append(empId);
		sb.append("/").append(pageNumber);
		sb.append("/").append(30);
		sb.append("?type=").append(3);
		sb.append("&startDate=").append(startDateValue);
		sb.append("&endDate=").append(endDateValue);
		
		return sb.toString();
	}
	
	@Override
	public boolean updateFragmentUI(Object msg) {
		//如果日期有变,则刷新数据
		String startDateV2=ErpMap.getValue("startDate", false)+"";
		String endDateV2=ErpMap.getValue("endDate", false)+"";
		// Only a date change reloads. replace is true here, while the first load from
		// setupListView passes false.
		if(!startDateValue.equals(startDateV2)||!endDateValue.equals(endDateV2)){
			//日期已修改
			pageNumber = 1;
			loadData(true);
		}
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View head = inflater.inflate(R.layout.manange_perf_emp_detail_check, null);
		View body = inflater.inflate(R.layout.common_ptr_listview, null);
		
		ViewUtils.inject(this, head);
        setupListView(head,body);
        
        return body;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		if(!UserSingle.getInstance().perfModifyAble())
		{
			showDialog(-1, "您没有修改绩效的权限");
			return;
		}
		
		// position 1 is the summary header, list items start at 2
		if(position == 1){
			return;
		}
		
		// Position 2 gives index 0 and position 5 gives index 3 in perfResults. The index is left
		// in ErpMap under "pos" because the dialog receives only the list view id and the handler.
		ErpMap.putValue("pos", position-2);
    	
        EditPerfDialog editDialog = new EditPerfDialog(getActivity(),"修改绩效","检查绩效：￥",R.id.ptrlistView);
        editDialog.setHandler(handler);
        editDialog.show();
		
	}
	
	
}
