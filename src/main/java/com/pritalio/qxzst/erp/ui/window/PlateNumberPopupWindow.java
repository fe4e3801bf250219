/*
 * Shows a bottom popup keyboard for the characters of a plate number, inflated from
 * t3_plate_native_no, and keeps the typed text in plateNoValue up to LENGTH characters. The text
 * is shown in one TextView, or one character per cell across a TextView array; when neither is
 * given, it is sent to the callback after each key. Keys append and the delete key drops the last
 * character. The carNative key swaps to a PlateNativePopupWindow, whose choice replaces
 * plateNoValue before a fresh PlateNumberPopupWindow opens on the stored anchor. The window closes
 * itself once plateNoValue reaches LENGTH, and singleInputCall, if set, is told after every key.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.annotation.SuppressLint;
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
 *车牌号键盘
 */
public class PlateNumberPopupWindow {
	private PopupWindow popupWindow;

	private CallBackInterface callBackInterface;

	/**
	 * 车牌
	 */
	private TextView plateNoText;

	/**
	 * 车牌
	 */
	private TextView[] plateNoTexts;

	/**
	 * 车牌号长度
	 */
	public int LENGTH;

	/**
	 * The only copy of the typed text; the TextViews are redrawn from it after each change.
	 */
	private String plateNoValue = "";

	private CallBackInterface singleInputCall;
	
	/**
	 * The listener is called with null after every key click, whichever key it was.
	 */
	public void setSingleInputCall(CallBackInterface singleInputCall) {
		this.singleInputCall = singleInputCall;
	}

	String city = "\u4eac\u6caa\u6d59\u82cf\u7ca4\u9c81\u664b\u5180\u8c6b\u5ddd\u6e1d\u8fbd\u5409\u9ed1\u7696\u9102\u6e58\u8d63\u95fd\u9655\u7518\u5b81\u8499\u6d25\u8d35\u4e91\u6842\u743c\u9752\u65b0\u85cf\u519b";

	/**
	 * 车牌号键盘
	 * 
	 * @param length 车牌号长度
	 * @param callBackInterface
	 */
	public PlateNumberPopupWindow(int length, CallBackInterface callBackInterface, TextView plateNoText) {
		this.LENGTH = length;
		this.callBackInterface = callBackInterface;
		this.plateNoText = plateNoText;
		if (plateNoText != null) {
			// Seeds the value from text already shown, so a reopened keyboard carries on where the
			// last one stopped.
			plateNoValue = plateNoText.getText().toString();
		}
		initPopupView();
	}

	/**
	 * 车牌号键盘
	 * 
	 * @param length
	 * @param callBackInterface
	 */
	public PlateNumberPopupWindow(int length, CallBackInterface callBackInterface, TextView[] plateNoTexts) {
		this.LENGTH = length;
		this.callBackInterface = callBackInterface;
		this.plateNoTexts = plateNoTexts;
		if (plateNoTexts != null) {
			for (int i = 0; i < plateNoTexts.length; i++) {
				// Cells are joined in order, e.g. cells "A", "B" and "" give "AB".
				plateNoValue += plateNoTexts[i].getText().toString(); 
			}
		}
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
				// Only the array mode reports the finished text here; in single TextView mode the
				// text is already on screen and null is reported.
				if (!TextUtils.isEmpty(plateNoValue) && plateNoTexts != null) {
					callBackInterface.callBack(plateNoValue); // 显示字符（多个键盘）
				} else {
					callBackInterface.callBack(null); // 显示
				}
			}
		});
	}

	 /**
	  * Anchor kept from showBottom so the native keyboard and the reopened number keyboard appear
	  * over the same view.
	  */
	 View rootView;

	/** 显示键盘 */
	public void showBottom(View view) {
		rootView = view;
		KeyBoardUtils.hideSysInput(XDYApplication.getInstance(), view);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/** 影藏键盘 */
	public void dismissWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	/** 构建键盘 */
	private ViewGroup createKeyBordView(Context parent) {
		ViewGroup popupView = (ViewGroup) LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_plate_native_no, null);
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
					@SuppressLint("SetTextI18n")
					@Override
					public void onClick(View v) {
						TextView textview = (TextView) v;
						if (R.id.carNative == v.getId()) { // 弹出汉字键盘
							// Dismissing first fires this window's dismiss listener, so the
							// callback hears from this window before the native keyboard opens.
							dismissWindow();
							PlateNativePopupWindow nativeWindow = new PlateNativePopupWindow(plateNoText, new CallBackInterface() {
								@SuppressLint("SetTextI18n")
								@Override
								public Object callBack(Object obj) { // 显示汉字（单个键盘）
									if (obj != null) {
										// The native choice replaces the whole value rather than
										// being prefixed; a null obj, sent for example when the
										// native keyboard is closed without a key, keeps the
										// value.
										plateNoValue = obj.toString();
									}
									// If the value is already full it is reported at once;
									// otherwise a new number keyboard is built, and it reads the
									// value back from the views just updated.
									if (!TextUtils.isEmpty(plateNoValue) && plateNoValue.length() >= LENGTH) {
										dismissWindow();
										callBackInterface.callBack(plateNoValue); // 显示字符（多个键盘）
									} else {
										if (plateNoText != null) {
											plateNoText.setText(plateNoValue);
											PlateNumberPopupWindow noWindow = new PlateNumberPopupWindow(LENGTH, callBackInterface, plateNoText); // 重新显示字符车牌键盘
											noWindow.showBottom(rootView);
										} else if (plateNoTexts != null) {
											for (int i = 0; i < plateNoValue.length(); i++) {
												plateNoTexts[i].setText(plateNoValue.charAt(i) + "");
											}
											for (int i = plateNoValue.length(); i < plateNoTexts.length; i++) {
												plateNoTexts[i].setText("");
											}
											PlateNumberPopupWindow noWindow = new PlateNumberPopupWindow(LENGTH, callBackInterface, plateNoTexts); // 重新显示字符车牌键盘
											noWindow.showBottom(rootView);
										}

									}
									return null;
								}
							});
							nativeWindow.showBottom(rootView);
						} else if (R.id.deleteButton == v.getId()) { // 删除键
							if (!TextUtils.isEmpty(plateNoValue)) {
								// Drops one character from the end; an empty value stays empty.
								plateNoValue = plateNoValue.substring(0, plateNoValue.length() - 1);
							}
							if (plateNoText != null) {
								plateNoText.setText(plateNoValue);
							}
							if (plateNoTexts != null) {
								for (int i = 0; i < plateNoValue.length(); i++) {
									plateNoTexts[i].setText(plateNoValue.charAt(i) + "");
								}
								for (int i = plateNoValue.length(); i < plateNoTexts.length; i++) {
									plateNoTexts[i].setText("");
								}
							}
						} else {
							// A key is taken only while the value is shorter than LENGTH; e.g.
							// with LENGTH 7 and seven characters typed, further keys change
							// nothing.
							if (!TextUtils.isEmpty(textview.getText().toString()) && LENGTH > plateNoValue.length()) {
								plateNoValue += textview.getText().toString();
							}
							if (plateNoText != null) {
								plateNoText.setText(plateNoValue);
							} else if (plateNoTexts != null) {
								for (int i = 0; i < plateNoValue.length()  && i < plateNoTexts.length; i++) {
									plateNoTexts[i].setText(plateNoValue.charAt(i) + "");
									// Cells hidden with GONE are shown once they receive a
									// character; cells past the value are blanked but keep their
									// visibility.
									if(plateNoTexts[i].getVisibility() == View.GONE){
										plateNoTexts[i].setVisibility(View.VISIBLE);
									}
								}
								for (int i = plateNoValue.length(); i < plateNoTexts.length && i < plateNoTexts.length; i++) {
									plateNoTexts[i].setText("");
								}
							} else {
								// With no TextView to fill, the caller gets the current value
								// after each key.
								callBackInterface.callBack(plateNoValue); // 显示车牌号显示
							}
							// Closing here fires the dismiss listener, which in array mode reports
							// the full value; with LENGTH 7 the seventh character closes the
							// window.
							if (!TextUtils.isEmpty(plateNoValue) && plateNoValue.length() >= LENGTH) {
								dismissWindow();
							}
						}
						if(singleInputCall != null){
							singleInputCall.callBack(null);
						}
					}
				});
			}
		}
	}

}
