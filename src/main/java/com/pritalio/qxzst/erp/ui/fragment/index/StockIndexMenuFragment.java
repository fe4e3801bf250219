/*
 * Builds the warehouse work-desk screen: it inflates the layout, fills four menu grids with
 * entries the current user's permission flags allow, and asks the server for four pending-task
 * counts. onNewCreateView runs the steps in a fixed order: bind the views, find the grids, set up
 * the title bar and banner, build the menus, then send the count request. The four menu lists and
 * the grid and title-bar fields come from BaseMenuFragment, so each init method writes into shared
 * inherited state. The counts come back later through onReqSuccess. Taps on the buttons or grid
 * cells open a new fragment with rightIn(..., 1).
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
 * 工作台--仓库的菜单
 *
 */
public class StockIndexMenuFragment extends BaseMenuFragment {
    @BindView(R.id.waitingInquiryNum)
    TextView waitingInquiryNum;
    @BindView(R.id.waitingPurchaseNum)
    TextView waitingPurchaseNum;
    @BindView(R.id.purchasingNum)
    TextView purchasingNum;
    @BindView(R.id.waitingClaimedNum)
    TextView waitingClaimedNum;
    @BindView(R.id.btn_Registe)
    Button mBtnRegiste;

    /**
     * Adapter behind the finance grid; it is only attached when the finance list has entries after
     * initMenu fills it.
     */
    private IndexMenuAdapter mAdapterF ;

    private IndexMenuAdapter mAdapterW;

    private IndexMenuAdapter mAdapterO;

    private IndexMenuAdapter mAdapterM;

    @BindView(R.id.txt_manageOperation)
    TextView txt_manageOperation;
    @BindView(R.id.txt_operationControl)
    TextView txt_operationControl;
    @BindView(R.id.txt_warehouseManage)
    TextView txt_warehouseManage;
    @BindView(R.id.txt_financeManage)
    TextView txt_financeManage;

    /**
     * The five fixed buttons each open their own fragment. The register button is routed here too,
     * whether or not ViewUtil.showRegisteBtn leaves it visible.
     */
    @OnClick({R.id.partOutButton, R.id.PartBuyButton, R.id.partInButton, R.id.askPriceButton, R.id.btn_Registe})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_Registe:
                rightIn(new T3UserRegisterFragment(), 1);
                break;
            case R.id.partOutButton:// 配件出库
                rightIn(new DeliveryStorageListFragment(), 1);
                break;
            case R.id.partInButton:// 配件入库
                rightIn(new MaterialPutStorageFragment(), 1);
                break;
            case R.id.askPriceButton:// 询价模块
                rightIn(new T3BuyAskPartPriceTabFragment(), 1);
                break;
            case R.id.PartBuyButton:// 配件采购
                rightIn(new T3PurchaseListFragment(),1);
                break;
            default:
                break;
        }
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the root of the layout file are not
        // applied here.
        View view = inflater.inflate(R.layout.t3_menu_work_desk_stock, null);
        // Binding must come first, because the bound labels and count views are used by initMenu
        // and onReqSuccess.
        this.mUnbinder = ButterKnife.bind(this, view);

        // The grids are looked up before initMenu, which attaches adapters and click listeners to
        // them.
        grd_manageOperation = view.findViewById(R.id.grd_manageOperation);
        grd_financeManage = view.findViewById(R.id.grd_financeManage);
        grd_warehouseManage = view.findViewById(R.id.grd_warehouseManage);
        grd_operationControl = view.findViewById(R.id.grd_operationControl);

        mViewPager = view.findViewById(R.id.menuVp);
        initMenuNames();
        middleTitle.setText("库房");
        initLeftText(R.drawable.t3_gongzuotai_geren, "", leftText1);

        ViewUtil.showImg(rightImage2, R.drawable.t3_gongzuotai_saoyisao);
        initBuleTheme();

        initViewPager();
        initMenu();
        // Only sent once the menus are built. The reply is matched in onReqSuccess by URL prefix,
        // so the query string does not affect the match.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.SummarizedNum + "?deptType=3", new HashMap<>());
        ViewUtil.showRegisteBtn(mBtnRegiste);
        return view;
    }

    /**
     * Anchors the guide bubble to the last item view of the warehouse grid. initMenu always
     * appends the "more" entry last, so this points at that entry, provided the grid has already
     * created its item views.
     */
    @Override
    public void addGuidView() {
        addGuidView(grd_warehouseManage.getChildAt(grd_warehouseManage.getChildCount() - 1), "查看更多功能");
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // A prefix check is used because the request URL carries a query string after
        // SummarizedNum.
        if (whatUrl.startsWith(HttpServerConfig.SummarizedNum)) {
            // Expects the response to be a Map keyed by the four count names. Concatenating with
            // "" turns a missing key into the text "null" and a number like 5 into "5".
            Map map = (Map) response;
            waitingInquiryNum.setText("" + map.get("waitingInquiryNum"));
            waitingPurchaseNum.setText("" + map.get("waitingPurchaseNum"));
            purchasingNum.setText("" + map.get("purchasingNum"));
            waitingClaimedNum.setText("" + map.get("waitingClaimedNum"));
        }
        // Always passes the response on to the base class, so its own success handling still runs
        // for this and every other URL.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    protected void clickLeftButton(View v) {
        rightIn(new PersonalCenterFragment(), 1);
    }

    @Override
    protected void clickRightImg2Button(View view) {

    }

    private void initViewPager() {
        initAdvModel();
    }

    /**
     * Clearing first keeps entries from doubling up if the menus are rebuilt on the same fragment.
     */
    private void initMenu() {
        menuManageOperation.clear();
        menuOperationControl.clear();
        menuWarehouseManage.clear();
        menuFinanceManage.clear();

        initManageOperation();
        initOperationControl();
        initWareHouse();
        initKit();

        // Added after initWareHouse, so "more" is always the last warehouse cell and the warehouse
        // list is never empty.
        MenuModel heji = new MenuModel(R.drawable.t3_gengduo, Constans.WORK_ADD, new MoreMenuFragment());
        menuWarehouseManage.add(heji);
        // Fresh adapters are made on every rebuild; doItemClick later reads each grid's entries
        // back from its matching adapter.
        mAdapterO = new IndexMenuAdapter();
        mAdapterW = new IndexMenuAdapter();
        mAdapterM = new IndexMenuAdapter();
        mAdapterF = new IndexMenuAdapter();

        // An empty list leaves its grid without an adapter and hides only the section title.
        // Example: with no reception, wash or appointment rights, the operation list still holds
        // whatever the reminder entry adds.
        if(menuOperationControl!=null&&menuOperationControl.size()>0){
            grd_operationControl.setAdapter(mAdapterO);
            mAdapterO.setData(menuOperationControl);
        }
        else{
            txt_operationControl.setVisibility(View.GONE);
        }
        if(menuFinanceManage!=null&&menuFinanceManage.size()>0){
            grd_financeManage.setAdapter(mAdapterF);
            mAdapterF.setData(menuFinanceManage);
        }else{
            txt_financeManage.setVisibility(View.GONE);
        }
        if(menuWarehouseManage!=null&&menuWarehouseManage.size()>0){
            grd_warehouseManage.setAdapter(mAdapterW);
            mAdapterW.setData(menuWarehouseManage);
        }else{
            txt_warehouseManage.setVisibility(View.GONE);
        }
        if(menuManageOperation!=null&&menuManageOperation.size()>0){
            grd_manageOperation.setAdapter(mAdapterM);
            mAdapterM.setData(menuManageOperation);
        }else{
            txt_manageOperation.setVisibility(View.GONE);
        }


        // Must run after the adapters are assigned, since each listener reads mAdapterM/O/W/F at
        // click time.
        doItemClick();
    }


    /**
     * The four listeners share one rule: take the entry at the tapped position from that grid's
     * adapter and open its fragment. An entry whose fragment is null shows a "not enough points"
     * toast instead of navigating.
     */
    private void doItemClick(){
        grd_manageOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's data list, so the grid must show the entries
                // in list order for the right fragment to open.
                BaseFragment fragment = mAdapterM.getDatas().get(position).getFragment();
                if(fragment==null){
                    ToastUtil.showLong("你的积分不够");
                }else{
                    rightIn(fragment, 1);
                }
            }
        });
        grd_operationControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseFragment fragment = mAdapterO.getDatas().get(position).getFragment();
                if(fragment==null){
                    ToastUtil.showLong("你的积分不够");
                }else{
                    rightIn(fragment, 1);
                }
            }
        });
        grd_warehouseManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseFragment fragment = mAdapterW.getDatas().get(position).getFragment();
                if(fragment==null){
                    ToastUtil.showLong("你的积分不够");
                }else{
                    rightIn(fragment, 1);
                }
            }
        });
        grd_financeManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseFragment fragment = mAdapterF.getDatas().get(position).getFragment();
                if(fragment==null){
                    ToastUtil.showLong("你的积分不够");
                }else{
                    rightIn(fragment, 1);
                }
            }
        });
    }

    @Override
    protected int configCourseRes() {
        // Returning 0 means this screen supplies no course resource to the base class.
        return 0;
    }

    /**
     * Each entry is added only when its UserSingle permission flag is true, so this section can
     * end up empty and its title hidden. The string code and trailing 3 are passed through to the
     * inherited helper unchanged.
     */
    private void initManageOperation(){
        if(UserSingle.getInstance().performanceAble())
            addManageOperationMenu(R.drawable.t3_jixiaoguanli, "绩效管理", new T3PerfManageFragment(), "6", 3);
        if(UserSingle.getInstance().financeAble())
            addManageOperationMenu(R.drawable.t3_caiwushouzhi, ResourceUtils.getString(R.string.business_summary), new BussinessSummaryFragment(), "26", 3);
    }

    /**
     * Reception, washing and appointments each need their own permission. The reminder entry is
     * added with no check.
     */
    private void initOperationControl(){
        if(UserSingle.getInstance().recieveAble())
            addOperationControlMenu(R.drawable.t3_jieche, "接车", new T3ReceptionCarFragment(), "1");
        if(UserSingle.getInstance().washCarAble())
            addOperationControlMenu(R.drawable.t3_xiche, "洗车", new WashCarFragment(), "2");
        if(UserSingle.getInstance().appointMgrAble())
            addOperationControlMenu(R.drawable.t3_yuyue, "预约", new AppointmentManageFragment(), "3");
        addOperationControlMenu(R.drawable.t3_tixing, "提醒", new RemindTodayFragment(), "23");
    }
    /**
     * The three tool entries are added with no permission check. Each fragment is created here,
     * even if the user never opens it.
     */
    private void initKit(){
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, "EPC结构图", new T3EPCStructureFragment(), "20");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.AUI_CAR), new AUICarMaintenanceFragment(), "25");
        addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.car_insurance_query), new CarInsuranceQueryFragment(), "19");
    }
    /**
     * Runs before initMenu appends the "more" entry, so these four gated entries always come
     * before it in the warehouse grid.
     */
    private void initWareHouse(){
        if(UserSingle.getInstance().storeHourseAble())
            addWarehouseManageMenu(R.drawable.t3_kucunzonglan, "库存总览", new T3StockOverviewFragment(), "7");
        if(UserSingle.getInstance().sellSettingAble())
            addWarehouseManageMenu(R.drawable.t3_cailiaojiage, "销价设置", new T3SetPriceFragment(), "8");
        if(UserSingle.getInstance().checkStockAble())
            addWarehouseManageMenu(R.drawable.t3_kucunpandian, "库存盘点", new StockCheckHomeFragment(), "12");
        // The in/out-of-storage entry depends on inquiryAble, not on a storage-specific flag.
        if(UserSingle.getInstance().inquiryAble())
            addWarehouseManageMenu(R.drawable.t3_churukujilu, "出入库", new T3OutOfStorageFragment(), "14");
    }
}
