/*
 * Shows one employee's sale performance as a paged pull-to-refresh list under a summary header,
 * and opens an EditPerfDialog for a tapped row. onCreateView inflates both layouts, injects the
 * header views and finds the list before setupListView wires the adapter and requests page 1.
 * Requests are built from the shared ErpMap values startDate, endDate and empId with type 1. The
 * dates used are kept so updateFragmentUI reloads page 1 when they change.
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

public class SalePerfDetailFragment extends TabMenuFragment implements AdapterView.OnItemClickListener{
	@ViewInject(R.id.orderCount)
	TextView orderCountView;
	@ViewInject(R.id.orderItems)
	TextView orderItemsView;
	@ViewInject(R.id.orderAmt)
	TextView orderAmtView;
	@ViewInject(R.id.orderAmtReturn)
	TextView orderAmtReturnView;
	@ViewInject(R.id.orderPerf)
	TextView orderPerfView;
	
    /**
     * Null until buildUrl first runs. updateFragmentUI compares the current ErpMap dates against
     * these.
     */
    private String startDateValue,endDateValue;
	
	PullToRefreshListView refreshListView;
	
	List<SpEmpPerfResult> perfResults;
	PerfDetailAdapter perfAdapter; 

	int pageNumber = 1;
	int pageSize = 30;
	
	private Handler handler = new SalePerfHandler(this);
	
	ViewGroup parentGroup;
	
	/**
	 * parentGroup is the bottomLayout of EmpPerfDetailMainFragment, which is given to the
	 * scroll-hide helper.
	 */
	public SalePerfDetailFragment(ViewGroup parentGroup){
		this.parentGroup = parentGroup;
	}
	
	void loadData(boolean replace){
		showLoading();
        HttpClient.request(HttpMethod.GET, buildUrl(), new SalePerfDataCallback(this,replace));
	}
	
	/**
	 * Needs refreshListView to be assigned already by onCreateView. The header is added as a list
	 * row, which is why onItemClick subtracts 2.
	 */
	private void setupListView(View head){
        perfResults = new ArrayList<SpEmpPerfResult>();
        perfAdapter = new PerfDetailAdapter(getActivity(), perfResults);
        refreshListView.setAdapter(perfAdapter);
        refreshListView.setOnItemClickListener(this);
        refreshListView.getRefreshableView().addHeaderView(head);
        refreshListView.setMode(Mode.BOTH);
        PullRefreshHelper.setup(refreshListView);
        ViewShowHideAnimUtil.initScrollHide(refreshListView.getRefreshableView(), parentGroup);
        setupRefresh();
        
        pageNumber = 1;
        loadData(false);
	}
	
	private void setupRefresh(){
		refreshListView.setOnRefreshListener(new SalePerfRefreshListener(this));
	}
	
	private String buildUrl(){
		startDateValue=ErpMap.getValue("startDate", false)+"";
		endDateValue=ErpMap.getValue("endDate", false)+"";
		String empId=ErpMap.getValue("empId", false)+"";
		// Page numbers of 0 or less are sent as 1; for example, 0 becomes 1.
		if(pageNumber<=1)
		{pageNumber=1;}
		StringBuilder sb = new StringBuilder();
		// Example with empId 12 on page 1: perfDetailUrl + "/12/1/30?type=1", followed by the
		// startDate and endDate parameters.
		sb.append(requestKeys.perfDetailUrl);
		sb.append("/").append(empId);
		sb.append("/").append(pageNumber);
		sb.append("/").append(30);
		sb.append("?type=").append(1);
		sb.append("&startDate=").append(startDateValue);
		sb.append("&endDate=").append(endDateValue);
		
		return sb.toString();
	}
	
	@Override
	public boolean updateFragmentUI(Object msg) {
		//如果日期有变,则刷新数据
		String startDateV2=ErpMap.getValue("startDate", false)+"";
		String endDateV2=ErpMap.getValue("endDate", false)+"";
		// Only a change in either date reloads, restarting at page 1 with replace true, whereas
		// the first load passed false.
		if(!startDateValue.equals(startDateV2)||!endDateValue.equals(endDateV2)){
			//日期已修改
			pageNumber = 1;
			loadData(true);
		}
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		View head = inflater.inflate(R.layout.manange_perf_emp_detail_sale, null);
		View body = inflater.inflate(R.layout.common_ptr_listview, null);
		
		ViewUtils.inject(this, head);
		
		// The list is found here rather than in setupListView, so this line must stay before that
		// call.
		refreshListView = (PullToRefreshListView) body.findViewById(R.id.ptrlistView);
        setupListView(head);
		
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
		
		// Position 2 gives index 0 and position 6 gives index 4. The dialog gets only a title, a
		// label and the list view id, so the index is left in ErpMap under "pos" for code that
		// reads it later.
		ErpMap.putValue("pos", position-2);
    	
        EditPerfDialog editDialog = new EditPerfDialog(getActivity(),"修改绩效","销售绩效：￥",R.id.ptrlistView);
        editDialog.setHandler(handler);
        editDialog.show();
		
	}
	
	
}
