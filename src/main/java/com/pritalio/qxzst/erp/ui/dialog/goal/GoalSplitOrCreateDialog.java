/*
 * A dialog form that either creates a new goal (createFlag 0) or splits an existing goal,
 * mSplitResult, into a child goal (createFlag 1). onCreate binds the views, clears the form in
 * create mode or fills in and locks the unit and type from the parent in split mode, then sets up
 * the date picker and the two staff flow layouts. The time-type, goal-type, date and staff pickers
 * write their choices into shared fields: timeFlag, startTime and endTime, quota, mDataFu and
 * mDataCan. saveGoalData reads those fields only after verify passes, builds a SptaskParam and
 * posts it. The request callbacks toast the result, and on success also dismiss the dialog and
 * notify the caller's callback.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.goal.GoalTypeEntity;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.model.goal.SptaskParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenDialog;
import com.pritalio.qxzst.erp.ui.fragment.video.T3CoursePlayingFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Both constructors only store arguments; every view work waits for onCreate, because the fields
 * bound by ButterKnife are null until bind runs there.
 */
public class GoalSplitOrCreateDialog extends ScreenDialog {

    @BindView(R.id.edt_task_name)
    EditText mEdtTaskName;
    @BindView(R.id.txt_selectTimeType)
    TextView mTxtSelectTimeType;
    @BindView(R.id.txt_selectType)
    TextView mTxtSelectType;
    @BindView(R.id.edt_goal)
    EditText mEdtGoal;
    @BindView(R.id.txt_startTime)
    TextView mTxtStartTime;
    @BindView(R.id.txt_endTime)
    TextView mTxtEndTime;
    @BindView(R.id.edt_unit)
    EditText mEdtUnit;
    @BindView(R.id.flowLayout_fuzeren)
    TagFlowLayout mFlowLayoutFuzeren;
    @BindView(R.id.flowLayout_canyuren)
    TagFlowLayout mFlowLayoutCanyuren;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    /**
     * One picker serves both date fields; mCurTag decides which field a picked date lands in.
     */
    private DatePicker mDatePicker;
    /**
     * Set from the clicked view's tag in onClick just before the picker opens, so it always names
     * the field the user tapped.
     */
    private String mCurTag;
    private final String TAG_START_TIME = "TAG_START_TIME";
    private final String TAG_END_TIME = "TAG_END_TIME";

    private TagAdapterFuzeren mAdapterFu;
    private List<SpEmpInfoResult> mDataFu;
    private TagAdapterCanyuren mAdapterCan;
    private List<SpEmpInfoResult> mDataCan;
    /**
     * Epoch values of the chosen days, parsed with the yyyy-MM-dd pattern; both start at 0, which
     * the end-date guard in onDatePicked treats as not yet chosen.
     */
    private long startTime;
    private long endTime;

    /**
     * getView picks from these with nextInt(6), which yields 0 to 5, so that bound and the number
     * of entries here must change together.
     */
    private int[] avatar = new int[]{R.drawable.t3_shape_bg_circle_blue
            , R.drawable.t3_shape_bg_circle_red, R.drawable.t3_shape_bg_circle_green,
            R.drawable.t3_shape_bg_circle_yellow, R.drawable.t3_shape_bg_circle_purple,
            R.drawable.t3_shape_bg_circle_blue_light};

    /**
     * Any value other than 0 or 1 skips the mode branches in onCreate, saveGoalData and both
     * request callbacks.
     */
    private int createFlag = -1; // 1分解 0 创建
    private SptaskDetailRresult mSplitResult;
    /**
     * Null until the time-type dialog calls back; it is then set from the bundle, with 0 when the
     * key is absent.
     */
    private Integer timeFlag;
    /**
     * Mirrors the toggle and is always sent in the request, though the toggle's row is only shown
     * for timeFlag 2 in split mode.
     */
    private boolean shareToMonth; // 平均分配到每月
    @BindView(R.id.lyt_equal)
    LinearLayout mLytEqual;
    @BindView(R.id.tgl_divide_equal)
    ToggleButton mTglDivideEqual;
    private String title;
    @BindView(R.id.btn_course)
    ImageView mBtnCourse;
    /**
     * Drag bounds for the course button; onCreate adds 200 px to the reported display height, so
     * the button can be dragged 200 px past it.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Finger position at ACTION_DOWN; ACTION_UP compares against it to tell a tap from a drag.
     */
    private int  downX;
    private int  downY;
    /**
     * Returned from onTouch: true consumes the event, false lets the button's own click handling
     * run.
     */
    private boolean isClickOrMove;
    /**
     * Finger position at the previous touch event; each ACTION_MOVE shifts the button by the
     * change since then and stores the new position.
     */
    private int lastX = 0;
    private int lastY = 0;

    /**
     * Leaves mSplitResult null, so the split-mode prefill in onCreate is skipped even if
     * createFlag is 1.
     */
    public GoalSplitOrCreateDialog(int createFlag, String title) {
        super();
        this.createFlag = createFlag;
        this.title = title;
    }

    /**
     * Split mode: the parent's unit, quota, target, dates and ids are copied into the form and
     * into the request.
     */
    public GoalSplitOrCreateDialog(SptaskDetailRresult splitResult, int createFlag, String title) {
        super();
        this.mSplitResult = splitResult;
        this.title = title;
        this.createFlag = createFlag;
    }

    /**
     * ButterKnife.bind must run before initTouch and the mode setup, because both touch bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_goal_split_or_create);
        ButterKnife.bind(this);

        DisplayMetrics dm = XDYApplication.getInstance().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels+200;

        mTxtTitle.setText(title);

        initTouch();

        // Create mode leaves the unit editable, the goal type selectable, and the goal and date
        // fields empty.
        if (createFlag == 0) {
            mEdtUnit.setFocusable(true);
            mEdtUnit.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            mTxtSelectType.setClickable(true);
            mTxtSelectType.setText("");
            mTxtSelectType.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            mEdtGoal.setText("");
            mTxtStartTime.setText("");
            mTxtEndTime.setText("");
        } else if (createFlag == 1 && mSplitResult != null) {
            mTxtTitle.setSingleLine(true);
            mTxtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            mEdtUnit.setFocusable(false);
            mEdtUnit.setText(mSplitResult.getUnit());
            mEdtUnit.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
            mTxtSelectType.setClickable(false);
            mTxtSelectType.setText(mSplitResult.getQuotaName());
            mTxtSelectType.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
            mEdtGoal.setText("" + mSplitResult.getTarget());
            mTxtStartTime.setText(DateUtil.getDateTime(mSplitResult.getStartTime(), "yyyy-MM-dd"));
            mTxtEndTime.setText(DateUtil.getDateTime(mSplitResult.getEndTime(), "yyyy-MM-dd"));
            // Stores the parent's quota under the same ErpMap key that the goal-type picker writes
            // in create mode.
            ErpMap.putValue("GOAL_QUOTA", mSplitResult.getQuota());
        }

        initTimePickerView();

        initFlowLayout();

        mTglDivideEqual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                shareToMonth = checked;
            }
        });
    }

    /**
     * Hides the button first, then shows it only when ViewUtil.isShowCourse() is true and the
     * stored boolean under that key is false.
     */
    public void showCourse() {
        mBtnCourse.setVisibility(View.GONE);
        if (ViewUtil.isShowCourse()) {
            if (SPUtil.readSPBoolean("page/app_133_chuangjianmubiao_off")) {
                mBtnCourse.setVisibility(View.GONE);
            } else {
                mBtnCourse.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both lists start empty. The staff-picker callback replaces mDataFu and mDataCan with the
     * lists it returns.
     */
    private void initFlowLayout() {
        mDataFu = new ArrayList<>();
        mAdapterFu = new TagAdapterFuzeren(mDataFu);
        mFlowLayoutFuzeren.setAdapter(mAdapterFu);
        mDataCan = new ArrayList<>();
        mAdapterCan = new TagAdapterCanyuren(mDataCan);
        mFlowLayoutCanyuren.setAdapter(mAdapterCan);
    }

    /**
     * Tags the two date views so onClick can read them back into mCurTag. The picker spans ten
     * years either side of the current year and preselects today; MONTH gets +1 because Calendar
     * months are zero-based.
     */
    private void initTimePickerView() {
        mTxtStartTime.setTag(TAG_START_TIME);
        mTxtEndTime.setTag(TAG_END_TIME);
        mDatePicker = new DatePicker(UIUtils.getActivity(), 0);
        Calendar calendar = Calendar.getInstance();
        mDatePicker.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR) + 10);
        mDatePicker.setSelectedItem(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        mDatePicker.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
        mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String time = year + "-" + month + "-" + day;
                // Any tag other than the start tag is treated as the end date.
                if (mCurTag.equals(TAG_START_TIME)) {
                    mTxtStartTime.setText(time);
                    startTime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                } else {
                    mTxtEndTime.setText(time);
                    endTime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                }
                // A start date later than an already chosen end date clears only the end field's
                // text; endTime > 0 skips the check while no end date has been picked.
                if (startTime > endTime && endTime > 0) {
                    ToastUtil.showLong(ResourceUtils.getString(R.string.date_msg));
                    mTxtEndTime.setText("");
                }
            }
        });
    }

    @OnClick({R.id.img_save, R.id.txt_selectTimeType, R.id.txt_selectType, R.id.txt_startTime, R.id.txt_endTime,
            R.id.img_close, R.id.img_add_fuzeren, R.id.img_add_canyuren,R.id.btn_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_save:
                saveGoalData();
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_selectTimeType:
                showGoalTimeTypeDialog();
                break;
            case R.id.txt_selectType:
                showGoalTypeDialog();
                break;
            case R.id.txt_startTime:
            case R.id.txt_endTime:
                // Both date views share this case; the tag stored in initTimePickerView tells the
                // picker callback which field to fill.
                mCurTag = (String) view.getTag();
                mDatePicker.show();
                break;
            case R.id.img_add_fuzeren:
                showSelectStaffDialog(1);
                break;
            case R.id.img_add_canyuren:
                showSelectStaffDialog(2);
                break;
            case R.id.btn_course:
                dismiss();
                // The course fragment opened below gets its title, page path and content flag
                // through these ErpMap keys, set after this dialog is dismissed.
                ErpMap.putValue("pageTitle", "创建方案");
                ErpMap.putValue("webViewUrl", "page/app_133_chuangjianmubiao");
                ErpMap.putValue("isShowContent", true);
                rightIn(new T3CoursePlayingFragment(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds nothing unless verify passes. Create mode sends task number "10" with no root or
     * parent and the quota picked in the type dialog. Split mode links to the parent: its taskno
     * becomes pTaskno, its rootId is kept and its id becomes parentId, and the quota is inherited.
     */
    private void saveGoalData() {

        if (verify()) {
            SptaskParam param = new SptaskParam();
            param.setCreateFlag(createFlag);
            if (createFlag == 0) {
                param.setTaskno("10");
                param.setRootId(null);
                param.setParentId(null);
                param.setQuota(quota);
                param.setQuotaName(quotaName);
            } else if (createFlag == 1) {
                param.setTaskno(null);
                param.setPTaskno(mSplitResult.getTaskno());
                param.setRootId(mSplitResult.getRootId());
                param.setParentId(mSplitResult.getId());
                param.setQuota(mSplitResult.getQuota());
                param.setQuotaName(mSplitResult.getQuotaName());
            }
            param.setTitle(mEdtTaskName.getText().toString());
            param.setTimeFlag(timeFlag);
            param.setShareToMonth(shareToMonth);
            param.setStartTime(startTime);
            param.setEndTime(endTime);
            param.setUnit(mEdtUnit.getText().toString());
            // The two staff lists are sent only when non-empty; verify has already required at
            // least one entry in mDataFu.
            if (mDataFu != null && mDataFu.size() > 0) {
                param.setDirector(listToMap(mDataFu));
            }
            if (mDataCan != null && mDataCan.size() > 0) {
                param.setMembers(listToMap(mDataCan));
            }
            // verify has already rejected text that BigDecimal cannot parse, so this constructor
            // does not throw here.
            String targetS = mEdtGoal.getText().toString();
            if (!TextUtils.isEmpty(targetS)) {
                param.setTarget(new BigDecimal(targetS));
            }
            if (!TextUtils.isEmpty(mEdtRemark.getText().toString())) {
                param.setRemark(mEdtRemark.getText().toString());
            }
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GOAL_CREATE, param, new SptaskDetailRresult());
        }
    }

    /**
     * Dismisses before calling the caller's callback, which receives null rather than the
     * response; the toast then reports create or split success according to the mode.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        dismiss();
        if (callBack != null) {
            callBack.callBack(null);
        }

        if (createFlag == 0) {
            ToastUtil.showLong("目标创建成功");
        } else if (createFlag == 1) {
            ToastUtil.showLong("目标分解成功");
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * Only toasts which mode failed; the dialog is not dismissed here, so the form keeps what was
     * entered.
     */
    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {

        if (createFlag == 0) {
            ToastUtil.showLong("目标创建失败");
        } else if (createFlag == 1) {
            ToastUtil.showLong("目标分解失败");
        }
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * Each employee becomes its own one-entry map of empId to name, so two selected staff give a
     * list of two maps; a repeated employee gives a repeated map.
     */
    private List<Map<Integer, String>> listToMap(List<SpEmpInfoResult> list) {
        List<Map<Integer, String>> mapList = new ArrayList<>();

        for (SpEmpInfoResult result : list) {
            Map<Integer, String> map = new HashMap<>();
            map.put(result.getEmpId(), result.getEmpName());
            mapList.add(map);
        }
        return mapList;
    }

    /**
     * Draws each selected employee as a round badge whose colour is drawn at random on every
     * getView call, so colours can change when the list is refreshed. Names longer than two
     * characters show only their last two: a five-character name "ABCDE" shows "DE".
     */
    private class TagAdapterFuzeren extends TagAdapter<SpEmpInfoResult> {

        public TagAdapterFuzeren(List<SpEmpInfoResult> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SpEmpInfoResult data) {
            View view = LayoutInflater.from(XDYApplication.getInstance())
                    .inflate(R.layout.goal_tag_item, mFlowLayoutFuzeren, false);

            TextView txt_avatar = (TextView) view.findViewById(R.id.txt_avatar);
            ViewUtil.setTextBg(txt_avatar, avatar[new Random().nextInt(6)]);

            String name = "";
            if (data.getEmpName().length() > 2 && !TextUtils.isEmpty(data.getEmpName())){
                name = data.getEmpName().substring(data.getEmpName().length() - 2, data.getEmpName().length());
            }else{
                name = data.getEmpName();
            }
            txt_avatar.setText(name);
            return view;
        }
    }

    /**
     * Renders mDataCan entries the same way as TagAdapterFuzeren, with a random badge colour and
     * at most the last two characters of the name.
     */
    private class TagAdapterCanyuren extends TagAdapter<SpEmpInfoResult> {

        public TagAdapterCanyuren(List<SpEmpInfoResult> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SpEmpInfoResult data) {
            View view = LayoutInflater.from(XDYApplication.getInstance())
                    .inflate(R.layout.goal_tag_item, mFlowLayoutFuzeren, false);

            TextView txt_avatar = (TextView) view.findViewById(R.id.txt_avatar);
            ViewUtil.setTextBg(txt_avatar, avatar[new Random().nextInt(6)]);
            String name = "";
            if (data.getEmpName().length() > 2 && !TextUtils.isEmpty(data.getEmpName())){
                name = data.getEmpName().substring(data.getEmpName().length() - 2, data.getEmpName().length());
            }else{
                name = data.getEmpName();
            }
            txt_avatar.setText(name);
            return view;
        }
    }

    /**
     * Set only by the goal-type picker and read only in create mode; split mode takes the quota
     * from mSplitResult instead.
     */
    private String quota;
    private String quotaName;

    /**
     * On a pick, stores the type's id and name, publishes the id under GOAL_QUOTA, and empties
     * mDataFu, so the staff for it must be chosen again after the type changes.
     */
    private void showGoalTypeDialog() {
        GoalTypeDialog dlgType = new GoalTypeDialog();

        dlgType.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
        dlgType.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                GoalTypeEntity entity = (GoalTypeEntity) obj;
                mTxtSelectType.setText(entity.getName());
                quota = entity.getId();
                quotaName = entity.getName();
                ErpMap.putValue("GOAL_QUOTA", quota);

                mDataFu.clear();
                mAdapterFu.notifyDataChanged();

                // Only a type whose id equals this literal makes the unit free text; every other
                // type locks the unit to the type's own unit.
                if ("555f2085b6b147bf958d69ed92c92ab6".equals(quota)) { // 自定义标识
                    mEdtUnit.setFocusable(true);
                    mEdtUnit.setText("");
                    mEdtUnit.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                } else {
                    mEdtUnit.setFocusable(false);
                    mEdtUnit.setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                    mEdtUnit.setText(entity.getUnit());
                }
                return null;
            }
        });
        if (!dlgType.isShowing()) {
            dlgType.show();
        }
    }

    /**
     * In split mode the time-type dialog gets the mode and parent goal; otherwise it opens with no
     * arguments.
     */
    private void showGoalTimeTypeDialog() {
        GoalTimeTypeSelectDialog dlgTime = new GoalTimeTypeSelectDialog();

        if (createFlag == 0) {
            dlgTime = new GoalTimeTypeSelectDialog();
        } else if (createFlag == 1) {
            dlgTime = new GoalTimeTypeSelectDialog(createFlag, mSplitResult);
        }
        dlgTime.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
        dlgTime.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;

                    String name = bundle.getString("GOAL_TIME_TYPE", "");
                    String startTimeS = bundle.getString("GOAL_TIME_START_TIME", "");
                    String endTimeS = bundle.getString("GOAL_TIME_END_TIME", "");
                    // 0 is the default when the bundle lacks the key. Dates are overwritten only
                    // when both strings are present, so a time type without dates keeps the
                    // earlier ones.
                    timeFlag = bundle.getInt("GOAL_TIME_TYPE_VALUE", 0);

                    mTxtSelectTimeType.setText(name);
                    if (!TextUtils.isEmpty(startTimeS) && !TextUtils.isEmpty(endTimeS)) {
                        startTime = DateUtil.getLongtime(startTimeS, "yyyy-MM-dd");
                        endTime = DateUtil.getLongtime(endTimeS, "yyyy-MM-dd");
                        mTxtStartTime.setText(startTimeS);
                        mTxtEndTime.setText(endTimeS);
                    }

                    // The equal-split row appears only for time type 2 while splitting; for any
                    // other choice it is hidden, but shareToMonth keeps its last toggle value.
                    if (timeFlag == 2 && createFlag == 1) {
                        mLytEqual.setVisibility(View.VISIBLE);
                    } else {
                        mLytEqual.setVisibility(View.GONE);
                    }
                }
                return null;
            }
        });

        if (!dlgTime.isShowing()) {
            dlgTime.show();
        }
    }

    /**
     * flag 1 fills mDataFu and is refused until a goal type is chosen; flag 2 fills mDataCan. The
     * current list is passed in as the starting selection.
     */
    private void showSelectStaffDialog(final int flag) {
        List<SpEmpInfoResult> selectData = new ArrayList<>();
        String title = "";
        if (flag == 1) {
            if (TextUtils.isEmpty(mTxtSelectType.getText().toString())) {
                ToastUtil.showShort("请先选择目标类别");
                return;
            }
            title = "选择负责人";
            selectData = mDataFu;
        } else if (flag == 2) {
            title = "选择参与人";
            selectData = mDataCan;
        }

        GoalStaffSelectDialog dlg = new GoalStaffSelectDialog(selectData, title);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    if (flag == 1) {
                        mDataFu = (List<SpEmpInfoResult>) obj;
                        // Exactly one entry is accepted for flag 1. If the picker returns three,
                        // the toast shows, the list is cleared, and verify then stops on the
                        // missing-person check.
                        if (mDataFu != null && mDataFu.size() == 1) {
                            mAdapterFu.notifyDataChanged();
                        } else {
                            ToastUtil.showShort("只能添加一个负责人");
                            if (mDataFu != null) {
                                mDataFu.clear();
                            }
                            mAdapterFu.notifyDataChanged();
                        }

                    } else if (flag == 2) {
                        mDataCan = (List<SpEmpInfoResult>) obj;
                        mAdapterCan.notifyDataChanged();
                    }
                }
                return null;
            }
        });
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows its toast and returns
     * false: name, time type, goal type, target, start date, end date, then at least one entry in
     * mDataFu.
     */
    private boolean verify() {
        boolean res = false;
        if (TextUtils.isEmpty(mEdtTaskName.getText().toString())) {
            ToastUtil.showShort("请输入任务名称");
        } else if (TextUtils.isEmpty(mTxtSelectTimeType.getText().toString())) {
            ToastUtil.showShort("请输入时间类型");
        } else if (TextUtils.isEmpty(mTxtSelectType.getText().toString())) {
            ToastUtil.showShort("请输入指标类别");
        } else if (TextUtils.isEmpty(mEdtGoal.getText().toString())) {
            ToastUtil.showShort("请输入目标值");
        } else {
            String target = mEdtGoal.getText().toString();
            if (!TextUtils.isEmpty(target)) {
                BigDecimal bd;
                try {
                    bd = new BigDecimal(target);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入目标值");
                    return res;
                }
                // intValue drops the fraction, so any value whose whole part is 0 is refused:
                // "0.5" gives 0 and fails, while "-3" passes.
                if (bd != null && bd.intValue() == 0) {
                    ToastUtil.showLong("目标值不能为0");
                    return res;
                }
                // When splitting, the target cannot exceed the parent's: with a parent target of
                // 100, entering 120 fails and 100 passes.
                if (createFlag == 1 && mSplitResult != null && bd != null && bd.doubleValue() > mSplitResult.getTarget().doubleValue()) {
                    ToastUtil.showLong("分解的目标值不能多于总目标值");
                    return res;
                }
            }
            if (TextUtils.isEmpty(mTxtStartTime.getText().toString())) {
                ToastUtil.showShort("请输入开始时间");
            } else {
                // Re-reads both dates from the text fields, so dates filled in by the split
                // prefill or by the time-type dialog end up in startTime and endTime.
                startTime = DateUtil.getLongtime(mTxtStartTime.getText().toString(), "yyyy-MM-dd");
                if (TextUtils.isEmpty(mTxtEndTime.getText().toString())) {
                    ToastUtil.showShort("请输入结束时间");
                } else {
                    endTime = DateUtil.getLongtime(mTxtEndTime.getText().toString(), "yyyy-MM-dd");
                    if (mDataFu != null && mDataFu.size() > 0) {

                        res = true;
                    } else {
                        ToastUtil.showShort("请选择负责人");
                    }
                }
            }
        }
        return res;
    }

    /**
     * Lets the course button be dragged by following raw screen coordinates, while still letting a
     * plain tap reach its click handler.
     */
    private void initTouch(){
        mBtnCourse.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea= event.getAction();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN:
                        isClickOrMove=false;
                        //获取触发触摸事件时的手指所在位置的x,y坐标
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        downX = lastX;
                        downY = lastY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isClickOrMove=true;
                        //通过ACTION_MOVE事件获取手指所在的偏移量
                        int dx = (int)event.getRawX() - lastX;
                        int dy = (int)event.getRawY() - lastY;
                        //得到该组件当前的位置
                        int l= v.getLeft()+dx;
                        int t=v.getTop()+dy;
                        int r=v.getRight()+dx;
                        int b=v.getBottom()+dy;
                        //设置该组件的位置，限制在屏幕范围内
                        if (l < 0) {
                            l = 0;
                            r = l + v.getWidth();
                        }
                        if (r > screenWidth) {
                            r = screenWidth;
                            l = r - v.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + v.getHeight();
                        }
                        if (b > screenHeight) {
                            b = screenHeight;
                            t = b - v.getHeight();
                        }
                        // Moves the view directly to the clamped bounds, then stores the current
                        // finger position so the next move measures only new travel.
                        v.layout(l, t, r, b);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Total travel since ACTION_DOWN above 5 px on either axis counts as a
                        // drag: a 3 px wobble returns false, so the click still fires, while 20 px
                        // returns true and swallows it.
                        int dx2 =  Math.abs((int)(event.getRawX()-downX));
                        int dy2 =Math.abs((int)(event.getRawY()-downY));
                        if(dx2>5||dy2>5){
                            isClickOrMove=true;
                        }else{
                            isClickOrMove=false;
                        }
                        break;
                    default:
                        isClickOrMove=false;
                        break;
                }
                // ACTION_DOWN returns false, so the button still receives the press; every
                // ACTION_MOVE returns true.
                return isClickOrMove;
            }
        });
    }
}
