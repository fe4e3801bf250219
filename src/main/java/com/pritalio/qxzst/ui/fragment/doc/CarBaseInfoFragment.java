/*
 * Displays one car's base data and lets a user with edit permission change the battery model and
 * purchase date. onCreateView inflates and injects the views, then loadCarInfo sends a GET for the
 * session's current car with a LoadCarInfoCallback bound to this fragment, and fillCarInfoViews
 * copies carInfo into the text views. The edit button flips editing: the first press only unlocks
 * the picker fields, and the second reads the views back into carInfo and sends it with a PUT.
 * Picker choices come back through brandItemListener and dateHandler, which are both built with
 * this fragment.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.session.PermissionManager;
import com.pritalio.qxzst.app.session.SessionManager;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CarInfoResult;
import com.pritalio.qxzst.ui.dialog.picker.DatePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;

import java.util.Date;

public class CarBaseInfoFragment extends TabMenuFragment {

	// 车辆型号
	@ViewInject(R.id.modelNameValue)
	TextView modelNameView;

	// 当前里程
	@ViewInject(R.id.mileageValue)
	TextView mileageView;

	// 蓄电池型号
	@ViewInject(R.id.batteryNameValue)
	TextView batteryNameView;

	// 购车时间
	@ViewInject(R.id.buyTimeValue)
	TextView buyTimeView;
	
	// 车辆管家
	@ViewInject(R.id.carManagerValue)
	TextView carManagerView;

	// 编辑按钮
	@ViewInject(R.id.editButton)
	TextView editButtonView;

	// 车辆基本信息
	CarInfoResult carInfo;

	// 是否开启编辑模式
	boolean editing;

	/**
	 * One listener instance is reused by every battery picker dialog this fragment opens, and it
	 * is constructed with a reference to this fragment.
	 */
	private AdapterView.OnItemClickListener brandItemListener = new BrandItemClickListener(
			this);

	/**
	 * Passed to each purchase-date picker as its result handler.
	 */
	private Handler dateHandler = new DateChangeHandler(this);

	/**
	 * 蓄电池类型选择对话框
	 */
	private void showBrandPicker(String[] brandArray) {
		// An empty array opens nothing, so no cover is shown either.
		if (brandArray.length > 0) {
			showCover();
			BrandPickerDialog brandPicker = new BrandPickerDialog(
					brandItemListener, brandArray, "选择品牌");
			brandPicker.showAt(rootView);
		}
	}

	@Override
	public boolean handleMessage(Object message) {
		return false;
	}

	@OnClick({ R.id.editButton, R.id.buyTimeValue, R.id.batteryNameValue })
	public void onEditButtonClick(View v) {
		switch (v.getId()) {
		case R.id.editButton:
			// The permission check comes first, so without permission neither the button text nor
			// editing changes, including on a press that would otherwise save.
			if (!(PermissionManager.getInstance().canEdit())) {
				showDialog(-1, "您没有编辑权限");
			} else if (editing) {
				editing = false;
				editButtonView.setText("编辑资料");
				saveCarInfoEdits();
			} else {
				editing = true;
				editButtonView.setText("保存资料");

				ActivityUtils.showSoftInput(getActivity());
			}
			break;
		case R.id.batteryNameValue:
			// The keyboard is hidden on every press of a picker field, even when not editing, in
			// which case nothing else happens.
			ActivityUtils.hideSoftInput(getActivity(), v);
			if (editing) {
				showBrandPicker(ResourceUtil.getStringArray(R.array.accumulatorArray));
			}
			break;
		case R.id.buyTimeValue:
			ActivityUtils.hideSoftInput(getActivity(), v);
			if (editing) {
				String requestDate = "生日";
				DatePickerDialog dpDialog = new DatePickerDialog(getActivity(),
						requestDate, R.id.buyTimeValue);
				dpDialog.setHandler(dateHandler);
				dpDialog.show();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// rootView is kept in a field because showBrandPicker anchors its dialog to it.
		rootView = inflater.inflate(R.layout.doc_car_base, null);
		ViewUtils.inject(this, rootView);

		loadCarInfo();

		return rootView;
	}

	View	rootView;
	/**
	 * 获取车辆基本信息
	 */
	private void loadCarInfo() {
		showProgress();
		// The car uuid is appended directly to the base URL, so SessionManager must already have a
		// current car when the view is created.
		String url = ApiUrls.CAR_INFO_URL + SessionManager.getInstance().getCurrentCar().getCarUuid();
		HttpClient.request(HttpRequest.HttpMethod.GET, url,
				new LoadCarInfoCallback(this));
	}

	/**
	 * 显示车辆基本信息
	 */
	final void fillCarInfoViews() {
		// Stores the raw picture value under "carImgs", which CarImgInfoFragment reads when it
		// builds its grid.
		SessionStore.put("carImgs", carInfo.getPic());
		modelNameView.setText(carInfo.getModelName());
		// Mileage is shown with a unit suffix, so 12000 becomes "12000KM".
		mileageView.setText(carInfo.getMileage() + "KM");
		batteryNameView.setText(carInfo.getBatteryName());
		// A null or non-positive purchase time leaves the field's existing text in place.
		if (carInfo.getBuyTime() != null && carInfo.getBuyTime() > 0) {
			String buyTime = DateUtil.formatDate(new Date(carInfo.getBuyTime()));
			buyTimeView.setText(buyTime);
		}
		carManagerView.setText(carInfo.getEmpName());
	}

	private void saveCarInfoEdits() {
		// Nothing is sent if carInfo was never filled by the load.
		if (carInfo == null) {
			return;
		}
		// 更新当前蓄电池型号
		carInfo.setBatteryName(batteryNameView.getText().toString());
		// Only battery name, uuid and purchase time are taken from the UI; every other carInfo
		// field goes back as it was loaded.
		carInfo.setUuid(SessionManager.getInstance().getCurrentCar().getCarUuid());

		// 更新购车时间
		if (!TextUtils.isEmpty(buyTimeView.getText().toString())) {
			// The text must follow yyyy-MM-dd; an empty field keeps carInfo's previous purchase
			// time.
			Date buyTimeDate = DateUtil.parseDate(buyTimeView.getText().toString(), "yyyy-MM-dd");
			carInfo.setBuyTime(buyTimeDate.getTime());
		}

		uploadCarInfo();
	}

	private void uploadCarInfo() {
		showProgress();

		// The whole carInfo object is the PUT body, sent to the base URL without the uuid suffix
		// that the GET uses.
		HttpClient.requestWithBody(HttpRequest.HttpMethod.PUT, ApiUrls.CAR_INFO_URL, carInfo,
				new SaveCarInfoCallback(this));
	}

}
