/*
 * Lists the user's delivery addresses and sends delete and set-default requests for them.
 * setupTeachBar fills the header and wires the 新增 text to LossDistributionCallback. toggleTeachBar
 * then binds an empty list to AddressListAdapter, which is given messageHandler, and loads the
 * addresses from the address URL.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.model.business.SpReceiptAddrParam;
import com.pritalio.qxzst.ui.adapter.business.AddressListAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.utils.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressManagerFragment extends ContainerHeadFragment {
	@ViewInject(R.id.listview)
	private ListView addressList;

	List<ReceiptAddrResult> addresses;
	AddressListAdapter adapter;

	private Handler messageHandler = new PageChangeListener(this);

	private void loadAddresses(boolean showProgress) {
		// Progress is shown regardless of the flag, which goes only to LossMarkerClickListener.
		showProgress();
		HttpClient.request(HttpMethod.GET, ApiUrls.ADDRESS_URL
				+ "addr", new LossMarkerClickListener(this, showProgress));
	}

	private void deleteAddress(ReceiptAddrResult address) {
		showProgress();
		// The id is appended to the path, e.g. id 7 gives ADDRESS_URL followed by addr/7.
		HttpClient.request(HttpMethod.DELETE, ApiUrls.ADDRESS_URL
				+ "addr/" + address.getReceiptAddrId(),
				new DeleteAddressCallback(this));
	}

	private void setupTeachBar() {
		titleText.setText("管理收货地址");
		rightImage.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("新增");
		rightText.setOnClickListener(new LossDistributionCallback(this));

		toggleTeachBar();
	}

	private void toggleTeachBar() {
		// A new list is created on each setup, and the adapter holds this instance.
		addresses = new ArrayList<ReceiptAddrResult>();
		adapter = new AddressListAdapter(addresses, messageHandler);
		addressList.setAdapter(adapter);

		loadAddresses(false);
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.delivery_address_select, null);
		ViewUtils.inject(this, root);
		
		setupTeachBar();
		return root;
	}

	protected void setDefaultAddress(ReceiptAddrResult address) {
		// Only the id and isDefault 1 are sent.
		SpReceiptAddrParam param = new SpReceiptAddrParam();
		param.setReceiptAddrId(address.getReceiptAddrId());
		param.setIsDefault(1);

		showProgress();
		HttpClient.request(HttpMethod.POST, ApiUrls.ADDRESS_URL
				+ "addr/", param, new LossDateHandler(this));
	}

	@Override
	protected int getCourseId() {
		return 0;
	}
}
