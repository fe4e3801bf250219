/*
 * Shows a right-side filter panel for performance queries with four pickers (department, year,
 * month and season) and a name field, and returns the choices as a Bundle through callBack.
 * onCreate sizes the panel and calls init, which builds the lists, fills year, month and season
 * from string resources, requests the department list over HTTP and attaches item listeners. Each
 * item tap writes one key into the shared mBundle. Header taps open or close the matching list.
 * Reset empties the bundle, and confirm adds the name and hands the bundle to the callback.
 */
package com.pritalio.qxzst.erp.ui.dialog.perf;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.manage.Depts;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.common.StringArrayAdapter;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseRecyclerAdapter;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.Arrays;
import java.util.List;

public class T3PerfFilterDialog extends PopupDialog {

    /**
     * Keys under which the chosen filter values are stored in the Bundle. A key is absent when its
     * filter was never chosen, or after reset.
     */
    public static final String DEPT_ID = "deptId";
    public static final String EMP_NAME = "emp_name";
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String SEASON = "season";

    @BindView(R.id.txt_dept)
    TextView mTxtDept;
    @BindView(R.id.txt_Year)
    TextView mTxtYear;
    @BindView(R.id.txt_Month)
    TextView mTxtMonth;
    @BindView(R.id.txt_Season)
    TextView mTxtSeason;
    @BindView(R.id.edt_empName)
    EditText mEdtEmpName;
    @BindView(R.id.recyclerView_dept)
    RecyclerView mRecyclerViewDept;
    @BindView(R.id.recyclerView_Year)
    RecyclerView mRecyclerViewYear;
    @BindView(R.id.recyclerView_Month)
    RecyclerView mRecyclerViewMonth;
    @BindView(R.id.recyclerView_Season)
    RecyclerView mRecyclerViewSeason;

    @BindView(R.id.btn_reset)
    Button mBtnReset;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    private StringArrayAdapter mAdapterDept;
    private StringArrayAdapter mAdapterYear;
    private StringArrayAdapter mAdapterMonth;
    private StringArrayAdapter mAdapterSeason;

    private List<Depts> deptsList;
    private String[] deptsStrs;
    private String[] yearData;
    private String[] monthData;
    private String[] seasonData;
    private boolean isShowDept;
    private boolean isShowYear;
    private boolean isShowMonth;
    private boolean isShowSeason;

    private Context mContext;
    /**
     * Collects the selections across taps. On confirm this same object is passed to the callback,
     * not a copy.
     */
    private Bundle mBundle = new Bundle();

    public T3PerfFilterDialog(Context context, CallBackInterface call) {
        super(context);
        mContext = context;
        callBack = call;
        showAnim = R.style.T3_Animation_Dialog_Slide_Right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t3_dlg_perf_filter);
        ButterKnife.bind(this);
        setGravity(Gravity.RIGHT);
        // Takes 70% of the screen width at full height, anchored to the right. For example, a 1080
        // px wide screen gives a 756 px panel.
        setLayout((int) (DensityUtil.getScreenWidth(XDYApplication.getInstance()) * 0.7),
                ViewGroup.LayoutParams.MATCH_PARENT);
        init();
    }

    private void init() {
        // initRecyclerView must run first because it creates the four adapters that the data and
        // listener steps call into. Department rows appear only later, when handleEmpsDepts
        // receives the response.
        initRecyclerView();
        fetchDeptData();
        initYearData();
        initMonthData();
        initSeasonData();
        setListenerDept();
        setListenerYear();
        setListenerMonth();
        setListenerSeason();
    }

    private void initYearData() {
        // Year, month and season rows come straight from string-array resources, so the row
        // positions match the array indexes used in the listeners.
        yearData = XDYApplication.getInstance().getResources().getStringArray(R.array.perf_Year);
        mAdapterYear.setData(Arrays.asList(yearData));
    }

    private void initMonthData() {
        monthData = XDYApplication.getInstance().getResources().getStringArray(R.array.perf_Month);
        mAdapterMonth.setData(Arrays.asList(monthData));
    }

    private void initSeasonData() {
        seasonData = XDYApplication.getInstance().getResources().getStringArray(R.array.perf_Season);
        mAdapterSeason.setData(Arrays.asList(seasonData));
    }

    private void setListenerDept() {
        mAdapterDept.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row 0 is the "全部" entry added in handleEmpsDepts, so it stores an empty dept id,
                // and row n maps to deptsList entry n-1. For example, tapping row 2 stores the id
                // of the second department as text.
                mTxtDept.setText("" + deptsStrs[position]);
                if(position == 0) {
                    mBundle.putString(DEPT_ID, "");
                } else {
                    int deptId = deptsList.get(position - 1).getId();
                    mBundle.putString(DEPT_ID, "" + deptId);
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    private void setListenerYear() {
        mAdapterYear.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mTxtYear.setText(yearData[position]);
                // Year and month store the shown text itself.
                mBundle.putString(YEAR, yearData[position]);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    private void setListenerMonth() {
        mAdapterMonth.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mTxtMonth.setText(monthData[position]);
                mBundle.putString(MONTH, monthData[position]);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    private void setListenerSeason() {
        mAdapterSeason.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mTxtSeason.setText(seasonData[position]);
                // Season stores the 1-based row number instead of the text, so the first row gives
                // "1" and the fourth gives "4".
                mBundle.putString(SEASON, "" + (position + 1));
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    /**
     * init chooseRecyclerView
     */
    private void initRecyclerView() {

        //部门
        mAdapterDept = new StringArrayAdapter(XDYApplication.getInstance(), R.layout.common_text_center_item);
        mRecyclerViewDept.setHasFixedSize(true);
        mRecyclerViewDept.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mRecyclerViewDept.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewDept.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(),
                LinearLayoutManager.HORIZONTAL, 1, R.color.t3_black_font));
        mRecyclerViewDept.setAdapter(mAdapterDept);

        //年份
        mAdapterYear = new StringArrayAdapter(XDYApplication.getInstance(), R.layout.common_text_center_item);
        mRecyclerViewYear.setHasFixedSize(true);
        mRecyclerViewYear.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mRecyclerViewYear.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewYear.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(),
                LinearLayoutManager.HORIZONTAL, 1, R.color.t3_black_font));
        mRecyclerViewYear.setAdapter(mAdapterYear);

        //月份
        mAdapterMonth = new StringArrayAdapter(XDYApplication.getInstance(), R.layout.common_text_center_item);
        mRecyclerViewMonth.setHasFixedSize(true);
        mRecyclerViewMonth.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mRecyclerViewMonth.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewMonth.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(),
                LinearLayoutManager.HORIZONTAL, 1, R.color.t3_black_font));
        mRecyclerViewMonth.setAdapter(mAdapterMonth);

        //季度
        mAdapterSeason = new StringArrayAdapter(XDYApplication.getInstance(), R.layout.common_text_center_item);
        mRecyclerViewSeason.setHasFixedSize(true);
        mRecyclerViewSeason.setLayoutManager(new LinearLayoutManager(XDYApplication.getInstance()));
        mRecyclerViewSeason.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewSeason.addItemDecoration(new RecyclerViewDivider(XDYApplication.getInstance(),
                LinearLayoutManager.HORIZONTAL, 1, R.color.t3_black_font));
        mRecyclerViewSeason.setAdapter(mAdapterSeason);
    }

    private void fetchDeptData() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_DEPT, Depts.class);
    }

    @OnClick({R.id.lyt_dept, R.id.lyt_Year, R.id.lyt_Month, R.id.lyt_Season, R.id.btn_sure, R.id.btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String empName = mEdtEmpName.getText().toString();
                // A blank name adds nothing, so an EMP_NAME stored by an earlier confirm stays in
                // the bundle until reset clears it.
                if(!TextUtils.isEmpty(empName)) {
                    mBundle.putString(EMP_NAME, empName);
                }
                callBack.callBack(mBundle);
                dismiss();
                break;
            case R.id.btn_reset:
                // Clears every filter key and every label. Whether each list is open or closed,
                // and its arrow, are left unchanged.
                mBundle.clear();
                mEdtEmpName.setText("");
                mTxtDept.setText("");
                mTxtYear.setText("");
                mTxtMonth.setText("");
                mTxtSeason.setText("");
                mTxtDept.setHint("未选择");
                mTxtYear.setHint("未选择");
                mTxtMonth.setHint("未选择");
                mTxtSeason.setHint("未选择");
                break;
            case R.id.lyt_dept:
                // Each header tap toggles its list between VISIBLE and GONE and flips its arrow
                // between up and down. Its isShow flag tracks the state and starts out false.
                if(!isShowDept) {
                    isShowDept = true;
                    ViewUtil.showCompoundImg(mTxtDept, R.drawable.t3_arrow_up, 1);
                    mRecyclerViewDept.setVisibility(View.VISIBLE);
                    // Opening the department list also redraws the year label's arrow to match
                    // isShowYear.
                    ViewUtil.showCompoundImg(mTxtYear, isShowYear ? R.drawable.t3_arrow_up : R.drawable.t3_arrow_down, 1);
                } else {
                    isShowDept = false;
                    mRecyclerViewDept.setVisibility(View.GONE);
                    ViewUtil.showCompoundImg(mTxtDept, R.drawable.t3_arrow_down, 1);
                }
                break;
            case R.id.lyt_Year:
                if(!isShowYear) {
                    isShowYear = true;
                    ViewUtil.showCompoundImg(mTxtYear, R.drawable.t3_arrow_up, 1);
                    mRecyclerViewYear.setVisibility(View.VISIBLE);
                } else {
                    isShowYear = false;
                    mRecyclerViewYear.setVisibility(View.GONE);
                    ViewUtil.showCompoundImg(mTxtYear, R.drawable.t3_arrow_down, 1);
                }
                break;
            case R.id.lyt_Month:
                if(!isShowMonth) {
                    isShowMonth = true;
                    ViewUtil.showCompoundImg(mTxtMonth, R.drawable.t3_arrow_up, 1);
                    mRecyclerViewMonth.setVisibility(View.VISIBLE);
                } else {
                    isShowMonth = false;
                    mRecyclerViewMonth.setVisibility(View.GONE);
                    ViewUtil.showCompoundImg(mTxtMonth, R.drawable.t3_arrow_down, 1);
                }
                break;
            case R.id.lyt_Season:
                if(!isShowSeason) {
                    isShowSeason = true;
                    ViewUtil.showCompoundImg(mTxtSeason, R.drawable.t3_arrow_up, 1);
                    mRecyclerViewSeason.setVisibility(View.VISIBLE);
                } else {
                    isShowSeason = false;
                    mRecyclerViewSeason.setVisibility(View.GONE);
                    ViewUtil.showCompoundImg(mTxtSeason, R.drawable.t3_arrow_down, 1);
                }
                break;
            default:
                break;
        }
    }

    private void handleEmpsDepts(Object response) {
        // The response is cast to List<Depts>, so the request made in fetchDeptData must deliver
        // that type. The string array has one extra slot for the leading "全部" row, so three
        // departments give four rows.
        deptsList = (List<Depts>) response;
        deptsStrs = new String[deptsList.size() + 1];
        deptsStrs[0] = "全部";
        int len = deptsList.size();
        for(int i = 1; i <= len; i++) {
            deptsStrs[i] = deptsList.get(i - 1).getName();
        }
        mAdapterDept.setData(Arrays.asList(deptsStrs));
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are matched by URL prefix, and the method returns true for any URL.
        if(whatUrl.startsWith(HttpServerConfig.EMP_DEPT)) {
            handleEmpsDepts(response);
        }
        return true;
    }
}
