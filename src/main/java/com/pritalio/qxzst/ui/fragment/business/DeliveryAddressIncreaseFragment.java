/*
 * Form for adding a delivery address, or for editing one handed over in SessionStore under
 * editAddr. toggleTeachBar sets the header, wires the 完成 text to SaveAddressClickListener and
 * prefills the fields when editing. setupTeachBar validates the input, builds the parameter and
 * posts it to the address URL. validateInput stores the field values in members that buildAddress
 * reads, so it must run first. Tapping the area field opens an AreaPicker that targets that field.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.ReceiptAddrResult;
import com.pritalio.qxzst.erp.model.business.SpReceiptAddrParam;
import com.pritalio.qxzst.service.DataCallback;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.picker.AreaPicker;
import com.pritalio.qxzst.utils.HttpClient;

public class DeliveryAddressIncreaseFragment extends ContainerHeadFragment {
	@ViewInject(R.id.et_name)
	private EditText nameEdit;
	@ViewInject(R.id.et_mobile)
	private EditText mobileEdit;
	@ViewInject(R.id.et_area)
	private EditText areaEdit;
	@ViewInject(R.id.et_addr)
	private EditText addrEdit;
	@ViewInject(R.id.et_postalCode)
	private EditText postalEdit;

	/**
	 * Set by validateInput and read by buildAddress.
	 */
	private String name, mobile, area, addr, postcode;
	/**
	 * buildAddress sends these three rather than the area text, and no method in this class
	 * assigns them.
	 */
	String province, city, district;
	private ReceiptAddrResult editingAddress;
	DataCallback callback = new CustomerMarkerClickListener(this);

	private void submitAddress(SpReceiptAddrParam param) {
		showProgress();
		HttpClient.request(HttpMethod.POST, ApiUrls.ADDRESS_URL
				+ "addr", param, new MenuItemClickListener(this));
	}

	private void toggleTeachBar() {
		titleText.setText("新增收货地址");
		rightImage.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("完成");
		rightText.setOnClickListener(new SaveAddressClickListener(this));
	
		editingAddress = (ReceiptAddrResult) SessionStore.get("editAddr",false);
		// The prefill shows the area as province-city-district, e.g. A-B-C. Each part is
		// concatenated into text, so a null part shows as null. The postcode field is not
		// prefilled.
		if (editingAddress != null) {
			nameEdit.setText(editingAddress.getName() + "");
			mobileEdit.setText(editingAddress.getMobile() + "");
			areaEdit.setText(editingAddress.getProvince() + "-"
					+ editingAddress.getCity() + "-"
					+ editingAddress.getDistrict() + "");
			addrEdit.setText(editingAddress.getAddr() + "");
		}
	}

	private SpReceiptAddrParam buildAddress() {
		SpReceiptAddrParam address = new SpReceiptAddrParam();
		address.setName(name);
		address.setMobile(mobile);
		address.setProvince(province);
		address.setCity(city);
		address.setDistrict(district);
		address.setPostcode(postcode);
		address.setAddr(addr);
		// Only an edit carries the existing receiptAddrId.
		if (editingAddress != null) {
			address.setReceiptAddrId(editingAddress.getReceiptAddrId());
		}
		return address;
	}

	private boolean validateInput() {
		// Fields are checked in the order name, mobile, area, address. The first empty one shows
		// its message and returns false, and the members after it keep the values from earlier
		// calls.
		boolean result = false;
		name = nameEdit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showDialog(-1, "请输入收货人姓名");
			return result;
		}
		mobile = mobileEdit.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			showDialog(-1, "请输入手机号码");
			return result;
		}
		area = areaEdit.getText().toString();
		if (TextUtils.isEmpty(area)) {
			showDialog(-1, "请输入所在区域");
			return result;
		}
		addr = addrEdit.getText().toString();
		if (TextUtils.isEmpty(addr)) {
			showDialog(-1, "请输入详细地址");
			return result;
		}
		// An empty field sends no postcode, so an edit keeps the stored one.
		postcode = TextUtils.isEmpty(postalEdit.getText()) ? null : postalEdit.getText().toString();
		result = true;
		return result;
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.delivery_address_increase, null);
		ViewUtils.inject(this, root);
		
		toggleTeachBar();
		return root;
	}

	@OnClick(R.id.et_area)
	public void applyHeadPadding(View view) {
		// The picker targets areaEdit, reports through callback and is shown over rootView.
		AreaPicker picker = new AreaPicker(callback);
		picker.setTarget(areaEdit);
		picker.show(rootView);
	}

	protected void setupTeachBar() {
		// Nothing is sent when any required field is empty.
		if (validateInput()) {
			submitAddress(buildAddress());
		}
	}

	@Override
	protected int getCourseId() {
		return 0;
	}
}
