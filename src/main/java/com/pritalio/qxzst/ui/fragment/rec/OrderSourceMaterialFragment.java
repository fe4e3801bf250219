/*
 * Shows a pageable, searchable list of shop parts and lets the user set a part's price. loadParts
 * fetches a page via buildPartsUrl into partItems, which PartAdapter reads in place. Tapping a
 * part records it in selectedPart and opens an edit dialog whose result comes back to
 * resultHandler as what -1. applyPrice posts the new price for that single part, and
 * handleListResult shows a message, writes the kept price into selectedPart and redraws. Checking
 * the from-stock radio reloads the list; order and readOnly are public for the owning screen to
 * set.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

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
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.model.rec.CarorderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.ui.adapter.rec.PartAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择备件
 * 
 */
public class OrderSourceMaterialFragment extends TabMenuFragment {
	/**
	 * Read by the ask-price button for the rescue flag and receive id, so it must be set before
	 * that click.
	 */
	public CarorderResult order;

	@ViewInject(R.id.materialList)
	PullToRefreshListView materialListView;
	@ViewInject(R.id.fromStock)
	RadioButton fromStockRadio;
	@ViewInject(R.id.createAskPriceButton)
	Button askPriceButton;
	/**
	 * Filled with clear and addAll rather than replaced, because PartAdapter was built on this
	 * same list object.
	 */
	List<SpShopPartResult> partItems = new ArrayList<SpShopPartResult>();
	List<SpShopPartResult> sourceParts;
	List<SpShopPartResult> displayParts;
	SpShopPartResult selectedPart;
	SpShopPartResult pendingPart;
	PartAdapter adapter;
	@ViewInject(R.id.searchKeyWords)
	EditText searchEditText;
	OrderItemService serviceHelper = new OrderItemService();

	public boolean readOnly = false;

	/**
	 * Holds the value sent by applyPrice until handleListResult writes it into selectedPart.
	 */
	BigDecimal price;

	/**
	 * Only a change to checked reloads; unchecking does nothing.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			if (isChecked) {
				loadParts(true);
			}
		}
	};
	/**
	 * For input "45.00", price becomes BigDecimal 45.00 and the request carries priceType 1, the
	 * original string and a one-element array with the part id. new BigDecimal throws
	 * NumberFormatException on text that is not a number. selectedPart must be set, which a row
	 * tap does before the dialog opens.
	 */
	private void applyPrice(Message msg) {
		String value = (String) msg.obj;
		long[] ids = new long[1];
		price = new BigDecimal(value);
		ids[0] = selectedPart.getPartId();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("priceType", 1);
		param.put("price", value);
		param.put("partIds", ids);
		sendRequestWithParam(HttpMethod.POST, ApiUrls.PART_PRICE, param, null);
	}
	/**
	 * showDiag chooses whether the loading dialog appears; pulls and none of the searches differ
	 * otherwise.
	 */
	private void loadParts(boolean showDiag) {
		if (showDiag)
			showLoading();
		HttpClient.request(HttpMethod.GET, buildPartsUrl(), new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> paramResponseInfo) {
				dismissLoading();
				materialListView.onRefreshComplete();
				JSONObject result = JSONObject.parseObject(paramResponseInfo.result);
				if (result.getInteger("errcode") == 0) {
					partItems.clear();
					partItems.addAll(JSONObject.parseArray(result.getString("valuelist"), SpShopPartResult.class));
					adapter.notifyDataSetChanged();
					materialListView.getRefreshableView().setSelection(0);
				} else {
					showDialog(-1, result.getString("msg"));
				}
			}

			@Override
			public void onFailure(HttpException paramHttpException, String paramString) {
				dismissLoading();
				materialListView.onRefreshComplete();
				showDialog(-1, paramString);
			}

		});
	}

	/**
	 * The dialog gets the part name and the code what; resultHandler treats what -1 as the entered
	 * price.
	 */
	private void showMessageDialog(int what, String msg) {
		EditPerfDialog dialog = new EditPerfDialog(getActivity(), msg, what);
		dialog.setHandler(resultHandler);
		dialog.show();
	}

	/**
	 * Nothing to refresh here; always returns false.
	 */
	@Override
	public boolean updateFragmentUI(Object msg) {
		return false;
	}

	private Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == -1) { // 设置价格
				applyPrice(msg);
			}
		}
	};

	String keyword;
	int pageIndex = 1;
	private void setupKeyListener() {
		searchEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						keyword = searchEditText.getText().toString();
						pageIndex = 1;
						loadParts(true);
					}
				}
				return false;
			}
		});
	}

	private void setupRefresh() {
		materialListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// From page 1 this gives 0, which buildPartsUrl raises back to 1.
				pageIndex--;
				loadParts(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex++;
				loadParts(false);
			}
		});
	}

	/**
	 * Parameters are appended with a leading &. keyword starts null, and TextUtils.isEmpty treats
	 * null and "" alike, so page 2 with no keyword gives SHOP_PART_LIST +
	 * "&pageSize=100&pageIndex=2", while keyword "brake" gives
	 * "&pageIndex=2&pageSize=100&querystr=brake" after Uri.encode.
	 */
	private String buildPartsUrl() {
		String url = null;
		if (pageIndex < 1)
			pageIndex = 1;
		if (TextUtils.isEmpty(keyword)){
			url = ApiUrls.SHOP_PART_LIST + "&pageSize=100&pageIndex=" + pageIndex;
		}
		else
			url = ApiUrls.SHOP_PART_LIST + "&pageIndex=" + pageIndex + "&pageSize=100&querystr=" + Uri.encode(keyword);
		return url;
	}

	ViewGroup container;
	List<SpServiceItemResult> serviceItems;
	Handler parentHandler;
	public OrderSourceMaterialFragment(ViewGroup container, List<SpServiceItemResult> serviceItems, Handler parentHandler) {
		this.container = container;
		this.serviceItems = serviceItems;
		this.parentHandler = parentHandler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View contentView = inflater.inflate(R.layout.rec_order_main_material_sale, null, true);

		ViewUtils.inject(this, contentView);
		// The request is asynchronous, so its callback runs after the adapter below is in place.
		loadParts(true);
		adapter = new PartAdapter(resultHandler, partItems, serviceItems);
		materialListView.setAdapter(adapter);
		materialListView.setOnItemClickListener(itemClickListener);
		
		PullRefreshHelper.setup(materialListView);
		materialListView.setMode(PullToRefreshBase.Mode.BOTH);
		
		askPriceButton.setVisibility(View.GONE);
		ViewShowHideAnimUtil.initScrollHide(materialListView.getRefreshableView(), this.container);
		
		setupRefresh();
		setupKeyListener();
		fromStockRadio.setOnCheckedChangeListener(checkedChangeListener);
		return contentView;
	}

	@OnClick({ R.id.createAskPriceButton })
	public void onAskPriceClick(View v) {
		switch (v.getId()) {
		case R.id.createAskPriceButton:
			// Permission depends on the order's rescue flag and receive id; without it a message
			// is shown and nothing opens.
			if(!UserSingle.getInstance().startInquiryAble(order.getIsRescue(), order.getReceiveId())){
				showDialog(-1, "您没有发起询价的权限");
	       		return;
	       	}
			rightIn(new OrderCreateAskPriceFragment(), 1);
			break;
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> p, View v, final int position, long id) {
			// getItemAtPosition goes through the list's own adapter, so header views are already
			// accounted for instead of indexing partItems.
			SpShopPartResult part = (SpShopPartResult) p.getItemAtPosition(position);
			selectedPart = part;
			showMessageDialog(-1, part.getName());
		}
	};

	@Override
	public boolean handleListResult(int code, String result, List list) {
		showDialog(-1, "设置成功");
		selectedPart.setPrice(price);
		adapter.notifyDataSetChanged();
		return true;
	}

	/**
	 * Replaces sourceParts with the parts already on the order when the reply has errcode 0.
	 */
	final void loadOrderParts() {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.ORDER_PARTS + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(),
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> paramResponseInfo) {
						dismissLoading();
						JSONObject result = JSONObject.parseObject(paramResponseInfo.result);
						if (result.getInteger("errcode") == 0) {
							sourceParts = JSONObject.parseArray(result.getString("valuelist"), SpShopPartResult.class);
						} else {
							showDialog(-1, result.getString("msg"));
						}
					}

					@Override
					public void onFailure(HttpException paramHttpException, String paramString) {
						dismissLoading();
						showDialog(-1, paramString);
					}

				});
	}
}
