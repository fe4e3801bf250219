/*
 * Shows recommended service items for the order and lets a price be set for a chosen one.
 * priceHandler receives the edited price as what 0; applyPrice posts it with the order's interval
 * code, and submitIntervalPrice writes it into the row at selectedIndex once the server accepts.
 * addSelectedItem copies the chosen row into orderItems through OrderItemService and signals
 * resultHandler.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.SpItemIntervalPriceParam;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.ui.adapter.rec.ServiceItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderSourceRecommondFragment extends TabMenuFragment {
	@ViewInject(R.id.itemList)
	PullToRefreshListView itemListView;
	@ViewInject(R.id.createItem)
	ImageButton createItemButton;
	List<SpServiceItemResult> cachedItems = new ArrayList<SpServiceItemResult>();
	List<SpServiceItemResult> recommendedItems;
	List<SpServiceItemResult> orderItems;
	OrderItemService serviceHelper = new OrderItemService();
	ServiceItemAdapter adapter;
	BigDecimal price;
	/**
	 * -1 means nothing is chosen; applyPrice then returns early.
	 */
	int selectedIndex = -1;

	private Handler priceHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				applyPrice(msg);
			}
		}

	};
	private ViewGroup container;
	public OrderSourceRecommondFragment(ViewGroup container) {
		this.container = container;
	}

	/**
	 * Example: "60" becomes the double 60.0 and then BigDecimal 60.0, which is both posted and
	 * kept in the price field. A non-numeric string makes Double.valueOf throw
	 * NumberFormatException.
	 */
	private void applyPrice(Message msg) {
		if (selectedIndex == -1)
			return;
		double price = Double.valueOf((String) msg.obj);
		SpItemIntervalPriceParam param = new SpItemIntervalPriceParam();
		param.setInterval(BusinessOrderSingle.getInstance().getReceiveResult().getSpIntervalCode());
		this.price = BigDecimal.valueOf(price);
		param.setItemPrice(this.price);
		param.setItemNo(recommendedItems.get(selectedIndex).getNo());
		submitIntervalPrice(param);
	}

	@Override
	public boolean updateFragmentUI(Object msg) {
		return false;
	}

	/**
	 * A reply other than errcode 0, or a failure, leaves the stored price unchanged; success
	 * writes the price field into the row at selectedIndex.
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
					recommendedItems.get(selectedIndex).setItemPrice(price);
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
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.rec_order_item_source_recommand, null);
		ViewUtils.inject(this, rootView);
		ServiceItemAdapter itemAdapter = new ServiceItemAdapter(getActivity(), recommendedItems, orderItems, priceHandler);
		itemListView.setAdapter(itemAdapter);
		ViewShowHideAnimUtil.initScrollHide(itemListView.getRefreshableView(), this.container);
		createItemButton.setVisibility(View.GONE);
		return rootView;
	}

	final void showPriceDialog() {
		EditPerfDialog dialog = new EditPerfDialog(getActivity(), 0);
		dialog.setHandler(priceHandler);
		dialog.show();
	}

	/**
	 * selectedIndex must point at a row of recommendedItems.
	 */
	final void addSelectedItem() {
		serviceHelper.addItemSelected(recommendedItems.get(selectedIndex), orderItems);
		resultHandler.sendEmptyMessage(0);
	}
	/**
	 * Receives an empty message 0 after each addition.
	 */
	Handler resultHandler;
}
