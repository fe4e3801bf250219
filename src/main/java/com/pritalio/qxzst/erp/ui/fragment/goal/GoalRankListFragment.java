/*
 * Shows a ranking of each staff member's goal performance for one period, which can be a quarter,
 * a month or a week. On creation it reads a cached goal task object to seed taskno, rootId and
 * timeFlag, then builds the ranking list and the month and week pickers. It then requests the goal
 * task list and switches to the starting time mode, which sends the first ranking request. The
 * time-mode, goal and staff popups change the shared fields taskno, rootId, timeFlag and timeNum,
 * and each ranking request is built from those four. onReqSuccess tells the two responses apart by
 * URL prefix: the ranking fills the year label and the main list, and the task list feeds the goal
 * popup.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.goal.GoalRankEntity;
import com.pritalio.qxzst.erp.model.goal.GoalTimeTypeEntity;
import com.pritalio.qxzst.erp.model.goal.SpTaskPersonRinkResult;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.adapter.CommonStringAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalRankListAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalRankMonthOrWeekAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalRankStaffSelectAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalSelectAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @function :各员工绩效表现排行表
 */
public class GoalRankListFragment extends ContainerHeadFragment {

    /**
     * Horizontal month strip; it is shown only while the month mode is active.
     */
    @BindView(R.id.recyclerView_Month)
    RecyclerView mRecyclerViewMonth;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_year)
    TextView mTxtYear;
    @BindView(R.id.img_preview)
    ImageView mImgPreview;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.btn_season_first)
    Button mBtnSeasonFirst;
    @BindView(R.id.btn_season_second)
    Button mBtnSeasonSecond;
    @BindView(R.id.btn_season_three)
    Button mBtnSeasonThree;
    @BindView(R.id.btn_season_four)
    Button mBtnSeasonFour;
    @BindView(R.id.txt_DateChange)
    TextView mTxtDateChange;
    @BindView(R.id.txt_season_select)
    TextView mTxtSeasonSelect;
    @BindView(R.id.lyt_Season)
    LinearLayout mLytSeason;
    @BindView(R.id.txt_goal_select)
    TextView mTxtGoalSelect;
    @BindView(R.id.txt_staff_select)
    TextView mTxtStaffSelect;
    @BindView(R.id.recyclerView_Week)
    RecyclerView mRecyclerViewWeek;

    /**
     * Adapter for the main ranking list; its data is either the full ranking or one staff member
     * chosen in the staff popup.
     */
    private GoalRankListAdapter mAdapter;

    /**
     * Task object read from the ErpMap cache in init(); it supplies the starting taskno, rootId
     * and timeFlag.
     */
    private SptaskDetailRresult mTaskResult;
    /**
     * Full ranking from the latest rank response; the staff popup lists these entries, so a staff
     * pick never shrinks it.
     */
    private List<SpTaskPersonRinkResult> mTaskRank = new ArrayList<>();
    /**
     * Reused one-element list that holds the staff member picked in the staff popup; it is cleared
     * before each pick.
     */
    private List<SpTaskPersonRinkResult> mTaskRankSelect = new ArrayList<>();
    private List<SptaskDetailRresult> mTaskList = new ArrayList<>();
    /**
     * Goal currently picked in the goal popup; each new GoalSelectAdapter receives it when the
     * popup opens.
     */
    private SptaskDetailRresult mSelectObj = new SptaskDetailRresult();
    private SpTaskPersonRinkResult mSelectStaff = new SpTaskPersonRinkResult();
    private GoalRankMonthOrWeekAdapter mAdapterMonth;
    private GoalRankMonthOrWeekAdapter mAdapterWeek;

    /**
     * Period kind sent as timeFlag: 2 for quarter, 3 for month and 4 for week; initView also
     * treats 1 as quarter.
     */
    private int timeFlag = 0;
    private String taskno;
    private Integer rootId;
    /**
     * Period number within the year for the current timeFlag: quarter 1 to 4, month 1 to 12, or
     * week 1 up to the current week.
     */
    private int timeNum = 0;

    /**
     * The four quarter buttons in quarter order, so index 0 is the first quarter; initView fills
     * this array and clickSeason reads it.
     */
    private Button[] viewSeason = new Button[4];

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goal_rank, null);
        // Binding must come before init(), because init and the adapters it creates use the bound
        // views at once.
        ButterKnife.bind(this, view);
        middleTitle.setText("排行榜");
        init();
        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    private void init() {
        //缓存：mTaskResult
        mTaskResult = (SptaskDetailRresult) ErpMap.getValue("GOAL_TASK_OBJECT", false);
        taskno = mTaskResult.getTaskno();
        rootId = mTaskResult.getRootId();
        timeFlag = mTaskResult.getTimeFlag();
        // The month and week adapters must be filled before initView, because the month and week
        // handlers index into their data to mark the current period.
        initAdapter();
        initMonthAdapter();
        initWeekAdapter();
        fetchGoalTaskData();
        initView();
    }

    /**
     * 获取绩效排行
     */
    private void fetchGoalRankData(String taskno, Integer rootId, int timeFlag, int timeNum) {
        // Example: rootId 5, timeFlag 3 and timeNum 7 give GOAL_RANK +
        // "?taskno=<taskno>&rootId=5&timeFlag=3&timeNum=7". onReqSuccess matches the response to
        // this request by the GOAL_RANK prefix.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_RANK + "?taskno=" + taskno +
                "&rootId=" + rootId + "&timeFlag=" + timeFlag + "&timeNum=" + timeNum, new GoalRankEntity());
    }

    /**
     * 获取目标任务列表
     */
    private void fetchGoalTaskData() {
        // The response arrives in onReqSuccess as the list that fills mTaskList, which the goal
        // popup later offers.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_ENTRY, SptaskDetailRresult.class);
    }


    private void initView() {
        viewSeason[0] = mBtnSeasonFirst;
        viewSeason[1] = mBtnSeasonSecond;
        viewSeason[2] = mBtnSeasonThree;
        viewSeason[3] = mBtnSeasonFour;

        // Picks the starting mode from the cached task's timeFlag. Each handler resets timeFlag
        // and timeNum to the current period and sends a rank request. Any other value leaves every
        // time view untouched and sends no request.
        switch (timeFlag) {
            case 1:
            case 2://按季度查看
                mTxtSeasonSelect.setText("按季查看");
                handleSeasonData();
                break;
            case 3://按月查看
                mTxtSeasonSelect.setText("按月查看");
                handleMonthData();
                break;
            case 4://按周查看
                mTxtSeasonSelect.setText("按周查看");
                handleWeekData();
                break;
            default:
                break;
        }
    }

    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GoalRankListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mAdapter.openLoadAnimation(2);
        // The empty view appears whenever the adapter holds no rows; onReqSuccess passes an empty
        // list when the ranking is missing, so old rows are cleared.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

    }

    private void initWeekAdapter() {

        List<GoalTimeTypeEntity> weekList = new ArrayList<>();
        // Example: in week 7 the loop builds entries with id and timeNum 1 to 7 and titles 第1周 to
        // 第7周, so weeks after the current one cannot be picked.
        int weekNum = DateUtil.getCurrentWeekOfYear();

        GoalTimeTypeEntity weekEntity;
        for (int i = 0, len = weekNum; i < len; i++) {
            weekEntity = new GoalTimeTypeEntity();
            weekEntity.setId(i + 1);
            weekEntity.setTitle("第" + (i + 1) + "周");
            weekEntity.setTimeNum(i + 1);
            weekList.add(weekEntity);
        }

        LinearLayoutManager lmWeek = new LinearLayoutManager(getActivity());
        lmWeek.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewWeek.setLayoutManager(lmWeek);

        mAdapterWeek = new GoalRankMonthOrWeekAdapter();
        mRecyclerViewWeek.setAdapter(mAdapterWeek);

        if (weekList != null && weekList.size() > 0) {
            mAdapterWeek.setNewData(weekList);
        }

        mAdapterWeek.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                GoalTimeTypeEntity item = mAdapterWeek.getData().get(i);
                // The tapped week becomes timeNum, and the request reuses the current timeFlag;
                // handleWeekData set it to 4 when it showed this strip.
                timeNum = item.getTimeNum();
                mAdapterWeek.setSelectEntity(item);
                fetchGoalRankData(taskno, rootId, timeFlag, timeNum);
            }
        });
    }

    private void initMonthAdapter() {

        List<GoalTimeTypeEntity> monthList = new ArrayList<>();

        GoalTimeTypeEntity monthEntity;
        // Always twelve entries with id and timeNum 1 to 12, so list index i stands for month i +
        // 1. handleMonthData relies on this to select getCurrentMonth() - 1.
        for (int i = 0; i < 12; i++) {
            monthEntity = new GoalTimeTypeEntity();
            monthEntity.setId(i + 1);
            monthEntity.setTitle((i + 1) + "月");
            monthEntity.setTimeNum(i + 1);
            monthList.add(monthEntity);
        }

        LinearLayoutManager lmMonth = new LinearLayoutManager(getActivity());
        lmMonth.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewMonth.setLayoutManager(lmMonth);

        mAdapterMonth = new GoalRankMonthOrWeekAdapter();
        mRecyclerViewMonth.setAdapter(mAdapterMonth);

        if (monthList != null && monthList.size() > 0) {
            mAdapterMonth.setNewData(monthList);
        }

        // Same flow as the week picker: the tapped month sets timeNum, the entry is marked
        // selected, and the ranking is fetched again with timeFlag 3.
        mAdapterMonth.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                GoalTimeTypeEntity item = mAdapterMonth.getData().get(i);
                timeNum = item.getTimeNum();
                mAdapterMonth.setSelectEntity(item);
                fetchGoalRankData(taskno, rootId, timeFlag, timeNum);
            }
        });
    }

    /**
     * One handler for the quarter buttons, the year arrows and the three filter headers. The
     * quarter cases map each button to its index in viewSeason.
     */
    @OnClick({R.id.btn_season_first, R.id.btn_season_second, R.id.btn_season_four, R.id.btn_season_three, R.id.img_preview, R.id.img_next, R.id.lyt_season_select, R.id.lyt_goal_select, R.id.lyt_staff_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_season_first:
                clickSeason(0);
                break;
            case R.id.btn_season_second:
                clickSeason(1);
                break;
            case R.id.btn_season_four:
                clickSeason(3);
                break;
            case R.id.btn_season_three:
                clickSeason(2);
                break;
            case R.id.img_preview: {
                // The year arrows only change the label by one. parseInt expects the label to hold
                // a number, and the next rank response overwrites it with taskYear.
                String curYear = mTxtYear.getText().toString();
                if (!TextUtils.isEmpty(curYear)) {
                    int year = Integer.parseInt(curYear);
                    mTxtYear.setText((year - 1) + "");
                }
                break;
            }
            case R.id.img_next: {
                String curYearN = mTxtYear.getText().toString();
                if (!TextUtils.isEmpty(curYearN)) {
                    int year = Integer.parseInt(curYearN);
                    mTxtYear.setText((year + 1) + "");
                }
                break;
            }
            case R.id.lyt_season_select:
                showSelectTimeDialog();
                break;
            case R.id.lyt_staff_select:
                showSelectStaffDialog();
                break;
            case R.id.lyt_goal_select:
                showSelectGoalDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights only the button at status and resets the other three to the unselected style. For
     * the chosen one it sets quarter mode and timeNum = status + 1 and sends a request. Example:
     * clickSeason(2) highlights the third button and requests timeFlag 2, timeNum 3. viewSeason
     * must already be filled by initView.
     */
    private void clickSeason(int status) {
        for (int i = 0, len = viewSeason.length; i < len; i++) {
            if (status == i) {
                viewSeason[i].setTextColor(ResourceUtils.getColor(R.color.t3_white));
                ViewUtil.setTextBg(viewSeason[i], R.drawable.t3_mubiao_jidu_xuanzhong);
                timeFlag = 2;  //季度
                timeNum = status + 1;
                fetchGoalRankData(taskno, rootId, timeFlag, timeNum);
            } else {
                viewSeason[i].setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                ViewUtil.setTextBg(viewSeason[i], R.drawable.t3_mubiao_jidu_weixuanzhong);
            }
        }
    }

    private void showSelectTimeDialog() {

        // The header whose popup is open is drawn in the dark font and the other two in the light
        // font; the staff and goal popups follow the same pattern.
        ViewUtil.setTextColor(mTxtGoalSelect, R.color.t3_black_light_font);
        ViewUtil.setTextColor(mTxtStaffSelect, R.color.t3_black_light_font);
        ViewUtil.setTextColor(mTxtSeasonSelect, R.color.t3_black_font);

        View viewSeason = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_pupop_bg_with_arrow_right, null);

        final CustomPopupWindow pwSeason = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .setView(viewSeason)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                .setOutsideTouchable(true)
                .create();

        handleTimeSelect(viewSeason, pwSeason);
        // A new popup and a new list are built on each tap, so the options are always rebuilt from
        // scratch.
        if (!pwSeason.isShowing())
            pwSeason.showAsDropDown(mTxtSeasonSelect);

    }

    private void handleTimeSelect(View viewSeason, final CustomPopupWindow pwSeason) {

        // The order here must match the switch in the click listener: index 0 is quarter, 1 is
        // month and 2 is week.
        final String[] strS = {"按季查看", "按月查看", "按周查看"};

        RecyclerView recyclerView = (RecyclerView) viewSeason.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));

        final CommonStringAdapter adapterS = new CommonStringAdapter();
        recyclerView.setAdapter(adapterS);
        adapterS.setNewData(Arrays.asList(strS));

        adapterS.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (pwSeason != null && pwSeason.isShowing())
                    pwSeason.dismiss();
                String item = adapterS.getData().get(i);
                mTxtSeasonSelect.setText(item);
                // Each case redoes the whole mode switch: it changes which views show, resets
                // timeNum to the current period and sends a new rank request.
                switch (i) {
                    case 0:
                        handleSeasonData();
                        break;
                    case 1:
                        handleMonthData();
                        break;
                    case 2:
                        handleWeekData();
                        break;
                    default:
                        break;
                }
            }
        });

        // Tapping the popup's bottom area closes it without changing the mode; the other two
        // popups do the same.
        viewSeason.findViewById(R.id.lyt_dialog_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pwSeason != null && pwSeason.isShowing())
                    pwSeason.dismiss();
            }
        });
    }

    private void handleWeekData() {
        mTxtDateChange.setText("与上周相比");
        timeFlag = 4;
        timeNum = DateUtil.getWeekOfYear();
        mLytSeason.setVisibility(View.GONE);
        mRecyclerViewMonth.setVisibility(View.GONE);
        mRecyclerViewWeek.setVisibility(View.VISIBLE);
        // timeNum - 1 must be a valid index into the week list, which holds weeks 1 through
        // getCurrentWeekOfYear(). Scrolling first brings the selected week into view.
        mRecyclerViewWeek.scrollToPosition(timeNum - 1);
        mAdapterWeek.setSelectEntity(mAdapterWeek.getData().get(timeNum - 1));
        //按周查询，默认为本周，选择其他周查询也一样
        fetchGoalRankData(taskno, rootId, timeFlag, timeNum);
    }

    /**
     * Month mode: shows only the month strip, resets the comparison label to the previous month,
     * and selects and requests the current month.
     */
    private void handleMonthData() {
        mTxtDateChange.setText("与上月相比");
        timeFlag = 3;
        timeNum = DateUtil.getCurrentMonth();
        mLytSeason.setVisibility(View.GONE);
        mRecyclerViewMonth.setVisibility(View.VISIBLE);
        mRecyclerViewWeek.setVisibility(View.GONE);
        mRecyclerViewMonth.scrollToPosition(timeNum - 1);
        // Index timeNum - 1 matches the twelve-entry month list; for example, April gives timeNum
        // 4 and index 3.
        mAdapterMonth.setSelectEntity(mAdapterMonth.getData().get(timeNum - 1));
        //按月查询，默认为本月，选择其他月查询也一样
        fetchGoalRankData(taskno, rootId, timeFlag, timeNum);
    }

    /**
     * Quarter mode: shows the quarter buttons and hides both strips. The request is sent through
     * clickSeason, which also highlights the current quarter's button; for example, quarter 3
     * becomes clickSeason(2).
     */
    private void handleSeasonData() {
        mTxtDateChange.setText("与上季相比");
        timeFlag = 2;
        timeNum = DateUtil.getQuarterOfYear();
        mLytSeason.setVisibility(View.VISIBLE);
        mRecyclerViewMonth.setVisibility(View.GONE);
        mRecyclerViewWeek.setVisibility(View.GONE);
        //按季查询，默认为本季，选择其他季查询也一样
        clickSeason(timeNum - 1);
    }

    private void showSelectStaffDialog() {

        ViewUtil.setTextColor(mTxtGoalSelect, R.color.t3_black_light_font);
        ViewUtil.setTextColor(mTxtStaffSelect, R.color.t3_black_font);
        ViewUtil.setTextColor(mTxtSeasonSelect, R.color.t3_black_light_font);

        View viewStaff = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_pupop_bg_with_arrow, null);

        final CustomPopupWindow pwStaff = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .setView(viewStaff)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                .setOutsideTouchable(true)
                .create();

        handleStaffSelect(viewStaff, pwStaff);
        if (!pwStaff.isShowing())
            pwStaff.showAsDropDown(mTxtStaffSelect);

    }

    private void handleStaffSelect(View viewStaff, final CustomPopupWindow pwStaff) {

        RecyclerView recyclerView = (RecyclerView) viewStaff.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));

        // The adapter is given mSelectStaff when it is built, so the popup can tell it which entry
        // counts as selected.
        final GoalRankStaffSelectAdapter adapterStaff = new GoalRankStaffSelectAdapter(mSelectStaff);
        recyclerView.setAdapter(adapterStaff);
        // The staff list comes from the last rank response; with no ranking loaded, only a toast
        // is shown and the popup opens empty.
        if (mTaskRank != null && mTaskRank.size() > 0) {
            adapterStaff.setNewData(mTaskRank);
        } else {
            ToastUtil.showLong("没有可选择的员工");
        }

        adapterStaff.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (pwStaff != null && pwStaff.isShowing())
                    pwStaff.dismiss();
                SpTaskPersonRinkResult item = adapterStaff.getData().get(i);
                mTxtStaffSelect.setText(item.getDirectorName());

                // The pick only filters the shown list locally and sends no request. mTaskRank
                // keeps the full ranking, and the next rank response shows all staff again.
                mTaskRankSelect.clear();
                mTaskRankSelect.add(item);
                mAdapter.setNewData(mTaskRankSelect);

            }
        });

        viewStaff.findViewById(R.id.lyt_dialog_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pwStaff != null && pwStaff.isShowing())
                    pwStaff.dismiss();
            }
        });
    }

    private void showSelectGoalDialog() {

        ViewUtil.setTextColor(mTxtGoalSelect, R.color.t3_black_font);
        ViewUtil.setTextColor(mTxtStaffSelect, R.color.t3_black_light_font);
        ViewUtil.setTextColor(mTxtSeasonSelect, R.color.t3_black_light_font);

        View viewGoal = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_pupop_bg_with_arrow_left, null);

        final CustomPopupWindow pwGoal = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .setView(viewGoal)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                .setOutsideTouchable(true)
                .create();

        handleGoalSelect(viewGoal, pwGoal);
        if (!pwGoal.isShowing())
            pwGoal.showAsDropDown(mTxtGoalSelect);

    }

    private void handleGoalSelect(View viewGoal, final CustomPopupWindow pwGoal) {

        RecyclerView recyclerView = (RecyclerView) viewGoal.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mSelectObj is read when the adapter is built, so each reopened popup starts from the
        // goal picked most recently.
        final GoalSelectAdapter mAdapterSelect = new GoalSelectAdapter(mSelectObj);
        recyclerView.setAdapter(mAdapterSelect);
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));

        if (mTaskList != null && mTaskList.size() > 0) {
            mAdapterSelect.setNewData(mTaskList);
        } else {
            ToastUtil.showLong("没有目标可选择");
        }

        mAdapterSelect.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (pwGoal != null && pwGoal.isShowing())
                    pwGoal.dismiss();
                // The picked goal replaces taskno and rootId for all later requests, while the
                // current timeFlag and timeNum are kept. This request uses the new goal with the
                // same period.
                mSelectObj = mAdapterSelect.getData().get(i);

                mTxtGoalSelect.setText(mSelectObj.getTitle());
                taskno = mSelectObj.getTaskno();
                rootId = mSelectObj.getRootId();
                fetchGoalRankData(taskno, rootId, timeFlag, timeNum);
            }
        });

        viewGoal.findViewById(R.id.lyt_dialog_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pwGoal != null && pwGoal.isShowing())
                    pwGoal.dismiss();
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Rank URLs carry a query string, so the match is by prefix and not by equality.
        if (whatUrl.startsWith(HttpServerConfig.GOAL_RANK)) {
            GoalRankEntity entity = (GoalRankEntity) response;
            mTxtYear.setText(entity.getTaskYear() + "");
            // The full ranking is stored even when it is empty or null, so the staff popup lists
            // only staff from this response.
            mTaskRank = entity.getPersonRink();
            if (mTaskRank != null && mTaskRank.size() > 0) {
                mAdapter.setNewData(mTaskRank);
            } else {
                mAdapter.setNewData(new ArrayList<SpTaskPersonRinkResult>());
            }

        } else if (whatUrl.startsWith(HttpServerConfig.GOAL_ENTRY)) {
            // The task list is stored only for the goal popup; receiving it changes nothing on
            // screen.
            mTaskList = (List<SptaskDetailRresult>) response;
            if (mTaskList != null && mTaskList.size() > 0) {
            }
        }
        return true;
    }
}
