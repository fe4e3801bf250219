/*
 * Builds a leader's workbench screen: once the view is inflated, it fires a GET request for
 * today's summary figures and fills four menu grids. Which entries appear depends on the current
 * user's permission checks. When the summary response arrives, onReqSuccess writes six counters
 * into tiles, using 0 for any absent value. Clicks on those tiles, and on any grid item, open
 * another fragment through rightIn. Grid clicks read that fragment back from the adapter bound to
 * the clicked grid. The grids, the menu lists and the view pager are inherited fields, and
 * initView must assign the grids before initMenu binds adapters and listeners to them.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.adapter.common.IndexMenuAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.ExtendWarrantyMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundCollectionFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundPaymentFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.CarInsuranceQueryFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.BossCenterMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.order.T3BossAllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.AddEmployeeQrCodeFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3ReceptionCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.WashCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.RemindTodayFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStorageListFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPartPriceTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3OutOfStorageFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3SetPriceFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockOverviewFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.T3UserRegisterFragment;
import com.pritalio.qxzst.erp.ui.fragment.tool.AUICarMaintenanceFragment;
import com.pritalio.qxzst.erp.ui.fragment.tool.T3EPCStructureFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Leader variant of the index menu. Section headings and summary tiles come from ButterKnife,
 * while the grid views are looked up by hand in initView.
 */
public class LeaderIndexMenuFragment extends BaseMenuFragment {

    /**
     * Section headings; initMenu hides a heading with GONE when its menu list ends up empty.
     */
    @BindView(R.id.txt_manageOperation)
    TextView txt_manageOperation;
    @BindView(R.id.txt_financeManage)
    TextView txt_financeManage;
    @BindView(R.id.txt_warehouseManage)
    TextView txt_warehouseManage;
    @BindView(R.id.txt_operationControl)
    TextView txt_operationControl;
    /**
     * Today's income and expense tiles, filled from the summary response.
     */
    @BindView(R.id.shouruAmt)
    TextView shouruAmt;
    @BindView(R.id.zhichuAmt)
    TextView zhichuAmt;
    @BindView(R.id.recButton)
    TextView recButton;
    @BindView(R.id.appointButton)
    TextView appointButton;
    @BindView(R.id.cancelButton)
    TextView cancelButton;
    @BindView(R.id.backRepairButton)
    TextView backRepairButton;
    /**
     * Containers around the income and expense tiles; clicks on them, not on the inner text, open
     * the fund detail screens.
     */
    @BindView(R.id.lyt_shouruAmt)
    FrameLayout lytShouruAmt;
    @BindView(R.id.lyt_zhichuAmt)
    FrameLayout lytZhiChuAmt;
    @BindView(R.id.btn_Registe)
    Button mBtnRegiste;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.t3_menu_work_desk_leader, null);
        // Binding must come before initView, because initMenu reads the txt_* headings and
        // showRegisteBtn reads mBtnRegiste; unbound, they would still be null.
        ButterKnife.bind(this, view);
        // The URL carries the query "?deptType=5", so onReqSuccess matches the response by prefix
        // rather than by equality. The empty HashMap is sent as the parameter map.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.SummarizedNum + "?deptType=5", new HashMap());
        initView(view);
        return view;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    private void initView(View view) {
        // These inherited fields are set here so that initMenu can attach adapters and item
        // listeners to them; calling initMenu first would dereference null grids.
        grd_manageOperation = (GridView) view.findViewById(R.id.grd_manageOperation);
        grd_financeManage = (GridView) view.findViewById(R.id.grd_financeManage);
        grd_warehouseManage = (GridView) view.findViewById(R.id.grd_warehouseManage);
        grd_operationControl = (GridView) view.findViewById(R.id.grd_operationControl);
        mViewPager = (ViewPager) view.findViewById(R.id.menuVp);

        initMenuNames();
        initLeftText(R.drawable.t3_gongzuotai_geren, "", leftText1);
        ViewUtil.showImg(rightImage2, R.drawable.t3_gongzuotai_saoyisao);

        // initMenu runs after the theme and advert setup and is the last step that touches the
        // grids.
        initBuleTheme();
        initAdvModel();
        initMenu();

        // ViewUtil decides how the register button is shown; clicks on it are handled in onClick.
        ViewUtil.showRegisteBtn(mBtnRegiste);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void addGuidView() {
        // The anchor is the last child the grid has laid out. That is the "more" tile when every
        // item is on screen, because initMenu appends it last. If no children exist yet,
        // getChildAt(-1) yields null.
        addGuidView(grd_manageOperation.getChildAt(grd_manageOperation.getChildCount() - 1), "查看更多功能,比如接车...");
        addGuidView(middleTitle, "点击，查看任务");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, final String whatUrl, Object result) {
        // A prefix test is needed because the request URL had "?deptType=5" appended to
        // SummarizedNum.
        if (whatUrl.startsWith(HttpServerConfig.SummarizedNum)) {
            // The result is cast to a raw Map, so a non-map result would throw ClassCastException.
            // Each tile shows a label, a newline, then String.valueOf of its value, or 0 when the
            // key is missing or null. For example, realIncomeToday = 1250.5 shows "收入" over
            // "1250.5".
            Map temp = (Map) result;

            //收入
            shouruAmt.setText("收入\n" + String.valueOf(temp.get("realIncomeToday") == null ? 0 : temp.get("realIncomeToday")));
            //支出
            zhichuAmt.setText("支出\n" + String.valueOf(temp.get("realExpenseToday") == null ? 0 : temp.get("realExpenseToday")));
            //接待
            recButton.setText("接待\n" + String.valueOf(temp.get("receivedNumToday") == null ? 0 : temp.get("receivedNumToday")));
            //预约
            appointButton.setText("预约\n" + String.valueOf(temp.get("comingNumToday") == null ? 0 : temp.get("comingNumToday")));
            //取消
            cancelButton.setText("取消\n" + String.valueOf(temp.get("canceledOrdersNumToday") == null ? 0 : temp.get("canceledOrdersNumToday")));
            //返修
            backRepairButton.setText("返修\n" + String.valueOf(temp.get("reworkOrdersNumToday") == null ? 0 : temp.get("reworkOrdersNumToday")));
        }
        // Every URL, matched or not, is passed on to the base class, and its return value is
        // returned unchanged.
        return super.onReqSuccess(httpMethod, whatUrl, result);
    }

    @Override
    protected void clickLeftButton(View v) {
        //个人中心
        rightIn(new PersonalCenterFragment(), 1);
    }


    /**
     * One handler serves all seven clickable ids; the switch routes on the id of the clicked view.
     */
    @OnClick({R.id.appointButton, R.id.recButton, R.id.lyt_shouruAmt, R.id.lyt_zhichuAmt, R.id.btn_Registe
            ,R.id.cancelButton,R.id.backRepairButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                // The cancel and rework tiles open the same order-history screen and differ only
                // in the argument given to newInstance (4 here, 1 below).
                rightIn(T3BossAllOrderHistoryMainFragment.newInstance(4), 1);
                break;
            case R.id.backRepairButton:
                rightIn(T3BossAllOrderHistoryMainFragment.newInstance(1),1);
                break;
            case R.id.appointButton:
                rightIn(new AppointmentManageFragment(), 1);
                break;
            case R.id.recButton:
                // Puts 2 under "currentItem" in the shared ErpMap before ContainerMainFragment is
                // opened, so the value is already present when that screen is created.
                ErpMap.putValue("currentItem", 2);
                rightIn(new ContainerMainFragment(), 1);
                break;
            case R.id.lyt_shouruAmt:
                // Start and end come from the same date string and pattern, so both are the same
                // instant and the range covers the current day only. The expense branch below
                // repeats this.
                long startTime1 = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
                long endTime1 = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
                rightIn(MonetaryFundCollectionFragment.newInstance(startTime1, endTime1), 1);
                break;
            case R.id.lyt_zhichuAmt:
                long startTime2 = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
                long endTime2 = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
                rightIn(MonetaryFundPaymentFragment.newInstance(startTime2, endTime2), 1);
                break;
            case R.id.btn_Registe:
                rightIn(new T3UserRegisterFragment(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * One adapter per grid, kept as fields because the item-click listeners look up the clicked
     * MenuModel through them.
     */
    private IndexMenuAdapter mAdapterM, mAdapterO, mAdapterW, mAdapterF;

    //配称指标菜单
    private void initMenu() {
        // Clearing first means a second call to initMenu rebuilds the lists instead of appending
        // duplicate entries.
        menuManageOperation.clear();
        menuOperationControl.clear();
        menuWarehouseManage.clear();
        menuFinanceManage.clear();

        initManageOperation();
        initOperationControl();
        initWareHouse();
        initKit();
        // The "more" entry is added after initManageOperation, so it is always last in that list,
        // and the size check below always passes for this section.
        MenuModel menuModel = new MenuModel(R.drawable.t3_gengduo,
                Constans.WORK_ADD,
                new MoreMenuFragment()
        );
        menuManageOperation.add(menuModel);

        mAdapterM = new IndexMenuAdapter();
        mAdapterO = new IndexMenuAdapter();
        mAdapterW = new IndexMenuAdapter();
        mAdapterF = new IndexMenuAdapter();


        // Each section either binds its adapter and data or hides only its heading. A hidden
        // section's grid gets no adapter, so it shows no items to click.
        if (menuOperationControl != null && menuOperationControl.size() > 0) {
            grd_operationControl.setAdapter(mAdapterO);
            mAdapterO.setData(menuOperationControl);
        } else {
            txt_operationControl.setVisibility(View.GONE);
        }

        if (menuFinanceManage != null && menuFinanceManage.size() > 0) {
            grd_financeManage.setAdapter(mAdapterF);
            mAdapterF.setData(menuFinanceManage);
        } else {
            txt_financeManage.setVisibility(View.GONE);
        }

        if (menuWarehouseManage != null && menuWarehouseManage.size() > 0) {
            grd_warehouseManage.setAdapter(mAdapterW);
            mAdapterW.setData(menuWarehouseManage);
        } else {
            txt_warehouseManage.setVisibility(View.GONE);
        }

        if (menuManageOperation != null && menuManageOperation.size() > 0) {
            grd_manageOperation.setAdapter(mAdapterM);
            mAdapterM.setData(menuManageOperation);
        } else {
            txt_manageOperation.setVisibility(View.GONE);
        }

        // Listeners are attached only after all four adapters exist, since each listener
        // dereferences its adapter when clicked.
        doItemClick();
    }

    private void doItemClick() {
        this.grd_manageOperation.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's data list directly. A MenuModel without a
                // fragment shows a toast instead of navigating; the other three grids behave the
                // same way.
                BaseFragment fragment = mAdapterM.getDatas().get(position).getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });

        this.grd_operationControl.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseFragment fragment = mAdapterO.getDatas().get(position).getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });

        this.grd_warehouseManage.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseFragment fragment = mAdapterW.getDatas().get(position).getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });

        this.grd_financeManage.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseFragment fragment = mAdapterF.getDatas().get(position).getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
    }

    private void initManageOperation() {
        // The boss, customer and performance entries are always added. The business summary entry
        // is added only when financeAble() is true.
        addManageOperationMenu(R.drawable.t3_laobanzhongxin, "老板中心", new BossCenterMenuFragment(), "17", 5);
        addManageOperationMenu(R.drawable.t3_kehuzhongxin, "客户中心", new CustomerMainFragment(), "18", 5);

        addManageOperationMenu(R.drawable.t3_jixiaoguanli, "绩效管理", new T3PerfManageFragment(), "6", 5);
        if (UserSingle.getInstance().financeAble()) {
            addManageOperationMenu(R.drawable.t3_caiwushouzhi, ResourceUtils.getString(R.string.business_summary), new BussinessSummaryFragment(), "26", 5);
        }
    }

    private void initOperationControl() {
        // Reception, car wash and appointment each depend on their own permission check, while
        // reminders are always added, so this section is never empty.
        if (UserSingle.getInstance().recieveAble()) {
            addOperationControlMenu(R.drawable.t3_jieche, "接车", new T3ReceptionCarFragment(), "1");
        }
        if (UserSingle.getInstance().washCarAble()) {
            addOperationControlMenu(R.drawable.t3_xiche, "洗车", new WashCarFragment(), "2");
        }
        if (UserSingle.getInstance().appointMgrAble()) {
            addOperationControlMenu(R.drawable.t3_yuyue, "预约", new AppointmentManageFragment(), "3");
        }
        addOperationControlMenu(R.drawable.t3_tixing, "提醒", new RemindTodayFragment(), "23");
    }

    private void initKit() {
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, "EPC结构图", new T3EPCStructureFragment(), "20");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.AUI_CAR), new AUICarMaintenanceFragment(), "25");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.car_insurance_query), new CarInsuranceQueryFragment(), "19");
        // Only an employee type equal to 5 gets the add-employee entry. The Integer is unboxed
        // with intValue(), so a null type would throw here.
        if (UserSingle.getInstance().getSpEmpResult().getEmpType().intValue() == 5) {
            addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.add_employee), new AddEmployeeQrCodeFragment(), "24");
        }
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.extend_warranty), new ExtendWarrantyMainFragment(), "27");
    }

    private void initWareHouse() {
        // storeHourseAble() guards both the stock overview and the put-storage list, and
        // inquiryAble() guards both the inquiry list and in/out records. Call order sets grid
        // order, so code "11" (purchase) shows after "12" (stock check).
        if (UserSingle.getInstance().storeHourseAble()) {
            addWarehouseManageMenu(R.drawable.t3_kucunzonglan, "库存总览", new T3StockOverviewFragment(), "7");
        }
        if (UserSingle.getInstance().sellSettingAble()) {
            addWarehouseManageMenu(R.drawable.t3_cailiaojiage, "销价设置", new T3SetPriceFragment(), "8");
        }
        if (UserSingle.getInstance().unclaimedAble()) {
            addWarehouseManageMenu(R.drawable.t3_lingdiaoliebiao, "出库列表", new DeliveryStorageListFragment(), "9");
        }
        if (UserSingle.getInstance().storeHourseAble()) {
            addWarehouseManageMenu(R.drawable.t3_rukuliebiao, "入库列表", new MaterialPutStorageFragment(), "10");
        }
        if (UserSingle.getInstance().checkStockAble()) {
            addWarehouseManageMenu(R.drawable.t3_kucunpandian, "库存盘点", new StockCheckHomeFragment(), "12");
        }
        if (UserSingle.getInstance().purchaseAble()) {
            addWarehouseManageMenu(R.drawable.t3_caigouliebiao, "采购列表", new T3PurchaseListFragment(), "11");
        }
        if (UserSingle.getInstance().inquiryAble()) {
            addWarehouseManageMenu(R.drawable.t3_xunjialiebiao, "询价列表", new T3BuyAskPartPriceTabFragment(), "13");
        }
        if (UserSingle.getInstance().inquiryAble()) {
            addWarehouseManageMenu(R.drawable.t3_churukujilu, "出入库", new T3OutOfStorageFragment(), "14");
        }
    }
}
