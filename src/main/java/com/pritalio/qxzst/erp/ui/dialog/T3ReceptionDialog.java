/*
 * Two-field form for a name and a phone under a ScreenHeadDialog header, with labels, prefilled
 * values and hints all read from the Bundle passed in. The right header button checks the input:
 * both fields must be non-empty and the phone must pass CheckInfoUtils.isMobileNo, or else a toast
 * explains and the dialog stays open. On success the values go back to callBack in a new Bundle,
 * under the same OWNER_NAME and OWNER_PHONE keys used for prefilling.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

public class T3ReceptionDialog extends ScreenHeadDialog {
	@BindView(R.id.edt_ownerName) EditText ownerName;
	@BindView(R.id.edt_ownerPhone) EditText ownerPhone;
	@BindView(R.id.txt_ownerName) TextView txt_ownerName;
	@BindView(R.id.txt_ownerPhone) TextView txt_ownerPhone;
	private String title;
	private Context mContext;
	/**
	 * Keys the caller uses in the data Bundle; a missing key makes Bundle.getString return null.
	 */
	public final static String LEFT_TIPS_NAME="left_tips_name";//车主
	public final static String LEFT_TIPS_PHONE="left_tips_phone";//电话
	public static final String RINGHT_HINT_NAME="right_hint_name";
	public static final String RINGHT_HINT_PHONE="right_hint_phone";
	public static final String OWNER_NAME="ownerName";
	public static final String OWNER_PHONE="ownerPhone";


	/**
	 * data must not be null, because initView reads it without a check.
	 */
	public T3ReceptionDialog(Context context, String title,Bundle data) {
		super(context);
		mContext=context;
		this.title=title;
		this.data=data;
	}

	private Bundle data;
	@Override
	protected View onNewCreateView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.t3_dlg_rec_input, null);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		txt_ownerName.setText(data.getString(LEFT_TIPS_NAME));
		txt_ownerPhone.setText(data.getString(LEFT_TIPS_PHONE));
		ownerName.setText(data.getString(OWNER_NAME));
		ownerPhone.setText(data.getString(OWNER_PHONE));
		ownerName.setHint(data.getString(RINGHT_HINT_NAME));
		ownerPhone.setHint(data.getString(RINGHT_HINT_PHONE));
		middleTitle.setText(title);
	}

	@Override
	protected void clickRight() {
		String ownerNameStr = ownerName.getText().toString();
		String ownerPhoneStr = ownerPhone.getText().toString();

		// Empty fields get a long toast and a failed phone check a short one; neither closes the
		// dialog.
		if(TextUtils.isEmpty(ownerNameStr) || TextUtils.isEmpty(ownerPhoneStr)){
			ToastUtil.showLong("请完善信息");
		}else if(!CheckInfoUtils.isMobileNo(ownerPhoneStr)){
			ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));

		}else{
			Bundle bundle=new Bundle();
			bundle.putString(OWNER_NAME,ownerNameStr);
			bundle.putString(OWNER_PHONE,ownerPhoneStr);
			callBack.callBack(bundle);
			dismiss();
		}
	}
	
	/**
	 * Mirrors every change in a watched text into the given TextView, so typing "ab" into an
	 * EditText shows "ab" in text.
	 */
	class CarManTextWatcher implements TextWatcher{
		private TextView text;
		public CarManTextWatcher(TextView text) {
			this.text=text;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			text.setText(s);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
		
	}
}
