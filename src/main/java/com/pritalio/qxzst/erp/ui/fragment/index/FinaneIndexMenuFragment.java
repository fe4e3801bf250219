/*
 * Builds the finance workbench screen: it inflates the layout, fills four menu grids with entries
 * allowed by the current user's permission checks, and shows four summary counters loaded from the
 * server. Grid, list and title fields are inherited from BaseMenuFragment and are filled here. The
 * grids must be looked up before initMenu runs, and the adapters must exist before doItemClick
 * wires the listeners. Taps on counters, grid tiles or the left button open another fragment
 * through rightIn. Some counter buttons show a dialog instead.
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
 * 财务工作台
 */

public class FinaneIndexMenuFragment extends BaseMenuFragment {
    @Override
    protected int configCourseRes() {
        return 0;
    }

    @BindView(R.id.txt_manageOperation)
    TextView txt_manageOperation;
    @BindView(R.id.txt_operationControl)
    TextView txt_operationControl;
    @BindView(R.id.txt_warehouseManage)
    TextView txt_warehouseManage;
    @BindView(R.id.txt_financeManage)
    TextView txt_financeManage;

    @BindView(R.id.btn_Registe)
    Button mBtnRegiste;

//    1待结算、2待收银、3已采购、4已保险
    @BindView(R.id.jiesuanCount)
    TextView jiesuanCount;
    @BindView(R.id.shouyinCount)
    TextView shouyinCount;
    @BindView(R.id.caigouCount)
    TextView caigouCount;
    @BindView(R.id.baoxianCount)
    TextView baoxianCount;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns the layout root unattached, and that root is what
        // this method returns to the base class.
        View root = inflater.inflate(R.layout.t3_menu_work_desk_finance, null);
        // Binding must come first, because the @BindView fields used below, such as the counter
        // TextViews, are null until this call; the unbinder is kept in the inherited field.
        mUnbinder = ButterKnife.bind(this, root);
        // The four grids and the pager are inherited fields with no binding annotation here, so
        // they are found by id; initMenu and doItemClick dereference them and need them set.
        grd_manageOperation = (GridView) root.findViewById(R.id.grd_manageOperation);
        grd_warehouseManage = (GridView) root.findViewById(R.id.grd_warehouseManage);
        grd_operationControl = (GridView) root.findViewById(R.id.grd_operationControl);
        grd_financeManage = (GridView) root.findViewById(R.id.grd_financeManage);
        mViewPager = (ViewPager) root.findViewById(R.id.menuVp);
        initMenuNames();
        middleTitle.setText("财务");
        initLeftText(R.drawable.t3_gongzuotai_geren, "", leftText1);
        ViewUtil.showImg(rightImage2, R.drawable.t3_gongzuotai_saoyisao);
        initBuleTheme();
        initViewPager();
        initMenu();
        // Asks for the summary counts with deptType=4 without a loading indicator; the reply
        // arrives later in onReqSuccess, which fills the four counters.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.SummarizedNum+"?deptType=4", new HashMap());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first creation, so the register
        // button's state is refreshed each time.
        ViewUtil.showRegisteBtn(mBtnRegiste);
    }

    @Override
    public void addGuidView() {
        // Points the guide at the last child of the manage grid, which is the More tile because
        // initMenu appends it after every permission-based entry.
        addGuidView(grd_manageOperation.getChildAt(grd_manageOperation.getChildCount() - 1), "查看更多功能,比如接车...");
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix match is used because the request was sent with the "?deptType=4" query
        // appended, so it matches whether or not that query is part of whatUrl.
        if (whatUrl.startsWith(HttpServerConfig.SummarizedNum)) {
            Map map = (Map) response;
            // String.valueOf renders a missing key as the text "null" instead of throwing, so an
            // absent field shows that word in its counter.
            jiesuanCount.setText(String.valueOf(map.get("waitingSettlementNum")));
            shouyinCount.setText(String.valueOf(map.get("waitingDeliveryNum")));
            caigouCount.setText(String.valueOf(map.get("purchasedNum")));
            baoxianCount.setText(String.valueOf(map.get("insurancedOrderNum")));
        }
        // Every response, including the summary one, still goes on to the base class handling.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    protected void clickLeftButton(View view) {
        rightIn(new PersonalCenterFragment(), 1);
    }

    @Override
    protected void clickRightImg2Button(View view) {

    }

    @OnClick({R.id.jiesuanButton, R.id.shouyinButton, R.id.caigoupayButton, R.id.baoxianButton, R.id.btn_Registe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jiesuanButton:
                // Both counter buttons write to the shared ErpMap before the container fragment is
                // created, so the values are present when it opens; the two cases differ only in
                // orderStatus, 6 here and 7 below.
                ErpMap.putValue("currentItem", 2);
                ErpMap.putValue("orderStatus", 6);
                rightIn(new ContainerMainFragment(), 1);
                break;
            case R.id.shouyinButton:
                ErpMap.putValue("currentItem", 2);
                ErpMap.putValue("orderStatus", 7);
                rightIn(new ContainerMainFragment(), 1);
                break;
            case R.id.caigoupayButton:
                // The purchase and insurance counters open nothing and only show a remind dialog.
                showRemaindDialog(-1, "您的积分不够");
                break;
            case R.id.baoxianButton:
                showRemaindDialog(-1, "您的积分不够");
                break;
            // This is the last case, so the missing break has no effect.
            case R.id.btn_Registe:
                rightIn(new T3UserRegisterFragment(), 1);
        }
    }


    private void initViewPager() {
        initAdvModel();
    }


    /**
     * The adapters are fields so the click listeners can map a tapped position back to its
     * MenuModel through getDatas.
     */
    private IndexMenuAdapter mAdapterM;
    private IndexMenuAdapter mAdapterO;
    private IndexMenuAdapter mAdapterW;
    private IndexMenuAdapter mAdapterF;

    private void initMenu() {
        // The lists are inherited fields that outlive the view, so they are emptied first; without
        // this, a recreated view would show every tile twice.
        menuManageOperation.clear();
        menuOperationControl.clear();
        menuWarehouseManage.clear();
        menuFinanceManage.clear();
        initManageOperation();
        initOperationControl();
        initWareHouse();
        initKit();
        // The More tile is added after the permission entries, so it is always last in the manage
        // grid and that list is never empty.
        MenuModel goMoreMenu = new MenuModel(R.drawable.t3_gengduo, Constans.WORK_ADD, new MoreMenuFragment());
        menuManageOperation.add(goMoreMenu);
        mAdapterO = new IndexMenuAdapter();
        mAdapterW = new IndexMenuAdapter();
        mAdapterM = new IndexMenuAdapter();
        mAdapterF = new IndexMenuAdapter();
        // A section whose list is empty gets no adapter and only its heading is hidden. For
        // example, a user for whom recieveAble, washCarAble and appointMgrAble are all false still
        // sees the Remind tile, because that one is added without a check.
        if (menuOperationControl != null && menuOperationControl.size() > 0) {
            // The adapter is attached before setData, so the data update reaches a grid that is
            // already bound to it.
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
        // Listeners are wired last because each one reads an adapter created above.
        doItemClick();
    }

    private void doItemClick() {
        grd_manageOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each MenuModel holds one fragment instance created when the menu was built, so
                // repeated taps on a tile pass that same instance to rightIn. A null fragment
                // shows the points toast instead.
                BaseFragment fragment = mAdapterM.getDatas().get(position).getFragment();
                if (fragment != null)
                    rightIn(fragment, 1);
                else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
        grd_operationControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup as the manage grid, using the operation-control adapter's list.
                BaseFragment fragment = mAdapterO.getDatas().get(position).getFragment();
                if (fragment != null)
                    rightIn(fragment, 1);
                else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
        grd_warehouseManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup, using the warehouse adapter's list.
                BaseFragment fragment = mAdapterW.getDatas().get(position).getFragment();
                if (fragment != null)
                    rightIn(fragment, 1);
                else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
        grd_financeManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup, using the finance adapter's list; only the grid gets a listener,
                // while the heading visibility was settled in initMenu.
                BaseFragment fragment = mAdapterF.getDatas().get(position).getFragment();
                if (fragment != null)
                    rightIn(fragment, 1);
                else {
                    ToastUtil.showLong("你的积分不够");
                }
            }
        });
    }

    private void initManageOperation() {
        // Each entry is added only when its check returns true, and order of the calls is the tile
        // order. If performanceAble is false and financeAble is true, the grid ends up with two
        // tiles: business summary, then More.
        if (UserSingle.getInstance().performanceAble())
            addManageOperationMenu(R.drawable.t3_jixiaoguanli, "绩效管理", new T3PerfManageFragment(), "6",4);
        if (UserSingle.getInstance().financeAble())
            addManageOperationMenu(R.drawable.t3_caiwushouzhi, ResourceUtils.getString(R.string.business_summary), new BussinessSummaryFragment(), "26",4);
    }

    private void initOperationControl() {
        if (UserSingle.getInstance().recieveAble())
            addOperationControlMenu(R.drawable.t3_jieche, "接车", new T3ReceptionCarFragment(), "1");
        if (UserSingle.getInstance().washCarAble())
            addOperationControlMenu(R.drawable.t3_xiche, "洗车", new WashCarFragment(), "2");
        if (UserSingle.getInstance().appointMgrAble())
            addOperationControlMenu(R.drawable.t3_yuyue, "预约", new AppointmentManageFragment(), "3");
        // Remind is added without a permission check, so the operation-control section always has
        // at least this tile.
        addOperationControlMenu(R.drawable.t3_tixing, "提醒", new RemindTodayFragment(), "23");
    }

    private void initKit() {
        // All three tool entries are added without a check and share one icon.
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, "EPC结构图", new T3EPCStructureFragment(), "20");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.AUI_CAR), new AUICarMaintenanceFragment(), "25");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.car_insurance_query), new CarInsuranceQueryFragment(), "19");
    }

    private void initWareHouse() {
        // storeHourseAble gates two entries, stock overview and inbound list, and inquiryAble
        // below also gates two. Tile order follows the call order, not the string codes: code "12"
        // comes before "11".
        if (UserSingle.getInstance().storeHourseAble())
            addWarehouseManageMenu(R.drawable.t3_kucunzonglan, "库存总览", new T3StockOverviewFragment(), "7");
        if (UserSingle.getInstance().sellSettingAble())
            addWarehouseManageMenu(R.drawable.t3_cailiaojiage, "销价设置", new T3SetPriceFragment(), "8");
        if (UserSingle.getInstance().unclaimedAble())
            addWarehouseManageMenu(R.drawable.t3_lingdiaoliebiao, "出库列表", new DeliveryStorageListFragment(), "9");
        if (UserSingle.getInstance().storeHourseAble())
            addWarehouseManageMenu(R.drawable.t3_rukuliebiao, "入库列表", new MaterialPutStorageFragment(), "10");
        if (UserSingle.getInstance().checkStockAble())
            addWarehouseManageMenu(R.drawable.t3_kucunpandian, "库存盘点", new StockCheckHomeFragment(), "12");
        if (UserSingle.getInstance().purchaseAble())
            addWarehouseManageMenu(R.drawable.t3_caigouliebiao, "采购列表", new T3PurchaseListFragment(), "11");
        if (UserSingle.getInstance().inquiryAble())
            addWarehouseManageMenu(R.drawable.t3_xunjialiebiao, "询价列表", new T3BuyAskPartPriceTabFragment(), "13");
        if (UserSingle.getInstance().inquiryAble())
            addWarehouseManageMenu(R.drawable.t3_churukujilu, "出入库", new T3OutOfStorageFragment(), "14");
    }
}
