/*
 * Lets the user pick materials (shop parts) for an order item from a paged, searchable part list
 * and submit them, or change a part's price through a dialog. On view creation it reads order
 * state from the ErpMap cache: earlier chosen parts, the rescue flag and the receive id. It then
 * builds a PartSelectAdapter over the shared partList and selectedParts lists and loads the first
 * page. Listener, handler and callback objects are each built with this fragment, and its
 * package-visible fields such as pageIndex, searchKeyword and selectedPart are the state open to
 * them. The right button either passes selectedParts back through ErpMap to the rescue screen or
 * posts them as item-part parameters, and returnBack clears the cached order keys before leaving.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemPartAddParam;
import com.pritalio.qxzst.erp.service.android_service.OrderUsePartService;
import com.pritalio.qxzst.ui.adapter.rec.PartSelectAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.erp.ui.fragment.carrescue.CarRescueListInfoFragment;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUseMaterialFragment extends ProceduresHeadFragment
{
	@ViewInject(R.id.searchKeyWords)
	EditText searchKeyWordsInput;
	@ViewInject(R.id.bottomLayout)
	ViewGroup bottomLayout;
	@ViewInject(R.id.materialList)
	PullToRefreshListView materialListView;

	@ViewInject(R.id.leftButton)
	Button leftButton;
	@ViewInject(R.id.rightButton)
	Button rightButton;
	@ViewInject(R.id.fromStock)
	RadioButton fromStockButton;
	List<SpShopPartResult> partsCache;

	List<SpShopPartResult> partsBackup;
	/**
	 * Part whose price is being edited; it must be non-null before a price is submitted, since
	 * submitPriceUpdate reads its id and handleListResult writes the new price into it.
	 */
	SpShopPartResult selectedPart;
	SpShopPartResult pendingPart;
	/**
	 * The same instance is handed to PartSelectAdapter, so it must be changed in place; assigning
	 * a new list to this field would leave the adapter showing the old one.
	 */
	List<SpShopPartResult> partList = new ArrayList<SpShopPartResult>();
	
	/**
	 * Filled from the cached orderItemPart when the view is created and shared with the adapter;
	 * the right button either stores it in ErpMap or converts it for submission.
	 */
	List<SpShopPartResult> selectedParts = new ArrayList<SpShopPartResult>();

	PartSelectAdapter partAdapter;

	OrderUsePartService partService = new OrderUsePartService();
	private AdapterView.OnItemClickListener itemClickListener = new PartItemClickListener(
			this);
	/**
	 * Passed both to the adapter and to every EditPerfDialog from showMessageDialog, so messages
	 * from list rows and dialogs arrive in one handler.
	 */
	private Handler messageHandler = new PartMessageHandler(this);
	private CompoundButton.OnCheckedChangeListener checkedListener = new PartCheckedListener(
			this);
	/**
	 * When empty, buildPartListUrl leaves out the querystr parameter.
	 */
	String searchKeyword;

	/**
	 * Held between the price request and its success so handleListResult can apply the same value
	 * to selectedPart.
	 */
	BigDecimal newPrice;
	Integer isRescue;
	Integer receiveId;

	/**
	 * One-based page number; buildPartListUrl raises any value below 1 back to 1.
	 */
	int pageIndex = 1;
	/**
	 * 提交价格方法
	 * 
	 * @param msg
	 */
	void submitPriceUpdate(Message msg) {
		// msg.obj must hold the price as a String; a non-numeric value such as "" makes the
		// BigDecimal constructor throw before any request is sent. For "12.50", the request
		// carries price "12.50" and newPrice becomes 12.50.
		String newPriceStr = (String) msg.obj;
		newPrice = new BigDecimal(newPriceStr);
		// Only the one selected part is updated, sent as a one-element id array.
		long[] ids = { selectedPart.getPartId() };
		Map params = new HashMap();
		params.put("priceType", 1);
		params.put("price", newPriceStr);
		params.put("partIds", ids);
		this.sendRequestWithParam(HttpMethod.POST, ApiUrls.PART_PRICE_UPDATE, params, null);
	}

	/**
	 * 提交选择的配件
	 * 
	 * @param params
	 */
	private void submitItemParts(List<SpOrderItemPartAddParam> params) {
		// The chosen parts are sent under the single key itemParts; PartSubmitCallback receives
		// the response after the loading indicator is shown.
		Map result = new HashMap();
		result.put("itemParts", params);
		showLoading();
		HttpClient.request(
				HttpMethod.POST, ApiUrls.ORDER_ITEM_PARTS_ADD, result,
				new PartSubmitCallback(this));
	}

	/**
	 * 加载配件数据
	 */
	void loadPartList(boolean loading) {
		// Passing false sends the request without showing the loading indicator.
		if (loading) {
			showLoading();
		}
		HttpClient.request(
				HttpMethod.GET, buildPartListUrl(),
				new PartListCallback(this));
	}

	/**
	 * 显示消息对话框
	 * 
	 * @param type
	 * @param message
	 */
	void showMessageDialog(int type, String message) {
		EditPerfDialog dg = new EditPerfDialog(getActivity(), message, type);
		dg.setHandler(messageHandler);
		dg.show();
	}

	/**
	 * 转换并提交已选配件
	 */
	private void submitSelectedParts() {

		// orderItemId comes from the ErpMap cache; clearCachedOrderKeys removes it when this
		// screen is left.
		List<SpOrderItemPartAddParam> params = partService.partResultToPartParam(selectedParts,
				(Integer) ErpMap.getValue("orderItemId"));
		// A null or empty conversion result shows the choose-material prompt instead of posting.
		if (params != null && params.size() > 0) {
			submitItemParts(params);
		} else {
			showDialog(-1, "请选择材料");
		}
	}

	/**
	 * 设置搜索框按键监听
	 */
	private void bindSearchKey() {
		searchKeyWordsInput.setOnKeyListener(new PartSearchKeyListener(this));
	}

	/**
	 * 刷新监听事件
	 */
	private void bindRefreshListener() {
		materialListView
				.setOnRefreshListener(new PartRefreshListener(this));
	}

	private String buildPartListUrl() {
		if (pageIndex < 1) {
			pageIndex = 1;
		}
		String urlStr;
		// With keyword "abc" on page 2, this yields SHOP_PART_LIST +
		// "&pageIndex=2&pageSize=100&querystr=abc". The keyword is URL-encoded before appending.
		if(!TextUtils.isEmpty(searchKeyword)){
			urlStr = ApiUrls.SHOP_PART_LIST + "&pageIndex="
					+ pageIndex +"&pageSize=100&querystr=" + Uri.encode(searchKeyword);
		} else {
		// Without a keyword the URL carries only page size and index, e.g. page 1 gives
		// SHOP_PART_LIST + "&pageSize=100&pageIndex=1"; both branches use a page size of 100.
		urlStr = ApiUrls.SHOP_PART_LIST + "&pageSize=100"
				+ "&pageIndex=" + pageIndex;
		}
		return urlStr;
	}

	/**
	 * 加载订单详情
	 */

	final void loadOrderInfo() {
		showLoading();
		// The order UUID is appended directly to ORDER_DETAIL, so BusinessOrderSingle must already
		// hold a receive result.
		HttpClient.request(
				HttpMethod.GET,
				ApiUrls.ORDER_DETAIL
						+ BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(),
				new OrderInfoCallback(this));

	}

	/**
	 * Removes the four order keys this flow reads from ErpMap, so a later visit does not start
	 * from stale order data.
	 */
	final void clearCachedOrderKeys() {
		ErpMap.removeValue("orderItemId");
		ErpMap.removeValue("orderNo");
		ErpMap.removeValue("carModelId");
		ErpMap.removeValue("orderItemPart");
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// With attachToRoot true, inflate returns the container itself, so injection searches from
		// the container.
		View contentView = inflater.inflate(
				R.layout.rec_order_main_material_src, container,
				true);
		ViewUtils.inject(this, contentView);
		// Parts chosen earlier for this item start out selected by being merged into selectedParts
		// before the adapter is built.
		List itemPart = (List) ErpMap.getValue("orderItemPart");
		
		if(itemPart != null){
			partService.addOrderPartToSelected(selectedParts,itemPart);
		}
		
		// The rescue flag and receive id are used only by the inquiry permission check on the left
		// button.
		isRescue = (Integer) ErpMap
				.getValue("IsRescue", false);
		receiveId = (Integer) ErpMap
				.getValue("ReceiveId", false);
		
		ViewShowHideAnimUtil.initScrollHide(materialListView.getRefreshableView(), bottomLayout);
		middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		
		leftButton.setText("新建询价");
		rightButton.setText("确认材料");
		partAdapter = new PartSelectAdapter(
				messageHandler, partList, selectedParts);
		loadPartList(true);
		materialListView.setAdapter(partAdapter);
		materialListView.setOnItemClickListener(itemClickListener);
		PullRefreshHelper.setup(materialListView);
		// BOTH allows pulling from the top and the bottom; the listener set in bindRefreshListener
		// handles both.
		materialListView.setMode(Mode.BOTH);
		ViewShowHideAnimUtil.initScrollHide(materialListView.getRefreshableView(), bottomLayout);

		bindRefreshListener();
		bindSearchKey();
		fromStockButton.setOnCheckedChangeListener(checkedListener);

		return contentView;
	}
	
	@OnClick({R.id.leftButton,R.id.rightButton})
	public void onViewClicked(View v)
	{
		switch (v.getId())
		{
	case R.id.leftButton:
		if (!UserSingle.getInstance().startInquiryAble(isRescue, receiveId)) {
			showDialog(-1, "您没有发起询价的权限");
		} else {
			leftIn(new OrderCreateAskPriceFragment());
		}

			break;
	case R.id.rightButton:
		// Stored before branching, so the selection is cached whether it goes back to the rescue
		// screen or is submitted.
		ErpMap.putValue("selectPartItems", selectedParts);
		String cachePartBack = (String) ErpMap
				.getValue("CarRescueListInfoFragment", false);
		// When the cached marker equals "CarRescueListInfoFragment", the selection goes back to
		// that screen with backType "back" instead of being posted.
		if (("CarRescueListInfoFragment").equals(cachePartBack)) {
			ErpMap.putValue("backType", "back");
			leftIn(new CarRescueListInfoFragment());
		} else {
			submitSelectedParts();
		}
		break;
}
	}

	@Override
	protected int configCourseRes()
	{
		return R.string.OrderUseMaterial;
	}

	/**
	 * 价格设置成功后刷新列表
	 */
	@Override
	public boolean handleListResult(int status, String message, List result) {
		// The local selectedPart gets newPrice and the adapter redraws, so the row shows the new
		// price without reloading the list.
		showDialog(-1, "设置成功");
		this.selectedPart.setPrice(newPrice);
		this.partAdapter.notifyDataSetChanged();
		return true;
	};

	@Override
	public boolean returnBack()
	{
		// Cached order keys are cleared before the base class handles navigation.
		clearCachedOrderKeys();
		return super.returnBack();
	};

}
