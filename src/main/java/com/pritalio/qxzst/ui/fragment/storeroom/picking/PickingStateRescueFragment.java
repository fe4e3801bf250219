/*
 * Lists the part orders of one rescue job in an expandable list. onCreateView injects the views,
 * then initList attaches an adapter over an empty order list and at once sends a GET for the
 * rescue's parts, whose response goes to RescueOrdersCallback.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.ui.adapter.storeroom.RescueOrderAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库拣货-救援拣货
 *
 */
public class PickingStateRescueFragment extends TabMenuFragment {
	RescueOrderAdapter adapter;

	@ViewInject(R.id.itemList)
	private ExpandableListView expandableList;

	/**
	 * Handed to the adapter in initList, so adapter rows can post messages that RescuePickCallback
	 * handles with this fragment.
	 */
	private Handler handler = new Handler(new RescuePickCallback(this));

	private Integer rescueId;

	/**
	 * The id becomes the last path segment of the request URL; a null id would be joined in as the
	 * text null.
	 */
	public PickingStateRescueFragment(Integer rescueId) {
		this.rescueId = rescueId;
	}
	List<RescueOrderInfo> rescueOrders;

	private void initList() {
		// A null indicator removes the default expand arrow from group headers.
		expandableList.setGroupIndicator(null);
		expandableList.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		rescueOrders = new ArrayList<RescueOrderInfo>();
		adapter = new RescueOrderAdapter(rescueOrders, handler);
		expandableList.setAdapter(adapter);
		loadRescueParts();
	}

	private void loadRescueParts()
	{
		showLoading();
		HttpClient.request(HttpRequest.HttpMethod.GET,
				requestKeys.rescueUrl
				+ "rescuepart/" + rescueId,
				new RescueOrdersCallback(this));
	}

	@Override
	public boolean updateFragmentUI(Object arg0) {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View view = paramLayoutInflater.inflate(
				R.layout.common_expandlistview, paramViewGroup, false);
		// Injection must come before initList, because expandableList stays null until the
		// annotated field is filled.
		ViewUtils.inject(this, view);
		initList();
		return view;
	}
}
