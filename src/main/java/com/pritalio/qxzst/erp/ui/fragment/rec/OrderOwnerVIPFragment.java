/*
 * Shows a car owner's meal packages and coupons, and lets permitted users grant a coupon. The
 * owner id read from SPUtil key "OWNER_ID" is used both for the GET request to
 * HttpServerConfig.ownermeals and for GrantCouponDialog. onReqSuccess takes the first element of
 * the returned list and hands it, together with mHandler, to a new OwnerVipAdapter. When the
 * dialog reports back through sendViewCall, the same request runs again and the list is rebuilt.
 * Pending handler messages are dropped in onDestroy.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.OwnerVipAdapter;
import com.pritalio.qxzst.erp.ui.dialog.order.GrantCouponDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class OrderOwnerVIPFragment extends ContainerHeadFragment {

	@BindView(R.id.listView)
	ListView itemList;
	@BindView(R.id.confirmButton)
	TextView confirmButton;
	OwnerVipAdapter vipAdapter;
	OwnerMealsAndCouponResult ownerMealsAndCouponResult;
	/**
	 * Created with the fragment, so every adapter built on reload gets this same handler.
	 */
	private MyHandler mHandler = new MyHandler(this);

	/**
	 * Static and holding only a WeakReference, so queued messages do not keep the fragment alive;
	 * once the fragment is collected, handleMessage does nothing.
	 */
	private static class MyHandler extends Handler {

		private WeakReference<OrderOwnerVIPFragment> mWeakReference;

		public MyHandler(OrderOwnerVIPFragment fragment) {
			mWeakReference = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			OrderOwnerVIPFragment fragment = mWeakReference.get();
			if (fragment != null) {
				switch (msg.what) {

					default:
						break;

				}
			}
		}
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rec_order_source_vip_item_mian, null);
		mUnbinder = ButterKnife.bind(this, view);
		middleTitle.setText("客户会员");
		getMealsInfo();
		confirmButton.setText("发放优惠券");

		// The grant button stays visible only when sendVipAble allows it.
		if (!UserSingle.getInstance().sendVipAble(null, null)) {
			confirmButton.setVisibility(View.GONE);
		}


		return view;
	}

	@OnClick(R.id.confirmButton)
	public void onClick(View view) {
		// OWNER_ID must hold an integer string; otherwise parseInt throws NumberFormatException
		// before the dialog is built.
		GrantCouponDialog grantDialog = new GrantCouponDialog(getHoldingActivity(), Integer.parseInt(SPUtil.readSP("OWNER_ID")));
		grantDialog.setCallBack(sendViewCall);
		grantDialog.show();
	}

	@Override
	protected int configCourseRes() {
		return 0;
	}


	/**
	 * Runs after the grant dialog calls back and reloads the owner's data so new coupons appear;
	 * it always returns null.
	 */
	CallBackInterface sendViewCall = new CallBackInterface() {

		@Override
		public Object callBack(Object obj) {
			getMealsInfo();
			return null;
		}
	};


	// Http
	private void getMealsInfo() {
		// The stored owner id is appended directly to the base path, so an id of 42 makes the url
		// end in 42.
		String url = HttpServerConfig.ownermeals + SPUtil.readSP("OWNER_ID");
		addHttpReqLoad(AppHttpMethod.GET, url, OwnerMealsAndCouponResult.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		// The response arrives as a list; only its first element is shown.
		List<OwnerMealsAndCouponResult> ownerMealsAndCouponResultTmp = (List<OwnerMealsAndCouponResult>) response;
		if (ownerMealsAndCouponResultTmp != null && ownerMealsAndCouponResultTmp.size() > 0) {
			ownerMealsAndCouponResult = ownerMealsAndCouponResultTmp.get(0);
			vipAdapter = new OwnerVipAdapter(mHandler, ownerMealsAndCouponResult);
			itemList.setAdapter(vipAdapter);
			// If the first entry has no coupons and no meals, the adapter is still set, but the
			// same no-member message as for an empty response is shown.
			if (ownerMealsAndCouponResult.getCouponResults().size() == 0
					&& ownerMealsAndCouponResult.getMealsResults().size() == 0) {
				ToastUtil.showLong("没有会员信息");
			}

		} else {
			ToastUtil.showLong("没有会员信息");
		}
		// Lets the base class finish its own success handling after the list is set.
		return super.onReqSuccess(httpMethod, whatUrl, response);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every queued message and callback on this handler.
		mHandler.removeCallbacksAndMessages(null);
	}


}
