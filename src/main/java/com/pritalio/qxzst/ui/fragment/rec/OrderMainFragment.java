/*
 * A vehicle service order screen. It loads one order by the order UUID held in
 * BusinessOrderSingle, copies its items into a working list behind an expandable list adapter, and
 * keeps the bottom totals in step through refreshTotals. Every price change goes through the
 * shared OrderMainService: any applied meal or coupon is removed first, then the discount is
 * applied, then the adapter and totals are refreshed. The order status picks what the right button
 * does, from pricing through dispatch, inspection, settlement and cashier to handover. Each
 * network call shows loading and hands its result to a callback object built with this fragment.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.PriceResult;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.erp.model.rec.SpOrderAdvanceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.service.android_service.CouponService;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.service.android_service.BluetoothPrintService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.order.OrderItemListAdapter;
import com.pritalio.qxzst.ui.dialog.common.CheckPriceTypeDialog;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.dialog.common.CountdownDialog;
import com.pritalio.qxzst.ui.dialog.common.CouponDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.price.InsuranceDialog;
import com.pritalio.qxzst.ui.dialog.price.PriceDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.fragment.workshop.AllcoteMainFragment;
import com.pritalio.qxzst.ui.fragment.workshop.CarCheckMainFragment;
import com.pritalio.qxzst.ui.popup.PayWayPicker;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 工单主页
 */
public class OrderMainFragment extends ProceduresHeadFragment {

	/**
	 * Filled by ViewUtils.inject in onNewCreateView, so every injected view is null before that
	 * call.
	 */
	@ViewInject(R.id.orderItemList)
	ExpandableListView orderItemList;

	/**
	 * Hidden and shown by ViewShowHideAnimUtil as the item list scrolls.
	 */
	@ViewInject(R.id.orderBottomLayout)
	ViewGroup orderBottomLayout;

	@ViewInject(R.id.orderTrouble)
	TextView troubleText;

	// 语音播放
	@ViewInject(R.id.yuyinButton)
	TextView voiceButton;

	/**
	 * Shows the raw estimate time; a click opens the pickup-time dialog only while status is 1 or
	 * lower.
	 */
	@ViewInject(R.id.countdownText)
	TextView countdownText;

	/**
	 * Label is set from the order status in bindOrder, and a click is routed to handleRightButton.
	 */
	@ViewInject(R.id.rightButton)
	Button rightButton;

	/**
	 * Shows the total receivable minus any advance payment.
	 */
	@ViewInject(R.id.actallShouldRec)
	TextView actualReceivableText;

	@ViewInject(R.id.allShouldRec)
	TextView allReceivableText;

	@ViewInject(R.id.insureAmt)
	TextView insuranceText;

	/**
	 * Shows the whole-order discount in tenths, so 8.0 means the current total is 80% of the
	 * original.
	 */
	@ViewInject(R.id.discountButton)
	TextView discountText;

	@ViewInject(R.id.advanceButton)
	TextView advanceText;

	/**
	 * Handlers call methods on this without a null check, so any click or pricing path needs the
	 * order loaded first.
	 */
	OrderAndItemsResult order;

	// 点击操作件时，指向它的下标
	int priceItemIndex;

	/**
	 * Working copy of the order's items, shared with the adapter. Items taken out of this list but
	 * still in the order's own list get flagged as deleted by clearShowItemDetails.
	 */
	List<SpOrderItemResult> orderItems = new ArrayList<SpOrderItemResult>();

	/**
	 * Rebuilt on each bindOrder; pricing methods call notifyDataSetChanged on it after changing
	 * item values.
	 */
	OrderItemListAdapter itemAdapter;

	/**
	 * All totals, meal removal and discount math for this screen go through this one instance.
	 */
	OrderMainService priceCalculator = new OrderMainService();

	/**
	 * Null until pay ways are fetched; the advance click uses that null to choose between fetching
	 * and showing the picker.
	 */
	List<PayWay> payWays;

	/**
	 * Read by setAdvancePayment for pay type and name, so it must be set before that call.
	 */
	PayWay selectedPayWay;

	/**
	 * File URLs built from the order's trouble voice field; null when that field is empty.
	 */
	List<String> troubleFiles;

	// 消息处理
	Handler messageHandler = new MessageHandler(this);

	// 车主套餐及优惠
	OwnerMealsAndCouponResult couponResult;

	@Override
	protected int configCourseRes() {
		return R.string.OrderMain;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// With attachToRoot true, inflate returns the container, so injection and the returned
		// view use the container's hierarchy.
		View v = inflater.inflate(R.layout.rec_order_main, container,
				true);
		ViewUtils.inject(this, v);
		ViewShowHideAnimUtil.initScrollHide(orderItemList, orderBottomLayout);

		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		// Only starts the request; order and the item list are filled later by the load callback.
		loadOrder(true);

		return v;
	}

	/**
	 * 清空提单的明细数据,并把已移除的项目标为删除
	 */
	private void clearShowItemDetails() {
		// Walks the order's own item list, not the working copy, so removed items can still be
		// flagged.
		List<SpOrderItemResult> items = order.getOrderItems();
		if (items != null) {
			for (SpOrderItemResult item : items) {
				if (item.getShowItemDetails() != null) {
					item.getShowItemDetails().clear();
				}

				// contains uses equals; an item no longer in orderItems gets a delete flag, so the
				// order sent later carries the deletion.
				if (!orderItems.contains(item)) {
					item.setDelete(true);
				}
			}
		}
	}

	/**
	 * The switch below handles only the ids it names; a listed id with no matching case does
	 * nothing.
	 */
	@OnClick({ 2131230863, 2131230866, 2131230864, 2131231484, 2131231486,
			2131231005, 2131230882, 2131231482 })
	public void onViewClicked(final View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			this.leftIn(new OrderSourceMainFragment());
			break;
		case R.id.rightButton:
			handleRightButton();
			break;
		case R.id.middleButton:// 中键，结算
			// The middle button submits the order with position 0, which submitItem forwards to
			// the update callback.
			submitItem(0);
			break;
		case R.id.countdownText:
			if (order.getStatus() <= 1)
				showPickupTimeDialog();
			break;
		case R.id.yuyinButton:
			uploadVoice();
			break;
		case R.id.troubleValue:
			showTroubleDialog();
			break;
		case R.id.printButton:
			if (UserSingle.getInstance().pricingAble(order.getIsRescue(),
					order.getReceiveId()))
				new BluetoothPrintService().print("核价单", order);
			else
				showDialog(-1, "您没有核价打印的权限");
			break;
		case R.id.discountLayout:
			showWholeOrderDiscountDialog();
			break;
		case R.id.advanceLayout:
			// An advance needs cashier permission and a status of 6 or lower; pay ways are fetched
			// once and then reused.
			if(!UserSingle.getInstance().cashierAble(order.getIsRescue(),
					order.getReceiveId()))
			{
				showDialog(-1, "您没有收银的权限");
				break;
			}
			
			if (order.getStatus() > 6) {
				showDialog(-1, "工单已结算,不能预收");
				break;
			}
			
			if (payWays == null) {
				loadPayWays();
			} else {
				showAdvanceDialog();
			}
			break;
		}
	}

	/**
	 * Status mapping: 6 settles, 1 or lower opens pricing, 2 to 4 open dispatch, 5 opens
	 * inspection, 8 confirms handover, 7 opens the balance screen; any other status does nothing.
	 */
	private void handleRightButton() {
		// 结算
		if (order.getStatus() == 6) {
			if (UserSingle
					.getInstance()
					.banlanceOrderAble(
							order.getIsRescue(),
							order.getReceiveId())) {
				// A null flag counts as no increase; only the value 1 blocks settlement.
				if(order.getHasIncrease()!=null&&order.getHasIncrease()==1)
				{
					this.showDialog(-1, "有项目增项,请核价或删除未核价项目");
				}else{
					saveOrder();
				}
			
			} else {
				this.showDialog(-1, "您没有结算的权限");
			}
		}
		else if (order.getStatus() <= 1) {

			if(UserSingle
					.getInstance()
					.pricingAble(order.getIsRescue(),
							order.getReceiveId())){
				
				// Pricing is refused for an order with no items in the working list.
				if (orderItems == null || orderItems.size() == 0) {
					this.showDialog(-1, "工单没有项目,不能处理");
				} else {
					showCheckPriceDialog();
				}
			}else{
				this.showDialog(-1, "您没有核价的权限");
			}
			

		} else if (order.getStatus() < 5) {

			if (UserSingle
					.getInstance()
					.AllcoteOwrkAble(order.getIsRescue(),
							order.getReceiveId())) {
				rightIn(new AllcoteMainFragment());
			} else {
				this.showDialog(-1, "您没有派工的权限");
			}

		} else if (order.getStatus() == 5) {

			if (UserSingle
					.getInstance()
					.detectItemAble(order.getIsRescue(),
							order.getReceiveId()))
				rightIn(new CarCheckMainFragment());
			else {
				this.showDialog(-1, "您没有质检的权限");
			}

		} else if (order.getStatus() == 8) {

			if (UserSingle
					.getInstance()
					.AllcoteOwrkAble(order.getIsRescue(),
							order.getReceiveId())) {
				showConfirmTradeDialog();
			} else {
				this.showDialog(-1, "您没有交车的权限");
			}

		} else if (order.getStatus() == 7) {
			rightIn(new OrderBanlanceFragment());
		}
	}

	private void showCheckPriceDialog() {
		String[] items = ResourceUtils
				.getArray(R.array.checkPriceType);
		// The chosen pricing type comes back through messageHandler, with R.id.rightButton passed
		// along as the dialog's id.
		new CheckPriceTypeDialog(getActivity(), "核价", items, messageHandler,
				R.id.rightButton).show();

	}

	private void showWholeOrderDiscountDialog() {

		// A limit of 100 means the user may not go below full price, so no whole-order discount is
		// allowed.
		if (UserSingle
				.getInstance()
				.totalDiscountAble(order.getIsRescue(),
						order.getReceiveId()) == 100) {
			showDialog(-1, "您没有打折的权限");
			return;
		}

		// Despite the names, the first value is the current total and the second the old total;
		// PriceResult gets the old total first.
		double originalMaterialValue = priceCalculator.getAllOrderPrice(orderItems);
		double originalWorkValue = priceCalculator.getOldAllOrderPrice(orderItems);

		PriceResult result = new PriceResult(R.id.discountButton, "整单打折",
				originalWorkValue, originalMaterialValue);

		PriceDialog dialog = new PriceDialog(getActivity(), result,
				messageHandler);
		dialog.show();

	}

	private void saveOrder() {
		showLoading();
		// Sends the whole order as the body to the settle URL, keyed by the order UUID.
		HttpClient.request(HttpMethod.PUT, ApiUrls.ORDER_SETTLE_URL
				+ order.getOrderUuid(), order,
				new SaveOrderCallback(this));
	}

	private void loadPayWays() {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.PAY_WAYS_URL,
				new LoadPayWaysCallback(this));
	}

	final void showAdvanceDialog() {
		showCoveImageView();
		// The picker result goes to payWayListener; the cover image is shown first, behind the
		// popup.
		new PayWayPicker<>(payWayListener, payWays, "付款方式").showAt(rootView);
	}

	/**
	 * Created with the fragment instance, so the listener can write back into its fields.
	 */
	CallBackInterface payWayListener = new PayWayListener(this);

	private void showConfirmTradeDialog() {
		String s1 = "车牌号:" + order.getPlateNo();

		// The estimate time is treated as epoch milliseconds for the Date.
		String s2 = "预计提车:"
				+ DateUtil.formatDateTime(new Date(order
						.getEstimateTime()));

		String s = s1 + "\n" + s2;
		new ConfirmTradeDialog(getActivity(), order.getPlateNo(), s,
				"确认交车", new ConfirmTradeCallback(this)).show();
	}

	// 返回-1时选择优惠,否则恢复原价
	void handleItemMessage(Message msg) {

		// msg.obj carries the group index in orderItems. A meal type of -1 means no meal is
		// applied, so coupons are offered; any other value removes the meal to restore the price.
		int value = (Integer) msg.obj;

		int couponType = priceCalculator.getMealType(orderItems.get(value));

		if (-1 == couponType)
			showCouponDialog(value);
		else {
			// 恢复，重新计算
			priceCalculator.deleteMeal(orderItems.get(value), couponResult);
			itemAdapter.notifyDataSetChanged();
			refreshTotals(orderItems);
		}

	}

	/**
	 * Discounts the material detail at selectedIndex, where index 0 is the item and index 1 the
	 * detail. A rate below the user's limit is refused: with a limit of 80, a rate of 70 fails and
	 * 85 passes. A rate of -1 skips this check.
	 */
	void applyItemPrice(PriceResult result) {

		int maxRate = UserSingle
				.getInstance()
				.partDiscountAble(order.getIsRescue(),
						order.getReceiveId());

		if (maxRate > result.rate && result.rate != -1) {
			this.showDialog(-1, "您最大的折扣权限是" + maxRate
					+ "%");
			return;
		}

		// 恢复，重新计算
		priceCalculator.deleteMeal(orderItems.get(selectedIndex[0]),
				couponResult);
		priceCalculator
				.discountPartPrice(result.rate, orderItems
						.get(selectedIndex[0]).getShowItemDetails()
						.get(selectedIndex[1]), result.newPrice);
		itemAdapter.notifyDataSetChanged();
		refreshTotals(orderItems);

	}

	/**
	 * Same flow as applyItemPrice, but for the labour price of the item at priceItemIndex, and
	 * checked against the item discount limit.
	 */
	void applyOrderDiscount(PriceResult result) {
		int maxRate = UserSingle
				.getInstance()
				.itemDiscountAble(order.getIsRescue(),
						order.getReceiveId());
		if (maxRate > result.rate && result.rate != -1) {
			this.showDialog(-1, "您最大的折扣权限是" + maxRate
					+ "%");
			return;
		}
		// 恢复，重新计算
		priceCalculator.deleteMeal(orderItems.get(priceItemIndex),
				couponResult);
		priceCalculator.discountItemPrice(result.rate,
				orderItems.get(priceItemIndex), result.newPrice);
		itemAdapter.notifyDataSetChanged();
		refreshTotals(orderItems);
	}

	/**
	 * Unlike the per-item checks, this one has no -1 exemption, and a limit of 100 refuses any
	 * discount.
	 */
	void applyWholeOrderDiscount(PriceResult result) {
		int maxRate = UserSingle
				.getInstance()
				.totalDiscountAble(order.getIsRescue(),
						order.getReceiveId());
		if (maxRate == 100) {
			this.showDialog(-1, "您没有打折的权限");
		} else if (maxRate > result.rate) {
			this.showDialog(-1, "您最大的折扣权限是" + maxRate
					+ "%");
		} else {
			priceCalculator.allDiscount(orderItems, result.newPrice,
					Integer.valueOf(result.rate + ""), couponResult);
			itemAdapter.notifyDataSetChanged();
			refreshTotals(orderItems);
		}
	}

	/**
	 * Clearing details first sets the delete flags before the order is sent; mode 2 submits a
	 * trade, and any other value submits the order.
	 */
	void setMode(Integer value) {
		this.mode = value;
		clearShowItemDetails();
		if (value == 2) {

			submitTrade();
		} else {
			submitOrder();
		}
	}

	/**
	 * Applies a given rate directly to the selected detail, after first removing any meal on its
	 * item.
	 */
	void applyDiscountAt(int rate) {
		// 恢复，重新计算
		priceCalculator.deleteMeal(orderItems.get(selectedIndex[0]),
				couponResult);
		priceCalculator.dDiscountPart(rate,
				orderItems.get(selectedIndex[0]).getShowItemDetails()
						.get(selectedIndex[1]));
		refreshTotals(orderItems);
		itemAdapter.notifyDataSetChanged();
	}

	/**
	 * new BigDecimal throws NumberFormatException for non-numeric text; the advance object is
	 * created lazily and reused afterwards.
	 */
	void setAdvancePayment(String advaceAmt) {
		if (order.getSpOrderAdvance() == null)
			order.setSpOrderAdvance(new SpOrderAdvanceResult());

		SpOrderAdvanceResult advance = order.getSpOrderAdvance();

		advance.setOrderUuid(order.getOrderUuid());

		advance.setPayment(new BigDecimal(advaceAmt));

		advance.setPayType(selectedPayWay.getPayType());

		advance.setPayTypeName(selectedPayWay.getPayName());

		refreshTotals(orderItems);

	}

	/**
	 * Example: a current total of 500, an original of 625 and an advance of 100 show an actual
	 * receivable of 400 and a discount of 10*500/625 = 8.0. The original total is read from the
	 * field, not the parameter; every call here passes the field.
	 */
	void refreshTotals(List<SpOrderItemResult> orderItems) {
		double allShouldRec = priceCalculator
				.getAllOrderPrice(orderItems);

		double insureAmt = priceCalculator.getInsuranceValue(orderItems);

		allReceivableText.setText("总应收:\u00a5" + MathUtil.formatDouble(allShouldRec));

		// The insurance amount is concatenated as a raw double, without MathUtil formatting.
		insuranceText.setText("保险:\u00a5" + insureAmt);

		double advanceAmt = 0;

		// Once an advance exists its payment is read as non-null; setAdvancePayment always sets
		// one.
		if (order.getSpOrderAdvance() != null)
			advanceAmt = order.getSpOrderAdvance().getPayment().doubleValue();

		advanceText.setText("预收:\u00a5 " + MathUtil.formatDouble(advanceAmt));

		double actuallyReceiAmt = allShouldRec - advanceAmt;

		actualReceivableText.setText("实应收:\u00a5" + MathUtil.formatDouble(actuallyReceiAmt));

		// 计算整单打了几折
		double originalWorkValue = priceCalculator
				.getOldAllOrderPrice(this.orderItems);

		// A zero original total would divide by zero, so 10 (no discount) is shown instead.
		if (originalWorkValue == 0.0) {
			discountText.setText("整单:10 折");
		} else {
			BigDecimal scale = MathUtil
					.getBigDecimal(10.0 * allShouldRec / originalWorkValue,
							1);
			discountText.setText("整单:" + scale.doubleValue() + " 折");
		}

	}

	// 保存保险
	void saveInsurance(Map<String, List<SpOrderInsuranceResult>> params) {
		showLoading();
		// Insurance lists are posted keyed by name; the result goes to SaveInsuranceCallback.
		HttpClient.request(HttpMethod.POST, ApiUrls.INSURANCE_URL,
				params, new SaveInsuranceCallback(this));

	}

	void loadOrder(boolean showSuccess) {
		showLoading();
		// showSuccess is handed to the callback, which receives this fragment.
		HttpClient.request(HttpMethod.GET, ApiUrls.ORDER_URL
				+ BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(),
				new LoadOrderCallback(this, showSuccess));
	}

	/**
	 * 删除项目
	 */
	void deleteItem(Message msg) {
		// The detail is flagged rather than removed, so it stays in the list and the flag is sent
		// with the order.
		priceCalculator.deleteMeal(orderItems.get(selectedIndex[0]),
				couponResult);

		orderItems.get(selectedIndex[0]).getShowItemDetails()
				.get(selectedIndex[1]).setDelete(true);
		refreshTotals(orderItems);
		itemAdapter.notifyDataSetChanged();

	}

	public void showCouponDialog(int positon) {
		CouponService service = new CouponService();
		// Coupons are filtered by the item's parent item number and item number out of the owner's
		// meals.
		List<SimpleText> courses = service.getCoupons(
				couponResult, orderItems.get(positon).getPItemNo(),
				orderItems.get(positon).getItemNo());
		if (!priceCalculator.hasMeals(courses)) {
			ToastUtil.showShort("您没有可以使用的优惠");
		} else {
			CouponDialog dialog = new CouponDialog(getActivity(), "选择优惠方式",
					courses);
			// The listener gets the same coupon list and position, so a selection maps back to
			// this item.
			dialog.setOnSelectListener(new CouponSelectListener(this, courses, positon));
			dialog.show();
		}

	}

	// 显示工时打折
	void showItemPriceDialog(Integer integer) {

		// Remembered so applyOrderDiscount later changes the same item this dialog was opened for.
		priceItemIndex = integer;

		double realPrice = orderItems.get(integer)
				.getRealPrice().doubleValue();
		double originalWorkValue = orderItems.get(integer)
				.getOriginalPrice().doubleValue();

		// PriceResult takes the id, the title, the original price and then the current price.
		PriceResult result = new PriceResult(R.id.updateTPriceButton, "工时打折",
				originalWorkValue, realPrice);

		PriceDialog dialog = new PriceDialog(getActivity(), result,
				messageHandler);

		dialog.show();

	}

	void loadOrderItem(String orderItemId) {
		showLoading();

		HttpClient.request(HttpMethod.GET, ApiUrls.ORDER_ITEM_URL
				+ orderItemId, new LoadOrderItemCallback(this));
	}

	// 显示材料打折

	final void showMaterialDiscountDialog() {

		double realPrice = orderItems.get(selectedIndex[0])
				.getShowItemDetails().get(selectedIndex[1]).getRealPrice().doubleValue();
		double originalWorkValue = orderItems.get(selectedIndex[0])
				.getShowItemDetails().get(selectedIndex[1]).getAllPrice().doubleValue();

		// Same construction as the other price dialogs, with the full detail price as the original
		// and the real price as the current value.
		PriceResult result = new PriceResult(2131231791, "材料打折", originalWorkValue,
				realPrice);

		PriceDialog dialog = new PriceDialog(getActivity(), result,
				messageHandler);
		dialog.show();

	}

	void showInsuranceDialog(Integer integer) {

		// Remembered together with the values put in ErpMap, which pass this item's insurances and
		// id to the dialog.
		insurancePosition = integer;

		ErpMap.putValue("insuranceParam",
				orderItems.get(integer).getInsurances());

		ErpMap.putValue("orderItemId",
				orderItems.get(integer).getId());

		InsuranceDialog dialog = new InsuranceDialog(getActivity(),
				new InsuranceSelectCallback(this,
						2));
		dialog.show();
	}

	/**
	 * 保险
	 */
	int insurancePosition;

	/**
	 * Example: a voice field of "a, ,b" yields two URLs; blank parts are skipped. It returns null
	 * when the field is empty, and an empty list when every part is blank.
	 */
	private List<String> buildTroubleFileUrls() {
		if (!TextUtils.isEmpty(order.getTroubleVoice())) {
			String[] files = order.getTroubleVoice().split(",");
			List<String> urls = new ArrayList<String>();
			for (int i = 0; i < files.length; i++) {
				if (!TextUtils.isEmpty(files[i].trim())) {
					urls.add(ApiUrls.FILE_URL + files[i].trim());
				}
			}
			return urls;
		}

		return null;
	}

	final void bindOrder() {
		// With no items in the order, the working list and adapter keep what they held before.
		if (order.getOrderItems() != null) {
			orderItems.clear();
			orderItems.addAll(order.getOrderItems());
			itemAdapter = new OrderItemListAdapter(messageHandler,
					orderItems, order.getIsRescue(),order.getReceiveId());
		
			itemAdapter.setStatus(order.getStatus());
			
			orderItemList.setAdapter(itemAdapter);
		}

		troubleFiles = buildTroubleFileUrls();
		// The voice button is hidden when there is nothing to play, so uploadVoice is only
		// reachable with files.
		if (troubleFiles == null || troubleFiles.size() == 0) {
			voiceButton.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(order.getTrouble())) {
			troubleText.setText("故障:" + order.getTrouble());
		} else {
			troubleText.setVisibility(View.GONE);
		}

		// 提车时间
		this.countdownText.setText(order.getEstimateTime() + "");

		// Statuses 2 to 4 all read as dispatch; a status above 8 keeps the previous label.
		if (order.getStatus() <= 1) {
			this.rightButton.setText("核价");
		}
		else if (order.getStatus() <= 2) {
			this.rightButton.setText("派工");
		}
		else if (order.getStatus() < 5) {
			this.rightButton.setText("派工");
		} else if (order.getStatus() == 5) {
			this.rightButton.setText("质检");

		} else if (order.getStatus() <= 6) {
			this.rightButton.setText("结算");

		} else if (order.getStatus() <= 7) {

			this.rightButton.setText("收银");

		} else if (order.getStatus() <= 8) {
			this.rightButton.setText("交车");
		}

		// Totals are recomputed last so they reflect the freshly bound items and advance.
		refreshTotals(orderItems);
	}

	private void uploadVoice() {
		// Plays the trouble voice files in order through the shared player.
		MsgPlayInstance.getInstance().play(troubleFiles);
	}

	/**
	 * 显示故障信息
	 */
	private void showTroubleDialog() {
		CarTrouble trouble = new CarTrouble();
		trouble.setFiles(troubleFiles);

		trouble.setTrouble(order.getTrouble());

		new TroubleDialog(getActivity(), trouble).show();

	}

	/**
	 * Set by setMode; the default of 1 takes the submit-order path.
	 */
	int mode = 1;

	private void submitTrade() {

		showLoading();
		// Only the order UUID is sent in the URL, with no request body.
		HttpClient
				.request(
						HttpMethod.PUT,
						ApiUrls.SUBMIT_TRADE_URL
								+ BusinessOrderSingle
										.getInstance()
										.getReceiveResult().getOrderUuid(),
						new SubmitTradeCallback(this));
	}

	/**
	 * Holds the item index and detail index used by the material price, discount and delete
	 * methods; it must be set before any of them runs.
	 */
	int[] selectedIndex;

	private void submitOrder() {
		showLoading();
		// Unlike submitTrade, this sends the whole order, including any delete flags, as the body.
		HttpClient
				.request(
						HttpMethod.PUT,
						ApiUrls.SUBMIT_ORDER_URL
								+ BusinessOrderSingle
										.getInstance()
										.getReceiveResult().getOrderUuid(),
						order, new SubmitOrderCallback(this));
	}

	private void showPickupTimeDialog() {
		new CountdownDialog(getActivity(), "提车时间", messageHandler).show();
	}

	final void submitItem(int position) {

		// Does nothing when the order has no item list; otherwise the delete flags are set before
		// the order is sent.
		if (order.getOrderItems() != null) {
			clearShowItemDetails();
			updateOrderItem(position);
		}
	}

	private void updateOrderItem(int position) {
		showLoading();
		HttpClient.request(HttpMethod.PUT,
				ApiUrls.ORDER_URL + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), order,
				new UpdateOrderItemCallback(this, position));
	}

	final void loadOwnerMeals() {
		showLoading();
		// The owner's meals and coupons are fetched by the owner id of the current receive result.
		HttpClient.request(HttpMethod.GET, ApiUrls.OWNER_MEALS_URL
				+ BusinessOrderSingle.getInstance().getReceiveResult().getOwnerId(),
				new LoadOwnerMealsCallback(this));
	}

	final void recoverMealsUse() {
		// Does nothing until the owner's meals have loaded into couponResult.
		if (couponResult != null) {
			priceCalculator.recoverMealsUseData(orderItems, couponResult);
		}
	}
}
