/*
 * Lists service items for the current order, 100 per page and filtered by a keyword, and lets the
 * user select, price or create items. Requests use the order uuid and interval code from
 * BusinessOrderSingle; pulls and the Enter key reset or advance page before reloading. Tapping a
 * row adds that item to sharedItems through OrderItemService and sends empty message 0 to
 * callbackHandler. New items are POSTed and put at the top of the list; price text from dialogs
 * reaches resultHandler and is POSTed as an interval price, whose reply replaces the list. The
 * public order field must be set before creating items, since those paths dereference it.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.model.rec.CarorderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.ServiceItemParam;
import com.pritalio.qxzst.erp.model.rec.param.SpItemIntervalPriceParam;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.ui.adapter.rec.ServiceItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.ui.dialog.common.ImagePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;

import java.math.BigDecimal;
import java.util.List;

public class OrderSourceAllFragment extends TabMenuFragment {

	/**
	 * The scroll-hide helper hides or shows this view as the list scrolls.
	 */
	ViewGroup parentGroup;
	View rootView;

	@ViewInject(R.id.itemList)
	PullToRefreshListView pullList;
	@ViewInject(R.id.searchKeyWords)
	EditText searchInput;

	/**
	 * items is null until the first load; sharedItems belongs to the caller and receives the
	 * selections.
	 */
	List<SpServiceItemResult> items, sharedItems;
	ServiceItemAdapter itemAdapter;
	OrderItemService itemService;

	Handler callbackHandler;
	
	public CarorderResult order;
	
	public boolean addAllowed = false;
	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The pull-to-refresh list counts one header row before the data, so position 1 maps
			// to index 0.
			selectedIndex = position - 1;
			commitSelected();
		}
	};
	
	public OrderSourceAllFragment(ViewGroup v, List<SpServiceItemResult> sharedSelectedItems,
			Handler callback) {
		parentGroup = v;
		sharedItems = sharedSelectedItems;
		itemService = new OrderItemService();
		callbackHandler = callback;
	};

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.rec_order_item_source_normal, null, true);
		ViewUtils.inject(this, rootView);
		// The adapter starts with null items; resultHandler lets price entries made in rows reach
		// onPriceInput.
		itemAdapter = new ServiceItemAdapter(getActivity(), items, sharedItems, resultHandler);
		pullList.setAdapter(itemAdapter);
		pullList.setOnItemClickListener(itemClickListener);
		ViewShowHideAnimUtil.initScrollHide(pullList.getRefreshableView(), parentGroup);
		PullRefreshHelper.setup(pullList);
		// A pull from the top reloads page 1; a pull from the bottom loads the next page.
		pullList.setMode(Mode.BOTH);
		setRefreshListener();
		setKeyListener();
		// Only this first load shows the loading indicator; refresh and search pass false.
		loadItems(true);
		return rootView;
	}

	int page = 1;
	String keyword = "";

	private void loadItems(boolean mode) {
		if (mode) {
			showLoading();
		}
		HttpClient.request(HttpMethod.GET, buildItemUrl(),
				new NormalCallback<List<SpServiceItemResult>>(this) {
					@Override
					protected void onReferResult(ResponseInfo<List<SpServiceItemResult>> responseInfo,
							List<SpServiceItemResult> result) {
						// Page 1 replaces the list and later pages append; after appending a
						// 40-item page, the selection moves to index 40.
						if (page != 1) {
							items.addAll(result);
						} else {
							items = result;
						}
						itemAdapter.setData(items);
						pullList.getRefreshableView().setSelection(page == 1 ? 0 : result.size());
					}
				});
	}

	private String buildItemUrl() {
		// The URL is built as ALL_SERVICE_ITEMS + uuid + "/" + interval code +
		// "?pageIndex=page&pageSize=100&querystr=" + encoded keyword, so a keyword of "a b" is
		// sent as a%20b.
		String url = ApiUrls.ALL_SERVICE_ITEMS + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid()
				+ "/" + BusinessOrderSingle.getInstance().getReceiveResult().getSpIntervalCode();
		// A page below 1 is clamped to 1 before use.
		if (page < 1) {
			page = 1;
		}
		url = url + "?pageIndex=" + page + "&pageSize=" + 100;
		url = url + "&querystr=" + Uri.encode(keyword);
		return url;
	}

	private void setRefreshListener() {
		pullList.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
					page = 1;
				loadItems(false);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page is advanced before the request completes.
				page++;
				loadItems(false);
			}
		});
	}
	
	private void setKeyListener() {
		searchInput.setOnKeyListener(new OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 回车时按关键字重新查询
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					keyword = searchInput.getText().toString();
					page = 1;
					loadItems(false);
					return true;
				}
				return false;
			}
		});
	}

	private OnItemClickListener typeClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			dismissCoveImageView();
			ServiceItemParam param = new ServiceItemParam();
			param.setOrderUuid(order.getUuid());
			// position indexes the same itemParent array that onCreateItemClick shows in the
			// picker.
			param.setParent(ResourceUtils.getArray(R.array.itemParent)[position]);
			addItem(param);
		}
	};

	// 项目详细价格编辑弹窗Dialog
	int selectedIndex = -1;
	BigDecimal price;

	final void commitSelected() {
		// 添加并即使显示用户所选的商品
		itemService.addItemSelected(items.get(selectedIndex), sharedItems);
		callbackHandler.sendEmptyMessage(0);
	}

	Handler resultHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			onPriceInput(msg);
		};
	};

	private void onPriceInput(Message msg) {
		if (selectedIndex == -1) {
			return;
		}
		// msg.obj must be a numeric string, otherwise Double.valueOf throws.
		double money = Double.valueOf((String) msg.obj);
		SpItemIntervalPriceParam intervalPriceParam = new SpItemIntervalPriceParam();
		intervalPriceParam.setInterval(BusinessOrderSingle.getInstance().getReceiveResult()
				.getSpIntervalCode());
		// BigDecimal.valueOf(double) uses the shortest decimal form: 0.1 stays 0.1.
		price = BigDecimal.valueOf(money);
		intervalPriceParam.setItemPrice(price);
		// The selected row's item number ties the price to that item.
		intervalPriceParam.setItemNo(items.get(selectedIndex).getNo());
		updatePrice(intervalPriceParam);
	}
	
	/**
	 * 新增
	 */
	private void addItem(ServiceItemParam param) {
		showLoading();
		HttpClient.request(HttpMethod.POST, ApiUrls.CREATE_SERVICE_ITEM, param, new NormalCallback<String>(this) {
			
			@Override
			protected void onReferResult(ResponseInfo<String> responseInfo, String result) {
				onItemAdded(result);
			}
		});
	}
	
	private void updatePrice(SpItemIntervalPriceParam param){
		showLoading();
		HttpClient.request(HttpMethod.POST, ApiUrls.ITEM_INTERVAL_PRICE, param, new NormalCallback<List<SpServiceItemResult>>(this) {

					@Override
					protected void onReferResult(
							ResponseInfo<List<SpServiceItemResult>> responseInfo,
							List<SpServiceItemResult> result) {
						// The reply replaces the whole list, and the view scrolls back to the
						// priced row.
						items = result;
						itemAdapter.setData(items);
						pullList.getRefreshableView()
								.setSelection(selectedIndex);
					}
				});
	}
	
	private void onItemAdded(String result){
		// The first and last characters of the reply are dropped and the rest is parsed as one
		// item, so a reply of [{...}] yields {...}.
		SpServiceItemResult newItem = com.alibaba.fastjson.JSON.parseObject(result.substring(1, result.length()-1), SpServiceItemResult.class);
		newItem.setIsSelected(0);
		items.add(0, newItem);
		// With addAllowed, an increaseItemAble grant stores the item under "addItem" and opens the
		// image dialog; without it, an addOrderItemAble grant puts the item into sharedItems. A
		// denied permission still leaves the item at the top of the list.
		if (addAllowed) {
			if (UserSingle.getInstance().increaseItemAble(order.getIsRescue(), order.getReceiveId())) {
				ErpMap.putValue("addItem", items.get(0));
				showItemDialog();
			} else{
				showDialog(-1, "您不能没有增项的权限");
			}
		} else{
			if(UserSingle.getInstance().addOrderItemAble(order.getIsRescue(), order.getReceiveId())){
				sharedItems.add(items.get(0));
			} else{
				showDialog(-1, "您没有添加项目权限");
			}
		}
		itemAdapter.setData(items);
		pullList.getRefreshableView().setSelection(0);
	}

	final void showPriceDialog() {
		// Price text entered in this dialog returns through resultHandler.
		EditPerfDialog dialog = new EditPerfDialog(getActivity(),
				R.id.itemPrice);
		dialog.setHandler(resultHandler);
		dialog.show();
	}

	@Override
	public boolean updateFragmentUI(Object msg) {
		if (itemAdapter != null) {
			itemAdapter.notifyDataSetChanged();
		}
		return false;
	}
	
	final void showItemDialog() {
		// This dialog also reports through resultHandler, so its messages reach onPriceInput as
		// well.
		ImagePickerDialog dialog = new ImagePickerDialog(getActivity(),
				resultHandler);
		dialog.show();
	}
	
	 @OnClick(R.id.addItem)
	 public void onCreateItemClick(View item) {
		// The permission check uses the order's rescue flag and receive id; the cover shown here
		// is removed in typeClickListener.
		if (UserSingle.getInstance().createOrderItemAble(order.getIsRescue(), order.getReceiveId())) {
			showCoveImageView();
			String[] arrData = ResourceUtils.getArray(R.array.itemParent);
			BrandPickerDialog brandView = new BrandPickerDialog(typeClickListener, arrData, "选择项目类型");
			brandView.showAt(rootView);
		} else{
			showDialog(-1, "您不能没有创建项目的权限");
		}
	 }
	 
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Only paths ending in .png, .PNG, .jpg or .JPG are accepted, so ".jpeg" is ignored.
			// The path is appended to the existing "imgList" list in ErpMap, which must already be
			// present, and the item dialog is reopened.
			if (picPath != null 
					&& (picPath.endsWith(".png") || picPath.endsWith(".PNG")
							|| picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
				List<String> list = (List<String>) ErpMap.getValue("imgList");
				list.add(picPath);

				ErpMap.putValue("imgList", list);
				showItemDialog();
			}
		}

}
