package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.config.CarConfig;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.SpDeptEmpResult;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.SpOwnerWashingResult;
import com.pritalio.qxzst.erp.model.rec.param.SpItemOperateParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOwnerWashingOrderParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOwnerWashingParam;
import com.pritalio.qxzst.service.DataCallback;
import com.pritalio.qxzst.service.android_service.CouponService;
import com.pritalio.qxzst.service.android_service.EmployeeSelector;
import com.pritalio.qxzst.service.android_service.ListChecker;
import com.pritalio.qxzst.ui.adapter.rec.OwnerWashingAdapter;
import com.pritalio.qxzst.ui.dialog.common.CarModelDialog;
import com.pritalio.qxzst.ui.dialog.common.CheckPriceTypeDialog;
import com.pritalio.qxzst.ui.dialog.common.CouponDialog;
import com.pritalio.qxzst.ui.dialog.rec.SourceDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.popup.CarNoPopup;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Car-wash order screen. On creation it requests customer sources and waiting cars and wires the
 * gallery. The user fills plate, model, customer, price and staff, and submitting either builds a
 * new order or updates the washing record selected in the gallery.
 */
public class WashCarFragment extends ContainerHeadFragment {

	/**
	 * Gallery of washing records; its item clicks are handled by the GalleryItemClick listener
	 * installed in toggleTeachBar.
	 */
	@ViewInject(R.id.waitWashCarList)
	Gallery waitWashCarGallery;

	@ViewInject(R.id.customSource)
	TextView customSourceText;

	@ViewInject(R.id.xicheEmp)
	TextView empText;

	@ViewInject(R.id.plateNo)
	TextView plateNoText;

	@ViewInject(R.id.customName)
	TextView customNameText;

	@ViewInject(R.id.customPhone)
	TextView customPhoneText;

	@ViewInject(R.id.price)
	TextView priceText;

	@ViewInject(R.id.vipCard)
	TextView vipCardText;

	@ViewInject(R.id.carModel)
	TextView carModelText;
	/**
	 * orderParam is reused across submissions; orderHasId records whether buildUpdateOrderParam
	 * has put a record id into it, so buildNewOrderParam knows to start a fresh one.
	 */
	SpOwnerWashingOrderParam orderParam;
	private boolean orderHasId;
	OwnerWashingAdapter washingAdapter;

	/**
	 * Stay -1 until fillFromReceiveCar copies the ids from a receiving-car record;
	 * buildNewOrderParam sends them only when carTypes is null.
	 */
	private int brandId = -1, serialId = -1, modelId = -1;
	OwnerMealsAndCouponResult mealsAndCoupon;
	List<SpCustSourceResult> custSources;
	SpCustSourceResult selectedSource;
	/**
	 * Parallel to custSources: buildSourceNames puts the name at index i for the entry at index i,
	 * so a picked position maps back to its source.
	 */
	String[] sourceNames;

	EmployeeSelector empSelector;
	List<SpDeptEmpResult> deptEmps;
	/**
	 * submitOrder stops while this is empty; each entry becomes one operate parameter carrying its
	 * percent as the ratio.
	 */
	List<SpEmpInfoResult> selectedEmps = new ArrayList<SpEmpInfoResult>();
	/**
	 * When non-null, buildNewOrderParam reads indices 0, 1 and 2 as brand, serial and model, so it
	 * must hold at least three entries in that order.
	 */
	List<CarTypePojo> carTypes;
	List<SimpleText> simpleTexts;

	List<ReceiveCarResult> receiveCars;
	ReceiveCarResult receiveCar;

	/**
	 * Indexed by washingAdapter.selectedPosition in buildUpdateOrderParam, so it must stay aligned
	 * with the adapter's positions.
	 */
	List<SpOwnerWashingResult> washingResults = new ArrayList<SpOwnerWashingResult>();
	ListChecker listChecker = new ListChecker();
	// custom clicked car handler
	Handler carNoHandler = new CarNoHandler(this);

	/**
	 * empSelector is created in createContentView, so this works only after that has run; the
	 * selection comes back through empCallback.
	 */
	private void showEmpSelector() {
		empSelector.show(null);
	}

	/**
	 * Builds one label per entry of receiveCars, which must be non-null, as "name——mobile" over
	 * the model label. The chosen index is reported to carNoHandler tagged with R.id.carNoValue.
	 */
	final void showCustomerDialog() {
		// one entry per car: name, mobile and model
		String[] customs = new String[receiveCars.size()];

		for (int i = 0; i < receiveCars.size(); i++) {
			String name = receiveCars.get(i).getName();
			String modelLabel = receiveCars.get(i).getModelLabel();
			String mobile = receiveCars.get(i).getMobile();

			customs[i] = name + "——" + mobile + "\n" + modelLabel;
		}
		CheckPriceTypeDialog modelDialog = new CheckPriceTypeDialog(getActivity(),
				"选择客户的车辆", customs, carNoHandler, R.id.carNoValue);
		modelDialog.show();
	}

	/*
	 * fill car information from receiving car
	 */
	private void fillFromReceiveCar(ReceiveCarResult receiveCar) {
		// Clearing carTypes sends buildNewOrderParam down its other branch, which uses the ids set
		// below and the VIN of the receiveCar field.
		carTypes = null;

		plateNoText.setText(receiveCar.getPlateNo());
		carModelText.setText(receiveCar.getModelLabel());
		customNameText.setText(receiveCar.getName());
		// Appending an empty string turns the mobile value into text before it is set.
		customPhoneText.setText(receiveCar.getMobile() + "");

		this.brandId = receiveCar.getBrandId();
		this.serialId = receiveCar.getSerialId();
		this.modelId = receiveCar.getModelId();
	}

	/**
	 * fill car and custom from a washing result
	 * 
	 * @param ownerWashingResult
	 */

	private void fillFromWashing(SpOwnerWashingResult ownerWashingResult) {
		// A null result means a new customer: the plate is prefilled from the "CAR_NATIVE"
		// preference, the other fields are blanked and no source is kept.
		if (ownerWashingResult != null) {
			plateNoText.setText(ownerWashingResult.getPlateNo());
			customNameText.setText(ownerWashingResult.getName());
			customPhoneText.setText(ownerWashingResult.getMobile());
			carModelText.setText(ownerWashingResult.getModelLabel());
			customSourceText.setText(ownerWashingResult.getSourceName());
			// Only the source id is known here, so a bare SpCustSourceResult carrying just that id
			// stands in for the selection that the order builders read.
			selectedSource = new SpCustSourceResult();
			selectedSource.setId(ownerWashingResult.getSource());
		} else {
			String plateNo = PrefUtil.getString("CAR_NATIVE");
			plateNoText.setText(plateNo);
			customNameText.setText("");
			customPhoneText.setText("");
			carModelText.setText("");
			selectedSource = null;
		}
	}

	/**
	 * Shows progress, then POSTs the parameter; SubmitCallback receives the response.
	 */
	private void saveWashingOrder(SpOwnerWashingParam washingParam) {
		showProgress();
		HttpClient.send(HttpMethod.POST, ApiUrls.ownerWashing, washingParam,
				new SubmitCallback(this));
	}

	private void saveWashingMap(Map fields) {
		showProgress();
		HttpClient.send(HttpMethod.POST, ApiUrls.washingMap, fields, new SaveMapCallback(this));
	}

	Handler sourceHandler = new SourceHandler(this);

	/**
	 * Null or empty sources show a toast instead of a picker; a pick is reported to
	 * sourceItemListener.
	 */
	private void showSourceChooser(String[] sources, View view) {
		if (sources != null && sources.length > 0) {
			showCover();
			BrandPickerDialog sourceDialog = new BrandPickerDialog(
					sourceItemListener, sources, "客户来源");
			sourceDialog.show(rootView);
		} else {
			ToastUtil.show("没有可选择的客户来源");
		}
	}

	private AdapterView.OnItemClickListener sourceItemListener = new SourceItemClick(this);

	/**
	 * The washing id is appended directly to the detail URL and fetched with GET.
	 */
	private void playCourse(int washingId) {
		showProgress();
		HttpClient.send(HttpMethod.GET, ApiUrls.washingDetail + washingId,
				new WashingDetailCallback(this));
	}

	private void updateWashing(int washingId) {
		showProgress();
		HttpClient.send(HttpMethod.PUT, ApiUrls.updateWashing + washingId, new UpdateCallback(this));
	}

	/**
	 * With no gallery item selected, because the adapter is missing or selectedPosition is -1,
	 * plate, name and phone stay editable. With a record selected they are locked, since the
	 * values come from that record. The same test picks new or update in submitOrder and gates the
	 * car-model and VIP-card clicks.
	 */
	final void setupTeachBar() {
		if (washingAdapter == null || washingAdapter.selectedPosition == -1) {
			plateNoText.setClickable(true);
			plateNoText.setEnabled(true);
			customNameText.setEnabled(true);
			customPhoneText.setEnabled(true);
		} else {
			plateNoText.setEnabled(false);
			customNameText.setEnabled(false);
			customPhoneText.setEnabled(false);
			plateNoText.setClickable(false);
		}
	}

	/**
	 * Only installs the gallery click listener.
	 */
	private void toggleTeachBar() {
		waitWashCarGallery.setOnItemClickListener(new GalleryItemClick(this));
	}

	/**
	 * custSources must be non-null; names are copied in iteration order so they stay aligned with
	 * it.
	 */
	final void buildSourceNames() {
		sourceNames = new String[custSources.size()];

		int i = 0;
		for (SpCustSourceResult custSourceResult : custSources) {
			sourceNames[i] = custSourceResult.getName();
			i++;
		}
	}

	private DataCallback plateCallback = new PlateCallback(this);

	private DataCallback empCallback = new EmpCallback(this);

	final void loadCustSources() {
		showProgress();
		HttpClient.send(HttpMethod.GET, ApiUrls.custSources, new CustSourceCallback(this));
	}

	/**
	 * Fields are checked in order, and the first empty one shows its message and stops the
	 * submission. Then at least one employee is required before choosing between a new order and
	 * an update of the selected record.
	 */
	private void submitOrder() {
		if (TextUtils.isEmpty(plateNoText.getText().toString())) {
			showMessage(-1, "输入车牌号");
			return;
		}
		if (TextUtils.isEmpty(carModelText.getText().toString())) {
			showMessage(-1, "输入车型");
			return;
		}
		if (TextUtils.isEmpty(customNameText.getText().toString())) {
			showMessage(-1, "输入客户姓名");
			return;
		}
		if (TextUtils.isEmpty(customPhoneText.getText().toString())) {
			showMessage(-1, "输入客户电话");
			return;
		}
		if (TextUtils.isEmpty(priceText.getText().toString())) {
			showMessage(-1, "输入价格");
			return;
		}
		if (selectedEmps.size() == 0) {
			showMessage(-1, "输入客户电话");
			return;
		} else if (washingAdapter == null || washingAdapter.selectedPosition == -1) {
			buildNewOrderParam();
		} else {
			buildUpdateOrderParam();
		}
	}

	/**
	 * A price such as "30" becomes BigDecimal 30; text that is not a number, for example "abc",
	 * shows the price prompt and builds nothing.
	 */
	private void buildNewOrderParam() {
		String allPrice = priceText.getText().toString();
		BigDecimal price;
		try {
			price = new BigDecimal(allPrice);
		} catch (NumberFormatException e) {
			showMessage(-1, "输入价格");
			return;
		}
		// A new orderParam is created on first use and after an update order, so no record id
		// carries over. The prices are set on every submission.
		if (orderParam == null || orderHasId) {
			orderParam = new SpOwnerWashingOrderParam();
			orderHasId = false;
		}
		// No discount is applied: with price 30, all, original and real price are each 30 and the
		// agio is 0.
		orderParam.setAgioPrice(BigDecimal.ZERO);
		orderParam.setAllPrice(price);
		orderParam.setOriginalPrice(price);
		orderParam.setRealPrice(price);
		// build car parameters
		if (carTypes != null) {
			orderParam.setBrandId(carTypes.get(0).getId());
			orderParam.setSerialId(carTypes.get(1).getId());
			orderParam.setModelId(carTypes.get(2).getId());
			orderParam.setVin(CarConfig.vin);
		} else {
			orderParam.setBrandId(brandId);
			orderParam.setSerialId(serialId);
			orderParam.setModelId(modelId);
			// Requires the receiveCar field to be set on this path, since its VIN is read
			// directly.
			orderParam.setVin(receiveCar.getVin());
		}

		/**
		 * PlateNo
		 */
		orderParam.setPlateNo(plateNoText.getText().toString());

		/**
		 * 客户
		 */
		orderParam.setName(customNameText.getText().toString());
		orderParam.setMobile(customPhoneText.getText().toString());

		// Without a chosen source, the source field is not set here.
		if (selectedSource != null) {
			orderParam.setSource(selectedSource.getId());
		}

		/**
		 * build employees
		 */
		List<SpItemOperateParam> itemOperateParams = new ArrayList<SpItemOperateParam>();

		SpItemOperateParam operateParam;
		// One operate entry per selected employee, keeping the employee id and share.
		for (SpEmpInfoResult emp : selectedEmps) {
			operateParam = new SpItemOperateParam();
			operateParam.setEmpId(emp.getEmpId());
			operateParam.setRatio(emp.getPercent());
			itemOperateParams.add(operateParam);
		}

		orderParam.setOperates(itemOperateParams);
		postOrder();
	}

	/**
	 * Computes the estimated finish time, stores it on orderParam and POSTs the order;
	 * PostOrderCallback receives the result.
	 */
	private void postOrder() {
		showProgress();
		Date now = new Date();

		String dateTime = null;
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// From 18:00 on, the estimate moves to the next day at 11:00: at 19:30 it becomes tomorrow
		// 11:00, while at 14:10 it becomes 18:10 today.
		if (hour >= 18) {
			// tomorrow at 11:00
			dateTime = DateUtil.formatDate(DateUtil.addDays(now, 1)) + " 11:00";
		} else {
			// four hours from now
			dateTime = DateUtil.format(DateUtil.addHours(now, 4),
					"yyyy-MM-dd HH:mm");
		}

		// Both branches must yield "yyyy-MM-dd HH:mm" text for this parse; seconds are dropped, so
		// the millis fall on a whole minute.
		long estimateTime = DateUtil.parse(dateTime, "yyyy-MM-dd HH:mm")
				.getTime();
		orderParam.setEstimateTime(estimateTime);
		HttpClient.send(HttpMethod.POST, ApiUrls.washingOrder, orderParam, new PostOrderCallback(
				this));
	}

	/**
	 * The parsed price is applied only when orderParam is created here; a reused orderParam keeps
	 * the prices it already holds.
	 */
	private void buildUpdateOrderParam() {
		String allPrice = priceText.getText().toString();
		BigDecimal price;
		try {
			price = new BigDecimal(allPrice);
		} catch (NumberFormatException e) {
			showMessage(-1, "输入价格");
			return;
		}
		if (orderParam == null) {
			orderParam = new SpOwnerWashingOrderParam();
			orderParam.setAgioPrice(BigDecimal.ZERO);
			orderParam.setAllPrice(price);
			orderParam.setOriginalPrice(price);
			orderParam.setRealPrice(price);
			orderParam.setIsPackage(0);
			orderParam.setIsPostCard(0);
			orderParam.setIsVoucher(0);
		}

		// get car model information from washing results
		// which must not empty
		SpOwnerWashingResult washingResult = washingResults
				.get(washingAdapter.selectedPosition);
		orderParam.setBrandId(washingResult.getBrandId());
		orderParam.setSerialId(washingResult.getSerialId());
		orderParam.setModelId(washingResult.getModelId());
		orderParam.setVin(washingResult.getVin());
		orderParam.setId(washingResult.getId());
		// Marks the param as carrying a record id, so the next new order starts from a fresh param
		// instead of this one.
		orderHasId = true;

		// Plate no, custom information
		orderParam.setPlateNo(plateNoText.getText().toString());
		orderParam.setName(customNameText.getText().toString());
		orderParam.setMobile(customPhoneText.getText().toString());

		if (selectedSource != null) {
			orderParam.setSource(selectedSource.getId());
		}

		/**
		 * build employees
		 */
		List<SpItemOperateParam> itemOperateParams = new ArrayList<SpItemOperateParam>();

		SpItemOperateParam operateParam;
		for (SpEmpInfoResult emp : selectedEmps) {
			operateParam = new SpItemOperateParam();
			operateParam.setEmpId(emp.getEmpId());
			operateParam.setRatio(emp.getPercent());
			itemOperateParams.add(operateParam);
		}

		orderParam.setOperates(itemOperateParams);
		postOrder();
	}

	/**
	 * Fetches the waiting cars with GET; WaitingCarsCallback handles the reply.
	 */
	private void loadWaitingCars() {
		showProgress();
		HttpClient.send(HttpMethod.GET, ApiUrls.waitingCars, new WaitingCarsCallback(this));
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rec_wash_car, parent);
		// Injection must come before any use of the annotated view fields below.
		ViewUtils.inject(this, view);

		titleText.setText("洗车");
		rightImage.setVisibility(View.VISIBLE);
		ImageLoader.display(rightImage, R.drawable.add_right);
		rightText.setVisibility(View.GONE);

		// The employee list is requested with station=2 as a query parameter.
		String empUrl = ApiUrls.deptEmps + "?station=2";
		empSelector = new EmployeeSelector(empUrl, rootView, "选择员工",
				empCallback);

		// Starts both requests and installs the gallery listener before the view is returned.
		loadCustSources();
		loadWaitingCars();
		toggleTeachBar();
		return view;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}

	/**
	 * show a dialog which shows the discount types
	 * 
	 * @param card
	 * @param discount
	 */
	public void showDiscountDialog(final int card, int discount) {
		// Needs a price and member meal/coupon data. The card and discount values decide which
		// options CouponService builds, and listChecker decides whether they are shown. The pick
		// is handled by DiscountPickCallback, which gets the same list.
		if (TextUtils.isEmpty(priceText.getText().toString())) {
			ToastUtil.show("填写价格");
		} else if (mealsAndCoupon == null) {
			ToastUtil.show("没有会员");
		} else {
			CouponService couponService = new CouponService();
			final List<SimpleText> simpleTexts = couponService.buildCoupons(
					mealsAndCoupon, card, discount);
			if (listChecker.check(simpleTexts)) {
				CouponDialog discountDialog = new CouponDialog(getActivity(),
						"选择优惠方式", simpleTexts);
				DiscountPickCallback discountPickCallback = new DiscountPickCallback(
						this, simpleTexts);
				discountDialog.setCallback(discountPickCallback);
				discountDialog.show();
			} else {
				ToastUtil.show("没有会员");
			}
		}
	}

	@Override
	protected void showPopupMenu(View view) {
		// Source names are passed through SessionStore under "custSource" for SourceDialog, which
		// reports back through sourceHandler.
		SessionStore.put("custSource", sourceNames);
		new SourceDialog(getActivity(), sourceHandler).show();
	}

	@OnClick({ R.id.createOrderButton, R.id.plateNo, R.id.customSourceLayout,
			R.id.customSource, R.id.carModel, R.id.xicheEmpLayout,
			R.id.xicheEmp, R.id.vipCard, R.id.plateLayout })
	public void applyHeadPadding(View view) {
		// Single click handler for every id listed above, dispatched by view id.
		int selectId = view.getId();
		switch (selectId) {

		case R.id.createOrderButton:
			submitOrder();
			break;
		case R.id.plateNo:
		case R.id.plateLayout:

			// The plate popup writes into plateNoText and reports through plateCallback.
			new CarNoPopup(plateNoText, plateCallback).show(rootView);
			break;

		case R.id.customSourceLayout:
		case R.id.customSource:
			ActivityUtils.hideKeyboard(getActivity(), view);
			showSourceChooser(sourceNames, customSourceText);
			break;

		// 车型
		case R.id.carModel:
			// The car model can only be picked while no washing record is selected.
			if (washingAdapter == null || washingAdapter.selectedPosition == -1) {
				new CarModelDialog(getActivity(), carNoHandler).show();
			}

			break;

		// show the employee select dialog, which used to select
		// the staff for the order
		case R.id.xicheEmpLayout:
		case R.id.xicheEmp:
			ActivityUtils.hideKeyboard(getActivity(), view);
			showEmpSelector();
			break;

		// 选择折扣
		case R.id.vipCard:
			// Discounts are offered only for a selected existing record, using the card type and
			// value held in CarConfig.
			if (washingAdapter == null || washingAdapter.selectedPosition == -1) {
				ToastUtil.show("新客户没有会员");
			} else {
				showDiscountDialog(CarConfig.discountType,
						CarConfig.discountValue);
			}

			break;
		default:
			break;
		}
	}

}
