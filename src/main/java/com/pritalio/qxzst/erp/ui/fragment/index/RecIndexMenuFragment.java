/*
 * Builds the front-desk workbench screen. It inflates the layout, binds views, fills four menu
 * grids with entries filtered by permission, and requests summary counts from the server.
 * onNewCreateView runs the whole setup in a fixed order, and the count reply comes back later
 * through onReqSuccess, which writes the figures into the bound text views. The menu lists, grids,
 * view pager and title views are inherited fields shared with the base menu fragment. initMenu
 * fills the lists and builds one adapter per grid, and the listeners from doItemClick read each
 * adapter's data to open the chosen fragment.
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

public class RecIndexMenuFragment extends BaseMenuFragment {

	@BindView(R.id.btn_Registe)
	Button mBtnRegiste;

	/**
	 * Summary counters filled in onReqSuccess from the SummarizedNum reply; each shows the text
	 * form of its map value.
	 */
	@BindView(R.id.repairingNum)
	TextView repairingNum;
	@BindView(R.id.waitingPreviewNum)
	TextView waitingPreviewNum;
	@BindView(R.id.waitingClearPriceNum)
	TextView waitingClearPriceNum;
	@BindView(R.id.waitingSettlementNum)
	TextView waitingSettlementNum;
	@BindView(R.id.totalRemaindNumToday)
	TextView totalRemaindNumToday;

	/**
	 * Section headings for the four grids; initMenu hides a heading when its menu list is empty.
	 */
	@BindView(R.id.txt_operationControl)
	TextView txt_operationControl;
	@BindView(R.id.txt_manageOperation)
	TextView txt_manageOperation;
	@BindView(R.id.txt_warehouseManage)
	TextView txt_warehouseManage;
	@BindView(R.id.txt_financeManage)
	TextView txt_financeManage;


	/**
	 * One adapter per grid: M manage-operation, O operation-control, W warehouse, F finance. Each
	 * is created in initMenu and read by its grid's item listener when clicked, so initMenu must
	 * assign them before doItemClick installs the listeners.
	 */
	private IndexMenuAdapter mAdapterM;
	private IndexMenuAdapter mAdapterO;
	private IndexMenuAdapter mAdapterW;
	private IndexMenuAdapter mAdapterF;


	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.t3_menu_work_desk_rec, null);
		
		// Binding must come before initMenu, which may hide the heading views injected here; the
		// returned unbinder is kept in the inherited mUnbinder.
		mUnbinder = ButterKnife.bind(this, view);

		// The grids are looked up by hand into inherited fields and must exist before initMenu
		// attaches adapters and listeners.
		grd_manageOperation = (GridView) view.findViewById(R.id.grd_manageOperation);
		grd_warehouseManage = (GridView) view.findViewById(R.id.grd_warehouseManage);
		grd_operationControl = (GridView) view.findViewById(R.id.grd_operationControl);
		grd_financeManage = (GridView) view.findViewById(R.id.grd_financeManage);

		mViewPager = (ViewPager) view.findViewById(R.id.menuVp);
		
		initMenuNames();
		middleTitle.setText("前台");
		initLeftText(R.drawable.t3_gongzuotai_geren,"", leftText1);
		ViewUtil.showImg(rightImage2, R.drawable.t3_gongzuotai_saoyisao);
		initBuleTheme();
		
		// initViewPager only delegates to the inherited initAdvModel; the menus are then built
		// from the current UserSingle permissions.
		initViewPager();
		initMenu();

		// 工作台统计数量
		addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.SummarizedNum+"?deptType=1", new HashMap<String, String>());
		ViewUtil.showRegisteBtn(mBtnRegiste);

		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void addGuidView() {
		// Targets the last laid-out child of the operation grid, which is the more tile appended
		// last in initMenu when every tile is on screen. This needs the grid to have children:
		// with none, the index is -1 and no view is found.
		View view = grd_operationControl.getChildAt(grd_operationControl.getChildCount() - 1);
		addGuidView(view, "查看更多功能");
	}
	
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
			Object response) {

		// Matches by prefix rather than equality, because the request in onNewCreateView went to
		// SummarizedNum with ?deptType=1 appended.
		if (whatUrl.startsWith(HttpServerConfig.SummarizedNum)){
			// The reply is cast unchecked to a map. String.valueOf turns a missing key's null into
			// the word null, so a reply holding only repairingNum shows its value there and null
			// in the other four counters.
			Map<String,Object> responses = (Map<String,Object>)response;
			repairingNum.setText(String.valueOf(responses.get("repairingNum")));
			waitingSettlementNum.setText(String.valueOf(responses.get("waitingSettlementNum")));
			totalRemaindNumToday.setText(String.valueOf(responses.get("totalRemaindNumToday")));
			waitingPreviewNum.setText(String.valueOf(responses.get("waitingPreviewNum")));
			waitingClearPriceNum.setText(String.valueOf(responses.get("waitingClearPriceNum")));
		}


		// Every reply, matched or not, is passed on to the base class, whose result is returned.
		return super.onReqSuccess(httpMethod, whatUrl, response);
	}
	
	@Override
	protected void clickLeftButton(View view) {
		rightIn(new PersonalCenterFragment(), 1);
	}
	
	@Override
	protected void clickRightImg2Button(View view) {
	}
	
	@OnClick({R.id.appointButton, R.id.btn_Registe, R.id.createOrder, R.id.yujianButton, R.id.huifangButton, R.id.hejiaButton, R.id.jiesuanButton, R.id.helpButton, R.id.washCarButton, R.id.weixiuButton})
	public void onClick(View view) {
		// Each case either opens a fragment with rightIn(..., 1) or shows a reminder dialog.
		// Appointment and order creation share the recieveAble check, washing uses washCarAble,
		// and the help button always shows the dialog.
		switch (view.getId()) {
		case R.id.huifangButton: // 今日回访
			rightIn(new RemindTodayFragment(), 1);
			break;
		
		case R.id.appointButton: // 预约管理
			if (UserSingle.getInstance().recieveAble()) {
				rightIn(new AppointmentManageFragment(), 1);
			} else {
				showRemaindDialog( -1,"没有接车权限");
			}
			break;

		case R.id.createOrder: // 建单
			if (UserSingle.getInstance().recieveAble()) {
				rightIn(new T3ReceptionCarFragment(), 1);
			} else {
				showRemaindDialog( -1,"没有接车权限");
			}
			break;

		case R.id.btn_Registe: // 注册
			rightIn(new T3UserRegisterFragment(), 1);
			break;

		case R.id.yujianButton: // 预检
			// The ErpMap entries are written before ContainerMainFragment is pushed. The
			// pre-check, pricing and settlement buttons all set currentItem 2 and differ only in
			// orderStatus (0, 1, 6). The repair button sets currentItem 1 and currIndexStatus
			// instead and does not write orderStatus.
			ErpMap.putValue("currentItem", 2);
			ErpMap.putValue("orderStatus", 0);
			rightIn(new ContainerMainFragment(), 1);
			break;

		case R.id.weixiuButton: // 维修
			ErpMap.putValue("currentItem", 1);
			ErpMap.putValue("currIndexStatus", 1);
			rightIn(new ContainerMainFragment(), 1);
			break;

		case R.id.hejiaButton: // 核价
			ErpMap.putValue("currentItem", 2);
			ErpMap.putValue("orderStatus", 1);
			rightIn(new ContainerMainFragment(), 1);
			break;

		case R.id.jiesuanButton: // 结算
			ErpMap.putValue("currentItem", 2);
			ErpMap.putValue("orderStatus", 6);
			rightIn(new ContainerMainFragment(), 1);
			break;

		case R.id.helpButton: // 单次救援
			showRemaindDialog( -1,"您的积分不够");
			break;

		case R.id.washCarButton: // 洗车
			if (UserSingle.getInstance().washCarAble()) {
				rightIn(new WashCarFragment(), 1);
			} else {
				showRemaindDialog( -1,"没有洗车接待权限");
			}
			break;

		default:
			break;
		}

	}
	
	private void initViewPager() {
		initAdvModel();
	}
	/**
	 * 初始化菜单
	 */
	private void initMenu() {
		// The lists are cleared first so that running initMenu again does not duplicate entries
		// when the helpers append to them.
		menuManageOperation.clear();
		menuOperationControl.clear();
		menuWarehouseManage.clear();
		menuFinanceManage.clear();

		initManageOperation();
		initOperationControl();
		initWareHouse();
		initKit();

		// Appended after the helpers, so the more entry is always last in the operation list and
		// that list is never empty; addGuidView relies on it being the final tile.
		MenuModel more = new MenuModel(R.drawable.t3_gengduo, Constans.WORK_ADD, new MoreMenuFragment());
		menuOperationControl.add(more);

		// Fresh adapters are made on each call. A list that stays empty gets no adapter on its
		// grid, and its heading is hidden instead.
		mAdapterO = new IndexMenuAdapter();
		mAdapterW = new IndexMenuAdapter();
		mAdapterM = new IndexMenuAdapter();
		mAdapterF = new IndexMenuAdapter();

		if (menuOperationControl != null && menuOperationControl.size() > 0){
			grd_operationControl.setAdapter(mAdapterO);
			mAdapterO.setData(menuOperationControl);
		}else{
			txt_operationControl.setVisibility(View.GONE);
		}

		if (menuFinanceManage != null && menuFinanceManage.size() > 0){
			grd_financeManage.setAdapter(mAdapterF);
			mAdapterF.setData(menuFinanceManage);
		}else{
			txt_financeManage.setVisibility(View.GONE);
		}

		if (menuWarehouseManage != null && menuWarehouseManage.size() > 0){
			grd_warehouseManage.setAdapter(mAdapterW);
			mAdapterW.setData(menuWarehouseManage);
		}else{
			txt_warehouseManage.setVisibility(View.GONE);
		}

		if (menuManageOperation != null && menuManageOperation.size() > 0){
			grd_manageOperation.setAdapter(mAdapterM);
			mAdapterM.setData(menuManageOperation);
		}else{
			txt_manageOperation.setVisibility(View.GONE);
		}

		// Listeners are attached only after the adapters are assigned above, since each listener
		// reads its adapter field at click time.
		doItemClick();
	}

	private void doItemClick(){
		// All four listeners work the same way. The clicked position is looked up in that grid's
		// adapter data, a model with a fragment is pushed with rightIn, and a model without one
		// shows a long toast instead of navigating.
		grd_manageOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuModel menuModel = mAdapterM.getDatas().get(position);
				BaseFragment fragment = menuModel.getFragment();
				if (fragment != null){
					rightIn(fragment, 1);
				}else{
					ToastUtil.showLong("你的积分不够");
				}
			}
		});

		grd_operationControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuModel menuModel = mAdapterO.getDatas().get(position);
				BaseFragment fragment = menuModel.getFragment();
				if (fragment != null){
					rightIn(fragment, 1);
				}else{
					ToastUtil.showLong("你的积分不够");
				}
			}
		});

		grd_warehouseManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuModel menuModel = mAdapterW.getDatas().get(position);
				BaseFragment fragment = menuModel.getFragment();
				if (fragment != null){
					rightIn(fragment, 1);
				}else{
					ToastUtil.showLong("你的积分不够");
				}
			}
		});

		grd_financeManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuModel menuModel = mAdapterF.getDatas().get(position);
				BaseFragment fragment = menuModel.getFragment();
				if (fragment != null){
					rightIn(fragment, 1);
				}else{
					ToastUtil.showLong("你的积分不够");
				}
			}
		});
	}


	/**
	 * 管理操作
	 */
	private void initManageOperation() {
		// Entries are added only when UserSingle grants the matching permission. Each entry's
		// fragment is constructed right away, and the string code and trailing 1 are handed to the
		// inherited helper unchanged.
		if (UserSingle.getInstance().performanceAble()) {
			addManageOperationMenu(R.drawable.t3_jixiaoguanli, "绩效管理",new T3PerfManageFragment(), "6", 1);
		}
		if (UserSingle.getInstance().financeAble()) {
			addManageOperationMenu(R.drawable.t3_caiwushouzhi, ResourceUtils.getString(R.string.business_summary), new BussinessSummaryFragment(), "26", 1);
		}
	}

	
	/**
	 * 工作操作
	 */
	private void initOperationControl() {
	}
	
	private void initKit() {
		// Tool entries are added with no permission check, each with its own newly built fragment.
		addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, "EPC结构图",new T3EPCStructureFragment(), "20");
		addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.AUI_CAR),new AUICarMaintenanceFragment(), "25");
		addKitManageMenu(R.drawable.t3_gongdan_lishi_btn, ResourceUtils.getString(R.string.car_insurance_query),new CarInsuranceQueryFragment(), "19");
	}
	
	private void initWareHouse() {
		// Grid order follows call order, not the string codes: code 12 is added before 11.
		// storeHourseAble gates two entries and inquiryAble gates two more, so a single permission
		// adds or removes a pair.
		if (UserSingle.getInstance().storeHourseAble()) {
			addWarehouseManageMenu(R.drawable.t3_kucunzonglan, "库存总览",new T3StockOverviewFragment(), "7");
		}
		if (UserSingle.getInstance().sellSettingAble()) {
			addWarehouseManageMenu(R.drawable.t3_cailiaojiage, "销价设置",new T3SetPriceFragment(), "8");
		}
		
		if (UserSingle.getInstance().unclaimedAble()) {// 出库列表
			addWarehouseManageMenu(R.drawable.t3_lingdiaoliebiao, "出库列表",new DeliveryStorageListFragment(), "9");
		}
		
		if (UserSingle.getInstance().storeHourseAble()) {
			addWarehouseManageMenu(R.drawable.t3_rukuliebiao, "入库列表",new MaterialPutStorageFragment(), "10");
		}
		if (UserSingle.getInstance().checkStockAble()) {
			addWarehouseManageMenu(R.drawable.t3_kucunpandian, "库存盘点",new StockCheckHomeFragment(), "12");
		}
		
		if (UserSingle.getInstance().purchaseAble()) {
			addWarehouseManageMenu(R.drawable.t3_caigouliebiao, "采购列表",new T3PurchaseListFragment(), "11");
		}
		
		if (UserSingle.getInstance().inquiryAble()) {
			addWarehouseManageMenu(R.drawable.t3_xunjialiebiao, "询价列表",new T3BuyAskPartPriceTabFragment(), "13");
		}
		
		if (UserSingle.getInstance().inquiryAble()) {
			addWarehouseManageMenu(R.drawable.t3_churukujilu, "出入库",new T3OutOfStorageFragment(), "14");
		}
	}
	@Override
	protected int configCourseRes() {
		return 0;
	}
}
