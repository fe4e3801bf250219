/*
 * Shows a non-cancelable, centered alert with a title, a scrollable message and confirm, cancel
 * and close buttons, and reports the pressed button through the inherited callBack. The
 * constructors only store strings. onCreate inflates and binds the views, then initView copies
 * each non-empty string onto its view and decides whether cancel and close report back. Each click
 * maps to the dialog_cancel, dialog_dismiss or dialog_confirm id.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;

/**
 * 警告对话框
 * 
 */
public class T3AlertDialog extends NormalDialog {
	
	@BindView(R.id.txt_Title) TextView mTxtTitle;
	@BindView(R.id.txt_Content) TextView mTxtContent;
	@BindView(R.id.btn_confirm) Button mBtnConfirm;
	@BindView(R.id.btn_cancel) Button mBtnCancel;
	@BindView(R.id.btn_close) Button mBtnClose;
	
	private String mTitle;
	private String mContent;
	private String mCancelTitle;
	private String mConfirmTitle;
	/**
	 * Gates the cancel and close callbacks; initView sets it from whether a cancel title was
	 * given.
	 */
	private boolean isShowCancelCallBack;
	
	public void setShowCancelCallBack(boolean isShowCancelCallBack) {
		this.isShowCancelCallBack = isShowCancelCallBack;
	}

	public T3AlertDialog(Context context,String mContent) {
		super(context);
		this.mContent = mContent;
	}
	
	/**
	 * This is the only constructor that sets a title, and it builds without a Context through the
	 * no-argument super constructor.
	 */
	public T3AlertDialog(String title, String mContent) {
		super();
		this.mTitle = title;
		this.mContent = mContent;
	}
	
	/**
	 * Supplying cancelTitle is what makes the close button visible and turns on the cancel
	 * callbacks.
	 */
	public T3AlertDialog(Context context,String mContent,String cancelTitle,String confirmTitle) {
		super(context);
		this.mContent = mContent;
		this.mCancelTitle = cancelTitle;
		this.mConfirmTitle = confirmTitle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_alert);
		ButterKnife.bind(this);
		// Back presses and outside touches are blocked, so the buttons are the only way to leave
		// the dialog.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		// 页面初始化
		initView();
	}

	private void initView() {
		setGravity(Gravity.CENTER);// 默认则居中
		// Width is 80% of screen width, e.g. a 1080 px screen gives 864 px, and the height follows
		// the content.
		setLayout((int) (MobileUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);// 默认80%宽度
		
		// Caps the message at half the screen height, e.g. 1920 px gives 960 px; longer text
		// scrolls inside the view through ScrollingMovementMethod.
		int maxHeight = (int) (DensityUtil.getScreenHeight(XDYApplication.getInstance()) * 0.5);
		mTxtContent.setMaxHeight(maxHeight);
		mTxtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		// Empty or null strings leave the layout's default text in place.
		if(!TextUtils.isEmpty(mTitle)){
			mTxtTitle.setText(mTitle);
		}
		
		if(!TextUtils.isEmpty(mContent)){
			mTxtContent.setText(mContent);
		}
		
		if(!TextUtils.isEmpty(mCancelTitle)){
			//有取消按钮时回调取消
			mBtnCancel.setText(mCancelTitle);
			mBtnClose.setVisibility(View.VISIBLE);
			isShowCancelCallBack = true;
		}else{
			// Without a cancel title the close button is hidden, and the cancel button dismisses
			// without calling back.
			mBtnClose.setVisibility(View.GONE);
			//默认设置false
			isShowCancelCallBack = false;
		}

		if(!TextUtils.isEmpty(mConfirmTitle)){
			mBtnConfirm.setText(mConfirmTitle);
		}
	}

	@OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.btn_close})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_cancel:
				// Cancel and close always dismiss but report only when cancel callbacks are on,
				// and they report different ids.
				if (isShowCancelCallBack && callBack != null){
					callBack.callBack(R.id.dialog_cancel);
				}
				dismiss();
				break;
			case R.id.btn_close:
				if (isShowCancelCallBack && callBack != null){
					callBack.callBack(R.id.dialog_dismiss);
				}
				dismiss();
				break;
			case R.id.btn_confirm:
				if (callBack != null) {
					callBack.callBack(R.id.dialog_confirm);
	        		dismiss();
				}
				break;
			default:
				break;
		}
	}
	
}
