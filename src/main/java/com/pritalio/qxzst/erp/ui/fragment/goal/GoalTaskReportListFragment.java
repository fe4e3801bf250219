/*
 * Lists the reports of the cached task within a date range. The range starts as the task's own
 * start and end times and can be narrowed with a start/end calendar dialog. onCreateView reads the
 * task from ErpMap, sets up the adapter and requests the list. Each range pick overwrites
 * startTime and endTime and requests again, and onReqSuccess replaces the adapter's rows.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.goal.SpTaskReportResult;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalTaskReportListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3CalendarSelectStartAndEndDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GoalTaskReportListFragment extends ContainerFragment {
	
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;
	@BindView(R.id.txt_title) TextView mTxtTitle;

	private GoalTaskReportListAdapter mAdapter;
	private SptaskDetailRresult mRresult;
	/**
	 * startTime and endTime start as the task's own start and end times and are replaced by each
	 * calendar pick.
	 */
	private long startTime;
	private long endTime;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goal_task_report_list, null);
		ButterKnife.bind(this, view);
		mRresult = (SptaskDetailRresult) ErpMap.getValue("GOAL_TASK_OBJECT", false);
		
		startTime = mRresult.getStartTime();
		endTime = mRresult.getEndTime();
		
		// The title is labeled with the task director's name.
		mTxtTitle.setText("汇报列表-"+mRresult.getDirectorName());
		// The adapter must exist before the request, because the response handler writes into it.
		initAdapter();
		fetchTaskReportList();
		return view;
	}
	
	/** 列表数据 */
	private void fetchTaskReportList() {
		// The range fields are read when the request is built, so a re-request always uses the
		// latest pick.
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_REPORT_LIST + "?taskId=" + mRresult.getId()+"&startTime="
				+ startTime+"&endTime="+endTime, SpTaskReportResult.class);
	}
	
	private void initAdapter(){
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new GoalTaskReportListAdapter();
		mRecyclerView.setAdapter(mAdapter);
		// The empty view is shown when the adapter holds no rows.
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
		mAdapter.openLoadAnimation(2);
	}
	
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		if(whatUrl.startsWith(HttpServerConfig.GOAL_REPORT_LIST)){
			List<SpTaskReportResult> list = (List<SpTaskReportResult>) response;
			if(list != null && list.size() > 0){
				mAdapter.setNewData(list);			
			}else{
				// A null or empty response still replaces the data with an empty list, so rows
				// from the previous range are cleared.
				mAdapter.setNewData(new ArrayList<SpTaskReportResult>());			
			}		
		}
		return true;
	}
	
	@OnClick({R.id.txt_back, R.id.img_calendar})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			returnBack();
			break;
		case R.id.img_calendar:
			T3CalendarSelectStartAndEndDialog dialog = new T3CalendarSelectStartAndEndDialog();
			dialog.setCallBack(new CallBackInterface() {
				@Override
				public Object callBack(Object obj) {
					// The dialog returns a Bundle whose "start_date" and "end_date" strings are in
					// yyyy-MM-dd. Both are parsed before the new request is sent.
					Bundle bundle = (Bundle) obj;
					String startS = bundle.getString("start_date");
					String endS = bundle.getString("end_date");
					startTime = DateUtil.getLongtime(startS, "yyyy-MM-dd");
					endTime = DateUtil.getLongtime(endS, "yyyy-MM-dd");
					fetchTaskReportList();
					return null;
				}
			});				
			if(!dialog.isShowing()) dialog.show();		
			break;
		default:
			break;
		}
	}

}
