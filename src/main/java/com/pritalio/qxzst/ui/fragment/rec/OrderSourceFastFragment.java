/*
 * Shows a pageable, searchable list of service items for the current order and lets the user pick
 * items into a list shared with the owning screen. loadItems fetches a page through buildListUrl,
 * marks entries already in sourceItems as selected, and hands the page to ServiceItemAdapter. Taps
 * go through itemClickListener, which either toggles a selection or, when orderMode is set, opens
 * a price dialog. priceHandler collects asynchronous results: what 0 carries a typed price that
 * applyPrice posts for the row at selectedIndex, and what -30 carries JSON of a new item for
 * addItemFromJson. Each change this tab makes to sourceItems is followed by an empty message to
 * resultHandler; carOrder must be set before a category is picked.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.model.rec.CarorderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.ServiceItemParam;
import com.pritalio.qxzst.erp.model.rec.param.SpItemIntervalPriceParam;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.ui.adapter.rec.ServiceItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.ui.dialog.common.ImagePickerDialog;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;

/**
 * Stores sourceItems by reference, not as a copy, so additions and removals made here change the
 * caller's list.
 */
public class OrderSourceFastFragment extends TabMenuFragment {
	View rootView;
	@ViewInject(R.id.itemList)
	PullToRefreshListView itemListView;
	@ViewInject(R.id.searchKeyWords)
	EditText searchEditText;

	/**
	 * Current page from the server; null until the first load succeeds and replaced by each later
	 * one, so selectedIndex indexes this list.
	 */
	List<SpServiceItemResult> items;
	ServiceItemAdapter adapter;
	OrderItemService serviceHelper = new OrderItemService();

	@ViewInject(R.id.createItem)
	ImageButton createItemButton;

	/**
	 * carOrder supplies the brand for newly created items. orderMode changes taps and new items:
	 * when true, tapping a selected row opens the price dialog instead of deselecting it, and a
	 * new item goes to the image picker instead of into sourceItems.
	 */
	public CarorderResult carOrder;
	public boolean orderMode = false;
	private AdapterView.OnItemClickListener categoryClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TextView parentText = (TextView) view.findViewById(com.pritalio.qxzst.erp.R.id.parentValueText);
			ServiceItemParam param = new ServiceItemParam();
			param.setCarBrand(carOrder.getCarBrand());
			param.setParent(parentText.getText().toString());
			submitServiceItem(param);
		}
	};
	/**
	 * Index into items of the chosen row, or -1 for none; each successful reload resets it.
	 */
	int selectedIndex = -1;
	BigDecimal price;
	/**
	 * Given to the adapter, the price dialog and the image picker. what 0 carries a price string,
	 * what -30 carries item JSON; other codes are ignored.
	 */
	Handler priceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {   // 价格设置
				applyPrice(msg);
			}else if(msg.what == -30){
				addItemFromJson(msg.obj.toString());				
			}
		}
	};

	/**
	 * Does nothing without a chosen row. A non-numeric string makes Double.valueOf throw
	 * NumberFormatException. The row itself changes only once the server accepts, in
	 * submitIntervalPrice.
	 */
	private void applyPrice(Message msg) {
		if (selectedIndex != -1){
			double price = Double.valueOf((String) msg.obj);
			SpItemIntervalPriceParam param = new SpItemIntervalPriceParam();
			param.setInterval(BusinessOrderSingle.getInstance().getReceiveResult().getSpIntervalCode());
			// Kept in a field so the success callback can write the same value into the row. It is
			// built from the double's decimal string form, so it holds the typed digits.
			this.price = BigDecimal.valueOf(price);
			param.setItemPrice(this.price);
			param.setItemNo(items.get(selectedIndex).getNo());
			submitIntervalPrice(param);
		}
	}
	ViewGroup container;
	List<SpServiceItemResult> sourceItems;
	Handler resultHandler;
	/**
	 * resultHandler gets an empty message 0 after every change this tab makes to sourceItems;
	 * container is handed to ViewShowHideAnimUtil along with the list.
	 */
	public OrderSourceFastFragment(ViewGroup container, List<SpServiceItemResult> sourceItems, Handler resultHandler) {
		this.container = container;
		this.sourceItems = sourceItems;
		this.resultHandler = resultHandler;
	}
	/**
	 * The server answers with the created item as the first element of valuelist; an empty list
	 * shows a message and changes nothing.
	 */
	private void submitServiceItem(ServiceItemParam param) {
		showLoading();
		HttpClient.request(HttpMethod.POST, ApiUrls.CREATE_SERVICE_ITEM, param, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				JSONObject result = JSONObject.parseObject(responseInfo.result);
				if (result.getInteger("errcode") == 0) {
					List<SpServiceItemResult> list = JSONObject.parseArray(result.getString("valuelist"),
							SpServiceItemResult.class);
					if (list.size() == 0){
						showDialog(-1, "没有可供选择的项目");
					}else{
						SpServiceItemResult item = list.get(0);
						// Outside order mode the item joins sourceItems at once and the owner is
						// told; in order mode it is stored in ErpMap under addItem and the image
						// picker opens.
						if (!orderMode){
							sourceItems.add(item);
							resultHandler.sendEmptyMessage(0);
						}else{
							ErpMap.putValue("addItem", item);
							showImagePicker();
						}
						// Either way it goes to the top of the list, becomes the selection, and
						// the list scrolls to it.
						items.add(0, item);
						selectedIndex = 0;
						adapter.setItems(items);
						itemListView.getRefreshableView().setSelection(0);
					}
				} else {
					showDialog(-1, result.getString("msg"));
				}
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dismissLoading();
				showDialog(-1, msg);
			}

		});
	}
	/**
	 * The success branch writes the price field into the row at selectedIndex, so both must still
	 * describe the posted item when the response arrives; any other outcome leaves the row as it
	 * was.
	 */
	private void submitIntervalPrice(SpItemIntervalPriceParam param) {
		showLoading();
		HttpClient.request(HttpMethod.POST, ApiUrls.ITEM_INTERVAL_PRICE, param, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				JSONObject result = JSONObject.parseObject(responseInfo.result);
				if (result.getInteger("errcode") == 0) {
					showDialog(-1, "设置成功");
					items.get(selectedIndex).setItemPrice(price);
					adapter.notifyDataSetChanged();
				} else {
					showDialog(-1, result.getString("msg"));
				}
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dismissLoading();
				showDialog(-1, msg);
			}

		});
	}

	/**
	 * Handles what -30. The item is inserted unselected at index 0, so a live selection moves down
	 * one to keep its row, e.g. 2 becomes 3.
	 */
	@SuppressWarnings("unchecked")
	private void addItemFromJson(String json) {
		// the item arrives wrapped in array brackets
		SpServiceItemResult value = JSON.parseObject(json.substring(1, json.length() - 1),
				SpServiceItemResult.class);
		value.setIsSelected(0);
		items.add(0, value);
		if (selectedIndex != -1)
			selectedIndex++;
		if (!orderMode){
			sourceItems.add(value);
			resultHandler.sendEmptyMessage(0);
		}else{
			ErpMap.putValue("addItem", items.get(0));
			showImagePicker();
		}
		adapter.setItems(items);
		itemListView.getRefreshableView().setSelection(0);
	}

	/**
	 * Offers the itemParent categories; a pick reaches categoryClickListener, which creates the
	 * item.
	 */
	@OnClick(R.id.createItem)
	public void onCreateItemClick(View v) {
		showCoveImageView();
		String[] parents = ResourceUtils.getArray(R.array.itemParent);
		BrandPickerDialog dialog = new BrandPickerDialog(categoryClickListener, parents, "选择项目类型");
		dialog.showAt(rootView);
	}
	/**
	 * picPath is inherited. Only .png/.jpg in all-lower or all-upper case is accepted, so ".Jpg"
	 * is ignored. SessionStore must already hold "imgList", and the picker reopens to show the
	 * added path.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		if (picPath != null
				&& (picPath.endsWith(".png") || picPath.endsWith(".PNG") || picPath.endsWith(".jpg") || picPath
						.endsWith(".JPG"))) {
			List<String> pathList = (List<String>) ErpMap.getValue("imgList");
			pathList.add(picPath);
			ErpMap.putValue("imgList", pathList);
			showImagePicker();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.rec_order_item_source_normal, null, true);
		ViewUtils.inject(this, rootView);
		// items is still null here; the adapter gets the loaded list later through setItems.
		adapter = new ServiceItemAdapter(getActivity(), items, sourceItems, priceHandler);
		itemListView.setAdapter(adapter);
		itemListView.setOnItemClickListener(itemClickListener);
		ViewShowHideAnimUtil.initScrollHide(itemListView.getRefreshableView(), this.container);
		PullRefreshHelper.setup(itemListView);
		// Both pull directions are on; setupRefresh maps them to the previous and the next page.
		itemListView.setMode(PullToRefreshBase.Mode.BOTH);
		createItemButton.setVisibility(View.GONE);
		setupRefresh();
		setupKeyListener();
		loadItems(true);
		return rootView;
	}

	final void showPriceDialog() {
		EditPerfDialog dialog = new EditPerfDialog(getActivity(), 0);
		dialog.setHandler(priceHandler);
		dialog.show();
	}

	/**
	 * adapter is null until onCreateView runs, hence the check; always returns false.
	 */
	@Override
	public boolean updateFragmentUI(Object msg) {
		if (adapter != null)
			adapter.notifyDataSetChanged();
		return false;
	}

	/**
	 * pageIndex counts from 1; keyword starts empty, so the first request sends an empty querystr.
	 */
	int pageIndex = 1;
	String keyword = "";
	private void setupRefresh() {
		itemListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// From page 1 this gives 0, which buildListUrl raises back to 1, so page 1
				// reloads.
				pageIndex--;
				loadItems(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex++;
				loadItems(false);
			}
		});
	}

	private void setupKeyListener() {
		searchEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter on key-down starts a fresh search from page 1; returning false lets the
				// field still handle the key.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						keyword = searchEditText.getText().toString();
						pageIndex = 1;
						loadItems(true);
					}
				}
				return false;
			}
		});
	}

	final void showImagePicker() {
		new ImagePickerDialog(getActivity(), priceHandler).show();
	}

	/**
	 * selectedIndex must already point at the row to add; the owner is told so it can recount.
	 */
	final void addSelectedItem() {
		serviceHelper.addItemSelected(items.get(selectedIndex), sourceItems);
		resultHandler.sendEmptyMessage(0);
	}
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// List positions count header views, so the header count is removed to get an index
			// into items.
			position -= itemListView.getRefreshableView().getHeaderViewsCount();
			// A tap on a new row that is not yet selected selects and adds it, then stops. A
			// repeated tap, or a tap on a row already marked selected, goes on below: outside
			// order mode the row is deselected and removed from sourceItems by item number, in
			// order mode it is highlighted and the price dialog opens.
			if (selectedIndex != position) {
				selectedIndex = position;
				if (items.get(selectedIndex).getIsSelected() == 0) {
					setSelected(v, R.id.itemName);
					addSelectedItem();
					return;
				}
			}
			if (!orderMode) {
				setUnselected(v, R.id.itemName);
				serviceHelper.removeItemByItemNo(sourceItems, items.get(selectedIndex).getNo());
				items.get(selectedIndex).setIsSelected(0);
				// Back to -1 so the next tap on this row counts as new.
				selectedIndex = -1;
				resultHandler.sendEmptyMessage(0);
			} else {
				setViewFocus(v, R.id.content);
				showPriceDialog();
			}
		}
	};

	private void loadItems(boolean showDiag) {
		if (showDiag) {
			showLoading();
		}
		HttpClient.request(HttpMethod.GET, buildListUrl(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				itemListView.onRefreshComplete();
				JSONObject result = JSONObject.parseObject(responseInfo.result);
				if (result.getInteger("errcode") == 0) {
					items = JSONObject.parseArray(result.getString("valuelist"), SpServiceItemResult.class);
					for (SpServiceItemResult item : items) {
						for (SpServiceItemResult source : sourceItems) {
							// A row counts as already chosen when its number matches one in
							// sourceItems and it has no recommend parent id.
							if (item.getRecommendItemsParentId() == null && source.getNo().equals(item.getNo())) {
								item.setIsSelected(1);
								break;
							}
						}
					}
					adapter.setItems(items);
					itemListView.getRefreshableView().setSelection(0);
					selectedIndex = -1;
				} else {
					showDialog(-1, result.getString("msg"));
				}
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dismissLoading();
				itemListView.onRefreshComplete();
				showDialog(-1, msg);
			}

		});
	}

	/**
	 * Example: order uuid U, interval code C, page 2 and keyword "oil" give ORDER_SERVICE_ITEMS +
	 * "U/C?pageIndex=2&pageSize=100&querystr=oil". The raw keyword is appended only if UTF-8
	 * encoding is unsupported.
	 */
	private String buildListUrl() {
		String url = ApiUrls.ORDER_SERVICE_ITEMS + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid() + "/"
				+ BusinessOrderSingle.getInstance().getReceiveResult().getSpIntervalCode();
		if (pageIndex < 1)
			pageIndex = 1;
		url += "?pageIndex=" + pageIndex;
		url += "&pageSize=100";
		try {
			url += "&querystr=" + URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			url += "&querystr=" + keyword;
		}
		return url;
	}

	/** Marks the row's view (id) as chosen. */
	private void setSelected(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		if (view != null) {
			view.setSelected(true);
			view.setTextColor(android.graphics.Color.RED);
		}
	}

	/** Shows the row's view (id) as not chosen. */
	private void setUnselected(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		if (view != null) {
			view.setSelected(false);
			view.setTextColor(android.graphics.Color.DKGRAY);
		}
	}

	/** Highlights the row's view (id) while its price is edited. */
	private void setViewFocus(View row, int id) {
		View view = row.findViewById(id);
		if (view != null) {
			view.setPressed(true);
			view.requestFocus();
		}
	}
}
