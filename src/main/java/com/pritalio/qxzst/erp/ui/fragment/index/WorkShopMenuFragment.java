/*
 * Builds the workshop home menu: it inflates the desk layout, binds its views, fills four grids
 * with menu entries gated by the current user's permissions, and requests the summary counts shown
 * on the work-order badges. initMenu clears the menu lists inherited from BaseMenuFragment, lets
 * the init* helpers append entries, adds a fixed "more" entry, then gives each non-empty list its
 * own IndexMenuAdapter and hides the heading of an empty one. Tapping a grid cell pushes that
 * entry's fragment with rightIn. The three work-order buttons instead write a status, flag and tab
 * index into ErpMap and push ContainerMainFragment. onReqSuccess copies the three counts from the
 * summary response into their text views.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.CarInsuranceQueryFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfManageFragment;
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
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 车间菜单
 *
 */
public class WorkShopMenuFragment extends BaseMenuFragment {

    /**
     * Section headings; initMenu hides a heading with GONE when its menu list ends up empty.
     */
    @BindView(R.id.txt_manageOperation)
    TextView txt_manageOperation;
    @BindView(R.id.txt_warehouseManage)
    TextView txt_warehouseManage;
    @BindView(R.id.txt_operationControl)
    TextView txt_operationControl;
    @BindView(R.id.txt_financeManage)
    TextView txt_financeManage;
    /**
     * Badge counts, filled from the summary response in onReqSuccess.
     */
    @BindView(R.id.txt_linggongNum)
    TextView txt_linggongNum;
    @BindView(R.id.workingNum)
    TextView workingNum;
    @BindView(R.id.waitingTestNum)
    TextView waitingTestNum;

    /**
     * One adapter per grid, created fresh on each initMenu; the click listeners read entries back
     * from the same adapter, so a click position indexes the list passed to setData.
     */
    private IndexMenuAdapter mAdapterM;
    private IndexMenuAdapter mAdapterO;
    private IndexMenuAdapter mAdapterW;
    private IndexMenuAdapter mAdapterF;

    @BindView(R.id.btn_Registe)
    Button mBtnRegiste;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached to the container here and its
        // root layout params are not resolved against it.
        View rootView = inflater.inflate(R.layout.t3_menu_work_desk_workshop, null);
        // Binding must run before any annotated view is used below; the returned Unbinder is kept
        // in the inherited mUnbinder.
        mUnbinder = ButterKnife.bind(this, rootView);
        // The grids and pager are inherited fields without @BindView here, so they are looked up
        // by hand; they must be set before initMenu assigns adapters and click listeners.
        grd_manageOperation = (GridView) rootView.findViewById(R.id.grd_manageOperation);
        grd_financeManage = (GridView) rootView.findViewById(R.id.grd_financeManage);
        grd_warehouseManage = (GridView) rootView.findViewById(R.id.grd_warehouseManage);
        grd_operationControl = (GridView) rootView.findViewById(R.id.grd_operationControl);
        mViewPager = (ViewPager) rootView.findViewById(R.id.menuVp);

        // Order matters: menu names and the header views are set up first, and initMenu then
        // relies on the grid fields found above.
        initMenuNames();
        middleTitle.setText("车间");
        initLeftText(R.drawable.t3_gongzuotai_geren, "", leftText1);
        ViewUtil.showImg(rightImage2, R.drawable.t3_gongzuotai_saoyisao);
        initBuleTheme();
        initViewPager();
        //加载数据
        initMenu();
        // The query string is part of the request URL, so onReqSuccess matches this response by
        // prefix with startsWith rather than by equality; no form parameters are sent.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.SummarizedNum + "?deptType=2", new HashMap<String, String>());

        ViewUtil.showRegisteBtn(mBtnRegiste);
        return rootView;
    }

    @Override
    public void addGuidView() {
        // The "more" entry is appended to the operation-control list after all other entries, so
        // the last child of that grid is the cell the guide points to.
        addGuidView(grd_operationControl.getChildAt(grd_operationControl.getChildCount() - 1), "查看更多功能");
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod method, String whatUrl, Object obj) {
        // For example, a response for SummarizedNum + "?deptType=2" passes this prefix test; any
        // other URL skips straight to the superclass handler.
        if (whatUrl.startsWith(HttpServerConfig.SummarizedNum)) {
            Map map = (Map) obj;
            // String.valueOf turns a missing key into the text "null" rather than throwing.
            waitingTestNum.setText(String.valueOf(map.get("waitingTestNum")));
            workingNum.setText(String.valueOf(map.get("workingNum")));
            txt_linggongNum.setText(String.valueOf(map.get("waitingWorkNum")));
        }
        // Always delegates afterwards, so base-class handling also runs for the summary response.
        return super.onReqSuccess(method, whatUrl, obj);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected void clickLeftButton(View view) {
        rightIn(new PersonalCenterFragment(), 1);
    }

    @Override
    protected void clickRightImg2Button(View view) {
    }

    private void initViewPager() {
        initAdvModel();
    }

    /**
     * 【功能描述】初始化菜单
     */
    private void initMenu() {
        // The lists are inherited and reused; clearing them first keeps a repeated initMenu from
        // showing duplicate entries.
        menuManageOperation.clear();
        menuOperationControl.clear();
        menuWarehouseManage.clear();
        menuFinanceManage.clear();
        //1 管理跟踪拼图
        initManageOperation();
        //2 经营控制
        initOperationControl();
        //3 仓库管理
        initWareHouse();
        //4 工具
        initKit();
        // Added after initOperationControl, so it always sits at the end of the operation-control
        // grid.
        MenuModel model = new MenuModel(R.drawable.t3_gengduo,
                Constans.WORK_ADD, new MoreMenuFragment());
        menuOperationControl.add(model);
        mAdapterO = new IndexMenuAdapter();
        mAdapterW = new IndexMenuAdapter();
        mAdapterM = new IndexMenuAdapter();
        mAdapterF = new IndexMenuAdapter();
        // Each grid gets its adapter and data only when its list has entries; otherwise only its
        // heading is hidden and the grid keeps no adapter.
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
        //各项菜单点击事件
        doItemClick();
    }

    /**
     * Attaches the same rule to all four grids: open the tapped entry's fragment, or show a long
     * toast when the entry carries no fragment.
     */
    private void doItemClick() {
        // 管理跟踪
        grd_manageOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter rather than the list field, so the clicked item matches
                // what setData gave this grid.
                MenuModel model = mAdapterM.getDatas().get(position);
                BaseFragment fragment = model.getFragment();
                // A null fragment is the only case that shows the toast; any non-null entry is
                // pushed with rightIn.
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
        // 经营控制
        grd_operationControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuModel model = mAdapterO.getDatas().get(position);
                BaseFragment fragment = model.getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
        // 仓库管理
        grd_warehouseManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuModel model = mAdapterW.getDatas().get(position);
                BaseFragment fragment = model.getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
        // 财务管理
        grd_financeManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuModel model = mAdapterF.getDatas().get(position);
                BaseFragment fragment = model.getFragment();
                if (fragment != null) {
                    rightIn(fragment, 1);
                } else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
    }

    /**
     * 【功能描述】管理跟踪拼图
     */
    private void initManageOperation() {
        // Each entry is added only when the matching UserSingle permission check returns true, so
        // this grid can end up empty.
        if (UserSingle.getInstance().performanceAble()) {
            addManageOperationMenu(R.drawable.t3_jixiaoguanli, "绩效管理", new T3PerfManageFragment(), "6", 1);
        }
        if (UserSingle.getInstance().financeAble()) {
            addManageOperationMenu(R.drawable.t3_caiwushouzhi, ResourceUtils.getString(R.string.business_summary), new BussinessSummaryFragment(), "26", 1);
        }
    }

    /**
     * 【功能描述】经营控制
     */
    private void initOperationControl() {
        // Call order sets display order; the reminder entry is added without any permission check.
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

    /**
     * 【功能描述】工具
     */
    private void initKit() {
        // All three tool entries are added unconditionally and share one icon.
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, "EPC结构图", new T3EPCStructureFragment(), "20");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.AUI_CAR), new AUICarMaintenanceFragment(), "25");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.car_insurance_query), new CarInsuranceQueryFragment(), "19");
    }

    /**
     * 【功能描述】仓库管理
     */
    private void initWareHouse() {
        // storeHourseAble gates two entries and inquiryAble gates two others; with all checks true
        // the order shown is the call order, so "采购列表" ("11") comes after "库存盘点" ("12") and the
        // string ids do not sort the grid.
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

    @OnClick({R.id.linggongButton, R.id.weixiuButton, R.id.zhijianButton, R.id.btn_Registe})
    public void onClick(View view) {
        // Each work-order button writes its values into ErpMap before rightIn, so they are already
        // stored when the new ContainerMainFragment is pushed; the buttons differ in the
        // currIndexStatus value they write.
        switch (view.getId()) {
            case R.id.linggongButton:
                // 领工单
                ErpMap.putValue("currIndexStatus", 0);
                ErpMap.putValue("myFlag", 1);
                ErpMap.putValue("currentItem", 1);// "首页；0 领工单， 1 维修， 2 质检";//跳转到工单列表 和 我的 meItem
                rightIn(new ContainerMainFragment(), 1);
                break;
            case R.id.weixiuButton:
                // 维修工单
                ErpMap.putValue("currIndexStatus", 1);
                ErpMap.putValue("myFlag", 1);
                ErpMap.putValue("currentItem", 1);
                rightIn(new ContainerMainFragment(), 1);
                break;
            case R.id.zhijianButton:
                // 质检工单
                ErpMap.putValue("currIndexStatus", 2);
                ErpMap.putValue("currentItem", 1);
                rightIn(new ContainerMainFragment(), 1);
                break;
            // The registration button opens the registration screen directly and writes nothing to
            // ErpMap.
            case R.id.btn_Registe:
                rightIn(new T3UserRegisterFragment(),1);
                break;
        }
    }
}
