/*
 * Shows the cached task's reports for a single day, and lets the user change the day with a date
 * picker or previous/next buttons. mTime, the day being queried, and the mTxtCalendar label are
 * kept in step: each path sets both, then fetchTaskReportData requests the reports for the task id
 * and mTime. onReqSuccess replaces the adapter's rows. The list button opens
 * GoalTaskReportListFragment, which reads the same cached task.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.goal.SpTaskReportResult;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalTaskReportLookAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GoalTaskReportLookFragment extends ContainerFragment {

	@BindView(R.id.txt_title) TextView mTxtTitle;
	@BindView(R.id.txt_calendar) TextView mTxtCalendar;
	@BindView(R.id.txt_previewDay) TextView mTxtPreviewDay;
	@BindView(R.id.txt_nextDay) TextView mTxtNextDay;
	@BindView(R.id.recyclerView) RecyclerView mRecyclerView;
	
	private GoalTaskReportLookAdapter mAdapter;
	private SptaskDetailRresult mRresult;
	private DatePicker mDatePicker;
	/**
	 * Starts as the current time when the fragment is built. After that, every pick or step
	 * replaces it with the value parsed from the formatted label text.
	 */
	private long mTime = DateUtil.getCurrentLongtime();//默认当前时间
	/**
	 * One format is shared by the label, the parsing and the day stepping. onDatePicked also
	 * builds its string in this shape, so all of them must change together.
	 */
	private String mFormat = "yyyy年MM月dd";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goal_task_report, null);
		ButterKnife.bind(this, view);
		
		mRresult = (SptaskDetailRresult) ErpMap.getValue("GOAL_TASK_OBJECT", false);
		
		// The label starts as today in mFormat, which the previous/next buttons later parse.
		mTxtCalendar.setText(DateUtil.getDateTime(mTime, mFormat));
		mTxtTitle.setText("汇报-"+mRresult.getDirectorName());
		initAdapter();
		// The picker is built before the first request but is shown only when the calendar row is
		// tapped.
		initTimePickerView();
		fetchTaskReportData();
		return view;
	}
	
	/** 列表数据 */
	private void fetchTaskReportData() {
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_REPORT_LOOK + "?taskId=" + mRresult.getId()+"&time="
				+ mTime, SpTaskReportResult.class);
	}
	
	private void initAdapter(){
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new GoalTaskReportLookAdapter();
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
		mAdapter.openLoadAnimation(2);
	}
	
	private void initTimePickerView(){
			mDatePicker = new DatePicker(UIUtils.getActivity(), 0);
			Calendar calendar = Calendar.getInstance();
			int mCount = 10;
			// Allows ten years either side of the current year. For a current year Y, the range is
			// Y-10 to Y+10.
			mDatePicker.setRange(calendar.get(Calendar.YEAR)-mCount, calendar.get(Calendar.YEAR)+mCount);
			// Calendar.MONTH is zero-based, so 1 is added to preselect today in the picker.
			mDatePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));
			mDatePicker.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
			mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {	
				@Override
				public void onDatePicked(String year, String month, String day) {
					// The picked parts are assembled in mFormat's shape, so getLongtime can parse
					// the same text that the label shows.
					String time = year+"年"+month+"月"+day;
					mTxtCalendar.setText(time);
					mTime = DateUtil.getLongtime(time, mFormat);
					fetchTaskReportData();
				}
			});
	}
	
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		if(whatUrl.startsWith(HttpServerConfig.GOAL_REPORT_LOOK)){
			List<SpTaskReportResult> list = (List<SpTaskReportResult>) response;
			if(list != null && list.size() > 0){
				mAdapter.setNewData(list);			
			}else{
				// An empty or null response still clears the previous day's rows.
				mAdapter.setNewData(new ArrayList<SpTaskReportResult>());			
			}		
		}
		return true;
	}
	
	@OnClick({R.id.txt_back, R.id.txt_list, R.id.lyt_calendar, R.id.lyt_previewDay, R.id.lyt_nextDay})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			returnBack();
			break;
		case R.id.txt_list:
			rightIn(new GoalTaskReportListFragment(), 1);
			break;
		case R.id.lyt_calendar:
			if(!mDatePicker.isShowing()) mDatePicker.show();			
			break;
		case R.id.lyt_previewDay:
			// Stepping works from the label text rather than from mTime, so the label must always
			// hold an mFormat string. An empty label makes the button do nothing.
			String curTime = mTxtCalendar.getText().toString();
			if(!TextUtils.isEmpty(curTime)){
				// The returned day string is shown and then parsed back into mTime before the
				// request, so the label and the query stay in step.
				String dayB = DateUtil.getSpecifiedDayBefore(curTime, mFormat);
				mTxtCalendar.setText(dayB);
				mTime = DateUtil.getLongtime(dayB, mFormat);
				fetchTaskReportData();
			}
			break;
		case R.id.lyt_nextDay:
			String curTime2 = mTxtCalendar.getText().toString();
			if(!TextUtils.isEmpty(curTime2)){
				// Same steps as the previous-day case, moving one day forward.
				String dayA = DateUtil.getSpecifiedDayAfter(curTime2, mFormat);
				mTxtCalendar.setText(dayA);
				mTime = DateUtil.getLongtime(dayA, mFormat);
				fetchTaskReportData();
			}
			break;
		default:
			break;
		}
	}

}
