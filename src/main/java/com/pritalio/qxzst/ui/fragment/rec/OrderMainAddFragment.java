/*
 * Shows and edits the added items of the current order, whose uuid and owner id come from
 * BusinessOrderSingle's receive result. refreshView splits the loaded order's items into
 * addedItems (isAdd == 1), which the adapter shows, and allItems (every item), and both lists feed
 * the price totals. Discount, delete and coupon edits first drop the item's meal with
 * orderHelper.deleteMeal, then refresh the adapter and the prices. Dialogs and the adapter report
 * back through the one shared handler, and the HTTP callbacks get this fragment. Saving, pricing
 * and committing first run clearAddedItemState and then send orderAndItems with a PUT.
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
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.PriceResult;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.service.android_service.CouponService;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.rec.OrderItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.CheckPriceTypeDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.common.CountdownDialog;
import com.pritalio.qxzst.ui.dialog.common.CouponDialog;
import com.pritalio.qxzst.ui.dialog.price.PriceDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderMainAddFragment extends ProceduresHeadFragment {

	/**
	 * Read without a null check by refreshView, the click handler and returnBack, so it must hold
	 * the order before any of these run.
	 */
	OrderAndItemsResult orderAndItems;
	@ViewInject(R.id.discountButton)
	TextView discountButton;
	@ViewInject(R.id.advanceButton)
	TextView advanceButton;
	@ViewInject(R.id.troubleLayout)
	ViewGroup troubleLayout;
	/**
	 * Rebuilt by refreshView from the isAdd == 1 items. selectedPosition and selectedIndexes[0]
	 * are indexes into this list.
	 */
	List<SpOrderItemResult> addedItems = new ArrayList<SpOrderItemResult>();
	/**
	 * A copy of every order item, used for the order total and for recovering meal use.
	 */
	List<SpOrderItemResult> allItems = new ArrayList<SpOrderItemResult>();
	OrderMainService orderHelper = new OrderMainService();
	/**
	 * Set by showWorkTimeDiscountDialog and read later by applyWorkTimeDiscount when the dialog
	 * result comes back. handleItemSelected shadows it with a local and leaves it unchanged.
	 */
	int selectedPosition;
	OrderItemAdapter itemAdapter;
	@ViewInject(R.id.leftButton)
	Button leftButton;
	@ViewInject(R.id.rightButton)
	Button rightButton;
	@ViewInject(R.id.middleButton)
	Button middleButton;
	@ViewInject(R.id.chechPrice)
	TextView checkPriceText;
	@ViewInject(R.id.allOrderPrice)
	TextView allOrderPriceText;
	@ViewInject(R.id.orderItemList)
	ExpandableListView orderItemList;
	@ViewInject(R.id.orderBottomLayout)
	ViewGroup orderBottomLayout;
	@ViewInject(R.id.orderTrouble)
	TextView orderTroubleText;
	@ViewInject(R.id.yuyinButton)
	TextView yuyinButton;
	@ViewInject(R.id.countdownText)
	TextView countdownText;
	@ViewInject(R.id.actallShouldRec)
	TextView actualShouldRecText;
	@ViewInject(R.id.allShouldRec)
	TextView allShouldRecText;
	/**
	 * Full voice URLs from buildTroubleVoiceList. It is null when the order has no voice string.
	 */
	List<String> troubleFiles;

	private void loadOrder(boolean message) {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.orderUrl+
				BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(),
				new AddItemsOrderCallback(this,message));
	}

	/**
	 * The body is the whole orderAndItems, and type goes to the callback (0 from the left button).
	 */
	private void submitOrder(int type) {
		showLoading();
		HttpClient.request(HttpMethod.PUT, ApiUrls.orderUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), orderAndItems,
				new AddItemsSaveCallback(this,type));
	}

	/**
	 * Sends the edited order to the update URL. commitOrder instead sends no body, and both share
	 * AddItemsPricedCallback.
	 */
	private void updateOrder() {
		showLoading();
		HttpClient.request(HttpMethod.PUT, ApiUrls.orderUpdateUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), orderAndItems,
				new AddItemsPricedCallback(this));
	}

	private void commitOrder() {
		showLoading();
		HttpClient.request(HttpMethod.PUT, ApiUrls.orderCommitUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(),
				new AddItemsPricedCallback(this));
	}

	/**
	 * Receives the results of the price, countdown and check-price dialogs and the adapter's
	 * events.
	 */
	Handler handler = new AddItemsMessageHandler(this);
	/**
	 * Stays null until coupons load. recoverMealsUse checks for null, but the discount and delete
	 * paths pass it to deleteMeal as it is.
	 */
	OwnerMealsAndCouponResult ownerMealsAndCoupon;

	final void loadOwnerCoupons() {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.ownerCouponsUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOwnerId(),
				new AddItemsCouponsCallback(this));
	}

	/**
	 * message.obj must be an Integer index into addedItems.
	 */
	void handleItemSelected(Message message) {
		int selectedPosition = (Integer) message.obj;
		// -1: offer the available coupons, otherwise reset the item's coupon
		if (-1 == orderHelper.getMealType(addedItems.get(selectedPosition))) {
			showCouponDialog(selectedPosition);
		} else {
			orderHelper.deleteMeal(addedItems.get(selectedPosition), ownerMealsAndCoupon);
			itemAdapter.notifyDataSetChanged();
			refreshPrices();
		}
	}

	private void playTroubleVoice() {
		MsgPlayInstance.getInstance().play(troubleFiles);
	}

	private void showTroubleDetail() {
		CarTrouble detail = new CarTrouble();
		detail.setFiles(troubleFiles);
		detail.setTrouble(orderAndItems.getTrouble());
		new TroubleDialog(getActivity(), detail).show();
	}

	private void showCheckPriceDialog() {
		String[] checkPrices = ResourceUtils.getArray(R.array.checkPriceType);
		new CheckPriceTypeDialog(getActivity(), "核价", checkPrices, handler,
				R.id.rightButton).show();
	}

	private void showCountdownDialog() {
		new CountdownDialog(getActivity(), "提车时间", handler).show();
	}

	/**
	 * The local names are crossed: originalPrice holds the item's real price and discountedPrice
	 * holds its original price, in that order for PriceResult. R.id.updateTPriceButton tags this
	 * result, unlike the material dialog's R.id.updatePriceButton.
	 */
	void showWorkTimeDiscountDialog(Integer position) {
		selectedPosition = position;
		double originalPrice = addedItems.get(position).getRealPrice()
				.doubleValue();
		double discountedPrice = addedItems.get(position).getOriginalPrice()
				.doubleValue();
		PriceResult price = new PriceResult(R.id.updateTPriceButton, "工时打折",
				discountedPrice, originalPrice);
		new PriceDialog(getActivity(), price, handler).show();
	}

	/**
	 * Needs selectedIndexes as [item index in addedItems, detail index in its showItemDetails].
	 * This class never assigns it, so it must be set first.
	 */
	final void showMaterialDiscountDialog() {
		double originalPrice = addedItems.get(selectedIndexes[0])
				.getShowItemDetails().get(selectedIndexes[1]).getRealPrice()
				.doubleValue();
		double discountedPrice = addedItems.get(selectedIndexes[0])
				.getShowItemDetails().get(selectedIndexes[1]).getAllPrice()
				.doubleValue();
		PriceResult price = new PriceResult(R.id.updatePriceButton, "材料打折",
				discountedPrice, originalPrice);
		new PriceDialog(getActivity(), price, handler).show();
	}

	/**
	 * Type 2 commits without a body, and any other type sends the edited order to the update URL.
	 * clearAddedItemState runs in both cases.
	 */
	void onCheckPriceTypeSelected(Integer type) {
		this.type = type;
		clearAddedItemState();
		if (type == 2) {
			commitOrder();
		} else {
			updateOrder();
		}

	}

	/**
	 * A rate below the user's limit is refused, and a rate of -1 skips the check. With a limit of
	 * 80, a rate of 70 shows the limit message and a rate of 90 goes through. The meal is removed
	 * before repricing so a coupon no longer applies to the changed price.
	 */
	void applyWorkTimeDiscount(final PriceResult discount) {
		int adminDiscount = UserSingle.getInstance().itemDiscountAble(
				orderAndItems.getIsRescue(),
				orderAndItems.getReceiveId());
		if (adminDiscount > discount.rate && discount.rate != -1) {
			showDialog(-1, "您最大的折扣权限是" + adminDiscount + "%");
			return;
		}

		orderHelper.deleteMeal(addedItems.get(selectedPosition),
				ownerMealsAndCoupon);
		orderHelper.discountItemPrice(discount.rate,
				addedItems.get(selectedPosition), discount.newPrice);
		itemAdapter.notifyDataSetChanged();
		refreshPrices();
	}

	
	/**
	 * Same check as the work-time discount, but uses the part limit and targets the detail at
	 * selectedIndexes.
	 */
	void applyDiscount(final PriceResult discount) {
		int adminDiscount = UserSingle.getInstance().partDiscountAble(orderAndItems.getIsRescue(), orderAndItems.getReceiveId());
		if (adminDiscount > discount.rate && discount.rate != -1) {
			showDialog(-1, "您最大的折扣权限是" + adminDiscount + "%");
			return;
		}
		orderHelper.deleteMeal(addedItems.get(selectedIndexes[0]),
				ownerMealsAndCoupon);
		orderHelper.discountPartPrice(discount.rate,
				addedItems.get(selectedIndexes[0]).getShowItemDetails()
						.get(selectedIndexes[1]), discount.newPrice);
		itemAdapter.notifyDataSetChanged();
		refreshPrices();
	}
	
	/**
	 * Flags the detail as deleted instead of removing it, so indexes into showItemDetails stay
	 * valid. The message argument is not read.
	 */
	void deleteSelectedItem(Message message) {
		orderHelper.deleteMeal(addedItems.get(selectedIndexes[0]),
				ownerMealsAndCoupon);
		addedItems.get(selectedIndexes[0]).getShowItemDetails()
				.get(selectedIndexes[1]).setDelete(true);
		refreshPrices();
		itemAdapter.notifyDataSetChanged();

	}

	/**
	 * Drops the item's meal and then lets orderHelper apply the new count to the item and its
	 * selected detail.
	 */
	private void applyItemAmount(int amount) {
		orderHelper.deleteMeal(addedItems.get(selectedIndexes[0]),
				ownerMealsAndCoupon);
		orderHelper.updateCount(amount, addedItems.get(selectedIndexes[0]),
				addedItems.get(selectedIndexes[0]).getShowItemDetails()
						.get(selectedIndexes[1]));
		refreshPrices();
		itemAdapter.notifyDataSetChanged();
	}

	/**
	 * Does nothing, and shows no loading, when the order has no item list.
	 */
	final void saveAndSubmit(int type) {
		if (orderAndItems.getOrderItems() != null) {
			clearAddedItemState();
			submitOrder(type);
		}
	}

	/**
	 * Clears showItemDetails on every item. An isAdd == 1 item missing from addedItems (by equals)
	 * is flagged deleted so the server receives it as removed.
	 */
	private void clearAddedItemState() {
		List<SpOrderItemResult> items = orderAndItems.getOrderItems();
		if (items != null) {
			for (SpOrderItemResult item : items) {
				item.setShowItemDetails(null);
				if (item.getIsAdd() != null && item.getIsAdd() == 1) {
					if (!addedItems.contains(item)) {
						item.setDelete(true);
					}
				}
			}
		}
	}

	/**
	 * Last type chosen in the check-price dialog, 1 until one is chosen.
	 */
	int type = 1;
	/**
	 * [group, child] position of the detail being edited.
	 */
	int[] selectedIndexes;

	final void recoverMealsUse() {
		if (ownerMealsAndCoupon != null) {
			orderHelper.recoverMealsUseData(allItems, ownerMealsAndCoupon);
		}
	}

	/**
	 * Each call replaces the adapter and the lists. If the order has no item list, the lists and
	 * the adapter keep their previous contents.
	 */
	final void refreshView() {
		if (orderAndItems.getOrderItems() != null) {

			addedItems.clear();
			for (SpOrderItemResult item : orderAndItems.getOrderItems()) {
				if (item.getIsAdd() != null && item.getIsAdd() == 1) {
					addedItems.add(item);
				}
			}
			allItems.clear();
			allItems.addAll(orderAndItems.getOrderItems());
			itemAdapter = new OrderItemAdapter(handler, addedItems,
					orderAndItems.getIsRescue(),
					orderAndItems.getReceiveId());
			orderItemList.setAdapter(itemAdapter);
		}
		troubleFiles = buildTroubleVoiceList();

		// The voice button hides when there are no files, and the whole trouble area hides only
		// when there is neither a file nor any trouble text.
		if (troubleFiles == null || troubleFiles.size() == 0) {
			yuyinButton.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(orderAndItems.getTrouble())) {
			orderTroubleText.setText("故障:" + orderAndItems.getTrouble());
		}
		if ((troubleFiles == null || troubleFiles.size() == 0)
				&& TextUtils.isEmpty(orderAndItems.getTrouble())) {
			troubleLayout.setVisibility(View.GONE);
		}
		countdownText.setText(orderAndItems.getEstimateTime() + "");
		// Replaces the "增项确认" label set in onNewCreateView.
		rightButton.setText("核价");
		refreshPrices();
	}

	/**
	 * The checked amount is the total minus the added amount. For a 500 total with 120 added, this
	 * shows 380, 120 and 500.
	 */
	final void refreshPrices() {

		double allPrices = orderHelper.getAllOrderPrice(allItems);
		double addedPrices = orderHelper.getAllOrderPrice(addedItems);
		checkPriceText.setText("已核价金额:¥"
				+ MathUtil.formatDouble((allPrices - addedPrices)) + "\n增项单金额:¥"
				+ MathUtil.formatDouble(addedPrices));
		allOrderPriceText.setText("工单总金额:¥" + MathUtil.formatDouble(allPrices));

	}

	/**
	 * Splits on commas, trims each part, skips blanks and prefixes fileBaseUrl, so "a.amr, ,b.amr"
	 * gives two URLs. An empty voice string gives null rather than an empty list.
	 */
	private List<String> buildTroubleVoiceList() {
		if (!TextUtils.isEmpty(orderAndItems.getTroubleVoice())) {
			String[] voices = orderAndItems.getTroubleVoice().split(",");
			List<String> fileNames = new ArrayList<String>();
			for (int i = 0; i < voices.length; i++) {
				if (!TextUtils.isEmpty(voices[i].trim())) {
					fileNames.add(ApiUrls.fileBaseUrl  + voices[i].trim());
				}
			}
			return fileNames;
		}
		return null;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.rec_order_main_add_new, container);
		// Injection must come first, since every @ViewInject field is null until it runs.
		ViewUtils.inject(this, root);
		ViewShowHideAnimUtil.initScrollHide(orderItemList, orderBottomLayout);
		middleTitle.setText("增项单");
		// true is passed on to AddItemsOrderCallback.
		loadOrder(true);
		leftButton.setText("保存工单");
		rightButton.setText("增项确认");
		return root;
	}

	@Override
	protected int configCourseRes() {
		return R.string.OrderMain;
	}

	/**
	 * middleleftButton and commitButton are bound but have no case, so clicks on them do nothing,
	 * like the empty middleButton case.
	 */
	@OnClick({ R.id.leftButton, R.id.rightButton, R.id.countdownText,
			R.id.middleButton, R.id.middleleftButton, R.id.yuyinButton,
			R.id.troubleValue, R.id.commitButton })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.leftButton:
			saveAndSubmit(0);
			break;
		case R.id.rightButton:
			// Pricing needs both the user's right for this order's rescue flag and receive id, and
			// at least one added item.
			if (UserSingle.getInstance().pricingAble(orderAndItems.getIsRescue(), orderAndItems.getReceiveId())) {
				if (addedItems == null || addedItems.size() == 0) {
					showDialog(-1, "工单没有项目,不能处理");
					return;
				}
				showCheckPriceDialog();
			} else {
				showDialog(-1, "您没有核价的权限");
			}
			break;
		case R.id.middleButton:
			break;
		case R.id.countdownText:
			// The pickup-time dialog opens only when there are added items.
			if (addedItems.size() > 0)
				showCountdownDialog();
			break;
		case R.id.yuyinButton:
			playTroubleVoice();
			break;
		case R.id.troubleValue:
			showTroubleDetail();
			break;
		}
	}

	/**
	 * Coupons are matched by the item's pItemNo and itemNo. The listener keeps the same list and
	 * position so it can map the chosen row back to this item.
	 */
	public void showCouponDialog(int position) {
		List<SimpleText> coupons = new CouponService()
				.getCoupons(ownerMealsAndCoupon,
						addedItems.get(position).getPItemNo(), addedItems.get(
								position).getItemNo());
		if (!orderHelper.hasMeals(coupons)) {
			ToastUtil.showShort("您没有可以使用的优惠");
		} else {
			CouponDialog dialog = new CouponDialog(getActivity(), "选择优惠方式",
					coupons);
			dialog.setOnItemSelectListener(new AddItemsCouponSelectListener(this,coupons,
					position));
			dialog.show();
		}
	}

	@Override
	public boolean returnBack() {
		// Puts the order's rescue flag and receive id in ErpMap before the normal back handling.
		ErpMap.putValue("IsRescue", orderAndItems.getIsRescue());
		ErpMap.putValue("ReceiveId", orderAndItems.getReceiveId());
		return super.returnBack();
	}
}
