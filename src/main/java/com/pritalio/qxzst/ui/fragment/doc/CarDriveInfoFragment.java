/*
 * Shows a car's driving-licence record: number, registration date, annual-check date and two
 * photos. onCreateView injects the views, disables the number field, and loads the record for the
 * current car with a LoadDriveInfoCallback bound to this fragment; fillDriveViews then writes
 * carAndVl into the views and hands the photo values to ImageLoader. The edit button toggles
 * editing, which enables the number field and unlocks both date pickers, and leaving edit mode
 * copies the fields back into carAndVl and PUTs it.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.session.PermissionManager;
import com.pritalio.qxzst.app.session.SessionManager;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CarAndVlResult;
import com.pritalio.qxzst.ui.dialog.picker.DatePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.Date;

public class CarDriveInfoFragment extends TabMenuFragment {
	
	// 行驶证号码
	@ViewInject(R.id.vlNoValue)
	TextView vlNoView;

	// 车辆注册时间
	@ViewInject(R.id.registerDateValue)
	TextView registerDateView;

	// 车辆行驶证年检时间
	@ViewInject(R.id.checkTimeValue)
	TextView checkTimeView;

	// 编辑按钮
	@ViewInject(R.id.editButton)
	TextView editButtonView;

	// 车辆基本信息和车辆行驶证信息
	CarAndVlResult carAndVl;

	// 车辆行驶证主页照片
	@ViewInject(R.id.vlPicValue)
	ImageView vlPicView;
	
	// 车辆行驶证副页照片
	@ViewInject(R.id.vlPicBakValue)
	ImageView vlPicBakView;

	// 是否开启编辑模式
	boolean editing;

	/**
	 * One handler receives results from both date pickers; each dialog is created with the id of
	 * the view it targets.
	 */
	private Handler dateHandler = new DriveDateHandler(this);

	@Override
	public boolean handleMessage(Object message) {
		return false;
	}

	@OnClick({ R.id.editButton, R.id.registerDateValue, R.id.checkTimeValue })
	public void onEditButtonClick(View v) {
		switch (v.getId()) {
			case R.id.editButton:
				// Without permission the number field stays disabled and no save happens.
				if (!(PermissionManager.getInstance().canEdit())) {
					showDialog(-1, "您没有编辑权限");
				} else if (editing) {
					editing = false;
					editButtonView.setText("编辑资料");
					// The number field is disabled before the save reads it; getText still returns
					// its text while it is disabled.
					updateEditableState();
					saveDriveEdits();
				} else {
					editing = true;
					editButtonView.setText("保存资料");
					updateEditableState();
					// Focus moves to the only typed field before the keyboard is shown.
					vlNoView.requestFocus();
					ActivityUtils.showSoftInput(getActivity());
				}
				break;
			case R.id.registerDateValue:
				// Date presses do nothing outside edit mode.
				if (editing) {
					String requestDate = "注册时间";
					DatePickerDialog dpDialog = new DatePickerDialog(getActivity(),
							requestDate, R.id.registerDateValue);
					dpDialog.setHandler(dateHandler);
					dpDialog.show();
				}
				break;
			case R.id.checkTimeValue:
				if (editing) {
					String requestDate = "行驶证年检时间";
					DatePickerDialog dpDialog = new DatePickerDialog(getActivity(),
							requestDate, R.id.checkTimeValue);
					dpDialog.setHandler(dateHandler);
					dpDialog.show();
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.doc_car_drive, null);
		ViewUtils.inject(this, rootView);

		// editing starts false, so the number field begins disabled.
		updateEditableState();
		loadDriveInfo();

		return rootView;
	}

	/**
	 * 切换可编辑组件
	 */
	private void updateEditableState() {
		// Only the licence number is a typed field; the dates change only through pickers.
		vlNoView.setEnabled(editing);
	}

	/**
	 * 获取行驶证信息
	 */
	private void loadDriveInfo() {
		showProgress();
		
		// The GET appends the current car uuid to the licence URL, while the PUT uses the bare
		// URL.
		String url = ApiUrls.CAR_LICENSE_URL
				+ SessionManager.getInstance().getCurrentCar().getCarUuid();

		HttpClient.request(HttpRequest.HttpMethod.GET, url,
				new LoadDriveInfoCallback(this));
	}

	final void fillDriveViews() {
		vlNoView.setText(carAndVl.getVlNo());
		Long checkTime = carAndVl.getCheckTime();
		// A null or non-positive time leaves the view's current text, so a layout default stays
		// visible.
		if (checkTime != null && checkTime > 0) {
			String dateText = DateUtil.formatDate(new Date(checkTime));
			checkTimeView.setText(dateText);
		}
		
		Long registerDate = carAndVl.getRegisterDate();
		if (registerDate != null && registerDate > 0) {
			String dateText = DateUtil.formatDate(new Date(registerDate));
			registerDateView.setText(dateText);
		}

		// Both photo values are passed on exactly as the record holds them.
		ImageLoader.displayImage(vlPicView, carAndVl.getVlPic());
		ImageLoader.displayImage(vlPicBakView, carAndVl.getVlPicBak());
	}

	/**
	 * 将车辆行驶证信息提交到后台进行更新.
	 */
	private void saveDriveEdits() {
		// The uuid is set from the session's current car before sending.
		carAndVl.setUuid(SessionManager.getInstance().getCurrentCar().getCarUuid());
		carAndVl.setVlNo(vlNoView.getText().toString());
		
		if (!TextUtils.isEmpty(registerDateView.getText().toString())) {
			// Empty date text keeps the loaded value; non-empty text must follow yyyy-MM-dd.
			Date registerDate = DateUtil.parseDate(registerDateView.getText().toString(), "yyyy-MM-dd");
			carAndVl.setRegisterDate(registerDate.getTime());
		}
		
		if (!TextUtils.isEmpty(checkTimeView.getText().toString())) {
			Date checkTime = DateUtil.parseDate(checkTimeView.getText().toString(), "yyyy-MM-dd");
			carAndVl.setCheckTime(checkTime.getTime());
		}

		uploadDriveInfo();
	}

	// 上传车辆行驶证信息
	private void uploadDriveInfo() {
		showProgress();

		// The whole carAndVl object is the request body.
		HttpClient.requestWithBody(HttpRequest.HttpMethod.PUT, ApiUrls.CAR_LICENSE_URL,
				carAndVl, new SaveDriveInfoCallback(this));
	}

}
