/*
 * Shows a goal's task plan for one year, month by month, using a row of twelve month buttons and a
 * list of that month's tasks. On creation it binds the views, builds the list adapter and requests
 * the plan, using a task number and root id read from ErpMap. The first element of the response
 * supplies the year label, the per-month task lists and the per-month status flags. Each flag sets
 * one month button's style, and the chosen month's tasks go into the adapter. The chosen month is
 * kept in ErpMap under "selectMonth", so a reload after editing a task returns to it. Modify
 * clicks from the list arrive through mHandler and open an edit dialog that reloads the plan when
 * it calls back.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.goal.GoalTaskPalnEntity;
import com.pritalio.qxzst.erp.model.goal.GoalTaskPalnFlagEntity;
import com.pritalio.qxzst.erp.model.goal.GoalTaskPalnParentEntity;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalPlanAdapter;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTaskEditDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标计划
 */
public class GoalPlanFragment extends ContainerHeadFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_month1)
    Button mBtnMonth1;
    @BindView(R.id.btn_month2)
    Button mBtnMonth2;
    @BindView(R.id.btn_month3)
    Button mBtnMonth3;
    @BindView(R.id.btn_month4)
    Button mBtnMonth4;
    @BindView(R.id.btn_month5)
    Button mBtnMonth5;
    @BindView(R.id.btn_month6)
    Button mBtnMonth6;
    @BindView(R.id.btn_month7)
    Button mBtnMonth7;
    @BindView(R.id.btn_month8)
    Button mBtnMonth8;
    @BindView(R.id.btn_month9)
    Button mBtnMonth9;
    @BindView(R.id.btn_month10)
    Button mBtnMonth10;
    @BindView(R.id.btn_month11)
    Button mBtnMonth11;
    @BindView(R.id.btn_month12)
    Button mBtnMonth12;

    @BindView(R.id.txt_year)
    TextView mTxtYear;

    private GoalPlanAdapter mAdapter;
    private GoalTaskPalnEntity mTask;
    private GoalTaskPalnFlagEntity mFlag;

    /**
     * Month buttons in calendar order, filled by init(). Index is always month minus one, so
     * January is 0 and December is 11.
     */
    private Button[] views = new Button[12];
    /**
     * Status flag per month, same indexing as views. It stays all zeros until a response with data
     * arrives, so every button gets the not-started style until then.
     */
    private int[] mFlagArray = new int[12];
    /**
     * Read once when the fragment is constructed. It is the fallback month when nothing is stored
     * under "selectMonth".
     */
    private int mCurMonth = DateUtil.getCurrentMonth();
    /**
     * Evaluated at construction, so the cached employee result must already exist when this
     * fragment is instantiated. It is compared with a task's creator id to decide whether editing
     * is allowed.
     */
    private int mEmpId = UserSingle.getInstance().getSpEmpResult().getEmpId();

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goal_plan, null);
        // Binding must come before init() and initAdapter(), because both read the bound fields.
        ButterKnife.bind(this, view);
        middleTitle.setText("任务计划");
        // init() must run before the request, since handling the response indexes views. The
        // adapter must exist too, since the response handler calls setNewData on it.
        init();
        initAdapter();
        fetchGoalPlanData();
        return view;
    }

    /**
     * Copies the bound buttons into views so the rest of the code can reach a month's button as
     * views[month - 1], instead of through twelve separate fields.
     */
    private void init() {
        views[0] = mBtnMonth1;
        views[1] = mBtnMonth2;
        views[2] = mBtnMonth3;
        views[3] = mBtnMonth4;
        views[4] = mBtnMonth5;
        views[5] = mBtnMonth6;
        views[6] = mBtnMonth7;
        views[7] = mBtnMonth8;
        views[8] = mBtnMonth9;
        views[9] = mBtnMonth10;
        views[10] = mBtnMonth11;
        views[11] = mBtnMonth12;
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GoalPlanAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Lets the adapter post item actions, such as the modify button, back to this fragment's
        // mHandler.
        mAdapter.setHandler(mHandler);
        mAdapter.openLoadAnimation(2);//添加动画
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void fetchGoalPlanData() {
        // Also called from the edit dialog's callback, so a successful edit reloads the whole plan
        // and reapplies every month's status.
        String taskno = (String) ErpMap.getValue("GOAL_TASK_NO", false);
        Integer rootId = (Integer) ErpMap.getValue("GOAL_ROOT_ID", false);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_PLAN + "?taskno=" + taskno + "&rootId=" + rootId, GoalTaskPalnParentEntity.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // The request URL carries a query string, so it is matched by prefix instead of equality.
        if (whatUrl.startsWith(HttpServerConfig.GOAL_PLAN)) {
            List<GoalTaskPalnParentEntity> entity = (List<GoalTaskPalnParentEntity>) response;
            // On a null or empty response, mTask and mFlag keep their previous values.
            // handleTaskDataByMonth below then either redraws from that older data or returns
            // early if nothing has loaded yet.
            if (entity != null && entity.size() > 0) {


                // A task year of 0 falls back to the goal object's start time. That time is
                // formatted as yyyy-MM-dd, and its first four characters, the year part, go into
                // the label.
                int year = entity.get(0).getTaskYear();
                if (year != 0) {
                    mTxtYear.setText(year + "");
                } else {
                    SptaskDetailRresult mRresult = (SptaskDetailRresult) ErpMap.getValue("GOAL_OBJECT", false);
                    String s = DateUtil.getDateTime(mRresult.getStartTime(), "yyyy-MM-dd");
                    mTxtYear.setText(s.substring(0, 4));
                }
                // Only the first list element is used. mTask holds the twelve task lists and mFlag
                // holds the twelve status flags that handleTaskDataByMonth picks from.
                mTask = entity.get(0).getTask();
                mFlag = entity.get(0).getFlag();
                initFlagArray();
            }

            // Uses the month stored by the last click, or by the last reload, so a reload after an
            // edit shows the same month the user was on.
            Integer curSelectMonth = (Integer) ErpMap.getValue("selectMonth", true);
            if (curSelectMonth == null) {
                curSelectMonth = mCurMonth;
            }
            handleTaskDataByMonth(curSelectMonth);
            // After drawing, the stored value is set to mCurMonth, not to the month just shown.
            // The next reload without a month click therefore opens the current month.
            ErpMap.putValue("selectMonth", mCurMonth);
        }
        return true;
    }

    /**
     * Copies flag1..flag12 into mFlagArray so later loops can index them, then paints every button
     * with its unselected style. It needs mFlag to be non-null, which the caller guarantees by
     * assigning it just before.
     */
    private void initFlagArray() {
        mFlagArray[0] = mFlag.getFlag1();
        mFlagArray[1] = mFlag.getFlag2();
        mFlagArray[2] = mFlag.getFlag3();
        mFlagArray[3] = mFlag.getFlag4();
        mFlagArray[4] = mFlag.getFlag5();
        mFlagArray[5] = mFlag.getFlag6();
        mFlagArray[6] = mFlag.getFlag7();
        mFlagArray[7] = mFlag.getFlag8();
        mFlagArray[8] = mFlag.getFlag9();
        mFlagArray[9] = mFlag.getFlag10();
        mFlagArray[10] = mFlag.getFlag11();
        mFlagArray[11] = mFlag.getFlag12();

        int len = mFlagArray.length;
        for (int i = 0; i < len; i++) {
            initViews(mFlagArray[i], (i + 1));
        }
    }

    //根据选中的月份处理页面展示
    private void handleTaskDataByMonth(int month) {
        // Nothing is drawn until a response has set both entities, so clicks on month buttons
        // before the data loads have no effect.
        if (mTask == null || mFlag == null) {
            return;
        }
        List<SptaskDetailRresult> list = new ArrayList<>();
        int flag = 0;
        // month must be 1 to 12, because it is later used as views[month - 1]. Any other value
        // leaves the list empty and the flag at 0.
        switch (month) {
            case 1:
                list = mTask.getTask1();
                flag = mFlag.getFlag1();
                break;
            case 2:
                list = mTask.getTask2();
                flag = mFlag.getFlag2();
                break;
            case 3:
                list = mTask.getTask3();
                flag = mFlag.getFlag3();
                break;
            case 4:
                list = mTask.getTask4();
                flag = mFlag.getFlag4();
                break;
            case 5:
                list = mTask.getTask5();
                flag = mFlag.getFlag5();
                break;
            case 6:
                list = mTask.getTask6();
                flag = mFlag.getFlag6();
                break;
            case 7:
                list = mTask.getTask7();
                flag = mFlag.getFlag7();
                break;
            case 8:
                list = mTask.getTask8();
                flag = mFlag.getFlag8();
                break;
            case 9:
                list = mTask.getTask9();
                flag = mFlag.getFlag9();
                break;
            case 10:
                list = mTask.getTask10();
                flag = mFlag.getFlag10();
                break;
            case 11:
                list = mTask.getTask11();
                flag = mFlag.getFlag11();
                break;
            case 12:
                list = mTask.getTask12();
                flag = mFlag.getFlag12();
                break;
        }

        // A null or empty task list is replaced with a fresh empty list, so the adapter's empty
        // view shows instead of the previous month's tasks.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(new ArrayList<>());
        }
        initViews(flag, month);

        //如果是当前月份，设置选中背景
        int curStatus = month - 1;
        // Gives the chosen month its selected style and resets every other month to its unselected
        // style from mFlagArray, so only one button looks selected. For example, month 3 with flag
        // 1 gives curStatus 2: views[2] gets white text and the yellow selected background, while
        // indices 0, 1 and 3 to 11 are repainted by initViews.
        int len = views.length;
        for (int i = 0; i < len; i++) {
            if (curStatus == i) {
                // Flags 0 and 4 share the black-text selected background. Flags 1, 2 and 3 use
                // white text on yellow, blue and red backgrounds. Any other flag value leaves the
                // button's styling as initViews set it.
                switch (flag) {
                    case 0:
                    case 4:
                        views[curStatus].setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                        ViewUtil.setTextBg(views[curStatus], R.drawable.t3_mubiao_yue_xuanzhong_weikashi2);
                        break;
                    case 1:
                        views[curStatus].setTextColor(ResourceUtils.getColor(R.color.t3_white));
                        ViewUtil.setTextBg(views[curStatus], R.drawable.t3_mubiao_yue_xuanzhong_yellow);
                        break;
                    case 2:
                        views[curStatus].setTextColor(ResourceUtils.getColor(R.color.t3_white));
                        ViewUtil.setTextBg(views[curStatus], R.drawable.t3_mubiao_yue_xuanzhong_blue);
                        break;
                    case 3:
                        views[curStatus].setTextColor(ResourceUtils.getColor(R.color.t3_white));
                        ViewUtil.setTextBg(views[curStatus], R.drawable.t3_mubiao_yue_xuanzhong_red);
                        break;
                }
            } else {
                // The flag comes from mFlagArray, not from mFlag directly, so it reflects the last
                // data that initFlagArray copied.
                initViews(mFlagArray[i], (i + 1));
            }
        }
    }

    /**
     * Applies the unselected style for one month. pos is month minus one, so month must be 1 to
     * 12. Flags outside 0 to 4 match no case and leave the button unchanged.
     */
    private void initViews(int flag, int month) {
        int pos = month - 1;
        switch (flag) {
            case 0:
            case 4:
                //未开始
                views[pos].setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                ViewUtil.setTextBg(views[pos], R.drawable.t3_mubiao_yue_xuanzhong_weikashi);
                break;
            case 1:
                //进行中
                views[pos].setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                ViewUtil.setTextBg(views[pos], R.drawable.t3_mubiao_yue_jinxingzhong);
                break;
            case 2:
                views[pos].setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                ViewUtil.setTextBg(views[pos], R.drawable.t3_mubiao_yue_yiwancheng);
                break;
            case 3:
                //未完成
                views[pos].setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                ViewUtil.setTextBg(views[pos], R.drawable.t3_mubiao_yue_weiwancheng);
                break;
        }
    }

    /**
     * Receives item actions from GoalPlanAdapter. For the modify action, msg.obj is expected to be
     * the SptaskDetailRresult of the tapped row.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The superclass is called first, so any callback or handleMessage logic runs before
            // the switch below.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case R.id.btn_modify:
                    //修改
                    SptaskDetailRresult item = (SptaskDetailRresult) msg.obj;
                    // Only the employee who created the task may edit it. Anyone else gets a
                    // toast, and no dialog is created.
                    if (mEmpId != item.getCreaterId()) {
                        ToastUtil.showLong("您没有修改计划的权限");
                        break;
                    }
                    GoalTaskEditDialog dlg = new GoalTaskEditDialog(item);
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            // The dialog's callback reloads from the server instead of patching
                            // the row, so month flags and task lists stay consistent with the
                            // server's result.
                            fetchGoalPlanData();
                            return null;
                        }
                    });
                    if (!dlg.isShowing()) {
                        dlg.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.btn_month1, R.id.btn_month10, R.id.btn_month11, R.id.btn_month12, R.id.btn_month2, R.id.btn_month3, R.id.btn_month4, R.id.btn_month5, R.id.btn_month6, R.id.btn_month7,
            R.id.btn_month8, R.id.btn_month9, R.id.img_next, R.id.img_preview})
    public void onClick(View view) {
        // Stays 0 for the year arrows, so only month clicks overwrite the stored month.
        int selectMonth = 0;
        switch (view.getId()) {
            case R.id.btn_month1:
                handleTaskDataByMonth(1);
                selectMonth = 1;
                break;
            case R.id.btn_month2:
                handleTaskDataByMonth(2);
                selectMonth = 2;
                break;
            case R.id.btn_month3:
                handleTaskDataByMonth(3);
                selectMonth = 3;
                break;
            case R.id.btn_month4:
                handleTaskDataByMonth(4);
                selectMonth = 4;
                break;
            case R.id.btn_month5:
                handleTaskDataByMonth(5);
                selectMonth = 5;
                break;
            case R.id.btn_month6:
                handleTaskDataByMonth(6);
                selectMonth = 6;
                break;
            case R.id.btn_month7:
                handleTaskDataByMonth(7);
                selectMonth = 7;
                break;
            case R.id.btn_month8:
                handleTaskDataByMonth(8);
                selectMonth = 8;
                break;
            case R.id.btn_month9:
                handleTaskDataByMonth(9);
                selectMonth = 9;
                break;
            case R.id.btn_month10:
                handleTaskDataByMonth(10);
                selectMonth = 10;
                break;
            case R.id.btn_month11:
                handleTaskDataByMonth(11);
                selectMonth = 11;
                break;
            case R.id.btn_month12:
                handleTaskDataByMonth(12);
                selectMonth = 12;
                break;
            case R.id.img_next:
                //下一年
                String curYearN = mTxtYear.getText().toString();
                // The year arrows only change the label text. No request is made, and the task
                // list and month buttons keep showing the loaded plan. The label holds only
                // digits, because it is set from an int or from the first four characters of a
                // yyyy-MM-dd date.
                if (!TextUtils.isEmpty(curYearN)) {
                    int year = Integer.parseInt(curYearN);
                    mTxtYear.setText((year + 1) + "");
                }
                break;
            case R.id.img_preview:
                //上一年
                String curYear = mTxtYear.getText().toString();
                if (!TextUtils.isEmpty(curYear)) {
                    int year = Integer.parseInt(curYear);
                    mTxtYear.setText((year - 1) + "");
                }
                break;
        }
        // Month buttons store 1..12. The year arrows store nothing.
        if (selectMonth != 0) {
            ErpMap.putValue("selectMonth", selectMonth);
        }
    }
}
