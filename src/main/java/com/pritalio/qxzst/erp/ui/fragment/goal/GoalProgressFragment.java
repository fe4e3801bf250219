/*
 * Shows progress for one goal scope (all goals, subordinates or my goals), chosen from a title
 * popup, using a stored selection and goal object read from ErpMap. onCreateView binds the header,
 * restores the selection, builds the task list and a three-page summary pager, and then requests
 * progress data for the stored task number and root id. When the response arrives it is cached in
 * mProEntity and setGoalSelectData fills both the list and the pager for the current scope.
 * Picking another scope re-renders from that cache without a new request. Task rows post messages
 * to mHandler, which opens the report, report-view and split screens; a picked image comes back
 * through onActivityResult to the open report dialog.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.viewpagerindicator.CirclePageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.goal.GoalMyAndAllParentEntity;
import com.pritalio.qxzst.erp.model.goal.GoalMyAndSubEntity;
import com.pritalio.qxzst.erp.model.goal.GoalProgressEntity;
import com.pritalio.qxzst.erp.model.goal.GoalProgressParentEntity;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.CommonStringAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalProgressAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalProgressViewPagerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalSplitOrCreateDialog;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTaskReportDialog;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 组织目标进度
 */
public class GoalProgressFragment extends ContainerFragment {

	@BindView(R.id.txt_title)
	TextView mTxtTitle;

	@BindView(R.id.txt_task)
	TextView mTxtTask;

	@BindView(R.id.txt_time_select)
	TextView mTxtTimeSelect;

	@BindView(R.id.viewPager)
	ViewPager mViewPager;

	@BindView(R.id.pageIndicator)
	CirclePageIndicator mPageIndicator;

	/**
	 * Popup labels whose index is the scope position used by setGoalSelectData and
	 * setViewPagerData: 0 all, 1 subordinates, 2 mine.
	 */
	private String[] mGoalArray = { "全部目标", "下属", "我的目标" };

	private List<GoalProgressEntity> mDataV;
	private GoalProgressViewPagerAdapter mAdapterV;

	RecyclerView mRecyclerView;
	private GoalProgressAdapter mAdapter;
	private GoalProgressParentEntity mProEntity;

	private GoalMyAndAllParentEntity mGoalEntity;
	/**
	 * Must stay within 0–2, since it indexes mGoalArray directly.
	 */
	private Integer mGoalSelectPos;

	private GoalTaskReportDialog dlgReport;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goal_progress, null);

		View headerView = inflater.inflate(R.layout.goal_progress_header, null);
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

		// Only the header layout is bound, so every @BindView field and @OnClick target has to
		// live in goal_progress_header; mRecyclerView sits in goal_progress and is looked up by
		// hand above.
		ButterKnife.bind(this, headerView);

		// Order matters: the title needs the bound views, and the request goes last so mAdapter
		// and mDataV already exist when onReqSuccess renders into them.
		initParamData();
		initAdapter(headerView);

		initViewPager();

		fetchGoalProgressData();

		return view;
	}

	private void initParamData() {
		mGoalEntity = (GoalMyAndAllParentEntity) ErpMap.getValue("GOAL_SELECT_OBJECT", false);
		mGoalSelectPos = (Integer) ErpMap.getValue("GOAL_SELECT", false);
		// no stored selection means "all goals"
		if (mGoalSelectPos == null) {
			mGoalSelectPos = 0;
		}

		// A stored position outside 0–2 would throw here.
		mTxtTitle.setText(mGoalArray[mGoalSelectPos]);
	}

	private void fetchGoalProgressData() {
		String taskno = (String) ErpMap.getValue("GOAL_TASK_NO", false);
		Integer rootId = (Integer) ErpMap.getValue("GOAL_ROOT_ID", false);
		// Both values are concatenated as-is, so a missing entry is sent as the text "null".
		addHttpReqLoad(AppHttpMethod.GET,
				HttpServerConfig.GOAL_PROGRESS + "?taskno=" + taskno + "&rootId=" + rootId, new GoalProgressParentEntity());
	}

	private void initAdapter(View headerView) {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new GoalProgressAdapter();
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setHandler(mHandler);
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
		mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
		// The header holds the title bar and pager, so they scroll together with the task rows.
		mAdapter.addHeaderView(headerView);
	}

	private void initViewPager() {
		mDataV = new ArrayList<>();
		mAdapterV = new GoalProgressViewPagerAdapter(mDataV);
		mViewPager.setAdapter(mAdapterV);
		mPageIndicator.setViewPager(mViewPager);

		mPageIndicator.setFillColor(Color.parseColor("#FFB249"));
		mPageIndicator.setPageColor(Color.parseColor("#8B8695"));
		mPageIndicator.setStrokeColor(Color.parseColor("#8B8695"));

		mViewPager.setPageMargin(20);
		// With three pages and a limit of 3, all pages stay created while swiping.
		mViewPager.setOffscreenPageLimit(3);

		mPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int p) {
				// The labels assume the sorted pages run week, current, month; pages past index 2
				// keep the previous label.
				switch (p) {
				case 0:
					mTxtTimeSelect.setText("本周");
					break;

				case 1:
					mTxtTimeSelect.setText("今天");
					break;
				case 2:
					mTxtTimeSelect.setText("本月");
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@OnClick({ R.id.txt_title, R.id.txt_plan, R.id.txt_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			returnBack();
			break;

		case R.id.txt_plan:
			rightIn(new GoalPlanFragment(), 1);
			break;

		// A new popup and list are built on every tap; handleGoalSelect closes it once a row is
		// picked.
		case R.id.txt_title:
			View viewGoal = LayoutInflater.from(getActivity())
					.inflate(R.layout.dlg_pupop_bg_with_arrow, null);
			final CustomPopupWindow pwGoal = new CustomPopupWindow.PopupWindowBuilder(getActivity())
					.setView(viewGoal).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top).setOutsideTouchable(true).create();

			handleGoalSelect(viewGoal, pwGoal);

			if (!pwGoal.isShowing()) {
				pwGoal.showAsDropDown(mTxtTitle);
			}

			break;
		}
	}

	private void handleGoalSelect(View viewGoal, final CustomPopupWindow pwGoal) {
		RecyclerView recyclerView = (RecyclerView) viewGoal.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		CommonStringAdapter mAdapterSelect = new CommonStringAdapter();
		recyclerView.setAdapter(mAdapterSelect);
		recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
		mAdapterSelect.setNewData(Arrays.asList(mGoalArray));
		mAdapterSelect.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				if (pwGoal != null && pwGoal.isShowing()) {
					pwGoal.dismiss();
				}

				// Only cached data is redrawn; if the response has not arrived yet,
				// setGoalSelectData returns early and the saved position is applied later in
				// onReqSuccess.
				mTxtTitle.setText(mGoalArray[i]);
				mGoalSelectPos = i;
				setGoalSelectData(i);
			}
		});
	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object resultObject) {
		// Matched by prefix because the request URL carries the query string after GOAL_PROGRESS.
		if (whatUrl.startsWith(HttpServerConfig.GOAL_PROGRESS)) {
			mProEntity = (GoalProgressParentEntity) resultObject;
			// The unfinished count always comes from the all-goals block, whatever scope is
			// selected.
			mTxtTask.setText(mProEntity.getAll().getUnComplNum() + "条任务未完成");

			setGoalSelectData(mGoalSelectPos);
		}

		return true;
	}

	private void setGoalSelectData(int pos) {
		if (mProEntity == null) {
			return;
		}
		switch (pos) {
		case 0:
			setViewPagerData(mProEntity.getAll());
			break;

		case 1:
			setViewPagerData(mProEntity.getSub());
			break;

		case 2:
			setViewPagerData(mProEntity.getMy());
			break;
		}
	}

	/**
	 * Replaces the task rows with the scope's tasks and rebuilds the three summary pages. Week and
	 * month figures come from the response item; the current-period page comes from mGoalEntity.
	 */
	private void setViewPagerData(GoalProgressEntity item) {
		if (item != null && item.getTasks() != null && item.getTasks().size() > 0) {
			mAdapter.setNewData(item.getTasks());
		} else {
			// An empty list lets the adapter show the empty view set in initAdapter.
			mAdapter.setNewData(new ArrayList<SptaskDetailRresult>());
		}

		// mDataV is the same list the pager adapter holds, so it is refilled in place instead of
		// being replaced.
		mDataV.clear();

		BigDecimal zero = BigDecimal.ZERO;
		GoalProgressEntity entityWeek = new GoalProgressEntity();
		GoalProgressEntity entityCur = new GoalProgressEntity();
		GoalProgressEntity entityMonth = new GoalProgressEntity();

		entityWeek.setDateFlag(1);
		entityWeek.setSort(1);
		entityMonth.setDateFlag(3);
		entityMonth.setSort(3);

		if (item != null) {
			entityWeek.setCompl(item.getThisWeek());
			entityWeek.setShouldCom(item.getWeekPlan());
			entityWeek.setPercNum(item.getWeekPerc());
			entityWeek.setUnit(item.getUnit());

			entityMonth.setCompl(item.getThisMonth());
			entityMonth.setShouldCom(item.getMonthPlan());
			entityMonth.setPercNum(item.getMonthPerc());
			entityMonth.setUnit(item.getUnit());
		} else {
			entityWeek.setCompl(zero);
			entityWeek.setShouldCom(zero);
			entityWeek.setPercNum(zero);

			entityMonth.setCompl(zero);
			entityMonth.setShouldCom(zero);
			entityMonth.setPercNum(zero);
		}

		mDataV.add(entityWeek);
		mDataV.add(entityMonth);

		// The same 0/1/2 scope mapping is used here, but read from the stored mGoalEntity, which
		// must be non-null once a response arrives.
		GoalMyAndSubEntity curEntity = null;
		switch (mGoalSelectPos) {
		case 0:
			curEntity = mGoalEntity.getAll();
			break;

		case 1:
			curEntity = mGoalEntity.getSubor();
			break;

		case 2:
			curEntity = mGoalEntity.getMy();
			break;
		}

		entityCur.setDateFlag(2);
		entityCur.setSort(2);
		if (curEntity != null) {
			entityCur.setCompl(curEntity.getCompl());
			entityCur.setPercNum(curEntity.getPercNum());
			entityCur.setShouldCom(curEntity.getShouldCom());
			if (item != null) {
				entityCur.setUnit(item.getUnit());
			}
		} else {
			entityCur.setCompl(zero);
			entityCur.setPercNum(zero);
			entityCur.setShouldCom(zero);
		}

		mDataV.add(entityCur);

		// The three entries are added as week, month, current and then reordered by the entity's
		// own ordering before the pager is refreshed.
		Collections.sort(mDataV);
		mAdapterV.notifyDataSetChanged();
	}

	/**
	 * Task rows send the clicked view id as msg.what and the row's SptaskDetailRresult as msg.obj.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			SptaskDetailRresult item = (SptaskDetailRresult) msg.obj;
			switch (msg.what) {
			case R.id.txt_comment:
				ToastUtil.showLong("正在开通中...");
				break;

			case R.id.txt_report:
				// Kept in a field so onActivityResult can pass the picked image into this dialog.
				dlgReport = new GoalTaskReportDialog(getHoldingActivity(), item);

				dlgReport.setCallBack(new CallBackInterface() {
					@Override
					public Object callBack(Object obj) {
						pickImage();
						return null;
					}
				});

				if (!dlgReport.isShowing()) {
					dlgReport.show();
				}
				break;

			case R.id.txt_reportLook:
				ErpMap.putValue("GOAL_TASK_OBJECT", item);
				rightIn(new GoalTaskReportLookFragment(), 1);
				break;
			case R.id.txt_split:
				// Splitting is refused once the resolved amount reaches the target, e.g. target
				// 100 with 100 resolved shows the toast, while 100 with 60 resolved opens the
				// dialog.
				double target = item.getTarget().doubleValue();
				double resolvedTarget = item.getResolvedTarget().doubleValue();

				if (target <= resolvedTarget) {
					ToastUtil.showLong(ResourceUtils.getString(R.string.goal_split_msg));
				} else {
					GoalSplitOrCreateDialog dlg = new GoalSplitOrCreateDialog(item, 1,
							item.getTitle() + "的分解");

					dlg.setCallBack(new CallBackInterface() {
						@Override
						public Object callBack(Object obj) {
							return null;
						}
					});

					if (!dlg.isShowing()) {
						dlg.show();
					}
				}
				break;
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// picPath comes from the base fragment; dlgReport is only assigned after a report click,
		// so this relies on that dialog having been opened.
		if (picPath != null) {
			dlgReport.updateImg(picPath);
		}
	}
}
