/*
 * Asks for one line of input beside a label, with an optional tips line under it. The one-argument
 * constructor reuses the title as the label, and the two-argument one builds the hint as 请输入 plus
 * the label; the four- and five-argument forms take the hint directly. The right action and
 * keyboard Done both call sendValue, which shows the hint as a toast on empty input. Otherwise it
 * dismisses, then delivers the untrimmed text to mHandler as a Message with what set to whatMsg,
 * or to callBack when no handler is set.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 单行输入电话、or其他字符 dialog
 * 
 */
public class T3SimpleInputNumberDialog extends ScreenHeadDialog {

	@BindView(R.id.leftText)
	TextView leftText;
	@BindView(R.id.rightText)
	EditText rightText;
	@BindView(R.id.tv_tips)
	TextView tv_tips;
	private String titleValue;
	private String leftTextValue;
	private String hintTextValue;
	/**
	 * Only the five-argument constructor sets this; otherwise it stays null.
	 */
	private String tips;
	/**
	 * Message code for the handler path; 0 unless setWhatMsg is called before the user submits.
	 */
	private int whatMsg;

	public void setWhatMsg(int whatMsg){
		this.whatMsg = whatMsg;
	}
	/**
	 * 初始化并重命名dialog中左右两边text
	 *
	 * @param titleValue
	 */
	public T3SimpleInputNumberDialog(Context context, String titleValue) {
		this(context, titleValue, titleValue);
	}

	/**
	 * 初始化并重命名dialog中左右两边text
	 *
	 * @param titleValue
	 * @param leftTextValue
	 */
	public T3SimpleInputNumberDialog(Context context, String titleValue, String leftTextValue) {
		this(context, titleValue, leftTextValue, "请输入" + leftTextValue);
	}

	public T3SimpleInputNumberDialog(Context context, String titleValue, String leftTextValue, String hintTextValue){
		super(context);
		this.titleValue = titleValue;
		this.leftTextValue = leftTextValue;
		this.hintTextValue = hintTextValue;
	}
	public T3SimpleInputNumberDialog(Context context, String titleValue, String leftTextValue, String hintTextValue, String tips){
		super(context);
		this.titleValue = titleValue;
		this.leftTextValue = leftTextValue;
		this.hintTextValue = hintTextValue;
		this.tips = tips;
	}
	@Override
	protected View onNewCreateView(LayoutInflater inflater) {
		// The keyboard opens with the dialog; a toggle would close one already open.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		View mView = inflater.inflate(R.layout.t3_common_simple_input, null,true);
		ButterKnife.bind(this, mView);
		middleTitle.setText(titleValue);
		leftText.setText(leftTextValue);
		rightText.setHint(hintTextValue);
		// The tips view is made visible only for non-empty tips; otherwise its visibility comes
		// from the layout.
		if(!TextUtils.isEmpty(tips)){
			tv_tips.setVisibility(View.VISIBLE);
			tv_tips.setText(tips);
		}
		rightText.setOnEditorActionListener(rightTextListener);
		return mView;
	}

	@Override
	protected void clickRight() {
		sendValue();
	}

	private TextView.OnEditorActionListener rightTextListener = new TextView.OnEditorActionListener() {
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// Only Done is consumed; other actions return false and keep default handling.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				handled = true;
				sendValue();
			}
			return handled;
		}
	};

	private void sendValue() {
		if (TextUtils.isEmpty(rightText.getText().toString())) {
			ToastUtil.showLong(hintTextValue);
		} else {
			// The dialog closes before the value is delivered, while an empty field keeps it open.
			dismiss();
			String value = rightText.getText().toString();
			if (mHandler != null) {
				Message msg = Message.obtain();
				msg.what = whatMsg;
				msg.obj = value;
				mHandler.sendMessage(msg);
			} else {
				if(callBack != null){
					callBack.callBack(value);
				}
			}
		}
	}
}
