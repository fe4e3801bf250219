/*
 * Builds one page of the extra-functions menu, where the type argument picks one of four lists of
 * MenuModel entries, each holding an icon, a label, a fragment to open and a permission tag.
 * initView resolves the page type and the employee type, then initMenu clears and refills all four
 * lists through the init methods. Each entry is gated by the employee type, by UserSingle
 * permission checks, or by both. Only the list matching the type is handed to a
 * T3MoreMenuDetailAdapter, and tapping a row opens that row's fragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.adapter.common.T3MoreMenuDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.ExtendWarrantyMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.CarInsuranceQueryFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.BossCenterMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.AddEmployeeQrCodeFragment;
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
import com.pritalio.qxzst.erp.ui.fragment.tool.AUICarMaintenanceFragment;
import com.pritalio.qxzst.erp.ui.fragment.tool.T3EPCStructureFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreMenuDetailFragment extends TabFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initMenu with the resolved employee type; the click listener reads the tapped
     * entry back from this adapter's data.
     */
    private T3MoreMenuDetailAdapter mAdapter;
    /**
     * 管理运营
     */
    protected List<MenuModel> menuManageOperation = new ArrayList<>();
    /**
     * 工具包管理
     */
    protected List<MenuModel> menuFinanceManage = new ArrayList<>();
    /**
     * 仓库管理
     */
    protected List<MenuModel> menuWarehouseManage = new ArrayList<>();
    /**
     * 业务控制
     */
    protected List<MenuModel> menuOperationControl = new ArrayList<>();
    /**
     * Selects the list shown: 0 management operation, 1 operation control, 2 warehouse, 3 toolkit;
     * 0 when no argument is given, and any other value sets no data.
     */
    private int type;
    /**
     * Stays 5 when UserSingle has no employee result, so that case shows the boss and customer
     * center entries.
     */
    private Integer vertifyType = 5;
    /**
     * Filled by initMenuNames from the stored "MENU_INDEX" array.
     */
    List permissions = new ArrayList();

    @Override
    public boolean updateFragmentUI(Object data) {
        // Reports false for any data passed in; the page content is built only by initMenu.
        return false;
    }

    /**
     * Stores the page type in the fragment arguments under "type", where initView reads it back,
     * so the value survives the fragment being recreated.
     */
    public static MoreMenuDetailFragment newInstance(int type) {
        MoreMenuDetailFragment fragment = new MoreMenuDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.t3_more_menu;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        // The employee type must be resolved before initMenu, because both the entry gating and
        // the adapter constructor use it.
        if (UserSingle.getInstance().getSpEmpResult() != null) {
            vertifyType = UserSingle.getInstance().getSpEmpResult().getEmpType();
        }
        // Example: getEmpType() returns -1, so vertifyType becomes 0; the boss entries, which need
        // exactly 5, are hidden, while the groups that only exclude 1 or 3 still show.
        if (vertifyType == null || vertifyType == -1) {
            vertifyType = 0;
        }
        initMenu();
    }

    protected void initMenuNames() {
        // A missing array gives an empty list instead of null; Arrays.asList wraps the array in a
        // fixed-size list, so adding to or removing from it throws.
        String[] menuarray = SPUtil.readArray("MENU_INDEX");
        if (menuarray != null) {
            permissions = Arrays.asList(menuarray);
        } else {
            permissions = new ArrayList();
        }
    }

    /**
     * @param resId      菜单图标资源ID
     * @param mainMenu   要启动的fragment 控制加载
     * @param permission 当前功能权限标识，按需添加
     */
    protected void addManageOperationMenu(int resId, String name, BaseFragment mainMenu, String permission) {
        // Each add method only appends, so the order of calls in the init methods is the order in
        // which the entries are listed; the permission string is just stored on the model here.
        MenuModel MenuModel = new MenuModel(resId, name, mainMenu);
        MenuModel.setPerssiom(permission);
        menuManageOperation.add(MenuModel);
    }

    protected void addKitManageMenu(int resId, String name, BaseFragment mainMenu, String permission) {
        MenuModel MenuModel = new MenuModel(resId, name, mainMenu);
        MenuModel.setPerssiom(permission);
        // This list backs the toolkit page, shown for type 3.
        menuFinanceManage.add(MenuModel);
    }

    protected void addWarehouseManageMenu(int resId, String name, BaseFragment mainMenu, String permission) {
        MenuModel MenuModel = new MenuModel(resId, name, mainMenu);
        MenuModel.setPerssiom(permission);
        menuWarehouseManage.add(MenuModel);
    }

    protected void addOperationControlMenu(int resId, String name, BaseFragment mainMenu, String permission) {
        MenuModel MenuModel = new MenuModel(resId, name, mainMenu);
        MenuModel.setPerssiom(permission);
        menuOperationControl.add(MenuModel);
    }

    /**
     * 初始化列表
     */
    private void initMenu() {


        // Clearing first keeps the entries from being doubled if initMenu runs again on the same
        // instance, since the add methods never replace anything.
        menuManageOperation.clear();
        menuOperationControl.clear();
        menuWarehouseManage.clear();
        menuFinanceManage.clear();

        //管理运营
        initManageOperation();
        ////业务控制
        initOperationControl();
        ////仓库管理
        initWareHouse();
        ////工具包管理
        initKit();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new T3MoreMenuDetailAdapter(vertifyType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                getContext(),0));
        // The empty view covers a selected list with no entries, for example operation control
        // when the employee type is 1.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        //根据类型 设置菜单数据

        switch (type) {
            // These case numbers match the tab order that MoreMenuFragment creates with
            // newInstance(0) to newInstance(3).
            case 0:
                 mAdapter.setNewData(menuManageOperation);
                break;
            case 1:
                mAdapter.setNewData(menuOperationControl);
                break;
            case 2:
                mAdapter.setNewData(menuWarehouseManage);
                break;
            case 3:
                mAdapter.setNewData(menuFinanceManage);
                break;
        }
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list chosen by the switch; when an entry holds no
                // fragment, a long toast is shown instead of navigating.
                BaseFragment f = mAdapter.getData().get(position).getFragment();
                if (f != null)
                    rightIn(f,1);
                else
                    ToastUtil.showLong("你的积分不够");
            }
        });


    }

    /**
     * 管理运营
     */
    private void initManageOperation() {
        // Boss center and customer center need the employee type to be exactly 5; the performance
        // and business summary entries depend only on the UserSingle checks.
        if (vertifyType == 5) {
            addManageOperationMenu(R.drawable.t3_laobanzhongxin, "老板中心", new BossCenterMenuFragment(), "17");
            addManageOperationMenu(R.drawable.t3_kehuzhongxin, "客户中心", new CustomerMainFragment(), "18");
        }
        if (UserSingle.getInstance().performanceAble())
            addManageOperationMenu(R.drawable.t3_jixiaoguanli, "绩效管理", new T3PerfManageFragment(), "6");
        if (UserSingle.getInstance().financeAble()) {}
        if (UserSingle.getInstance().financeAble())
            addManageOperationMenu(R.drawable.t3_caiwushouzhi, ResourceUtils.getString(R.string.business_summary), new BussinessSummaryFragment(), "26");
    }

    /**
     * 业务控制
     */
    private void initOperationControl() {
        // Employee type 1 gets an empty operation-control list; for every other type the reminder
        // entry is always added, and the other three only when their check passes.
        if (vertifyType != 1) {
            if (UserSingle.getInstance().recieveAble())
                addOperationControlMenu(R.drawable.t3_jieche, "接车", new T3ReceptionCarFragment(), "1");
            if (UserSingle.getInstance().washCarAble())
                addOperationControlMenu(R.drawable.t3_xiche, "洗车", new WashCarFragment(), "2");
            if (UserSingle.getInstance().appointMgrAble())
                addOperationControlMenu(R.drawable.t3_yuyue, "预约", new AppointmentManageFragment(), "3");
            addOperationControlMenu(R.drawable.t3_tixing, "提醒", new RemindTodayFragment(), "23");
        }
    }

    private void initKit() {


        // These first three toolkit entries are added for every user and employee type.
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, "EPC结构图", new T3EPCStructureFragment(), "20");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.AUI_CAR), new AUICarMaintenanceFragment(), "25");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.car_insurance_query), new CarInsuranceQueryFragment(), "19");
        // This reads the employee type straight from UserSingle rather than from vertifyType, so
        // with no employee result the entry is left out, even though vertifyType defaults to 5 in
        // that case.
        if (UserSingle.getInstance().getSpEmpResult() != null
                && UserSingle.getInstance().getSpEmpResult().getEmpType() != null
                && UserSingle.getInstance().getSpEmpResult().getEmpType() == 5)
            addKitManageMenu(R.drawable.t3_kehuzhongxin, ResourceUtils.getString(R.string.add_employee), new AddEmployeeQrCodeFragment(), "24");
        // Added only when APKRunConfig.APK_MODE equals 7.
        if (APKRunConfig.APK_MODE == 7) {
            addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.extend_warranty), new ExtendWarrantyMainFragment(), "27");
        }


    }

    private void initWareHouse() {
        // Employee type 3 loses only these four list entries; the four after this block ignore the
        // employee type.
        if (vertifyType != 3) {
            if (UserSingle.getInstance().purchaseAble())
                addWarehouseManageMenu(R.drawable.t3_caigouliebiao, "采购列表", new T3PurchaseListFragment(), "11");
            if (UserSingle.getInstance().inquiryAble())
                addWarehouseManageMenu(R.drawable.t3_xunjialiebiao, "询价列表", new T3BuyAskPartPriceTabFragment(), "13");
            if (UserSingle.getInstance().unclaimedAble())
                addWarehouseManageMenu(R.drawable.t3_lingdiaoliebiao, "出库列表", new DeliveryStorageListFragment(), "9");
            if (UserSingle.getInstance().storeHourseAble())
                addWarehouseManageMenu(R.drawable.t3_rukuliebiao, "入库列表", new MaterialPutStorageFragment(), "10");
        }
        // storeHourseAble also gates the inbound list above, and inquiryAble gates both the
        // inquiry list and the in/out entry, so one check can show or hide two entries.
        if (UserSingle.getInstance().storeHourseAble())
            addWarehouseManageMenu(R.drawable.t3_kucunzonglan, "库存总览", new T3StockOverviewFragment(), "7");
        if (UserSingle.getInstance().sellSettingAble())
            addWarehouseManageMenu(R.drawable.t3_cailiaojiage, "销价设置", new T3SetPriceFragment(), "8");
        if (UserSingle.getInstance().checkStockAble())
            addWarehouseManageMenu(R.drawable.t3_kucunpandian, "库存盘点", new StockCheckHomeFragment(), "12");
        if (UserSingle.getInstance().inquiryAble())
            addWarehouseManageMenu(R.drawable.t3_churukujilu, "出入库", new T3OutOfStorageFragment(), "14");
    }
}
