/*
 * Hosts the screen for adding items to a car order: four tabs share one items list and one
 * resultHandler, and this fragment totals that list and saves it. onNewCreateView builds the tabs,
 * then loadOrder fetches the order, and refreshOrderInfo copies the order and its lock flag into
 * every tab and fills the header texts. Tabs post to resultHandler after changing items, which
 * reruns refreshTotals. The save button turns items into one request and returns to
 * OrderMainFragment on success or when there is nothing to send.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.viewpagerindicator.TabPageIndicator;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.model.rec.CarorderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.adapter.FragmentViewPagerAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class OrderSourceMainFragment extends ProceduresHeadFragment {
	
	@ViewInject(com.pritalio.qxzst.erp.R.id.bottomLayout)
	private ViewGroup bottomLayout;

	@ViewInject(com.pritalio.qxzst.erp.R.id.menuVpi)
	TabPageIndicator tabIndicator;

	@ViewInject(com.pritalio.qxzst.erp.R.id.menuVp)
	ViewPager viewPager;
	@ViewInject(com.pritalio.qxzst.erp.R.id.countdownText)
	TextView countdownText;
	@ViewInject(com.pritalio.qxzst.erp.R.id.oldOrderIndo)
	TextView oldOrderInfoText;
	@ViewInject(com.pritalio.qxzst.erp.R.id.thisTimeOrder)
	TextView thisTimeOrderText;
	@ViewInject(com.pritalio.qxzst.erp.R.id.orderAmt)
	TextView orderAmountText;
	CarorderResult order;

	OrderSourceAllFragment allFragment;
	OrderSourceFastFragment fastFragment;
	OrderSourceVIPFragment vipFragment;
	OrderSourceMaterialFragment materialFragment;
	
	OrderItemService serviceHelper = new OrderItemService();

	/**
	 * One list handed by reference to all four tabs, so every tab edits the same selection that
	 * refreshTotals counts and the save button sends.
	 */
	List<SpServiceItemResult> items = new ArrayList<SpServiceItemResult>();
	/**
	 * Any message, whatever its what, reruns refreshTotals.
	 */
	private Handler resultHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			refreshTotals();
		};
	};
	/**
	 * Does nothing until order is loaded. For example, an original total of 300 plus 120.5 added shows
	 * "本次 … ¥ 120.5" and "工单总金额:¥ 420.5".
	 */
	final void refreshTotals() {
		if (order == null) {
			return;
		}
		int num = items.size();
		double total = serviceHelper.getThisItemAmt(items);
		double orderTotal = order.getTotal().doubleValue() + total;
		thisTimeOrderText.setText("本次 " + num + "项 ¥ " + total);
		orderAmountText.setText("工单总金额:¥ " + orderTotal);
	}

	@OnClick(com.pritalio.qxzst.erp.R.id.saveButton)
	public void onViewClicked(View v) {
		if (order == null){
			showDialog(-1, "数据未加载完成,请稍等");
			return;
		}
		// Status above 6 refuses any change; below that, isOrderLocked decides whether the request
		// is flagged as an increase.
		if (order.getStatus() > 6) {
			showDialog(-1, "工单已结算,请到工单列表反结算后操作");
			return;
		}
		SpOrderItemAddListParam param = serviceHelper.orderItemToParam(items, isOrderLocked());
		if (isOrderLocked()) {
			param.setHasIncrease(1);
		}
		// With nothing to send no request is made and the screen returns to OrderMainFragment
		// directly.
		if (param != null && param.getListParam() != null && param.getListParam().size() > 0) {
			submitOrderItems(param);
		} else {
			leftIn(new OrderMainFragment());
		}
	}

	/**
	 * Returns to OrderMainFragment only on errcode 0; otherwise the items stay on this screen and
	 * the server message is shown.
	 */
	private void submitOrderItems(SpOrderItemAddListParam param) {
		showLoading();
		HttpClient.request(HttpMethod.POST, ApiUrls.ADD_ORDER_ITEMS, param, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				JSONObject result = JSONObject.parseObject(responseInfo.result);
				if (result.getInteger("errcode") == 0) {
					leftIn(new OrderMainFragment());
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
	 * True before the order loads and for status 2 or more; status 1 gives false, status 3 gives
	 * true.
	 */
	final boolean isOrderLocked() {
		return (order == null || order.getStatus() >= 2);
	}

	/**
	 * The order of adds fixes pager positions 0 to 3 as all, fast, VIP and material, which
	 * selectTab and the tabIndex lookup use.
	 */
	private void initTabs() {
		final List fragments = new ArrayList();
		List<String> titles = new ArrayList<String>();
		titles.add("所有项目");
		titles.add("快捷业务");
		titles.add("购买套餐");
		titles.add("精品销售");
		allFragment = new OrderSourceAllFragment(bottomLayout, items, resultHandler);
		fragments.add(allFragment);
		fastFragment = new OrderSourceFastFragment(bottomLayout, items, resultHandler);
		fragments.add(fastFragment);
		vipFragment = new OrderSourceVIPFragment(bottomLayout, items, resultHandler);
		fragments.add(vipFragment);
		materialFragment = new OrderSourceMaterialFragment(bottomLayout, items, resultHandler);
		fragments.add(materialFragment);
		final FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles,
				getActivity());
		// adapter.selected mirrors the shown page: set to 0 before the first bind and updated on
		// each page change below.
		adapter.selected = 0;
		viewPager.setAdapter(adapter);
		tabIndicator.setViewPager(viewPager);
		
		tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageSelected(int arg0) {
				adapter.selected = arg0;
				adapter.notifyDataSetChanged();
			}

			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// A stored tabIndex of 3 opens position 3 and 5 opens position 4; no value, or any other
		// value, opens position 0.
		Integer tabIndex = (Integer) ErpMap.getValue("tabIndex");
		if (tabIndex != null && tabIndex.intValue() == 3) {
			tabIndicator.setCurrentItem(3);
		} else if (tabIndex != null && tabIndex.intValue() == 5) {
			tabIndicator.setCurrentItem(4);
		}
		else{
			tabIndicator.setCurrentItem(0);
		}
	}

	/**
	 * Only a reply with errcode 0 sets order; until then refreshTotals does nothing and save asks
	 * the user to wait.
	 */
	private void loadOrder() {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.CAR_ORDER + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				JSONObject result = JSONObject.parseObject(responseInfo.result);
				if (result.getInteger("errcode") == 0) {
					order = JSON.parseObject(result.getString("result"), CarorderResult.class);
					refreshOrderInfo();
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
	 * Every tab gets the same lock flag, but each names it differently: addAllowed, orderMode or
	 * readOnly. This runs after the tabs are constructed in initTabs.
	 */
	final void refreshOrderInfo() {
		boolean lockOldOrder = isOrderLocked();
		allFragment.order = order;
		allFragment.addAllowed = lockOldOrder;
		fastFragment.carOrder = order;
		fastFragment.orderMode = lockOldOrder;
		vipFragment.order = order;
		vipFragment.readOnly = lockOldOrder;
		materialFragment.order = order;
		materialFragment.readOnly = lockOldOrder;
		// The title joins the brand from the loaded order with the plate number from the receive
		// record.
		middleTitle.setText(order.getCarBrand() + " " + BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());
		String old = "原有 " + order.getItemAmount() + "项 ¥ " + order.getTotal().doubleValue();
		oldOrderInfoText.setText(old);
		countdownText.setText(order.getEstimateTime() + "");
		refreshTotals();
	}
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initTabs must run before loadOrder, because the load callback writes into the tab
		// fields.
		View contentView = inflater.inflate(com.pritalio.qxzst.erp.R.layout.rec_order_item_source, container);
		ViewUtils.inject(this, contentView);
		middleTitle.setText("添加项目");
		initTabs();
		loadOrder();
		return contentView;
	}

	/**
	 * courseId is a pager position as laid out in initTabs.
	 */
	public void selectTab(int courseId) {
		tabIndicator.setCurrentItem(courseId);
	}

	/**
	 * Gives the base class the string resource for this screen.
	 */
	@Override
	protected int configCourseRes() {
		return com.pritalio.qxzst.erp.R.string.OrderSourceMainFragment;
	}
	
}
