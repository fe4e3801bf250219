/*
 * Collects the fields for a new part, checks them, and posts them to the server. One click handler
 * serves the finish button and the type and property fields, and those two fields open pickers
 * instead of taking typed text. partTypeCode and property are package-private and never assigned
 * in this class, so they stay null until other same-package code sets them. savePart takes a
 * snapshot of the text boxes, validates them, and builds an SpPartAddParam. It then hands that to
 * submitPart, which shows loading and issues a POST whose reply goes to NewPartSaveCallback.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartAddParam;
import com.pritalio.qxzst.ui.dialog.common.CheckPriceTypeDialog;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.ui.widget.PartTypePicker;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;

public class NewMaterialFragment extends StockHeadFragment {
	@ViewInject(R.id.et_Brand)
	private EditText brandEdit;
	@ViewInject(R.id.et_Price)
	private EditText priceEdit;
	@ViewInject(R.id.et_Spec)
	private EditText specEdit;
	@ViewInject(R.id.et_Code)
	private EditText codeEdit;
	@ViewInject(R.id.et_Name)
	private EditText nameEdit;
	@ViewInject(R.id.et_Type)
	EditText typeEdit;
	@ViewInject(R.id.et_Property)
	EditText propertyEdit;

	@ViewInject(R.id.et_carType)
	private EditText carTypeEdit;

	@ViewInject(R.id.createOrderButton)
	private Button createOrderButton;

	private String brand;
	private String partName;
	private String price;
	private String code;
	private String spec;

	/**
	 * Saving is refused while property is null or partTypeCode is null or empty, because
	 * validateInput checks both.
	 */
	Integer property;
	String partTypeCode;

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stock_new_material, null);
		// Injection must run before initHead, because createOrderButton is null until
		// ViewUtils.inject fills the annotated fields.
		ViewUtils.inject(this, view);
		initHead();
		return view;
	}

	/**
	 * Uses the title, right image and right text views inherited from StockHeadFragment; the right
	 * text is hidden so only the more-button image shows.
	 */
	private void initHead() {
		middleTitle.setText("新建材料");
		rightImage1.setVisibility(View.VISIBLE);
		ViewUtil.showImg(rightImage1, R.drawable.more_button_bule);
		rightText1.setVisibility(View.GONE);
		createOrderButton.setText("完成");
	}

	/**
	 * The type and property fields act as click targets that open pickers rather than as plain
	 * text inputs.
	 */
	@OnClick({ R.id.createOrderButton, R.id.et_Type, R.id.et_Property })
	public void onViewClicked(View v) {
		switch (v.getId()) {

		case R.id.createOrderButton:
			savePart();
			break;
		case R.id.et_Type:
			showTypeDialog();
			break;
		case R.id.et_Property:
			showPropertyDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected int configCourseRes() {
		return 0;
	}

	/**
	 * Every text box is read and trimmed at click time, so a field holding only spaces counts as
	 * empty. The car type is read but never validated, so it may be sent empty.
	 */
	private void savePart() {
		brand = brandEdit.getText().toString().trim();
		spec = specEdit.getText().toString().trim();
		code = codeEdit.getText().toString().trim();
		partName = nameEdit.getText().toString().trim();
		price = priceEdit.getText().toString().trim();
		String appModels = carTypeEdit.getText().toString().trim();
		SpPartAddParam param = new SpPartAddParam();
		if (validateInput()) {
			param.setPartTypeCode(partTypeCode);
			;
			param.setPartBrand(brand);
			try {
				// BigDecimal accepts plain decimal text such as "12.50" but throws on "12,5" or
				// "abc"; in that case an error dialog shows and nothing is sent.
				param.setPrice(new BigDecimal(price));
			} catch (NumberFormatException e) {
				showDialog(-1, "销价格式不正确");
				return;
			}
			param.setSpec(spec);
			;
			param.setCode(code);
			param.setName(partName);
			param.setAppModels(appModels);
			// The instruction field is always sent as an empty string.
			param.setInstr("");
			param.setProperty(property);
			submitPart(param);
		}
	}

	/**
	 * Checks run in a fixed order and only the first failure is reported, e.g. with type and name
	 * both empty only the type error shows. TextUtils.isEmpty treats null as empty, which covers
	 * partTypeCode before a type is picked.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(partTypeCode)) {
			showDialog(-1, "材料类别不能为空");
			return false;
		} else if (TextUtils.isEmpty(partName)) {
			showDialog(-1, "材料名称不能为空");
			return false;
		} else if (TextUtils.isEmpty(brand)) {
			showDialog(-1, "材料品牌不能为空");
			return false;
		} else if (TextUtils.isEmpty(price)) {
			showDialog(-1, "销价不能为空");
			return false;
		} else if (TextUtils.isEmpty(spec)) {
			showDialog(-1, "材料规格型号不能为空");
			return false;
		} else if (TextUtils.isEmpty(code)) {
			showDialog(-1, "材料编码不能为空");
			return false;
		} else if (property == null) {
			showDialog(-1, "材料属性不能为空");
			return false;
		}
		return true;
	}

	private void showPropertyDialog() {
		// The same array goes to both the dialog and the callback, so reordering these labels
		// changes what each chosen index refers to on both sides.
		String[] content = new String[] { "原厂件", "品牌件", "副厂件", };
		CheckPriceTypeDialog dialog = new CheckPriceTypeDialog(getActivity(),
				"材料属性", content);
		dialog.setCallback(new PartPropertyCallback(this, content));
		dialog.show();
	}

	private void showTypeDialog() {
		// A new picker is created on every click and bound to the type field; the choice comes
		// back through PartTypeCallback, which holds this fragment.
		new PartTypePicker(new PartTypeCallback(this)).bind(typeEdit);
	}

	private void submitPart(SpPartAddParam param) {
		// Loading is shown before the asynchronous POST to the part endpoint; NewPartSaveCallback
		// receives the response.
		showLoading();
		HttpClient.request(HttpMethod.POST, requestKeys.PART, param,
				new NewPartSaveCallback(this));
	}
}
