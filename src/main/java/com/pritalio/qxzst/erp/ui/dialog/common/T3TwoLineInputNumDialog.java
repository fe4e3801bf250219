/*
 * Collects two required values in one dialog, each beside its own label and hint. On the right
 * action it checks the first field, then the second, showing the empty field's hint as a toast and
 * staying open. When both are filled it puts them in a Bundle under RIGHT_MSG and RIGHT_MSG2,
 * passes that to callBack if set, and dismisses. There is no handler path.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 两行输入 dialog
 * 
 */
public class T3TwoLineInputNumDialog extends ScreenHeadDialog {

	public static final String RIGHT_MSG = "right_msg";
	public static final String RIGHT_MSG2 = "right_msg2";
	@BindView(R.id.leftText)
	TextView mLeftText;
	@BindView(R.id.rightText)
	EditText mRightText;
	@BindView(R.id.leftText2)
	TextView mLeftText2;
	@BindView(R.id.rightText2)
	EditText mRightText2;

	private String titleValue;
	private String hintTextValue;
	private String hintTextValue2;
	private String leftTextValue;
	private String leftTextValue2;

	/**
	 * Parameter order is title, both labels, then both hints.
	 */
	public T3TwoLineInputNumDialog(String titleValue, String leftText, String leftText2, String hintText, String hintText2) {
		super();
		this.titleValue = titleValue;
		this.hintTextValue2 = hintText2;
		this.leftTextValue = leftText;
		this.leftTextValue2 = leftText2;
		this.hintTextValue = hintText;
	}
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater) {

		View mView = inflater.inflate(R.layout.t3_dlg_two_line_input, null,true);
		ButterKnife.bind(this, mView);
		
		// Runs after bind, since it writes to the bound views.
		init();
				
		return mView;
	}	

	private void init() {
	
		middleTitle.setText(titleValue);
		mLeftText.setText(leftTextValue);
		mLeftText2.setText(leftTextValue2);
		mRightText.setHint(hintTextValue);
		mRightText2.setHint(hintTextValue2);
	}

	@Override
	protected void clickRight() {
		senfMsg();
	}

	private void senfMsg() {
		// Values are sent as typed, without trimming, so a field of spaces counts as filled.
		String right = mRightText.getText().toString();
		String right2 = mRightText2.getText().toString();
		if (TextUtils.isEmpty(right)) {
			ToastUtil.showLong(hintTextValue);
		} else {
			if (TextUtils.isEmpty(right2)) {
				ToastUtil.showLong(hintTextValue2);
			}else{
				Bundle bundle = new Bundle();
				bundle.putString(RIGHT_MSG, right);
				bundle.putString(RIGHT_MSG2, right2);
				if (callBack != null) {
					callBack.callBack(bundle);
				}
				
				// Dismissal happens whether or not a callback is set.
				dismiss();
			}
		}
		
	}

}
