/*
 * Lists the meal packages on offer and toggles whole packages in or out of the shared service item
 * list. loadMeals fetches the packages and builds MealAdapter with refreshHandler; a what 0
 * message whose arg1 is a group position reaches toggleMeal. toggleMeal removes the package from
 * serviceItems if hasVipCard reports it present and adds it otherwise, then signals the owner
 * through resultHandler and redraws. readOnly and order are public for the owning screen to set.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.model.rec.CarorderResult;
import com.pritalio.qxzst.erp.model.rec.SpMealsResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.ui.adapter.rec.MealAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

import java.util.List;

/**
 * VIP项目
 * 
 */
public class OrderSourceVIPFragment extends TabMenuFragment {
	@ViewInject(R.id.itemList)
	ExpandableListView mealListView;
	List<SpMealsResult> meals;

	public CarorderResult order;
	MealAdapter adapter;

	OrderItemService serviceHelper = new OrderItemService();

	public boolean readOnly = false;
	
	private ViewGroup container;
	List<SpServiceItemResult> serviceItems;
	Handler resultHandler;
	public OrderSourceVIPFragment(ViewGroup container, List<SpServiceItemResult> serviceItems, Handler resultHandler) {
		this.container = container;
		this.serviceItems = serviceItems;
		this.resultHandler = resultHandler;
	}
	
	@Override
	public boolean updateFragmentUI(Object msg) {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.rec_order_source_vip_item_mian, null);
		ViewUtils.inject(this, rootView);
		// The adapter is created in the load callback, so mealListView has none until the request
		// succeeds; on failure the list stays empty.
		loadMeals();
		ViewShowHideAnimUtil.initScrollHide(mealListView, this.container);
		return rootView;
	}
	
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				toggleMeal(msg.arg1);
			}
		}
	};

	private void toggleMeal(int groupPosition) {
		if (serviceHelper.hasVipCard(meals.get(groupPosition), serviceItems))
			serviceHelper.removeVipSelected(meals.get(groupPosition), serviceItems);
		else
			serviceHelper.addVipSelected(meals.get(groupPosition), serviceItems);
		
		// The owner recomputes its totals before this list redraws.
		resultHandler.sendEmptyMessage(0);
		adapter.notifyDataSetChanged();
	}

	private void loadMeals() {
		showLoading();
		HttpClient.request(HttpMethod.GET, ApiUrls.MEAL_LIST, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dismissLoading();
				JSONObject result = JSONObject.parseObject(responseInfo.result);
				if (result.getInteger("errcode") == 0) {
					// meals is replaced and a new adapter is set on every successful load.
					meals = JSONObject.parseArray(result.getString("valuelist"), SpMealsResult.class);
					adapter = new MealAdapter(meals, refreshHandler);
					mealListView.setAdapter(adapter);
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
}
