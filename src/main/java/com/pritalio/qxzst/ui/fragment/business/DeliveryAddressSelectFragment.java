/*
 * Shows the saved delivery addresses in a list where at most one can be marked, and hands the
 * chosen one to the purchase order screen. On creation the views are injected and the title bar is
 * set up. Any address stored under "defaultAddress" is pre-marked, and a GET request for the
 * address list starts with a callback that holds this fragment. The adapter works on the same
 * addressList and selectedAddresses objects that the fragment changes, so a notifyDataSetChanged
 * call redraws the marks. Tapping a row stores that address under "selectAddress" and opens
 * PurchaseOrderFragment, and the add button opens DeliveryAddressIncreaseFragment.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.cache.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.ui.adapter.business.AddressListAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressSelectFragment extends ContainerHeadFragment implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.listview)
    ListView listView;
    @ViewInject(R.id.tv_empty)
    TextView emptyView;
    List<ReceiptAddrResult> addressList;//加载依然先所有收货地址
    AddressListAdapter addressAdapter;
    /**
     * Holds zero or one address, because onItemClick clears it before it adds.
     */
    private List<ReceiptAddrResult> selectedAddresses = new ArrayList<ReceiptAddrResult>();

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_address_select, null);
        // Injection must run before setupTeachBar, because that chain reads titleText, listView
        // and emptyView.
        ViewUtils.inject(this, view);
        setupTeachBar();

        return view;
    }


    @Override
    protected int getCourseId() {
        return 0;
    }

    private void setupTeachBar() {
        titleText.setText("选择收货地址");

        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("管理");
        rightText.setOnClickListener(new AddressManageClickListener(this));

        toggleTeachBar();
    }

    private void toggleTeachBar() {
        emptyView.setText("点击新增收货地址");

        // If the entry is missing, nothing is pre-marked, but the list still loads.
        ReceiptAddrResult defaultAddress = (ReceiptAddrResult) SessionStore.get("defaultAddress", false);
        if (null != defaultAddress) {
            selectedAddresses.add(defaultAddress);
        }
        listView.setOnItemClickListener(this);
        // Starts empty and is never replaced here, so the adapter built on this list object sees
        // whatever is later put into it.
        addressList = new ArrayList<ReceiptAddrResult>();
        addressAdapter = new AddressListAdapter(addressList, selectedAddresses);
        listView.setAdapter(addressAdapter);
        loadAddressList();
    }

    private void loadAddressList() {
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.GET, ApiUrls.addressUrl + "addr", new AddressLoadCallback(this));
    }

    @OnClick(R.id.add_btn)
    public void applyHeadPadding(View v) {
        // 新增地址
        showFragmentReverse(new DeliveryAddressIncreaseFragment(), 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReceiptAddrResult address = addressList.get(position);
        //设计收货为单选
        if (selectedAddresses.contains(address)) {
            selectedAddresses.remove(address);
        } else {
            selectedAddresses.clear();
            selectedAddresses.add(address);
        }
        addressAdapter.notifyDataSetChanged();
        // The tapped address is stored whichever branch ran above, and the order screen opens
        // straight after.
        SessionStore.put("selectAddress", address);
        showFragmentReverse(new PurchaseOrderFragment(), 1);
    }

}
