/*
 * Shows and edits the brand, width, aspect ratio and rim size of five tyres: four wheels and a
 * spare. onCreateView inflates and injects twenty value views, starts a GET for the current car's
 * tyre list, and attaches one shared click listener to all twenty. fillTyreViews routes each
 * loaded CarTyreResult to a row of views by its prop text. The edit button toggles editing, and
 * leaving edit mode writes the views back into the loaded objects and PUTs them as a map keyed
 * form1 to form5. The picker state in selectedBrandView and selectedBrands sits beside
 * brandItemListener, which is built with this fragment.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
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
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CarTyreResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarBaseTyreInfoFragment extends TabMenuFragment {

	// 左前轮品牌
	@ViewInject(R.id.leftFontBrand)
	TextView leftFontBrandView;

	// 右前轮品牌
	@ViewInject(R.id.rightFontBrand)
	TextView rightFontBrandView;

	// 左后轮品牌
	@ViewInject(R.id.leftbackBrand)
	TextView leftBackBrandView;

	// 右后轮品牌
	@ViewInject(R.id.rightbackBrand)
	TextView rightBackBrandView;

	// 备胎品牌
	@ViewInject(R.id.bakBrand)
	TextView bakBrandView;

	// 左前轮宽
	@ViewInject(R.id.leftFontWidth)
	TextView leftFontWidthView;

	// 右前轮宽
	@ViewInject(R.id.rightFontWidth)
	TextView rightFontWidthView;

	// 左后轮宽
	@ViewInject(R.id.leftbackWidth)
	TextView leftBackWidthView;

	// 右后轮宽
	@ViewInject(R.id.rightbackWidth)
	TextView rightBackWidthView;

	// 备胎宽
	@ViewInject(R.id.bakWidth)
	TextView bakWidthView;

	// 左前轮扁平比
	@ViewInject(R.id.leftFontFlat)
	TextView leftFontFlatView;

	// 右前轮扁平比
	@ViewInject(R.id.rightFontFlat)
	TextView rightFontFlatView;

	// 左后轮扁平比
	@ViewInject(R.id.leftbackFlat)
	TextView leftBackFlatView;

	// 右后轮扁平比
	@ViewInject(R.id.rightbackFlat)
	TextView rightBackFlatView;

	// 备胎扁平比
	@ViewInject(R.id.bakFlat)
	TextView bakFlatView;

	// 左前轮轮毂尺寸
	@ViewInject(R.id.leftFontSize)
	TextView leftFontSizeView;

	// 右前轮轮毂尺寸
	@ViewInject(R.id.rightFontSize)
	TextView rightFontSizeView;

	// 左后轮轮毂尺寸
	@ViewInject(R.id.leftbackSize)
	TextView leftBackSizeView;

	// 右后轮轮毂尺寸
	@ViewInject(R.id.rightbackSize)
	TextView rightBackSizeView;

	// 备胎轮毂尺寸
	@ViewInject(R.id.bakSize)
	TextView bakSizeView;

	// 编辑按钮
	@ViewInject(R.id.editButton)
	TextView editButtonView;

	/**
	 * Kept as a field because the brand picker dialog is anchored to it.
	 */
	View rootView;

	/**
	 * 轮胎数据
	 */
	List<CarTyreResult> tyreList;

	/**
	 * All four option arrays are read when the fragment object is constructed, before any view
	 * exists.
	 */
	String[] tyreBrandArray = ResourceUtil.getStringArray(R.array.tryeArray);
	String[] tyreWidthArray = ResourceUtil.getStringArray(R.array.tryeWidthArray);
	String[] tyreFlatArray = ResourceUtil.getStringArray(R.array.tryeFlatArray);
	String[] tyreSizeArray = ResourceUtil.getStringArray(R.array.tryeSizeArray);

	/**
	 * Both fields are set together only in showTyreBrandPicker and are replaced on each call, so
	 * they describe the field and options of the most recent picker request.
	 */
	TextView selectedBrandView;
	String[] selectedBrands;

	// 是否开启编辑模式
	boolean editing;

	/**
	 * One listener instance is reused by every tyre picker dialog.
	 */
	private AdapterView.OnItemClickListener brandItemListener = new TyreBrandItemListener(this);

	/**
	 * A single listener serves all twenty value views and is constructed with this fragment.
	 */
	private View.OnClickListener tyreClickListener = new TyreClickListener(this);

	@Override
	public boolean handleMessage(Object message) {
		return false;
	}

	// 上传车辆轮胎信息
	private void uploadTyreInfo(Map<String, CarTyreResult> carTyreMap) {
		showProgress();
		// The map itself is the PUT body, sent to the base tyre URL without the car uuid.
		HttpClient.requestWithBody(HttpRequest.HttpMethod.PUT, ApiUrls.CAR_TYRE_URL,
				carTyreMap, new SaveTyreInfoCallback(this));
	}

	private void showTyreBrandPicker(String[] brandArray,
			TextView brandTextView) {
		// Outside edit mode a prompt is shown and the picker state is left untouched.
		if (!editing) {
			showDialog(-1, "请点击编辑资料");
		} else {
			// The target view and options are recorded even when the array is empty and no dialog
			// opens.
			this.selectedBrandView = brandTextView;
			this.selectedBrands = brandArray;
			if (brandArray.length > 0) {
				showCover();
				BrandPickerDialog tyreBrandDialog = new BrandPickerDialog(
						brandItemListener, brandArray, "选择品牌");
				tyreBrandDialog.showAt(rootView);
			}
		}
	}

	@OnClick({ R.id.editButton })
	public void onEditButtonClick(View v) {
		switch (v.getId()) {
		case R.id.editButton:
			// Without edit permission neither the flag nor the button text changes.
			if (!(PermissionManager.getInstance().canEdit())) {
				showDialog(-1, "您没有编辑权限");
			} else if (editing) {
				editing = false;
				editButtonView.setText("编辑资料");
				saveTyreEdits();
			} else {
				editing = true;
				ToastUtil.show("现在可编辑了");
				editButtonView.setText("保存资料");
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The inflated root is stored in the field so the picker has an anchor.
		rootView = inflater.inflate(R.layout.doc_car_base_tyre, null);
		ViewUtils.inject(this, rootView);

		loadTyreInfo();

		// Listeners are bound whatever the load's outcome; the editing flag is what blocks
		// changes.
		bindTyreClickListeners();

		return rootView;
	}

	/**
	 * 绑定轮胎组件点击监听器
	 */
	private void bindTyreClickListeners() {
		// The same listener goes on the brand, width, flat and size views of each position.
		leftFontBrandView.setOnClickListener(tyreClickListener);
		rightFontBrandView.setOnClickListener(tyreClickListener);
		leftBackBrandView.setOnClickListener(tyreClickListener);
		rightBackBrandView.setOnClickListener(tyreClickListener);
		bakBrandView.setOnClickListener(tyreClickListener);
		leftFontWidthView.setOnClickListener(tyreClickListener);
		rightFontWidthView.setOnClickListener(tyreClickListener);
		leftBackWidthView.setOnClickListener(tyreClickListener);
		rightBackWidthView.setOnClickListener(tyreClickListener);
		bakWidthView.setOnClickListener(tyreClickListener);
		leftFontFlatView.setOnClickListener(tyreClickListener);
		rightFontFlatView.setOnClickListener(tyreClickListener);
		leftBackFlatView.setOnClickListener(tyreClickListener);
		rightBackFlatView.setOnClickListener(tyreClickListener);
		bakFlatView.setOnClickListener(tyreClickListener);
		leftFontSizeView.setOnClickListener(tyreClickListener);
		rightFontSizeView.setOnClickListener(tyreClickListener);
		leftBackSizeView.setOnClickListener(tyreClickListener);
		rightBackSizeView.setOnClickListener(tyreClickListener);
		bakSizeView.setOnClickListener(tyreClickListener);
	}

	/**
	 * 获取车辆轮胎信息
	 */
	private void loadTyreInfo() {
		showProgress();
		// The current car's uuid is appended to the tyre base URL.
		String url = ApiUrls.CAR_TYRE_URL
				+ SessionManager.getInstance().getCurrentCar().getCarUuid();
		HttpClient.request(HttpRequest.HttpMethod.GET, url,
				new LoadTyreInfoCallback(this));
	}

	/**
	 * 显示车辆轮胎信息
	 */
	final void fillTyreViews() {
		// A null list leaves all twenty views untouched.
		if (tyreList != null) {
			for (CarTyreResult carTyre : tyreList) {
				// Positions are matched by the prop text, tested in the order left front, left
				// rear, right front, right rear.
				if ("左前轮".equals(carTyre.getProp())) {
					leftFontBrandView.setText(carTyre.getBrandCode());
					leftFontFlatView.setText(carTyre.getFlatCode());
					leftFontSizeView.setText(carTyre.getSizeCode());
					leftFontWidthView.setText(carTyre.getWidthCode());
				} else if ("左后轮".equals(carTyre.getProp())) {
					leftBackBrandView.setText(carTyre.getBrandCode());
					leftBackFlatView.setText(carTyre.getFlatCode());
					leftBackSizeView.setText(carTyre.getSizeCode());
					leftBackWidthView.setText(carTyre.getWidthCode());
				} else if ("右前轮".equals(carTyre.getProp())) {
					rightFontBrandView.setText(carTyre.getBrandCode());
					rightFontFlatView.setText(carTyre.getFlatCode());
					rightFontSizeView.setText(carTyre.getSizeCode());
					rightFontWidthView.setText(carTyre.getWidthCode());
				} else if ("右后轮".equals(carTyre.getProp())) {
					rightBackBrandView.setText(carTyre.getBrandCode());
					rightBackFlatView.setText(carTyre.getFlatCode());
					rightBackSizeView.setText(carTyre.getSizeCode());
					rightBackWidthView.setText(carTyre.getWidthCode());
				} else {
					bakBrandView.setText(carTyre.getBrandCode());
					bakFlatView.setText(carTyre.getFlatCode());
					bakSizeView.setText(carTyre.getSizeCode());
					bakWidthView.setText(carTyre.getWidthCode());
				}
			}
		}
	}

	private void saveTyreEdits() {
		// 更新的车辆轮胎信息列表
		Map<String, CarTyreResult> carTyreMap = new HashMap<String, CarTyreResult>();
		// Nothing was loaded, so there is nothing to send.
		if (tyreList == null) {
			return;
		}
		
		// Each loaded object is updated in place, so tyreList holds the edited values even before
		// the upload answers.
		for (CarTyreResult carTyre : tyreList) {
			if ("左前轮".equals(carTyre.getProp())) {
				carTyre.setBrandCode(leftFontBrandView.getText().toString());
				carTyre.setFlatCode(leftFontFlatView.getText().toString());
				carTyre.setSizeCode(leftFontSizeView.getText().toString());
				carTyre.setWidthCode(leftFontWidthView.getText().toString());
				// Keys are fixed per position: form1 left front, form2 left rear, form3 right
				// front, form4 right rear, form5 spare.
				carTyreMap.put("form1", carTyre);
			} else if ("左后轮".equals(carTyre.getProp())) {
				carTyre.setBrandCode(leftBackBrandView.getText().toString());
				carTyre.setFlatCode(leftBackFlatView.getText().toString());
				carTyre.setSizeCode(leftBackSizeView.getText().toString());
				carTyre.setWidthCode(leftBackWidthView.getText().toString());
				carTyreMap.put("form2", carTyre);
			} else if ("右前轮".equals(carTyre.getProp())) {
				carTyre.setBrandCode(rightFontBrandView.getText().toString());
				carTyre.setFlatCode(rightFontFlatView.getText().toString());
				carTyre.setSizeCode(rightFontSizeView.getText().toString());
				carTyre.setWidthCode(rightFontWidthView.getText().toString());
				carTyreMap.put("form3", carTyre);
			} else if ("右后轮".equals(carTyre.getProp())) {
				carTyre.setBrandCode(rightBackBrandView.getText().toString());
				carTyre.setFlatCode(rightBackFlatView.getText().toString());
				carTyre.setSizeCode(rightBackSizeView.getText().toString());
				carTyre.setWidthCode(rightBackWidthView.getText().toString());
				carTyreMap.put("form4", carTyre);
			} else {
				carTyre.setBrandCode(bakBrandView.getText().toString());
				carTyre.setFlatCode(bakFlatView.getText().toString());
				carTyre.setSizeCode(bakSizeView.getText().toString());
				carTyre.setWidthCode(bakWidthView.getText().toString());
				carTyreMap.put("form5", carTyre);
			}
		}

		// The request is sent even when the map is empty, as happens for an empty tyreList.
		uploadTyreInfo(carTyreMap);
	}
}
