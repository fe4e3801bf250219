/*
 * Shows an owner's meals and coupons in an expandable list and lets users with permission issue a
 * coupon. setupTeachBar fetches the data using the owner id from SessionManager's data, both when
 * the view is created and again through refreshListener after SendCouponDialog reports back. Each
 * fetch builds a fresh adapter.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.manager.PermissionManager;
import com.pritalio.qxzst.app.manager.SessionManager;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.service.DataCallback;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.ui.adapter.order.BuyCouponAdapter;
import com.pritalio.qxzst.ui.dialog.order.SendCouponDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

public class OrderOwnerVIPFragment extends ProceduresHeadFragment {

	@Override
	protected int getCourseId() {
		return 0;
	}
	
	@ViewInject(R.id.itemList)
	ExpandableListView itemList;
	@ViewInject(R.id.createOrderButton)
	TextView createOrderButton;
	
	OwnerMealsAndCouponResult coupons;
	BuyCouponAdapter couponAdapter;
	
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle rawBundle) {
		// Inflated without a parent view group.
		View view = inflater.inflate(R.layout.rec_order_source_vip_item_mian, null);
		ViewUtils.inject(this, view);
		titleText.setText(SessionManager.getInstance().getData().getPlateNo());

		setupTeachBar();
		
		createOrderButton.setText("发放优惠券");
		// The permission check is called with two null arguments; without permission the send
		// button is hidden entirely.
		if(!PermissionManager.getInstance().canSendCoupon(null, null)){
			createOrderButton.setVisibility(View.GONE);
		}
		
		return view;
	}
	
	/**
	 * 点击底部按钮
	 */
	@OnClick({R.id.createOrder})
	public void applyHeadPadding(View button) {
		// Opens the coupon dialog for the session's owner; refreshListener reloads the list when
		// the dialog calls back.
		SendCouponDialog dialog = new SendCouponDialog(SessionManager.getInstance().getData().getOnwerId());
		dialog.setCallback(refreshListener);
		dialog.show();
	}
	
	DataCallback refreshListener = new DataCallback() {
		@Override
		protected void callback() {
			setupTeachBar();
		}
	};
	
	
	final void setupTeachBar(){
		// Each successful reply replaces the adapter instead of updating the old one, so the list
		// always shows the latest response.
		showProgress();
		HttpClient.request(HttpMethod.GET, ApiUrls.ownerCouponsUrl+SessionManager.getInstance().getData().getOnwerId(), 
				new NormalCallback<OwnerMealsAndCouponResult>(this) {
			@Override
			protected void onReferResult(ResponseInfo<OwnerMealsAndCouponResult> responseInfo,
					OwnerMealsAndCouponResult result) {
				coupons = result;
				couponAdapter = new BuyCouponAdapter(getActivity(), coupons);
				itemList.setAdapter(couponAdapter);
			}
		});
	}
}
