/*
 * Runs a car-wash order screen. It loads the wash queue into a grid and fills the plate, owner and
 * model fields from a queue entry, a plate lookup, a scanned document, a VIN lookup or a
 * hand-picked model. The user then sets price, wash staff, customer source, meal or coupon use and
 * card balance. Server replies reach onReqSuccess and onReqFailure, which dispatch on the request
 * URL to handlers that update shared state such as receiveCarResult, the brand, serial and model
 * ids, UIorderItem and orderParam. On confirm, createOrder validates the form and builds
 * orderParam from the selected queue entry (handleQueen) or from the typed car (postCreateOrder);
 * both end in postOrderInfo, which adds an estimated time and posts the order.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.rec.CarModelResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpOwnerWashingResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOwnerWashingOrderParam;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.service.android_service.PlateInputService;
import com.pritalio.qxzst.erp.service.android_service.WorkshopRepairService;
import com.pritalio.qxzst.erp.ui.adapter.rec.WashCarItemAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.WorkOrderCouponsAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.WorkOrderMealAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.CarOwnerAlertDialog;
import com.pritalio.qxzst.erp.ui.dialog.MergeCarDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.perf.T3EmpPerfDialog;
import com.pritalio.qxzst.erp.ui.dialog.perf.T3EmpSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderManager;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.LocationUtils;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ProvinceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Fragment on ToolBarFragment: it supplies the layout through setLayoutId, wires views in init and
 * receives every HTTP reply issued through addHttpReqLoad in onReqSuccess or onReqFailure.
 */
public class WashCarFragment extends ToolBarFragment {

	/**
	 * The seven bound plate cells are gathered in order into the plateNoValue array in init, and
	 * every plate read or write goes through that array.
	 */
	@BindView(R.id.plateNoValue0)
	TextView plateNoValue0;
	@BindView(R.id.plateNoValue1)
	TextView plateNoValue1;
	@BindView(R.id.plateNoValue2)
	TextView plateNoValue2;
	@BindView(R.id.plateNoValue3)
	TextView plateNoValue3;
	@BindView(R.id.plateNoValue4)
	TextView plateNoValue4;
	@BindView(R.id.plateNoValue5)
	TextView plateNoValue5;
	@BindView(R.id.plateNoValue6)
	TextView plateNoValue6;

	@BindView(R.id.carModel)
	TextView carModel;
	@BindView(R.id.customName)
	TextView customName;
	@BindView(R.id.customPhone)
	TextView customPhone;
	@BindView(R.id.customSource)
	TextView customSource;
	@BindView(R.id.confirmButton)
	TextView confirmButton;
	@BindView(R.id.price)
	TextView price;
	/**
	 * Grid of queued cars; the selected cell is tracked by carAdapter.selectIndex, where -1 means
	 * no queue entry is chosen and the form describes a typed car.
	 */
	@BindView(R.id.gridView)
	GridView waitWashCarList;
	/**
	 * Holds the first plate character, kept apart from the seven cells; getPlateNo puts it in
	 * front of them.
	 */
	@BindView(R.id.plateNativeValue)
	TextView plateNativeValue;
	@BindView(R.id.saoCarButton)
	ImageView saoCarButton;
	@BindView(R.id.xicheEmp)
	TextView xicheEmp;

	@BindView(R.id.txt_company_owner_name)
	TextView mTxtCompantOwnerName;
	@BindView(R.id.txt_company_owner_phone)
	TextView mTxtCompantOwnerPhone;
	@BindView(R.id.rb_company)
	RadioButton mRbCompany;
	@BindView(R.id.rb_personal)
	RadioButton mRbPersonal;
	@BindView(R.id.rg_vehicle_type)
	RadioGroup  mRgVehicleType;

	@BindView(R.id.recyclerView_coupons)
	RecyclerView mRecyclerViewCoupons; // 使用的优惠券
	@BindView(R.id.recyclerView_meals)
	RecyclerView mRecyclerViewMeals; // 使用的套餐
	@BindView(R.id.cb_card_balance)
	CheckBox mCbCardBalance;
	@BindView(R.id.txt_card_balance)
	TextView mTxtCardBalance;
	private LinearLayoutManager mLinearLayoutManagerMeal;
	private LinearLayoutManager mLinearLayoutManagerCoupon;
	private WorkOrderMealAdapter mAdapterMeal;
	private WorkOrderCouponsAdapter mAdapterCoupons;
	/**
	 * Only element 0 is read, for balance, coupons and meal items; with null or an empty list,
	 * initCouponAndMeal leaves the rows and balance as they are.
	 */
	private List<WorkOrderMealCouponsResult> mealCouponsResults;
	// 选中的套餐（优惠券）item
	private WorkOrderMealResult meal = new WorkOrderMealResult();
	private WorkOrderCouponsResult coupon = new WorkOrderCouponsResult();
	// 可用余额（抵扣金额）
	private BigDecimal mealsOffsetPrice = BigDecimal.ZERO;

	/**
	 * Holds the wash line item at index 0, rebuilt by initItem from the price field; meal and
	 * coupon rules are applied to it, and its real price is written back into the price field
	 * after a meal or coupon is used.
	 */
	private List<SpOrderItemResult> UIorderItem = new ArrayList<>();

	private SpOwnerWashingOrderParam orderParam;

	/**
	 * isVoucher, isPackage, ownerCouponId and ownerMealsId are copied into orderParam at submit;
	 * use and delete set the flags to 1 or 0, and a created order resets all four to null.
	 */
	private Integer isVoucher;

	private Integer isPackage;

	private Integer ownerCouponId;

	private Integer ownerMealsId;

	/**
	 * Null until the card-balance box is first toggled, then 1 when checked and 0 when not; sent
	 * as is, so an untouched box sends null.
	 */
	private Integer useVip;

	/**
	 * Indexes 0 to 6 match plateNoValue0 to plateNoValue6, assigned in init before
	 * PlateInputService receives the array.
	 */
	TextView[] plateNoValue = new TextView[7];
	private WashCarItemAdapter carAdapter;

	/**
	 * receiveCarResults is the last plate lookup reply; receiveCarResult is the car now shown,
	 * whose labels, price and VIN feed postCreateOrder.
	 */
	private List<ReceiveCarResult> receiveCarResults;
	private ReceiveCarResult receiveCarResult;
	/**
	 * Null means no source is sent; a queue entry sets one holding only its source id, and the
	 * source picker sets the full entry.
	 */
	private SpCustSourceResult selectSources;

	private List<SpCustSourceResult> custSources;

	/**
	 * The same list instance is handed to WashCarItemAdapter, so handleGetQueen clears and refills
	 * it instead of replacing it.
	 */
	private List<SpOwnerWashingResult> spOwnerWashingResult = new ArrayList<SpOwnerWashingResult>();

	private OrderMainService orderService = new OrderMainService();

	private String[] mLocationPerm = { Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION };

	//0-沿用原车主信息，1-覆盖车主信息
	private Integer coverInfo;
	//0-个人，1-单位
	private Integer company;//车主类型，
	/**
	 * Request code for ModelsSelectTabActivity, matched in onActivityResult.
	 */
	private static final int REQUEST_CODE = 1001;
	
	/**
	 * -1 marks an unknown id; postCreateOrder leaves out ids still at -1, while a VIN lookup sets
	 * serial and model to 0, which are then sent.
	 */
	private Integer brandId = -1;
	private Integer serialId = -1;
	private Integer modelId = -1;

	/**
	 * Handed to WashCarItemAdapter in handleGetQueen so the grid can ask the fragment to skip a
	 * queued car.
	 */
	private MyHandler handler;

	/**
	 * Model picker result: index 0 is the brand, 1 the serial and 2 the model, as read in
	 * postCreateOrder; when non-null it outranks brandId, serialId and modelId.
	 */
	List<CarTypePojo> selectedCarMode;

    /**
     * Defaults to a personal owner (company 0) whose stored info is kept (coverInfo 0); the
     * handler is made here so it exists before any adapter is built.
     */
    public WashCarFragment(){
        coverInfo = 0;
        company = 0;
        handler = new MyHandler(this);
    }

    /**
     * Passed to PlateInputService, which calls it when plate entry is done; each call posts a
     * plate lookup handled by handleSearchCar.
     */
    private CallBackInterface inputEnd = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            searchCarByNo();
            return null;
        }
    };

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position 0 requests SAO_PLATENO and position 1 requests SAO_XSZ. doPhotoByAlbumCamera
			// branches on these same codes.
			if (position == 0) {// 识别车牌号
				requestActivityResult(SAO_PLATENO);
			} else {// 识别行驶证
				requestActivityResult(SAO_XSZ);
			}
		}
	};

	/**
	 * Holds the fragment only weakly, so a queued message does not keep a closed fragment alive; a
	 * message whose what is R.id.skipCar carries an SpOwnerWashingResult whose id is sent to
	 * skipWashing.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<WashCarFragment> mWeakReference;

		public MyHandler(WashCarFragment fragment) {
			mWeakReference = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {

			// Once the fragment has been collected the message is dropped.
			WashCarFragment fragment = mWeakReference.get();
			if (fragment != null) {
				switch (msg.what) {
					case R.id.skipCar:
						SpOwnerWashingResult item = (SpOwnerWashingResult) msg.obj;
						fragment.skipWashing(item.getId());
						break;

					default:
						break;
				}

			}

		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.rec_wash_car;
	}

	/**
	 * The plate array must be filled before PlateInputService gets it, and the layout managers
	 * must exist before the two initRecyclerView calls set them; the queue and customer-source
	 * requests are posted here, and their replies arrive in onReqSuccess.
	 */
	@Override
	public void init() {
		setMiddleTitle("洗车");
		confirmButton.setText("洗车开单");
		setRightTitle("加入排队");
		getLeftImage().setVisibility(View.GONE);

		plateNoValue[0] = plateNoValue0;
		plateNoValue[1] = plateNoValue1;
		plateNoValue[2] = plateNoValue2;
		plateNoValue[3] = plateNoValue3;
		plateNoValue[4] = plateNoValue4;
		plateNoValue[5] = plateNoValue5;
		plateNoValue[6] = plateNoValue6;

		PlateInputService plateService = new PlateInputService(plateNativeValue, plateNoValue, inputEnd);
		plateService.init();

		// When this returns true, location starts at once; otherwise the callback registered next
		// starts it after a permission request succeeds.
		if (PermissionUtils.mayRequestPermission(this, 1, mLocationPerm)) {
			startLocation();
		}

		PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
			@Override
			public void onPermissionRequestSucceed(int requestCode) {
				startLocation();
			}
		});

		mLinearLayoutManagerMeal = new LinearLayoutManager(getHoldingActivity());
		mLinearLayoutManagerCoupon = new LinearLayoutManager(getHoldingActivity());

		mLinearLayoutManagerMeal.setOrientation(LinearLayoutManager.HORIZONTAL);
		mLinearLayoutManagerCoupon.setOrientation(LinearLayoutManager.HORIZONTAL);

		findWashingQueen();
		getCustsource();
		initListener();
		initRecyclerViewMeals();
		initRecyclerViewCoupons();

		// Only records the choice; the balance itself is sent as mealsOffsetPrice whether or not
		// the box is checked.
		mCbCardBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					useVip = 1;
				} else {
					useVip = 0;
				}
			}
		});
        setCheckChangeListener();
	}

	/**
	 * Forwards to PermissionUtils so the callback registered in init can fire.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
	}

    /**
     * Keeps company in step with the owner-type radios and relabels the name and phone captions;
     * an id outside both cases keeps the personal captions and leaves company unchanged.
     */
    private void setCheckChangeListener(){
        mRgVehicleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                String strName = "车主姓名";
                String strPhone = "车主电话";
                switch (group.getCheckedRadioButtonId()){
                    case R.id.rb_personal:
                        company = 0;
                        strName = "车主姓名";
                        strPhone = "车主电话";
                        break;
                    case R.id.rb_company:
                        company = 1;
                        strName = "单位名称";
                        strPhone = "单位电话";
                        break;
                }
                mTxtCompantOwnerName.setText(strName);
                mTxtCompantOwnerPhone.setText(strPhone);
            }
        });
    }

	/**
	 * The location reply fills the province prefix only while it is empty, so a prefix set by the
	 * user or a scan is never overwritten; with no province it falls back to the first character
	 * of the saved CAR_NATIVE value, and the null check covers a reply after the view is gone.
	 */
	private void startLocation() {
		LocationUtils.getLocation(getActivity());
		LocationUtils.setLocationListener(new LocationUtils.LocCallback() {
			@Override
			public void response(BDLocation bdLocation) {
				String province = ProvinceUtils.getProvince(bdLocation.getProvince());
				String carNoValue = SPUtil.readSP("CAR_NATIVE");
				if (plateNativeValue != null && TextUtils.isEmpty(plateNativeValue.getText().toString())) {
					if (!TextUtils.isEmpty(province)) {
						plateNativeValue.setText(province);
					} else {
						if (!TextUtils.isEmpty(carNoValue))
							plateNativeValue.setText(carNoValue.substring(0, 1));
					}
				}
			}
		});

	}

	/**
	 * 初始化优惠券
	 */
	private void initRecyclerViewCoupons() {
		mAdapterCoupons = new WorkOrderCouponsAdapter();
		mRecyclerViewCoupons.setLayoutManager(mLinearLayoutManagerCoupon);
		mRecyclerViewCoupons.setAdapter(mAdapterCoupons);
		//item点击事件
		mAdapterCoupons.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				// Coupons are judged against index 0 only, so an empty list is rejected here
				// before get(0).
				if (UIorderItem == null || UIorderItem.size() <= 0) {
					return;
				}
				if (TextUtils.isEmpty(price.getText().toString())) {
					ToastUtil.showLong("填写价格");
				} else {
					coupon = mAdapterCoupons.getData().get(i);
					SpOrderItemResult mOrderItem = UIorderItem.get(0);
					int status = WorkOrderManager.getCouponsUseStatus(mOrderItem, coupon);
					switch (status) {
						case 0:
							break;
						case 1:
							deleteCoupon(coupon);
							break;
						case 2:
							initItemPrice();
							useCoupon(coupon);
							break;
					}

				}
			}
		});
	}

	/**
	 * 初始化套餐
	 */
	private void initRecyclerViewMeals() {
		mAdapterMeal = new WorkOrderMealAdapter();
		mRecyclerViewMeals.setLayoutManager(mLinearLayoutManagerMeal);
		mRecyclerViewMeals.setAdapter(mAdapterMeal);
		// item点击事件
		mAdapterMeal.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				if (UIorderItem == null) {
					return;
				}
				if (TextUtils.isEmpty(price.getText().toString())) {
					ToastUtil.showLong("填写价格");
				} else {
					meal = mAdapterMeal.getData().get(i);
					int status = WorkOrderManager.getMealItemsUseStatus(UIorderItem, meal);
					switch (status) {
						case 0:
							break;
						case 1:
							deleteMeal(meal);
							break;
						case 2:
							initItemPrice();
							useMeal(meal);
							break;
					}

				}
			}
		});
	}

	/**
	 * With a queue entry selected, plate, name and phone come from the queue and are locked; with
	 * no adapter yet or no selection they are editable.
	 */
	private void setInputEnable() {
		if (carAdapter == null || carAdapter.selectIndex == -1) {
			setPlateNoClick(true);
			customName.setEnabled(true);
			customPhone.setEnabled(true);
		}
		else {
			customName.setEnabled(false);
			customPhone.setEnabled(false);
			setPlateNoClick(false);
		}
	}

	private void setPlateNoClick(boolean flag) {
		plateNativeValue.setClickable(flag);
		plateNativeValue.setEnabled(flag);
		for (int i = 0; i < plateNoValue.length; i++) {
			plateNoValue[i].setClickable(flag);
			plateNoValue[i].setEnabled(flag);
		}
	}

	/**
	 * Tapping the selected cell deselects it and clears the form; tapping another selects it,
	 * fills the form and requests that owner's meals. Either way orderParam is dropped and the
	 * current meal and coupon are removed so the line item is rebuilt from the new price.
	 */
	private void initListener() {
		waitWashCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

				if (pos == carAdapter.selectIndex) {
					carAdapter.selectIndex = -1;
					carAdapter.notifyDataSetChanged();
					initView(null);
				} else {
					carAdapter.selectIndex = pos;
					carAdapter.notifyDataSetChanged();
					initView(spOwnerWashingResult.get(pos));
					getMealsInfo(spOwnerWashingResult.get(pos).getOwnerId());
				}

				// Dropped so the next postCreateOrder builds a fresh parameter object instead of
				// reusing one from the earlier car.
				orderParam = null;
				setInputEnable();
				deleteMeal(meal);
				deleteCoupon(coupon);
			}
		});
	}

	/**
	 * A queue entry fills the form, showing its plate only when it has 7 or 8 characters; null
	 * clears every field and resets the prefix to the cached province. Both paths clear staff,
	 * staff ratios and price, so each new car needs them entered again.
	 */
	@SuppressLint("SetTextI18n")
	private void initView(SpOwnerWashingResult queenItem) {
		if (queenItem != null) {
			String carNoValue = queenItem.getPlateNo();

			if (carNoValue.length() == 7 || carNoValue.length() == 8) {
				ViewUtil.showPlateNo(plateNativeValue, plateNoValue, carNoValue);
			}
			if (!TextUtils.isEmpty(queenItem.getName()))
				customName.setText(queenItem.getName());
			customPhone.setText(queenItem.getMobile());
			carModel.setText(queenItem.getModelName());
			customSource.setText(queenItem.getSourceName());
			selectSources = new SpCustSourceResult();
			selectSources.setId(queenItem.getSource());
		} else {
			//清除数据
			plateNativeValue.setText(BDLocationCache.getProv());
			for (TextView textView : plateNoValue) {
				textView.setText("");
			}
			customName.setText("");
			customPhone.setText("");
			carModel.setText("");
			customSource.setText("");
			mealCouponsResults = null;
			initCouponAndMeal();
			selectSources = null;

		}
		xicheEmp.setText("");
		// Emptied so createOrder asks again for wash staff.
		empRatios.clear();
		price.setText("");
	}

	private List<EmpRatio> empRatios = new ArrayList<EmpRatio>();

	/**
	 * Dispatch is by URL: prefix matches cover URLs carrying an id or suffix, while the queue URL
	 * must match exactly and only its GET reply is handled; true is returned for every URL.
	 */
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

		if (whatUrl.startsWith(HttpServerConfig.ownermeals)) {
			handleGetMeals(response);
		} else if (whatUrl.startsWith(HttpServerConfig.custsource)) {
			handleCustomSource(response);
		} else if (whatUrl.equals(HttpServerConfig.get_washing_queen)) {
			if (httpMethod == AppHttpMethod.GET)
				handleGetQueen(response);
		} else if (whatUrl.startsWith(HttpServerConfig.create_wash_car_order)) {
			handleCreateOrder();
		}
		else if (whatUrl.startsWith(HttpServerConfig.GETCAR_BYNO)) {
			handleSearchCar(response);
		}
		else if (whatUrl.startsWith(HttpServerConfig.MODEL_BY_VIN)) {

			// The first VIN match sets the brand id and sets serial and model ids to 0, and clears
			// any hand-picked model so postCreateOrder uses these values and the labels stored
			// below.
			List<CarModelResult> list = (List<CarModelResult>)response;
			if (list != null && list.size() > 0) {
				CarModelResult item = list.get(0);

				selectedCarMode = null;
				brandId = item.getBrandId();
				serialId = 0;
				modelId = 0;

				// Created when no car is shown so the model labels and price have a holder for
				// postCreateOrder.
				if (receiveCarResult == null)
					receiveCarResult = new ReceiveCarResult();
				receiveCarResult.setBrandLabel(item.getBrandName());
				receiveCarResult.setSerialLabel(item.getSerialName());
				receiveCarResult.setModelLabel(item.getModelName());
				receiveCarResult.setPrice(item.getPrice());
				carModel.setText(item.getModelName());
			}
		}
		return true;
	}

	/**
	 * Only order-creation failures are handled here: 408 means the car is already in the shop, and
	 * 400 with a body offers a choice between the stored owner and the typed one; a 400 with an
	 * empty body returns false without calling super.
	 */
	@Override
	public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
		if (whatUrl.startsWith(HttpServerConfig.create_wash_car_order)) {
			if (code == 408) {
				return carHasInFactory(response);
			} else if (code == 400) {
				List<ReceiveResult> list = JSON.parseArray(response, ReceiveResult.class);
				if (list != null && list.size() > 0) {
					final ReceiveResult result = list.get(0);
					CarOwnerAlertDialog dlg = new CarOwnerAlertDialog(getHoldingActivity(), message,
							customName.getText().toString());

					// btn_old_owner takes the stored owner's name, mobile and company and sets
					// coverInfo 0; txt_msg keeps the typed details and sets coverInfo 1. Both
					// resend the same orderParam, and any other id does nothing.
					dlg.setCallBack(new CallBackInterface() {
						@Override
						public Object callBack(Object obj) {
							if (obj != null) {
								Integer id = (Integer) obj;
								if (id != null) {
									if (R.id.btn_old_owner == id) {
										coverInfo = 0;
										orderParam.setName(result.getName());
										orderParam.setMobile(result.getMobile());
										company = result.getCompany();
										orderParam.setCoverInfo(coverInfo);
										orderParam.setCompany(company);

										fetchWashCarParamUpload();
									} else if (R.id.txt_msg == id) {
										coverInfo = 1;
										orderParam.setCoverInfo(coverInfo);
										fetchWashCarParamUpload();
									}
								}
							}
							return null;
						}
					});
					dlg.show();
					return true;
				}
				return false;
			}

		}
		return super.onReqFailure(httpMethod, whatUrl, code, message, response);
	}

	/**
	 * Stores the first entry in BusinessOrderSingle and offers to open OrderMenuFragment for that
	 * car; returns true when a dialog is shown and false when the body has no entries.
	 */
	private boolean carHasInFactory(String response) {
		List<ReceiveResult> list = JSON.parseArray(response, ReceiveResult.class);
		if (list != null && list.size() > 0) {
			ReceiveResult result = list.get(0);
			BusinessOrderSingle.getInstance().setReceiveResult(result);

			String content = result.getPlateNo() + "  已经进厂\n" + "时间:"
					+ DateUtil.getDateTime(result.getReceiveTime(), "yyyy-MM-dd HH:mm");
			T3DialogUtil.buildAlertDialog(getHoldingActivity(), content, "", "进入该车业务", new CallBackInterface() {
				@Override
				public Object callBack(Object obj) {
					rightIn(new OrderMenuFragment(), 1);
					return null;
				}
			});

			return true;
		}
		return false;

	}

	/**
	 * The picked model list is read at index 2 for the shown name, so it must hold at least three
	 * entries.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 确定成功
		if (resultCode == Activity.RESULT_OK) {
			// 获取请求的业务代码
			if (requestCode == REQUEST_CODE) {
				selectedCarMode = (List<CarTypePojo>) data.getSerializableExtra("CAR_MODELS");
				carModel.setText(selectedCarMode.get(2).getName());

			}
		}
	}

	/**
	 * initItem runs first so UIorderItem has an entry at index 0 before initCouponAndMeal hands it
	 * to the coupon adapter.
	 */
	private void handleGetMeals(Object response) {
		mealCouponsResults = (List<WorkOrderMealCouponsResult>) response;
		initItem();
		initCouponAndMeal();
	}

	@SuppressLint("SetTextI18n")
	private void initCouponAndMeal() {
		if (mealCouponsResults != null && mealCouponsResults.size() > 0) {
			mealsOffsetPrice = mealCouponsResults.get(0).getBalance();
			mTxtCardBalance.setText("(可用" + mealsOffsetPrice.doubleValue() + ")");
			List<WorkOrderCouponsResult> coupons = mealCouponsResults.get(0).getCoupons();
			List<WorkOrderMealResult> mealItems = mealCouponsResults.get(0).getMealItems();
			if (coupons != null && coupons.size() > 0) {
				mRecyclerViewCoupons.setVisibility(View.VISIBLE);
				mAdapterCoupons.setNewData(coupons);
				mAdapterCoupons.setOrderItems(UIorderItem.get(0));
			} else {
				mRecyclerViewCoupons.setVisibility(View.GONE);
			}

			if (mealItems != null && mealItems.size() > 0) {
				mRecyclerViewMeals.setVisibility(View.VISIBLE);
				mAdapterMeal.setNewData(mealItems);
				mAdapterMeal.setOrderItems(UIorderItem);
			} else {
				mRecyclerViewMeals.setVisibility(View.GONE);
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private void useMeal(WorkOrderMealResult meal) {
		for (SpOrderItemResult item : UIorderItem) {
			WorkOrderManager.useMeals(item, meal);
		}
		isPackage = 1;
		ownerMealsId = meal.getId();
		price.setText(UIorderItem.get(0).getRealPrice().toString());
		initCouponAndMeal();
	}

	@SuppressLint("SetTextI18n")
	private void deleteMeal(WorkOrderMealResult meal) {
		for (SpOrderItemResult item : UIorderItem) {
			orderService.getMealType(item);
			if (item.getOwnerMealsId() != null && item.getOwnerMealsId().equals(meal.getId())) {
				WorkOrderManager.deleteMeals(item);
			}
		}
		isPackage = 0;
		initItem();
		initCouponAndMeal();
	}

	/**
	 * Replaces the list with one plain wash item priced from the field, 0 when empty, and not a
	 * package, card or voucher; a price of 30 sets original, total and real price all to 30.
	 */
	private void initItem() {
		SpOrderItemResult item = new SpOrderItemResult();

		item.setPItemNo(Constans.XICHE_PARENT_NO);
		item.setItemNo(Constans.XICHE_NO);
		BigDecimal priceValue = BigDecimal.ZERO;
		if (!TextUtils.isEmpty(price.getText().toString()))
			priceValue = new BigDecimal(price.getText().toString());
		// 原价
		item.setOriginalPrice(priceValue);
		// 合计金额
		item.setAllPrice(priceValue);
		// 实际价格
		item.setRealPrice(priceValue);
		item.setIsPackage(0);
		item.setIsPostCard(0);
		item.setIsVoucher(0);
		UIorderItem.clear();
		UIorderItem.add(item);
	}

	/**
	 * Unlike initItem it keeps the existing item and its flags, resetting only the three prices
	 * from the field before a meal or coupon is applied.
	 */
	private void initItemPrice() {
		if (UIorderItem.size() == 0)
			initItem();
		SpOrderItemResult item = UIorderItem.get(0);
		BigDecimal priceValue = BigDecimal.ZERO;
		if (!TextUtils.isEmpty(price.getText().toString()))
			priceValue = new BigDecimal(price.getText().toString());
		// 原价
		item.setOriginalPrice(priceValue);
		// 合计金额
		item.setAllPrice(priceValue);
		// 实际价格
		item.setRealPrice(priceValue);
	}

	@SuppressLint("SetTextI18n")
	private void deleteCoupon(WorkOrderCouponsResult coupon) {
		for (SpOrderItemResult item : UIorderItem) {
			int mealType = WorkOrderManager.getMealType(item);
			if (mealType == 3 && item.getOwnerCouponId().intValue() == coupon.getId().intValue()) {
				WorkOrderManager.deleteCoupons(item);
			}
		}
		isVoucher = 0;
		initItem();
		initCouponAndMeal();
	}

	@SuppressLint("SetTextI18n")
	private void useCoupon(WorkOrderCouponsResult coupon) {
		for (SpOrderItemResult item : UIorderItem) {
			if (WorkOrderManager.useCouponAble(item, coupon))
				WorkOrderManager.useCoupons(item, coupon);
		}
		isVoucher = 1;
		ownerCouponId = coupon.getId();
		price.setText(UIorderItem.get(0).getRealPrice().toString());
		initCouponAndMeal();
	}

	private void handleCustomSource(Object response) {
		custSources = (List<SpCustSourceResult>) response;
	}

	/**
	 * Refills the shared queue list, shows the count in the title, and when entries exist
	 * preselects the first, fills the form and requests its owner's meals; with an empty queue the
	 * form is cleared and unlocked. UIorderItem is cleared last, and the meals reply rebuilds it
	 * through initItem.
	 */
	private void handleGetQueen(Object response) {
		List<SpOwnerWashingResult> washingResults = (List<SpOwnerWashingResult>) response;
		spOwnerWashingResult.clear();
		spOwnerWashingResult.addAll(washingResults);
		setMiddleTitle("洗车(" + spOwnerWashingResult.size() + "辆)");

		carAdapter = new WashCarItemAdapter(getActivity(), spOwnerWashingResult, handler);
		if (spOwnerWashingResult.size() > 0) {
			carAdapter.selectIndex = 0;
		}

		waitWashCarList.setAdapter(carAdapter);
		ViewUtil.initGridViewScreenWidth(waitWashCarList);

		if (spOwnerWashingResult.size() > 0) {
			initView(spOwnerWashingResult.get(0));
			getMealsInfo(spOwnerWashingResult.get(0).getOwnerId());
            orderParam = null;
            setInputEnable();
		} else {
			carAdapter.selectIndex = -1;
			initView(null);
            setInputEnable();
		}
		UIorderItem.clear();
	}

	/**
	 * Reloads the queue and clears meal, coupon and parameter state so the next order starts
	 * clean.
	 */
	private void handleCreateOrder() {
		findWashingQueen();
		//清除套餐和优惠券数据
		mealCouponsResults = null;
		orderParam = null;
		isVoucher = null;
		isPackage = null;
		ownerCouponId = null;
		ownerMealsId = null;

		showRemaindDialog(-1, "处理成功,等待结算");
	}

	/**
	 * The reply list replaces receiveCarResults; a single match also becomes receiveCarResult
	 * through fillTextViewByCar.
	 */
	private void handleSearchCar(Object response) {
		receiveCarResults = (List<ReceiveCarResult>) response;
		// Exactly one match fills the form and several open a picker. No match leaves the form as
		// it is, unless it shows a car of another plate: that car, its owner and model are then
		// cleared, so the order goes out as one of no known car.
		if (receiveCarResults != null && receiveCarResults.size() == 1) {
			// 填入界面
			receiveCarResult = receiveCarResults.get(0);
			fillTextViewByCar(receiveCarResult);
		}
		else if (receiveCarResults != null && receiveCarResults.size() > 1) {
			handleReceiveCarResults();
		}
		else if (receiveCarResult != null && !getPlateNo().equals(receiveCarResult.getPlateNo())) {
			fillTextViewByCar(new ReceiveCarResult());
			receiveCarResult = null;
		}
	}

	/**
	 * Owner id 42 requests ownermeals followed by "all/42"; the reply goes to handleGetMeals.
	 */
	private void getMealsInfo(int id) {
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.ownermeals + "all/" + id, WorkOrderMealCouponsResult.class);
	}

	private void getCustsource() {
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.custsource, SpCustSourceResult.class);
	}

	private void fetchModelByVin(String vin){
		addHttpReqLoad(AppHttpMethod.GET,HttpServerConfig.MODEL_BY_VIN+vin,CarModelResult.class);
	}

	/*** 根据车牌号找车 ***/
	private void searchCarByNo() {
		WeakHashMap<String, Object> params = new WeakHashMap<>();
		String carNoValue = this.getPlateNo();
		params.put("plateNo", carNoValue);

		addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GETCAR_BYNO, params, ReceiveCarResult.class);
	}

	/**
	 * The right toolbar action opens AddWashCarFragment.
	 */
	@Override
	public void onClickRight() {
		super.onClickRight();
		rightIn(new AddWashCarFragment(), 1);
	}

	private void findWashingQueen() {
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.get_washing_queen, SpOwnerWashingResult.class);
	}

	/**
	 * The model field opens the picker only when no queue entry is selected, matching the locks
	 * set in setInputEnable.
	 */
	@OnClick({ R.id.xicheEmp, R.id.confirmButton, R.id.customSourceLayout, R.id.xicheEmpLayout, R.id.carModel,
		R.id.saoCarButton, R.id.customSource, R.id.price })
	public void onClick(View view) {
		switch (view.getId()) {
				case R.id.price:
					doWashCarPrice();
					break;
				case R.id.customSourceLayout:
				case R.id.customSource:
					KeyBoardUtils.hideSysInput(getActivity(), view);
					showSelectPopWindow();
					break;
				case R.id.xicheEmpLayout:
				case R.id.xicheEmp:
					KeyBoardUtils.hideSysInput(getActivity(), view);
					showEmpWindow();
					break;
				case R.id.confirmButton:
					createOrder();
					break;
				case R.id.saoCarButton:
					T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择识别类型", Arrays.asList("车牌号识别","行驶证识别"), clickListener);
					break;
				case R.id.carModel:
					if (carAdapter == null || carAdapter.selectIndex == -1) {
						Intent intent = new Intent(mActivity, ModelsSelectTabActivity.class);
						startActivityForResult(intent, REQUEST_CODE);
					}
					break;

		}
	}

	/**
	 * Takes a decimal price, shows it as a double so 35 appears as 35.0, makes sure a line item
	 * exists, and sets only that item's real price before giving it to the coupon adapter; text
	 * BigDecimal rejects is caught and a toast asks for a valid price.
	 */
	private void doWashCarPrice(){
		new MaterialDialog.Builder(getHoldingActivity())
				.title("洗车价格")
				.inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
				.input("请输入洗车价格", "", new MaterialDialog.InputCallback() {
					@SuppressLint("SetTextI18n")
					@Override
					public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
						if (!TextUtils.isEmpty(String.valueOf(input))) {
							try {
								BigDecimal bigDecimal = new BigDecimal(String.valueOf(input));
								price.setText(""+bigDecimal.doubleValue());
								if(UIorderItem==null || UIorderItem.size()==0) {
                                    initItem();
								}
                                UIorderItem.get(0).setRealPrice(bigDecimal);
                                mAdapterCoupons.setOrderItems(UIorderItem.get(0));
								mAdapterCoupons.notifyDataSetChanged();
							}catch (Exception e){
								ToastUtil.showShort("请输入正确价格");
							}
						}
					}
				}).show();
	}

	/**
	 * 处理识别结果
	 */
	@Override
	protected void doPhotoByAlbumCamera(int requestCode, Object result)  {
		// SAO_PLATENO returns the plate as a string. SAO_XSZ returns a String array with the plate
		// at index 0, the name at 2 and the VIN at 6. Both then look up the car by plate.
		if (requestCode == SAO_PLATENO) {
			ReceiveCarResult recCarResult = new ReceiveCarResult();
			recCarResult.setPlateNo(result.toString());

			fillTextViewByCar(recCarResult);
			searchCarByNo();
		}
		else if (requestCode == SAO_XSZ) {
			String[] value = (String[]) result;
			ReceiveCarResult recCarResult = new ReceiveCarResult();
			recCarResult.setPlateNo(value[0]);
			recCarResult.setName(value[2]);
			recCarResult.setVin(value[6]);

            fillTextViewByCar(recCarResult);
            searchCarByNo();
		}
	}

	/**
	 * Joins the prefix and the seven cells; an empty cell adds nothing, so a plate with only six
	 * cells filled comes out 7 characters long.
	 */
	private String getPlateNo() {
		String carNoValue = this.plateNativeValue.getText().toString();
		for (int i = 0; i < plateNoValue.length; i++) {
			carNoValue += this.plateNoValue[i].getText().toString();
		}
		return carNoValue;
	}


	/**
	 * Shows the given car and makes it the current one, dropping any earlier hand-picked model and
	 * ids; it then requests the owner's meals when an owner id is present, and a VIN lookup when
	 * the car has a VIN but no model label.
	 */
	@SuppressLint("SetTextI18n")
	private void fillTextViewByCar(ReceiveCarResult receiveCarResult) {
		// Cleared so an earlier hand-picked model is not sent with this car. The car shown is the
		// one sent, and a car without ids leaves none of an earlier car's.
		selectedCarMode = null;
		this.receiveCarResult = receiveCarResult;
		brandId = serialId = modelId = -1;
		String carNoValue = receiveCarResult.getPlateNo();
		if (!TextUtils.isEmpty(carNoValue)) {
			// The first character goes to the prefix and the rest go one per cell; for a
			// 7-character plate the six remaining characters fill cells 0 to 5 and cell 6 is
			// blanked.
			String nativeValue = carNoValue.substring(0, 1);
			String noValue = carNoValue.substring(1, carNoValue.length());
			this.plateNativeValue.setText(nativeValue);
			for (int i = 0; i < plateNoValue.length; i++) {
				plateNoValue[i].setText(i < noValue.length() ? noValue.substring(i, i + 1) : "");
				plateNoValue[i].setVisibility(View.VISIBLE);
			}
		}
		carModel.setText(receiveCarResult.getModelLabel());
		customName.setText(receiveCarResult.getName());
		customPhone.setText(receiveCarResult.getMobile());

		String strName = "车主姓名";
		String strPhone = "车主电话";
		// The radios and company follow the car's owner type when it is 0 or 1; otherwise company
		// keeps its value while the captions revert to the personal wording.
		if(receiveCarResult.getCompany()!=null){
            if(receiveCarResult.getCompany()==0) {
                company = 0;
                strName = "车主姓名";
                strPhone = "车主电话";
                mRbPersonal.setChecked(true);
            }
			else if(receiveCarResult.getCompany()==1){
                company = 1;
                strName = "单位名称";
                strPhone = "单位电话";
                mRbCompany.setChecked(true);
            }
		}
		mTxtCompantOwnerName.setText(strName);
		mTxtCompantOwnerPhone.setText(strPhone);

		// Ids are copied only when the car has a brand id; otherwise all three stay -1 and
		// postCreateOrder leaves them out.
		if(receiveCarResult.getBrandId()!=null) {
			brandId = receiveCarResult.getBrandId();
			serialId = receiveCarResult.getSerialId();
			modelId = receiveCarResult.getModelId();
		}

		if(receiveCarResult.getOwnerId() != null)
			getMealsInfo(receiveCarResult.getOwnerId());

		//根据vin获取车型信息brandId/serialId/modelId
		if(TextUtils.isEmpty(receiveCarResult.getModelLabel()) && !TextUtils.isEmpty(receiveCarResult.getVin()) ) {
			fetchModelByVin(receiveCarResult.getVin());
		}
	}

	/**
	 * The plate must be 7 or 8 characters; then model, name, phone, price and staff are checked in
	 * that order, with one prompt for the first gap. A submit with no queue entry selected goes to
	 * postCreateOrder and one with a selection to handleQueen; with no adapter yet nothing is
	 * sent.
	 */
	private void createOrder() {
		if (!TextUtils.isEmpty(getPlateNo()) && getPlateNo().length() <= 8 && getPlateNo().length() >= 7) {
			if (TextUtils.isEmpty(carModel.getText().toString())) {
				showRemaindDialog(-1, "输入车型");
			} else if (TextUtils.isEmpty(customName.getText().toString())) {
				showRemaindDialog(-1, "输入客户姓名");
			} else if (TextUtils.isEmpty(customPhone.getText().toString())) {
				showRemaindDialog(-1, "输入客户电话");
			} else if (TextUtils.isEmpty(price.getText().toString())) {
				showRemaindDialog(-1, "输入价格");
			} else if (empRatios == null || empRatios.size() == 0) {
				showRemaindDialog(-1, "选择洗车员工");
			} else {
				if (carAdapter != null && carAdapter.selectIndex == -1) {
					postCreateOrder();
				} else if (carAdapter != null && carAdapter.selectIndex != -1) {
					handleQueen();
				}
			}
		} else {
			showRemaindDialog(-1, "输入正确的车牌号");
		}
	}

	/**
	 * A picked model wins, with any null id sent as 0 and the fixed VIN constant; otherwise only
	 * ids other than -1 are sent, and the VIN and labels come from the current car, or from an
	 * empty holder with the fixed VIN constant when there is none.
	 */
	private void postCreateOrder() {
		String priceValue = price.getText().toString();
		BigDecimal washPrice = BigDecimal.ZERO;
		// The parameter object is built only when none exists, so a submit that did not go through
		// reuses it. A created order drops it, so no queue entry's id goes with a new car.
		if (!TextUtils.isEmpty(priceValue))
			washPrice = new BigDecimal(priceValue);
		if (orderParam == null && !TextUtils.isEmpty(priceValue)) {
			orderParam = new SpOwnerWashingOrderParam();
		}
		orderParam.setRealPrice(washPrice);

		if(selectedCarMode!=null && selectedCarMode.size()>0) {
			brandId = selectedCarMode.get(0).getId();
			serialId = selectedCarMode.get(1).getId();
			modelId = selectedCarMode.get(2).getId();

			brandId = brandId == null?0:brandId;
			serialId = serialId == null?0:serialId;
			modelId = modelId == null?0:modelId;

			orderParam.setBrandId(brandId);
			orderParam.setSerialId(serialId);
			orderParam.setModelId(modelId);

			orderParam.setBrandName(selectedCarMode.get(0).getName());
			orderParam.setSerialName(selectedCarMode.get(1).getName());
			orderParam.setModelName(selectedCarMode.get(2).getName());
			orderParam.setPrice(selectedCarMode.get(2).getPrice());

			orderParam.setVin(Constans.ERROR_VIN);
		}
		else{
			if (brandId.intValue() != -1)
				orderParam.setBrandId(brandId);

			if (serialId.intValue() != -1)
				orderParam.setSerialId(serialId);

			if (modelId.intValue() != -1)
				orderParam.setModelId(modelId);

			if(receiveCarResult!=null)
				orderParam.setVin(receiveCarResult.getVin());
			else{
				receiveCarResult = new ReceiveCarResult();
				orderParam.setVin(Constans.ERROR_VIN);
			}
			orderParam.setBrandName(receiveCarResult.getBrandLabel());
			orderParam.setSerialName(receiveCarResult.getSerialLabel());
			orderParam.setModelName(receiveCarResult.getModelLabel());
			orderParam.setPrice(receiveCarResult.getPrice());
		}

		String carNoValue = getPlateNo();
		orderParam.setPlateNo(carNoValue);
		orderParam.setName(customName.getText().toString());
		orderParam.setMobile(customPhone.getText().toString());

		orderParam.setIsVoucher(isVoucher);
		orderParam.setOwnerCouponId(ownerCouponId);
		orderParam.setIsPackage(isPackage);
		orderParam.setOwnerMealsId(ownerMealsId);
		orderParam.setUseVip(useVip);
        // The balance offset is capped at the wash price: a balance of 80 with a price of 50 sends
        // 50, and a balance of 20 sends 20.
        if (mealsOffsetPrice.doubleValue() > washPrice.doubleValue())
            orderParam.setMealsOffsetPrice(washPrice);
        else
            orderParam.setMealsOffsetPrice(mealsOffsetPrice);
		if(selectSources!=null) {
            orderParam.setSource(selectSources.getId());
		}
		orderParam.setOperates(empRatios);
        postOrderInfo();
	}

	/**
	 * At 18:00 or later the estimate is the next day at 11:00; earlier it is now plus four hours,
	 * so 14:20 gives 18:20. The text is parsed back to epoch millis, dropping seconds, before the
	 * owner-type fields are set and the order is posted.
	 */
	private void postOrderInfo() {
		Date endDate = new Date();
		String hopeDate = null;
		Calendar mCalendar = Calendar.getInstance();
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);

		if (hour >= 18) {
			hopeDate = DateUtil.formatDate(DateUtil.addDates(endDate, 1));
			hopeDate += " 11:00"; // 第二天上午11点左右
		} else
			hopeDate = DateUtil.formatDate(DateUtil.addHours(endDate, 4), "yyyy-MM-dd HH:mm");

		orderParam.setEstimateTime((DateUtil.parseDate(hopeDate, "yyyy-MM-dd HH:mm").getTime()));

		orderParam.setCoverInfo(coverInfo);
		orderParam.setCompany(company);

        fetchWashCarParamUpload();
	}

	/**
	 * Posts whatever orderParam holds now; the owner dialog in onReqFailure calls it again to
	 * resend the same object.
	 */
	private void fetchWashCarParamUpload() {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.create_wash_car_order, orderParam, ReceiveResult.class);
	}

	/**
	 * Always builds a new parameter object for the selected queue entry. With no line item it
	 * sends the typed price with zero discount; when the item's meal type is -1 all prices are the
	 * typed price; otherwise the item's prices are kept and the deduction is derived from the
	 * typed price.
	 */
	private void handleQueen() {
		String priceValue = price.getText().toString();
		BigDecimal washPrice = BigDecimal.ZERO;
		if (!TextUtils.isEmpty(priceValue))
			washPrice = new BigDecimal(priceValue);
		if (UIorderItem.size() == 0) {
			orderParam = new SpOwnerWashingOrderParam();
			orderParam.setAgioPrice(BigDecimal.ZERO);
			orderParam.setRealPrice(washPrice);
			orderParam.setDeductMoney(BigDecimal.ZERO);
			orderParam.setIsPackage(0);
			orderParam.setIsPostCard(0);
			orderParam.setIsVoucher(0);
		} else {
			orderParam = new SpOwnerWashingOrderParam();
			SpOrderItemResult item = UIorderItem.get(0);
			orderParam.setIsPackage(item.getIsPackage());
			orderParam.setIsPostCard(item.getIsPostCard());
			orderParam.setIsVoucher(item.getIsVoucher());
			if (orderService.getMealType(item) == -1) {
				orderParam.setAgioPrice(BigDecimal.ZERO);
				// Parsing the field directly relies on createOrder having rejected an empty price.
				orderParam.setAllPrice(new BigDecimal(priceValue));
				orderParam.setOriginalPrice(new BigDecimal(priceValue));
				orderParam.setRealPrice(new BigDecimal(priceValue));
				orderParam.setDeductMoney(BigDecimal.ZERO);
			} else {
				orderParam.setAgioPrice(item.getAgioPrice());
				orderParam.setAllPrice(item.getAllPrice());
				orderParam.setOriginalPrice(item.getOriginalPrice());
				orderParam.setRealPrice(new BigDecimal(priceValue));
				// The deduction is the original price minus the entered price, for example 50 - 35
				// = 15. It is computed in decimal arithmetic, so the amount is exact.
				orderParam.setDeductMoney(
						item.getOriginalPrice().subtract(orderParam.getRealPrice()));
			}
		}
		// Car identity, model and VIN come from the queue entry, not the form, and the entry id
		// ties the order to that queue row.
		SpOwnerWashingResult item = spOwnerWashingResult.get(carAdapter.selectIndex);
		orderParam.setBrandId(item.getBrandId());
		orderParam.setSerialId(item.getSerialId());
		orderParam.setModelId(item.getModelId());
		orderParam.setBrandName(item.getBrandName());
		orderParam.setSerialName(item.getSerialName());
		orderParam.setModelName(item.getModelName());
		orderParam.setPrice(item.getPrice());
		orderParam.setVin(item.getVin());
		orderParam.setId(item.getId());

		String carNoValue = getPlateNo();
		orderParam.setPlateNo(carNoValue);
		orderParam.setName(customName.getText().toString());
		orderParam.setMobile(customPhone.getText().toString());

		// These override the package, voucher and card flags copied from the line item above, so
		// the fragment fields decide what is sent.
		orderParam.setIsVoucher(isVoucher);
		orderParam.setOwnerCouponId(ownerCouponId);
		orderParam.setIsPackage(isPackage);
		orderParam.setOwnerMealsId(ownerMealsId);
		orderParam.setUseVip(useVip);
        if (mealsOffsetPrice.doubleValue() > washPrice.doubleValue())
            orderParam.setMealsOffsetPrice(washPrice);
        else
            orderParam.setMealsOffsetPrice(mealsOffsetPrice);
		if(selectSources!=null) {
            orderParam.setSource(selectSources.getId());
		}
		orderParam.setOperates(empRatios);
        postOrderInfo();
	}

	/**
	 * Tells the server to skip queue entry id; onReqSuccess has no branch for this URL, so the
	 * queue is not reloaded here.
	 */
	private void skipWashing(int id) {

		addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.skip_washing + id, null);
	}

	/**
	 * Picking a source shows its name and keeps the whole entry for submit; with no sources loaded
	 * only a toast is shown.
	 */
	private void showSelectPopWindow() {

		if(custSources !=null && custSources.size()>0) {
			T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "客户来源", custSources,
			new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			customSource.setText(custSources.get(position).getName());
			selectSources = custSources.get(position);
		}
		});
		}
		 else {
			 ToastUtil.showLong("没有可选择的客户来源");
		}

	}

	/**
	 * Staff can be picked several at a time; a single pick gets a 100% ratio and is shown
	 * directly, and any other count opens the ratio dialog. empRatios is replaced, and createOrder
	 * requires it to be non-empty.
	 */
	private void showEmpWindow() {

		T3EmpSelectDialog dialog = new T3EmpSelectDialog(getHoldingActivity(), "让谁来洗车呢?");
		dialog.isSelectSingle = false;
		dialog.setCallBack(new CallBackInterface() {
			@Override
			public Object callBack(Object obj) {
				List selectEmps = (List) obj;
				WorkshopRepairService workshopRepairService=new WorkshopRepairService();
				empRatios = workshopRepairService .selectEmpRatio(selectEmps,false);
				if(empRatios.size()==1){
					empRatios.get(0).setRatio(100);
					StringBuilder empName = new StringBuilder();
					for (EmpRatio emp : empRatios) {
						empName.append(emp.getEmpName() + " " + emp.getRatio() + "%" + ",");
					}
					// The trailing comma is cut, so one staff member shows as "name 100%".
					empName = new StringBuilder(empName.substring(0, empName.length() - 1));
					xicheEmp.setText(empName.toString());
				}
				else{
					showPerfDialog(empRatios);
				}
				return null;
			}
		});
		if (!dialog.isShowing()) {
			dialog.show();
		}

	}

	/**
	 * The label is built from the same list after the dialog closes, so ratios set in the dialog
	 * appear in it, for example "E1 60%,E2 40%" for a 60/40 split.
	 */
	private void showPerfDialog(final List<EmpRatio> empRatios) {
		T3EmpPerfDialog dialog = new T3EmpPerfDialog(getHoldingActivity(), empRatios);

		dialog.setCallBack(new CallBackInterface() {
			@SuppressLint("SetTextI18n")
			@Override
			public Object callBack(Object obj) {
				StringBuilder empName = new StringBuilder();
				for (EmpRatio emp : empRatios) {
					empName.append(emp.getEmpName() + " " + emp.getRatio() + "%" + ",");
				}
				empName = new StringBuilder(empName.substring(0, empName.length() - 1));
				xicheEmp.setText(empName.toString());
				return null;
			}
		});
		dialog.show();
	}

	/**
	 * Lets the user pick one of several plate matches; the chosen car is shown and becomes
	 * current, while a null choice leaves the form unchanged.
	 */
	private void handleReceiveCarResults() {
		final MergeCarDialog dlg = new MergeCarDialog(getHoldingActivity(), receiveCarResults);
		dlg.setCallBack(new CallBackInterface() {

			@Override
			public Object callBack(Object obj) {
				if (obj != null) {
					ReceiveCarResult carResult = (ReceiveCarResult) obj;
					fillTextViewByCar(carResult);
				}
				return null;
			}
		});
		dlg.show();
	}
}
