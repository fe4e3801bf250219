/*
 * Edits an existing split task. Fields are filled from the SptaskDetailRresult given to the
 * constructor, the type, time type and date views are marked not clickable, and saving posts an
 * SpTaskEditParam to the task-edit URL. onCreate must build the date picker and the flow-layout
 * adapters before initData, because initData fills the responsible-person and member lists those
 * adapters wrap. The task's quota is cached in ErpMap under "GOAL_QUOTA" so the responsible-person
 * picker can request staff for it. GoalStaffSelectDialog receives mDataFu or mDataCan and edits
 * them in place. A successful save closes the dialog and calls the callback with null.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.goal.GoalTypeEntity;
import com.pritalio.qxzst.erp.model.goal.SpTaskEditParam;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MapUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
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
 * 任务修正编辑
 */
public class GoalTaskEditDialog extends ScreenDialog {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.edt_task_name)
    EditText mEdtTaskName;
    @BindView(R.id.txt_selectType)
    TextView mTxtSelectType;
    @BindView(R.id.flowLayout_fuzeren)
    TagFlowLayout mFlowLayoutFuzeren;
    @BindView(R.id.flowLayout_canyuren)
    TagFlowLayout mFlowLayoutCanyuren;
    @BindView(R.id.edt_goal)
    EditText mEdtGoal;
    @BindView(R.id.edt_unit)
    EditText mEdtUnit;
    @BindView(R.id.txt_selectTimeType)
    TextView mTxtSelectTimeType;
    @BindView(R.id.txt_startTime)
    TextView mTxtStartTime;
    @BindView(R.id.txt_endTime)
    TextView mTxtEndTime;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;

    private DatePicker mDatePicker;
    /**
     * View tags that tell the single shared date picker which text view it is filling.
     */
    private final String TAG_START_TIME = "TAG_START_TIME";
    private final String TAG_END_TIME = "TAG_END_TIME";
    /**
     * Set from the tapped view's tag just before the picker opens, and read in onDatePicked.
     */
    private String mCurTag;//选择时间标识
    /**
     * Millisecond values parsed from picked dates. Both stay 0 until a date is picked, and the
     * order check relies on that.
     */
    private long startTime;
    private long endTime;
    /**
     * 1 = year, 2 = quarter, 3 = month, 4 = week, matching the labels chosen in initData.
     */
    private Integer timeFlag;//目标时间类型
    private String quota;//目标类型
    private String quotaName;//目标类型名称
    private SptaskDetailRresult mSplitResult;

    public GoalTaskEditDialog(SptaskDetailRresult splitResult) {
        mSplitResult = splitResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_goal_task_edit);
        // Views are bound here, so every use of the @BindView fields must come after this line.
        ButterKnife.bind(this);
        mTxtTitle.setText("修正计划");
        // Runs before initData because initData adds to mDataFu and mDataCan and notifies their
        // adapters, which are created here.
        initTimePickerView();
        initFlowLayout();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTxtSelectType.setClickable(false);
        mTxtSelectTimeType.setClickable(false);
        mTxtStartTime.setClickable(false);
        mTxtEndTime.setClickable(false);
        mEdtTaskName.setText(mSplitResult.getTitle());
        mTxtSelectType.setHint(mSplitResult.getQuotaName());
        // Concatenating with an empty string renders the target value as text for the numeric
        // field.
        mEdtGoal.setText(mSplitResult.getTarget() + "");
        mEdtUnit.setText(mSplitResult.getUnit());
        // The dates go in as hints rather than text, so they show greyed out and leave the fields
        // empty.
        mTxtStartTime.setHint(DateUtil.getDateTime(mSplitResult.getStartTime(), "yyyy-MM-dd"));
        mTxtEndTime.setHint(DateUtil.getDateTime(mSplitResult.getEndTime(), "yyyy-MM-dd"));
        mEdtRemark.setText(mSplitResult.getRemark());
        //将目标类型存入缓存
        ErpMap.putValue("GOAL_QUOTA", mSplitResult.getQuota());
        String timeFlag = "";
        // The numeric flag is kept for saving. A value outside 1–4 leaves the hint empty.
        this.timeFlag = mSplitResult.getTimeFlag();
        switch (mSplitResult.getTimeFlag()) {
            case 1:
                timeFlag = "年度目标";
                break;
            case 2:
                timeFlag = "季度目标";
                break;
            case 3:
                timeFlag = "月度目标";
                break;
            case 4:
                timeFlag = "周目标";
                break;
        }
        mTxtSelectTimeType.setHint(timeFlag);

        //适配负责人
        SpEmpInfoResult empFu = new SpEmpInfoResult();
        empFu.setEmpId(mSplitResult.getDirectorId());
        empFu.setEmpName(mSplitResult.getDirectorName());
        mDataFu.add(empFu);
        mAdapterFu.notifyDataChanged();

        //适配参与人
        List<SpEmpInfoResult> empList = MapUtil.map2Array(mSplitResult.getMembers(), SpEmpInfoResult.class);
        if (empList != null && empList.size() > 0) {
            mDataCan.addAll(empList);
            mAdapterCan.notifyDataChanged();
        }
    }

    private List<SpEmpInfoResult> mDataFu;
    private List<SpEmpInfoResult> mDataCan;
    private TagAdapterFuzeren mAdapterFu;
    private TagAdapterCanyuren mAdapterCan;

    /**
     * 初始化FlowLayout
     */
    private void initFlowLayout() {
        //负责人
        mDataFu = new ArrayList<>();
        // Each adapter wraps the list object created here, and notifyDataChanged redraws from that
        // list.
        mAdapterFu = new TagAdapterFuzeren(mDataFu);
        mFlowLayoutFuzeren.setAdapter(mAdapterFu);
        //参与人
        mDataCan = new ArrayList<>();
        mAdapterCan = new TagAdapterCanyuren(mDataCan);
        mFlowLayoutCanyuren.setAdapter(mAdapterCan);
    }

    /**
     * 初始化TimePickerView
     */
    private void initTimePickerView() {
        mTxtStartTime.setTag(TAG_START_TIME);
        mTxtEndTime.setTag(TAG_END_TIME);
        // Created with the activity from UIUtils.
        mDatePicker = new DatePicker(UIUtils.getActivity(), 0);
        Calendar calendar = Calendar.getInstance();
        // The picker covers the ten years before and after the current year, so current year Y
        // gives Y-10 to Y+10.
        mDatePicker.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR) + 10);
        // Calendar months are zero-based, so 1 is added before preselecting today.
        mDatePicker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        mDatePicker.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom); //设置动画
        mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Builds a "year-month-day" string and parses it back to milliseconds with the
                // same pattern.
                String time = year + "-" + month + "-" + day;
                if (mCurTag.equals(TAG_START_TIME)) {
                    mTxtStartTime.setText(time);
                    startTime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                } else {
                    mTxtEndTime.setText(time);
                    endTime = DateUtil.getLongtime(time, "yyyy-MM-dd");
                }
                // Runs after either pick. The check applies only once an end date exists. When the
                // start is later than the end, it shows a toast and clears the end date's text
                // only.
                if (startTime > endTime && endTime > 0) {
                    ToastUtil.showLong(ResourceUtils.getString(R.string.date_msg));
                    mTxtEndTime.setText("");
                }
            }
        });
    }

    @OnClick({R.id.img_add_fuzeren, R.id.img_add_canyuren, R.id.img_save, R.id.img_close, R.id.txt_selectType, R.id.txt_startTime, R.id.txt_endTime, R.id.txt_selectTimeType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add_fuzeren:
                showSelectStaffDialog(1);
                break;
            case R.id.img_add_canyuren:
                showSelectStaffDialog(2);
                break;
            case R.id.img_save:
                saveGoalData();
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_selectType:
                showGoalTypeDialog();
                break;
            case R.id.txt_startTime:
            case R.id.txt_endTime:
                // Reads the tag set in initTimePickerView to record which field the picker result
                // belongs to.
                mCurTag = (String) view.getTag();
                if (!mDatePicker.isShowing()) {
                    mDatePicker.show();
                }
                break;
            case R.id.txt_selectTimeType:
                showGoalTimeTypeDialog();
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveGoalData() {
        if (verify()) {
            // Called only when verify passes, so the target text is known to parse.
            SpTaskEditParam param = new SpTaskEditParam();
            //目标ID
            param.setId(mSplitResult.getId());
            //目标名称
            param.setTitle(mEdtTaskName.getText().toString());
            //目标时间类型
            param.setTimeFlag(timeFlag);
            //目标开始时间
            param.setStartTime(mSplitResult.getStartTime());
            //目标结束时间
            param.setEndTime(mSplitResult.getEndTime());
            //目标负责人
            if (mDataFu != null && mDataFu.size() > 0) {
                // The director and members go to the server as lists of single-entry maps built by
                // listToMap.
                param.setDirector(listToMap(mDataFu));
            }
            //目标参与人
            if (mDataCan != null && mDataCan.size() > 0) {
                param.setMembers(listToMap(mDataCan));
            }
            //目标值
            String targetS = mEdtGoal.getText().toString();
            // Parsing cannot throw here because verify already built a BigDecimal from the same
            // text.
            if (!TextUtils.isEmpty(targetS)) param.setTarget(new BigDecimal(targetS));
            if (!TextUtils.isEmpty(mEdtRemark.getText().toString()))
                param.setRemark(mEdtRemark.getText().toString());
            // The result arrives in onReqSuccess or onReqFailure.
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GOAL_Task_EDIT, param, new SptaskDetailRresult());
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Any successful response closes the dialog, signals the caller with null and shows a
        // success toast.
        dismiss();
        if (callBack != null) callBack.callBack(null);
        ToastUtil.showLong("目标编辑成功");
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        ToastUtil.showLong("目标编辑失败");
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * 将集合转换为Map
     */
    private List<Map<Integer, String>> listToMap(List<SpEmpInfoResult> list) {
        // Each employee becomes its own one-entry map of empId to name, so two employees give two
        // maps such as [{5:"AB"}, {7:"CD"}].
        List<Map<Integer, String>> mapList = new ArrayList<>();
        for (SpEmpInfoResult result : list) {
            Map<Integer, String> map = new HashMap<>();
            map.put(result.getEmpId(), result.getEmpName());
            mapList.add(map);
        }
        return mapList;
    }

    /**
     * 显示目标类型
     */
    private void showGoalTypeDialog() {
        GoalTypeDialog dlgType = new GoalTypeDialog();
        dlgType.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
        dlgType.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                GoalTypeEntity entity = (GoalTypeEntity) obj;
                mTxtSelectType.setText(entity.getName());
                //目标类型
                quota = entity.getId();
                quotaName = entity.getName();
                //将目标类型存入缓存
                ErpMap.putValue("GOAL_QUOTA", quota);
                return null;
            }
        });
        if (!dlgType.isShowing()) {
            dlgType.show();
        }
    }

    /**
     * 显示目标时间类型
     */
    private void showGoalTimeTypeDialog() {
        GoalTimeTypeSelectDialog dlgTime = new GoalTimeTypeSelectDialog();
        dlgTime.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
        dlgTime.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    Bundle bundle = (Bundle) obj;
                    String name = bundle.getString("GOAL_TIME_TYPE", "");
                    // The key defaults to 0 when the picker's bundle lacks it. A null result
                    // leaves the current time type unchanged.
                    timeFlag = bundle.getInt("GOAL_TIME_TYPE_VALUE", 0);
                    mTxtSelectTimeType.setText(name);
                }
                return null;
            }
        });
        if (!dlgTime.isShowing()) {
            dlgTime.show();
        }
    }

    private List<SpEmpInfoResult> selectData = new ArrayList<>();

    /**
     * 显示员工选择
     *
     * @param flag 1-选择负责人；2-选择参与人
     */
    private void showSelectStaffDialog(final int flag) {
        String title = "";
        if (flag == 1) {
            title = "选择负责人";
            // The live list is handed over, and the staff dialog adds and removes items in it
            // directly.
            selectData = mDataFu;
        } else if (flag == 2) {
            title = "选择参与人";
            selectData = mDataCan;
        }
        // The snapshot is taken before the staff dialog can change mDataFu in place, so the
        // earlier responsible person can be restored.
        final List<SpEmpInfoResult> previousFu = new ArrayList<>(mDataFu);
        GoalStaffSelectDialog dlg = new GoalStaffSelectDialog(selectData, title);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    if (flag == 1) {
                        List<SpEmpInfoResult> picked = (List<SpEmpInfoResult>) obj;
                        // Exactly one responsible person is allowed. Any other count shows a toast
                        // and keeps the previous choice.
                        if (picked.size() != 1) {
                            ToastUtil.showShort("只能添加一个负责人");
                            mDataFu.clear();
                            mDataFu.addAll(previousFu);
                        } else {
                            // Reached only when exactly one person is picked.
                            mDataFu = picked;
                            mAdapterFu.notifyDataChanged();
                        }
                    } else if (flag == 2) {
                        // The picked list is mDataCan itself, already edited by the staff dialog.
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
     * 负责人适配器
     */
    private class TagAdapterFuzeren extends TagAdapter<SpEmpInfoResult> {

        public TagAdapterFuzeren(List<SpEmpInfoResult> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SpEmpInfoResult data) {
            View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.goal_tag_item, mFlowLayoutFuzeren, false);
            TextView txt_avatar = view.findViewById(R.id.txt_avatar);
            // A random background colour is chosen each time the tag is drawn.
            ViewUtil.setTextBg(txt_avatar, avatar[new Random().nextInt(6)]);
            String name;
            // Longer names show their last two characters, so "ABCD" becomes "CD". Shorter or
            // empty names are used as they are.
            if (!TextUtils.isEmpty(data.getEmpName()) && data.getEmpName().length() > 2) {
                name = data.getEmpName().substring(data.getEmpName().length() - 2, data.getEmpName().length());
            } else {
                name = data.getEmpName();
            }
            txt_avatar.setText(name);
            return view;
        }
    }

    /**
     * 参与人适配器
     */
    private class TagAdapterCanyuren extends TagAdapter<SpEmpInfoResult> {

        public TagAdapterCanyuren(List<SpEmpInfoResult> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, SpEmpInfoResult data) {
            View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.goal_tag_item, mFlowLayoutFuzeren, false);
            TextView txt_avatar = view.findViewById(R.id.txt_avatar);
            // Uses the same random colour and two-character rule as the responsible-person tags.
            ViewUtil.setTextBg(txt_avatar, avatar[new Random().nextInt(6)]);
            String name;
            if (!TextUtils.isEmpty(data.getEmpName()) && data.getEmpName().length() > 2) {
                name = data.getEmpName().substring(data.getEmpName().length() - 2, data.getEmpName().length());
            } else {
                name = data.getEmpName();
            }
            txt_avatar.setText(name);
            return view;
        }
    }

    /**
     * Six drawables, matching the bound of nextInt(6) used to pick one.
     */
    private int avatar[] = {R.drawable.t3_shape_bg_circle_blue, R.drawable.t3_shape_bg_circle_red, R.drawable.t3_shape_bg_circle_green, R.drawable.t3_shape_bg_circle_yellow, R.drawable.t3_shape_bg_circle_purple, R.drawable.t3_shape_bg_circle_blue_light};

    /**
     * Checks in order: name present, target present, target parses as a number, and target's
     * integer part is non-zero. The first failure shows a toast and returns false. For example,
     * "abc" fails the parse, and "0.4" gives intValue 0 and is rejected.
     */
    private boolean verify() {
        //目标名称
        if (TextUtils.isEmpty(mEdtTaskName.getText().toString())) {
            ToastUtil.showShort("请输入任务名称");
            return false;
        } else if (TextUtils.isEmpty(mEdtGoal.getText().toString())) {
            ToastUtil.showShort("请输入目标值");
            return false;
        } else {
            String target = mEdtGoal.getText().toString();
            if (!TextUtils.isEmpty(target)) {
                BigDecimal bd;
                try {
                    bd = new BigDecimal(target);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入目标值");
                    return false;
                }
                if (bd != null && bd.intValue() == 0) {
                    ToastUtil.showLong("目标值不能为0");
                    return false;
                }
            }
        }
        return true;
    }
}
