/*
 * Shows a bottom popup keyboard, inflated from t3_plate_vin, that passes single key presses to a
 * CallBackInterface rather than building a string itself. Each non-empty key replaces the text of
 * vinValue with its label and reports that label. The delete key clears vinValue, or reports the
 * delete button's id when vinValue is already empty, and the hide key closes the window.
 * setVinValue must be called before the delete or character keys are used, since those paths use
 * vinValue directly.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;

/**
 *VIN值键盘
 */
public class T3VINPopupWindow {

	private PopupWindow popupWindow;


	/**
	 * VIN值
	 */
	private TextView vinValue;

	public void setVinValue(TextView vinValue) {
		this.vinValue = vinValue;
	}

	private CallBackInterface callBackInterface;

	String city = "\u4eac\u6caa\u6d59\u82cf\u7ca4\u9c81\u664b\u5180\u8c6b\u5ddd\u6e1d\u8fbd\u5409\u9ed1\u7696\u9102\u6e58\u8d63\u95fd\u9655\u7518\u5b81\u8499\u6d25\u8d35\u4e91\u6842\u743c\u9752\u65b0\u85cf\u519b";

	/**
	 * VIN值键盘
	 * 
	 * @param callBackInterface
	 */
	public T3VINPopupWindow(CallBackInterface callBackInterface) {
		this.callBackInterface = callBackInterface;
		initPopupView();
	}

	// 初始化键盘
	private void initPopupView() {
		ViewGroup popupView = createKeyBordView(XDYApplication.getInstance());
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.popup_select_up);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Any dismissal, whether by the hide key or a touch outside, reports null.
				if (callBackInterface != null) {
					callBackInterface.callBack(null); // 显示
				}
			}
		});
	}

	/** 显示键盘 */
	public void showBottom(View view) {
		KeyBoardUtils.hideSysInput(XDYApplication.getInstance(), view);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/** 影藏键盘 */
	public void dimissWindow() {
		popupWindow.dismiss();
	}

	/** 构建键盘 */
	private ViewGroup createKeyBordView(Context parent) {
		ViewGroup popupView = (ViewGroup) LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_plate_vin, null);
		initChildView(popupView);
		return popupView;
	}

	/**
	 * 遍历按钮，添加监听事件
	 * 
	 * @param viewGroup
	 */
	private void initChildView(ViewGroup viewGroup) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof ViewGroup) {
				initChildView((ViewGroup) child);
			} else if (child instanceof TextView) {
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TextView textview = (TextView) v;
						// The hide key reports null twice: once from the dismiss listener during
						// dimissWindow and once here.
						if (R.id.hideButton == v.getId()) { // 隐藏键盘
							dimissWindow();
							if (callBackInterface != null) {
								callBackInterface.callBack(null); // 显示
							}
						} else if (R.id.deleteButton == v.getId()) { // 删除键
							// Delete clears the whole shown text, not one character; only on an
							// empty field does the caller get R.id.deleteButton, an int rather
							// than a String, so the callback must check the type.
							if (!TextUtils.isEmpty(vinValue.getText().toString())) {
								vinValue.setText("");
							} else {
								callBackInterface.callBack(R.id.deleteButton); // 显示
							}
						} else if (!TextUtils.isEmpty(textview.getText().toString())) {
							// vinValue shows only the last key pressed; any longer value has to be
							// built by the caller from the reported labels.
							vinValue.setText(textview.getText().toString());
							callBackInterface.callBack(textview.getText().toString()); // 显示
						}
					}
				});
			}
		}

	}

}
