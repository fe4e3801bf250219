/*
 * Shows a bottom popup keyboard, inflated from t3_plate_native, whose keys each enter one whole
 * label, and reports the choice through a CallBackInterface. Every leaf TextView in the layout
 * becomes a key. A non-empty key writes its label into nativeText and passes it to the callback.
 * The change key clears nativeText and hands over to a one-character PlateNumberPopupWindow, whose
 * results go to the same callback. Closing without a key press reports null, and showBottom must
 * run before the change key is used because it stores the anchor the follow-up keyboard opens on.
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
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 *车牌号键盘
 */
public class PlateNativePopupWindow {
	
	private PopupWindow popupWindow;

	private CallBackInterface callBackInterface;

	/**
	 * 车牌
	 */
	private TextView nativeText;

	/**
	 * Set just before a key press dismisses the window, so the dismiss listener skips its null
	 * report; it is never cleared, so later dismissals of this instance report nothing either.
	 */
	private boolean isShowDismissListener =  false;

	String city = "\u4eac\u6caa\u6d59\u82cf\u7ca4\u9c81\u664b\u5180\u8c6b\u5ddd\u6e1d\u8fbd\u5409\u9ed1\u7696\u9102\u6e58\u8d63\u95fd\u9655\u7518\u5b81\u8499\u6d25\u8d35\u4e91\u6842\u743c\u9752\u65b0\u85cf\u519b";

	/**
	 * 车牌号键盘
	 * 
	 * @param callBackInterface
	 */
	public PlateNativePopupWindow(TextView nativeText,CallBackInterface callBackInterface) {
		this.nativeText = nativeText;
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
				if(!isShowDismissListener) {
					callBackInterface.callBack(null);
				}
			}
		});
	}

	private View rootView;

	/** 显示键盘 */
	public void showBottom(View view) {
		rootView = view;
		KeyBoardUtils.hideSysInput(XDYApplication.getInstance(), view);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/** 影藏键盘 */
	public void dismissWindow() {
		popupWindow.dismiss();
	}

	/** 构建键盘 */
	private ViewGroup createKeyBordView(Context parent) {
		// Inflated with no parent, so the popup's MATCH_PARENT width and WRAP_CONTENT height
		// decide its size.
		ViewGroup popupView = (ViewGroup) LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_plate_native, null);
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
				// The key whose label equals the province from BDLocationCache is tinted; this is
				// checked once, when the keys are wired, not on each show.
				if(BDLocationCache.getProv().equals(((TextView) child).getText().toString())){//定位到的当前省
					((TextView) child).setTextColor(ResourceUtils.getColor(R.color.t3_blue));//选中显示蓝色
				}
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						TextView textview = (TextView) v;
						if (R.id.change == textview.getId()) {
							// Set before dismissing because PopupWindow.dismiss runs the dismiss
							// listener at once, and the listener must already see the flag.
							isShowDismissListener =  true;
							dismissWindow();
							if(nativeText != null){
								nativeText.setText(""); // 清空
							}
							// Length 1 means the number keyboard closes as soon as one character
							// is typed.
							PlateNumberPopupWindow nativeNoW = new PlateNumberPopupWindow(1, new CallBackInterface() {
								@Override
								public Object callBack(Object obj) {
									// obj may be null: the number keyboard reports null on dismiss
									// when it writes into a single TextView, so the typed
									// character then reaches the caller only through nativeText.
									String plateNoValue = (String) obj;
									if (callBackInterface != null) {
										callBackInterface.callBack(plateNoValue); //显示字符（单个键盘的）
									}
									return null;
								}
							}, nativeText);
							nativeNoW.showBottom(rootView);
						} else if (!TextUtils.isEmpty(textview.getText().toString())) { //车牌汉字
							if (nativeText != null) {
								nativeText.setText(textview.getText().toString());
							}
							isShowDismissListener =  true;
							dismissWindow();
							if (callBackInterface != null) {
								callBackInterface.callBack(textview.getText().toString());
							}
						}
					}
				});
			}
		}
	} 
}
