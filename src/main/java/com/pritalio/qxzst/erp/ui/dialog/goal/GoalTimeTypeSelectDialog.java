/*
 * Dialog anchored to the bottom of the screen that lets the user pick a goal's time type (year,
 * quarter, month or week) and then one concrete period, and returns that period's start and end
 * strings plus the type through a Bundle passed to the inherited callBack. Built without
 * arguments, it offers periods of the current and following years. Built with flag 1 and a parent
 * record, onCreate hides the coarser type buttons and the lists hold only periods inside the
 * parent's range. Tapping a type button clears the shared list, has one init method rebuild it and
 * preselect an entry in MyAdapter; tapping a row dismisses the dialog and reports the choice.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.goal.GoalTimeIntervalEntity;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.DateIntervalUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择目标时间类型的弹出框
 */
public class GoalTimeTypeSelectDialog extends NormalDialog {

    @BindView(R.id.tv_dlg_title)
    TextView mTvDlgTitle;

    @BindView(R.id.rightClose)
    TextView mRightClose;

    @BindView(R.id.txt_TimeFlag)
    TextView mTxtTimeFlag;//标题

    @BindView(R.id.txt_TimeSelect)
    TextView mTxtTimeSelect;//时间选择．

    @BindView(R.id.txt_year)
    TextView mTxtYear;

    @BindView(R.id.txt_Season)
    TextView mTxtSeason;

    @BindView(R.id.txt_Month)
    TextView mTxtMonth;

    @BindView(R.id.txt_Week)
    TextView mTxtWeek;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private Bundle mBundle;                 // 回传选择的时间信息
    /**
     * Holds the rows of the type chosen last and the currently highlighted entry; created in
     * initAdapter, so it exists before any button can be tapped.
     */
    private MyAdapter mAdapter;
    private int createFlag = -1;            // 创建目标标志  -1：未定义  0:创建  1:拆分
    /**
     * The current-date fields are read once, when the dialog object is constructed, so they keep
     * those values for as long as this instance lives.
     */
    private int curYear = DateUtil.getCurrentYear();
    private int curSeason = DateUtil.getQuarterOfYear();
    private int curMonth = DateUtil.getCurrentMonth();
    private int curWeekNum = DateUtil.getCurrentWeekOfYear(); // 获取本年的当前周
    private int curWeek = DateUtil.getWeekOfYear();           // 获取当前周

    /**
     * Shared list rebuilt by whichever init method runs; onClick clears it first so that a new
     * type replaces the old rows instead of appending to them.
     */
    private List<GoalTimeIntervalEntity> mDataTime = new ArrayList<>();

    private SptaskDetailRresult mSplitResult; // 拆分的一条记录
    /**
     * The start fields stay 0 unless onCreate parses a split record; the split branches of the
     * init methods build their periods from these values.
     */
    private int mSplitYearStart;              //2017
    private int mSplitMonthStart;             //6
    private int mSplitDayStart;               //1

    /**
     * End date parts, parsed from the record's end time in the same way as the start parts.
     */
    private int mSplitYearEnd;
    private int mSplitMonthEnd;
    private int mSplitDayEnd;

    /**
     * Parent bounds formatted as yyyy-MM-dd; the week-parent branch of initWeekData shows them and
     * returns them unchanged.
     */
    private String startTimeStr;
    private String endTimeStr;

    /**
     * Null in create mode; it is set only from the split record, and every split branch below
     * unboxes it.
     */
    private Integer timeFlag;               //1年，2季度，3月份，4周

    /**
     * 创建目标
     */
    public GoalTimeTypeSelectDialog() {
        // Flag 0 selects the create branches in every init method, where periods come from the
        // current year and the next rather than from a parent record.
        this.createFlag = 0;
    }

    /**
     * 拆分目标
     */
    public GoalTimeTypeSelectDialog(int createFlag, SptaskDetailRresult record) {
        // With a flag other than 0 or 1, every init method builds nothing and leaves the adapter
        // as it is; the record is read in onCreate only when the flag is 1 and the record is
        // non-null.
        this.createFlag = createFlag;
        mSplitResult = record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_goal_time_type_select);
        // Binding has to follow setContentView so that the annotated views exist, and initAdapter
        // below uses mRecyclerView, so it has to follow binding.
        ButterKnife.bind(this);
        mTvDlgTitle.setText("选择时间类型");
        setGravity(Gravity.BOTTOM);
        // The height is 60% of the screen height, truncated by the cast; for example, 1920 gives
        // 1152.
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (MobileUtil.getScreenHeight() * 0.6));

        // A fresh Bundle collects the type keys written by onClick and the start and end keys
        // written by a row click, and it is handed over whole.
        mBundle = new Bundle();
        initAdapter();

        if (createFlag == 1 && mSplitResult != null) {
            // Formatting both bounds as yyyy-MM-dd means that splitting on "-" yields the year,
            // month and day in that order; a month part of "06" parses to 6.
            startTimeStr = DateUtil.getDateTime(mSplitResult.getStartTime().longValue(), "yyyy-MM-dd");
            endTimeStr = DateUtil.getDateTime(mSplitResult.getEndTime().longValue(), "yyyy-MM-dd");

            if (!TextUtils.isEmpty(startTimeStr)) {
                String[] startStr = startTimeStr.split("-");
                if (!TextUtils.isEmpty(startStr[0])) { // 开始年
                    mSplitYearStart = Integer.parseInt(startStr[0]);
                }
                if (!TextUtils.isEmpty(startStr[1])) { // 开始月
                    mSplitMonthStart = Integer.parseInt(startStr[1]);
                }
                if (!TextUtils.isEmpty(startStr[2])) { // 开始日
                    mSplitDayStart = Integer.parseInt(startStr[2]);
                }
            }

            if (!TextUtils.isEmpty(endTimeStr)) {
                String[] endStr = endTimeStr.split("-");
                if (!TextUtils.isEmpty(endStr[0])) { // 结束年
                    mSplitYearEnd = Integer.parseInt(endStr[0]);
                }
                if (!TextUtils.isEmpty(endStr[1])) { // 结束月
                    mSplitMonthEnd = Integer.parseInt(endStr[1]);
                }
                if (!TextUtils.isEmpty(endStr[2])) { // 结束日
                    mSplitDayEnd = Integer.parseInt(endStr[2]);
                }
            }

            // The switch below unboxes this value, so the record must carry a time flag.
            timeFlag = mSplitResult.getTimeFlag();
            // Only types no coarser than the parent's stay visible. For each button left visible,
            // every init method has a matching split branch: a quarter parent keeps quarter, month
            // and week, a week parent keeps week only.
            switch (timeFlag) {
                case 2: // 上级目标时长为季度，隐藏年度选项
                    mTxtYear.setVisibility(View.GONE);
                    break;
                case 3: // 上级目标时长为月份，隐藏年度和季度选项
                    mTxtYear.setVisibility(View.GONE);
                    mTxtSeason.setVisibility(View.GONE);
                    break;
                case 4: // 上级目标时长为周，只显示周选项
                    mTxtYear.setVisibility(View.GONE);
                    mTxtSeason.setVisibility(View.GONE);
                    mTxtMonth.setVisibility(View.GONE);
                    break;
                case 1: // 上级目标时长为年度，全部显示
                default:
                    break;
            }
        }
    }

    /**
     * 初始化Recycleview adapter
     */
    private void initAdapter() {
        // The layout manager and divider are created with the application context rather than the
        // dialog's context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                XDYApplication.getInstance(), LinearLayoutManager.HORIZONTAL, 1,
                R.drawable.t3_linearlayout_divider));

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog is dismissed first, but the same Bundle is still filled and passed on
                // afterwards.
                dismiss();
                // The entry is read from the adapter's current data, so the range reported matches
                // the row that was tapped.
                mBundle.putString("GOAL_TIME_START_TIME", mAdapter.getData().get(position).getStartTime());
                mBundle.putString("GOAL_TIME_END_TIME", mAdapter.getData().get(position).getEndTime());
                // callBack comes from the base dialog; when it is unset, the choice is recorded in
                // mBundle but nothing is notified.
                if (callBack != null) {
                    callBack.callBack(mBundle);
                }
            }
        });

    }

    @OnClick({R.id.rightClose, R.id.txt_year, R.id.txt_Season, R.id.txt_Month, R.id.txt_Week})
    public void onClick(View view) {
        // When close is tapped, these defaults ("" and 0) stay as they are and are still written
        // into mBundle below.
        String timeType = "";
        int type = 0;
        // 清空数据
        mDataTime.clear();
        // The period area becomes visible on any tap, close included, because this line runs
        // before the switch.
        mTxtTimeSelect.setVisibility(View.VISIBLE);

        switch (view.getId()) {
            case R.id.rightClose:
                dismiss();
                break;
            case R.id.txt_year:
                // 年
                timeType = "年度目标";
                type = 1;
                initYearData();
                break;
            case R.id.txt_Season:
                // 季度
                timeType = "季度目标";
                type = 2;
                initQuarterData();
                break;
            case R.id.txt_Month:
                // 月
                timeType = "月度目标";
                type = 3;
                initMonthData();
                break;
            case R.id.txt_Week:
                // 周
                timeType = "周目标";
                type = 4;
                initWeekData();
                break;
        }
        // 回传时间类型
        mBundle.putString("GOAL_TIME_TYPE", timeType);
        // The integer uses the same codes as timeFlag: 1 year, 2 quarter, 3 month, 4 week.
        mBundle.putInt("GOAL_TIME_TYPE_VALUE", type);

    }

    /**
     * 周目标
     */
    private void initWeekData() {
        // Each init method colours its own button red and the other three black, so the highlight
        // follows the last type chosen.
        mTxtTimeFlag.setText("周目标");
        mTxtYear.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtSeason.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtMonth.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtWeek.setTextColor(ResourceUtils.getColor(R.color.t3_red));
        // 当前年数据
        if (createFlag == 0) {
            // Current-year weeks run from 1 to curWeekNum only, so weeks after the current one in
            // this year are not listed; for example, curWeekNum 20 gives ids 1–20.
            int len = curWeekNum;
            for (int i = 0; i < len; i++) {
                // [周序属于本年,第几周(从周一开始),本年的第几周]
                String sTime = DateIntervalUtils.getFirstDayOfWeekNo(curYear, i + 1);
                String eTime = DateIntervalUtils.getLastDayOfWeekNo(curYear, i + 1);
                GoalTimeIntervalEntity weekEntity = new GoalTimeIntervalEntity();
                weekEntity.setId(i + 1);
                weekEntity.setTitle(curYear + "年第" + (i + 1) + "周 " + sTime + "——" + eTime);
                weekEntity.setStartTime(sTime);
                weekEntity.setEndTime(eTime);
                weekEntity.setTimeNum(i + 1);
                mDataTime.add(weekEntity);
            }
            // 之后一年 transfer
            int weekNum = DateUtil.getWeekMaxNum(curYear + 1); // 之后一年周数
            len = weekNum;
            for (int i = 0; i < len; i++) {
                // [周序属于本年,第几周(从周一开始),本年的第几周]
                String sTime = DateIntervalUtils.getFirstDayOfWeekNo(curYear + 1, i + 1);
                String eTime = DateIntervalUtils.getLastDayOfWeekNo(curYear + 1, i + 1);
                GoalTimeIntervalEntity weekEntity = new GoalTimeIntervalEntity();
                weekEntity.setId(curWeekNum + i + 1);
                weekEntity.setTitle((curYear + 1) + "年第" + (i + 1) + "周 " + sTime + "——" + eTime);
                weekEntity.setStartTime(sTime);
                weekEntity.setEndTime(eTime);
                weekEntity.setTimeNum(i + 1);
                mDataTime.add(weekEntity);
            }
        } else if (createFlag == 1) {
            // Each split branch offers only weeks inside the parent's period, taken from the
            // parent's start year and month.
            if (timeFlag == 1) { // 上级目标时间为年度

                // For a year parent, every week of the parent's start year is listed, and id,
                // title number and timeNum all equal the week number.
                int weekNum = DateUtil.getWeekMaxNum(mSplitYearStart); // 目标年的周数
                int len = weekNum;
                for (int i = 0; i < len; i++) {
                    // [周序号,属于本年,第几周(从周一开始),本年的第几周]
                    String sTime = DateIntervalUtils.getFirstDayOfWeekNo(mSplitYearStart, i + 1);
                    String eTime = DateIntervalUtils.getLastDayOfWeekNo(mSplitYearStart, i + 1);
                    GoalTimeIntervalEntity weekEntity = new GoalTimeIntervalEntity();
                    weekEntity.setId(i + 1);
                    weekEntity.setTitle(mSplitYearStart + "年第" + (i + 1) + "周 " + sTime + "——" + eTime);
                    weekEntity.setStartTime(sTime);
                    weekEntity.setEndTime(eTime);
                    weekEntity.setTimeNum(i + 1);
                    mDataTime.add(weekEntity);
                }

            } else if (timeFlag == 2) { // 上级目标时间为季度

                // For a quarter parent, the week lists of the start month and the next two months
                // are joined. Each String[] holds the start at index 0 and the end at index 1, and
                // numbering runs 1, 2, 3… across the whole quarter rather than by week of the
                // year.
                List<String[]> list = new ArrayList<String[]>();
                List<String[]> list1 = DateIntervalUtils.getDayOfWeekOfMonth(mSplitYearStart, mSplitMonthStart);
                List<String[]> list2 = DateIntervalUtils.getDayOfWeekOfMonth(mSplitYearStart, mSplitMonthStart + 1);
                List<String[]> list3 = DateIntervalUtils.getDayOfWeekOfMonth(mSplitYearStart, mSplitMonthStart + 2);
                list.addAll(list1);
                list.addAll(list2);
                list.addAll(list3);

                int len = list.size();
                for (int i = 0; i < len; i++) {
                    String sTime = list.get(i)[0];
                    String eTime = list.get(i)[1];
                    GoalTimeIntervalEntity weekEntity = new GoalTimeIntervalEntity();
                    weekEntity.setId(i + 1);
                    weekEntity.setTitle(mSplitYearStart + "年第" + (i + 1) + "周 " + sTime + "——" + eTime);
                    weekEntity.setStartTime(sTime);
                    weekEntity.setEndTime(eTime);
                    weekEntity.setTimeNum(i + 1);
                    mDataTime.add(weekEntity);
                }
            } else if (timeFlag == 3) { // 上级目标时间为月份

                // For a month parent, only that month's weeks are listed, numbered from 1 within
                // the month.
                List<String[]> list = DateIntervalUtils.getDayOfWeekOfMonth(mSplitYearStart, mSplitMonthStart);
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    String sTime = list.get(i)[0];
                    String eTime = list.get(i)[1];
                    GoalTimeIntervalEntity weekEntity = new GoalTimeIntervalEntity();
                    weekEntity.setId(i + 1);
                    weekEntity.setTitle(mSplitYearStart + "年第" + (i + 1) + "周 " + sTime + "——" + eTime);
                    weekEntity.setStartTime(sTime);
                    weekEntity.setEndTime(eTime);
                    weekEntity.setTimeNum(i + 1);
                    mDataTime.add(weekEntity);
                }
            } else if (timeFlag == 4) { // 上级目标时间为周
                // For a week parent, a single entry reuses the parent's formatted bounds directly
                // instead of recomputing them.
                GoalTimeIntervalEntity weekEntity = new GoalTimeIntervalEntity();
                weekEntity.setId(1);
                weekEntity.setTitle(mSplitYearStart + "年第1周 " + startTimeStr + "——" + endTimeStr);
                weekEntity.setStartTime(startTimeStr);
                weekEntity.setEndTime(endTimeStr);
                weekEntity.setTimeNum(1);
                mDataTime.add(weekEntity);
            }
        }

        // When nothing was built, the adapter is not updated and no selection is made.
        if (mDataTime != null && mDataTime.size() > 0) {
            mAdapter.setNewData(mDataTime);
            if (createFlag == 0) {
                // Create mode preselects index curWeek - 1 from the start of the list, that is,
                // inside the current-year block that curWeekNum sized; split mode always
                // preselects the first row.
                mAdapter.setSelectEntity(mAdapter.getData().get(curWeek - 1));
                mRecyclerView.scrollToPosition(curWeek - 1);
            } else if (createFlag == 1) {
                mAdapter.setSelectEntity(mAdapter.getData().get(0));
                mRecyclerView.scrollToPosition(0);
            }
        }

    }

    /**
     * 月度目标
     */
    private void initMonthData() {
        mTxtTimeFlag.setText("月度目标");
        mTxtYear.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtSeason.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtMonth.setTextColor(ResourceUtils.getColor(R.color.t3_red));
        mTxtWeek.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        // 当前年数据
        if (createFlag == 0) {
            // Twelve current-year months with ids 1–12, then twelve next-year months whose ids
            // continue at 13–24 while timeNum repeats 1–12.
            for (int i = 0; i < 12; i++) {
                String sTime = DateIntervalUtils.getFirstDayOfMonth(curYear, i + 1);
                String eTime = DateIntervalUtils.getLastDayOfMonth(curYear, i + 1);
                GoalTimeIntervalEntity monthEntity = new GoalTimeIntervalEntity();
                monthEntity.setId(i + 1);
                monthEntity.setTitle(curYear + "年" + (i + 1) + "月 " + sTime + "——" + eTime);
                monthEntity.setStartTime(sTime);
                monthEntity.setEndTime(eTime);
                monthEntity.setTimeNum(i + 1);
                mDataTime.add(monthEntity);
            }
            // 之后一年 transfer
            for (int i = 0; i < 12; i++) {
                String sTime = DateIntervalUtils.getFirstDayOfMonth(curYear + 1, i + 1);
                String eTime = DateIntervalUtils.getLastDayOfMonth(curYear + 1, i + 1);
                GoalTimeIntervalEntity monthEntity = new GoalTimeIntervalEntity();
                // (i + 12) + 1 shifts next-year ids past the first block; for example, January of
                // next year gets id 13.
                monthEntity.setId((i + 12) + 1);
                monthEntity.setTitle((curYear + 1) + "年" + (i + 1) + "月 " + sTime + "——" + eTime);
                monthEntity.setStartTime(sTime);
                monthEntity.setEndTime(eTime);
                monthEntity.setTimeNum(i + 1);
                mDataTime.add(monthEntity);
            }
        } else if (createFlag == 1) {

            if (timeFlag == 1) { // 上级目标时间为年度

                // For a year parent, the twelve months of its start year are listed.
                for (int i = 0; i < 12; i++) {
                    String sTime = DateIntervalUtils.getFirstDayOfMonth(mSplitYearStart, i + 1);
                    String eTime = DateIntervalUtils.getLastDayOfMonth(mSplitYearStart, i + 1);
                    GoalTimeIntervalEntity monthEntity = new GoalTimeIntervalEntity();
                    monthEntity.setId(i + 1);
                    monthEntity.setTitle(mSplitYearStart + "年" + (i + 1) + "月 " + sTime + "——" + eTime);
                    monthEntity.setStartTime(sTime);
                    monthEntity.setEndTime(eTime);
                    monthEntity.setTimeNum(i + 1);
                    mDataTime.add(monthEntity);
                }

            } else if (timeFlag == 2) { // 上级目标时间为季度

                // For a quarter parent, three consecutive months from the parent's start month are
                // listed. A start month of 4 gives months 4, 5 and 6 with ids and timeNum 1–3,
                // while the title shows the real month number.
                int len = 3;
                for (int i = 0; i < len; i++) {
                    String sTime = DateIntervalUtils.getFirstDayOfMonth(mSplitYearStart, mSplitMonthStart + i);
                    String eTime = DateIntervalUtils.getLastDayOfMonth(mSplitYearStart, mSplitMonthStart + i);
                    GoalTimeIntervalEntity monthEntity = new GoalTimeIntervalEntity();
                    monthEntity.setId(i + 1);
                    monthEntity.setTitle(mSplitYearStart + "年" + (mSplitMonthStart + i) + "月 " + sTime + "——" + eTime);
                    monthEntity.setStartTime(sTime);
                    monthEntity.setEndTime(eTime);
                    monthEntity.setTimeNum(i + 1);
                    mDataTime.add(monthEntity);
                }
            } else if (timeFlag == 3) { // 上级目标时间为月份

                // For a month parent, a single entry covers that month, recomputed from its year
                // and month.
                String sTime = DateIntervalUtils.getFirstDayOfMonth(mSplitYearStart, mSplitMonthStart);
                String eTime = DateIntervalUtils.getLastDayOfMonth(mSplitYearStart, mSplitMonthStart);
                GoalTimeIntervalEntity monthEntity = new GoalTimeIntervalEntity();
                monthEntity.setId(1);
                monthEntity.setTitle(mSplitYearStart + "年" + mSplitMonthStart + "月 " + sTime + "——" + eTime);
                monthEntity.setStartTime(sTime);
                monthEntity.setEndTime(eTime);
                monthEntity.setTimeNum(1);
                mDataTime.add(monthEntity);
            }
        }

        if (mDataTime != null && mDataTime.size() > 0) {
            mAdapter.setNewData(mDataTime);
            if (createFlag == 0) {
                // curMonth - 1 selects the current month in the current-year block; for example,
                // curMonth 6 selects index 5, which is June.
                mAdapter.setSelectEntity(mAdapter.getData().get(curMonth - 1));
                mRecyclerView.scrollToPosition(curMonth - 1);
            } else if (createFlag == 1) {
                mAdapter.setSelectEntity(mAdapter.getData().get(0));
                mRecyclerView.scrollToPosition(0);
            }
        }

    }

    /**
     * 季度目标
     */
    private void initQuarterData() {
        mTxtTimeFlag.setText("季度目标");
        mTxtYear.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtSeason.setTextColor(ResourceUtils.getColor(R.color.t3_red));
        mTxtMonth.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtWeek.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        // 当前年数据
        if (createFlag == 0) {
            // Four current-year quarters with ids 1–4, then four next-year quarters whose ids
            // continue at 5–8 while timeNum repeats 1–4.
            for (int i = 0; i < 4; i++) {
                String sTime = DateIntervalUtils.getFirstDayOfQuarter(curYear, i + 1);
                String eTime = DateIntervalUtils.getLastDayOfQuarter(curYear, i + 1);
                GoalTimeIntervalEntity entity = new GoalTimeIntervalEntity();
                entity.setId(i + 1);
                entity.setTitle(curYear + "年第" + (i + 1) + "季度 " + sTime + "——" + eTime);
                entity.setStartTime(sTime);
                entity.setEndTime(eTime);
                entity.setTimeNum(i + 1);
                mDataTime.add(entity);
            }
            // 之后一年 transfer
            for (int i = 0; i < 4; i++) {
                String sTime = DateIntervalUtils.getFirstDayOfQuarter(curYear + 1, i + 1);
                String eTime = DateIntervalUtils.getLastDayOfQuarter(curYear + 1, i + 1);
                GoalTimeIntervalEntity entity = new GoalTimeIntervalEntity();
                entity.setId((i + 4) + 1);
                entity.setTitle((curYear + 1) + "年第" + (i + 1) + "季度 " + sTime + "——" + eTime);
                entity.setStartTime(sTime);
                entity.setEndTime(eTime);
                entity.setTimeNum(i + 1);
                mDataTime.add(entity);
            }
        } else if (createFlag == 1) {

            if (timeFlag == 1) { // 上级目标时间为年度

                // For a year parent, the four quarters of its start year are listed.
                for (int i = 0; i < 4; i++) {
                    String sTime = DateIntervalUtils.getFirstDayOfQuarter(mSplitYearStart, i + 1);
                    String eTime = DateIntervalUtils.getLastDayOfQuarter(mSplitYearStart, i + 1);
                    GoalTimeIntervalEntity entity = new GoalTimeIntervalEntity();
                    entity.setId(i + 1);
                    entity.setTitle(mSplitYearStart + "年第" + (i + 1) + "季度 " + sTime + "——" + eTime);
                    entity.setStartTime(sTime);
                    entity.setEndTime(eTime);
                    entity.setTimeNum(i + 1);
                    mDataTime.add(entity);
                }

            } else if (timeFlag == 2) { // 上级目标时间为季度

                // For a quarter parent, the quarter number is derived from the parent's start
                // month, and a single entry is built. Its title shows that number while id and
                // timeNum stay 1.
                int quarterNum = DateUtil.getQuarterNumOfYear(mSplitMonthStart);
                String sTime = DateIntervalUtils.getFirstDayOfQuarter(mSplitYearStart, quarterNum);
                String eTime = DateIntervalUtils.getLastDayOfQuarter(mSplitYearStart, quarterNum);
                GoalTimeIntervalEntity entity = new GoalTimeIntervalEntity();
                entity.setId(1);
                entity.setTitle(mSplitYearStart + "年第" + quarterNum + "季度 " + sTime + "——" + eTime);
                entity.setStartTime(sTime);
                entity.setEndTime(eTime);
                entity.setTimeNum(1);
                mDataTime.add(entity);

            }
        }

        if (mDataTime != null && mDataTime.size() > 0) {
            mAdapter.setNewData(mDataTime);
            if (createFlag == 0) {
                // curSeason - 1 selects the current quarter in the current-year block; for
                // example, quarter 3 selects index 2.
                mAdapter.setSelectEntity(mAdapter.getData().get(curSeason - 1));
                mRecyclerView.scrollToPosition(curSeason - 1);
            } else if (createFlag == 1) {
                mAdapter.setSelectEntity(mAdapter.getData().get(0));
                mRecyclerView.scrollToPosition(0);
            }
        }

    }

    /**
     * 年度目标
     */
    private void initYearData() {
        mTxtTimeFlag.setText("年度目标");
        mTxtYear.setTextColor(ResourceUtils.getColor(R.color.t3_red));
        mTxtSeason.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtMonth.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        mTxtWeek.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        // 当前年数据
        if (createFlag == 0) {
            // Three consecutive years starting with the current one are listed. Unlike the other
            // types, timeNum holds the year itself, and the bounds are literal January 1 and
            // December 31 strings instead of DateIntervalUtils results.
            for (int i = 0; i < 3; i++) {
                GoalTimeIntervalEntity entity = new GoalTimeIntervalEntity();
                entity.setId(i + 1);
                entity.setTitle((curYear + i) + "年");
                entity.setTimeNum(curYear + i);
                entity.setStartTime((curYear + i) + "-01-01");
                entity.setEndTime((curYear + i) + "-12-31");
                mDataTime.add(entity);
            }
        } else if (createFlag == 1) {

            if (timeFlag == 1) { // 上级目标时间为年度

                // For a year parent, only the parent's start year is offered, so the year
                // granularity cannot be split into a different year.
                GoalTimeIntervalEntity entity = new GoalTimeIntervalEntity();
                entity.setId(1);
                entity.setTitle(mSplitYearStart + "年");
                entity.setTimeNum(mSplitYearStart);
                entity.setStartTime(mSplitYearStart + "-01-01");
                entity.setEndTime(mSplitYearStart + "-12-31");
                mDataTime.add(entity);

            }
        }

        // In both modes the first row is preselected, which in create mode is the current year.
        if (mDataTime != null && mDataTime.size() > 0) {
            mAdapter.setNewData(mDataTime);
            mAdapter.setSelectEntity(mAdapter.getData().get(0));
            mRecyclerView.scrollToPosition(0);
        }

    }

    /**
     * 自定义adapter
     */
    class MyAdapter extends BaseAdapter<GoalTimeIntervalEntity> {

        /**
         * The highlighted row, set by each init method right after setNewData; convert
         * dereferences it, so it must be non-null before any row is bound.
         */
        private GoalTimeIntervalEntity entity;

        public void setSelectEntity(GoalTimeIntervalEntity entity) {
            this.entity = entity;
            // A full refresh is used because the previously highlighted row also has to go back to
            // black.
            notifyDataSetChanged();
        }

        public MyAdapter() {
            // Starts with an empty list; rows arrive only through setNewData in the init methods.
            super(R.layout.t3_common_recyclerview_text, new ArrayList<GoalTimeIntervalEntity>());
        }

        @Override
        protected void convert(BaseViewHolder holder, GoalTimeIntervalEntity data) {
            TextView tv = (TextView) holder.getView(R.id.textview);
            tv.setText(data.getTitle());
            // The comparison uses GoalTimeIntervalEntity.equals against the selected entity; the
            // matching row is red and every other row is black.
            if (entity.equals(data)) {
                tv.setTextColor(ResourceUtils.getColor(R.color.t3_red));
            } else {
                tv.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            }
        }
    }

}
