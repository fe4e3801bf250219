/*
 * Static helpers that build a dialog and show it at once. The list-style pickers (share, string
 * list, payment method, button list) inflate a layout and wrap it with buildDialog into a
 * bottom-anchored, full-width PopupDialog. Each tap in them forwards to the caller's listener and
 * then dismisses. The other builders construct a dedicated dialog class, attach a
 * CallBackInterface or a Handler, and show it. Shorter overloads fill in defaults and delegate, so
 * behaviour lives in the longest variant, and every call creates a new dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.common.ListButtonAdapter2;
import com.pritalio.qxzst.erp.ui.adapter.common.ListTextAdapter;
import com.pritalio.qxzst.erp.ui.adapter.common.PaymentMethodAdapter;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;
import com.pritalio.qxzst.erp.ui.dialog.T3AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机项目弹出对话框工具类
 */
public class T3DialogUtil {

	/***
	 * 构建分享对话框
	 *
	 * @param clickListener
	 *            响应事件
	 */
	public static void buildShareDialog(final Context context,
			final AdapterView.OnItemClickListener clickListener) {
		// Defaults to the fullest set: not private, and the SMS entry shown.
		buildShareDialog(context, clickListener, false);
	}

	/***
	 * 构建分享对话框
	 * 
	 * @param clickListener
	 *            响应事件
	 */
	public static void buildShareDialog(final Context context,
			final AdapterView.OnItemClickListener clickListener, boolean isPrivate) {
		// Keeps the SMS entry visible unless the caller asks otherwise.
		buildShareDialog(context, clickListener, isPrivate, true);
	}
	
	/***
	 * 构建分享对话框
	 * 
	 * @param clickListener
	 *            响应事件
	 * @param isPrivate
	 *            是否属于个人管车或个人车辆, 个人管车和个人车辆只有微信和短信分享
	 * @param isShowSms
	 * 		      是否显示短信分享
	 */
	public static void buildShareDialog(final Context context,
			final AdapterView.OnItemClickListener clickListener, boolean isPrivate, boolean isShowSms) {
		View view = LayoutInflater.from(context).inflate(R.layout.t3_personal_request_sned_dialog, null);
		final PopupDialog pd = buildDialog(context, view);
		// List order fixes the index the listener receives: 0 weixinF, 1 friendCircle, 2 qqFriend,
		// 3 qqRoom, 4 txt_sendMsg, 5 txt_cancel.
		List<TextView> typeViews = new ArrayList<>();
		typeViews.add((TextView)view.findViewById(R.id.weixinF));
		typeViews.add((TextView)view.findViewById(R.id.friendCircle));
		typeViews.add((TextView)view.findViewById(R.id.qqFriend));
		typeViews.add((TextView)view.findViewById(R.id.qqRoom));
		typeViews.add((TextView)view.findViewById(R.id.txt_sendMsg));
		typeViews.add((TextView)view.findViewById(R.id.txt_cancel));
		for (int i = 0; i < typeViews.size(); i++) {
			final int index = i;
			typeViews.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener gets a null parent and the list index as both position and id.
					// The cancel entry also calls it with 5 before the dialog closes, so callers
					// must handle that value.
					clickListener.onItemClick(null, v, index, index);
					pd.dismiss();
				}
			});
		}
		// Private mode hides indices 1 to 3 and leaves 0, 4 and 5.
		if(isPrivate) {
			typeViews.get(1).setVisibility(View.GONE);
			typeViews.get(2).setVisibility(View.GONE);
			typeViews.get(3).setVisibility(View.GONE);
		}
		// For example, with isPrivate false and isShowSms false, the entries left visible after
		// the lines below are 0, 1 and 5.
		if(!isShowSms) {
			typeViews.get(4).setVisibility(View.GONE);
		}
		//暂时不要QQ分享
		typeViews.get(2).setVisibility(View.GONE);
		// Together with the line above, indices 2 and 3 are hidden on every call whatever the
		// flags, so only 0, 1, 4 and 5 can ever show.
		typeViews.get(3).setVisibility(View.GONE);
		if (!pd.isShowing()) {
			pd.show();
		}
	}

	/***
	 * 构建分享对话框
	 *
	 * @param clickListener
	 *            响应事件
	 */
	public static void buildShareWeiChatSmsDialog(final Context context,
			final AdapterView.OnItemClickListener clickListener) {
		// Same layout and index mapping as buildShareDialog. With no flags, only the qqFriend and
		// qqRoom entries are hidden, which matches buildShareDialog called with isPrivate false
		// and isShowSms true.
		View view = LayoutInflater.from(context).inflate(R.layout.t3_personal_request_sned_dialog, null);
		final PopupDialog pd = buildDialog(context, view);
		List<TextView> typeViews = new ArrayList<>();
		typeViews.add((TextView) view.findViewById(R.id.weixinF));
		typeViews.add((TextView) view.findViewById(R.id.friendCircle));
		typeViews.add((TextView) view.findViewById(R.id.qqFriend));
		typeViews.add((TextView) view.findViewById(R.id.qqRoom));
		typeViews.add((TextView) view.findViewById(R.id.txt_sendMsg));
		typeViews.add((TextView) view.findViewById(R.id.txt_cancel));
		for (int i = 0; i < typeViews.size(); i++) {
			final int index = i;
			typeViews.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickListener.onItemClick(null, v, index, index);
					pd.dismiss();
				}
			});
		}
		//暂时不要QQ分享
		typeViews.get(2).setVisibility(View.GONE);
		typeViews.get(3).setVisibility(View.GONE);
		if (!pd.isShowing()) {
			pd.show();
		}
	}

	/**
	 * 构建单个字符串列表对话框
	 * 
	 * @param title
	 *            标题
	 * @param array
	 *            字符列表
	 * @param clickListener
	 *            响应事件
	 */
	public static void buildStringArrayDialog(final Context context,
			String title, List array,
                                              final AdapterView.OnItemClickListener clickListener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.t3_common_popup_list, null);
		final PopupDialog pd = buildDialog(context, view);

		// Title and cancel share one switch: a null or empty title hides both, leaving no cancel
		// button in the popup.
		if (TextUtils.isEmpty(title)) {
			((TextView) view.findViewById(R.id.titleText)).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.txt_cancel)).setVisibility(View.GONE);
		} else {
			((TextView) view.findViewById(R.id.titleText)).setText(title);
			((TextView) view.findViewById(R.id.txt_cancel))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pd.dismiss();
						}
					});
		}

		final ListView lv = (ListView) view.findViewById(R.id.listView);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The caller's listener runs before dismiss, so the callback still sees the dialog
				// showing.
				clickListener.onItemClick(parent, view, position, id);
				pd.dismiss();
			}
		});
		// The list items come from ListTextAdapter built over the caller's list.
		lv.setAdapter(new ListTextAdapter(array));

		if (!pd.isShowing()) {
			pd.show();
		}
	}

	/**
	 * 构建单个支付方式列表对话框
	 *
	 * @param title
	 *            标题
	 * @param array
	 *            字符列表
	 * @param clickListener
	 *            响应事件
	 */
	public static void buildPaymentMethodDialog(final Context context,
											String title, List array,
											final AdapterView.OnItemClickListener clickListener) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.t3_common_popup_list, null);
		final PopupDialog pd = buildDialog(context, view);

		// A null or empty title hides both the title and the cancel entry, exactly as in
		// buildStringArrayDialog.
		if (TextUtils.isEmpty(title)) {
			((TextView) view.findViewById(R.id.titleText)).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.txt_cancel)).setVisibility(View.GONE);
		} else {
			((TextView) view.findViewById(R.id.titleText)).setText(title);
			((TextView) view.findViewById(R.id.txt_cancel))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pd.dismiss();
						}
					});
		}

		final ListView lv = (ListView) view.findViewById(R.id.listView);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				clickListener.onItemClick(parent, view, position, id);
				pd.dismiss();
			}
		});
		PaymentMethodAdapter adapter = new PaymentMethodAdapter();
		lv.setAdapter(adapter);
		// The adapter is attached first and the list is then handed over through setData, rather
		// than through a constructor as in the string list.
		adapter.setData(array);
		if (!pd.isShowing()) {
			pd.show();
		}
	}
	/**
	 * @category 构建多选列表对话框
	 * @param array
	 * @param clickListener 选择完供调用者回调
	 */
	public static void buildselectMutliArrayDialog(final Context context,
													String title, List array,
												   final CallBackInterface clickListener){
		// Building and showing are left to SelectMutliItemDialog, which receives the caller's
		// CallBackInterface directly.
		SelectMutliItemDialog dialog = new SelectMutliItemDialog(context,title,array,clickListener);
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	/**
	 * 构建单个字符串列表对话框
	 * 
	 * @param array
	 *            字符列表
	 * @param clickListener
	 *            响应事件
	 */
	public static void buildStringArrayDialog(final Context context, List array,
                                              final AdapterView.OnItemClickListener clickListener) {
		// Passes an empty title, which hides both the title and the cancel entry in the full
		// overload.
		buildStringArrayDialog(context, "", array, clickListener);
	}

	/**
	 * 构建按钮集合对话框
	 * 
	 * @param array
	 *            按钮集合
	 * @param clickListener
	 *            回调中可以得到按钮的键值
	 */
	public static void buildButtonArrayDialog(final Context context, List array,
                                              final AdapterView.OnItemClickListener clickListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.t3_common_button_list, null);
		final PopupDialog pd = buildDialog(context, view);
		final ListView lv = (ListView) view.findViewById(R.id.listView);

		// Unlike the string list, this cancel view is wired on every call, so the popup can always
		// be closed without picking a button.
		View cancelText = view.findViewById(R.id.textview);
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pd.dismiss();
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position and id come from the list and are passed through unchanged, so the
				// callback can map them back to the caller's button list.
				clickListener.onItemClick(parent, view, position, id);
				pd.dismiss();
			}
		});
		// Buttons are drawn by ListButtonAdapter2 over the caller's list.
		lv.setAdapter(new ListButtonAdapter2(array));

		if (!pd.isShowing()) {
			pd.show();
		}else{
		    pd.dismiss();
        }
	}

	/**
	 * 提示对话框
	 * @param context
	 * @param buttonValue
	 * @param contentValue
	 * @param backInterface
	 */
	public static void buildTipsDialog(final Context context, String buttonValue,
                                       String contentValue, CallBackInterface backInterface) {

		// Button caption, content text and callback go straight to the TipsDialog constructor;
		// this helper adds only the show call.
		TipsDialog dialog = new TipsDialog(context, buttonValue, contentValue, backInterface);

		if (!dialog.isShowing()) {
			dialog.show();
		}else{
		    dialog.dismiss();
        }
	}
	
	public static void buildTipsDialog(final Context context, String buttonValue,        
			String rightButtonValue,String contentValue, CallBackInterface backInterface) {
		
		// Same as the three-string overload, with rightButtonValue also passed to the TipsDialog
		// constructor.
		TipsDialog dialog = new TipsDialog(context, buttonValue, rightButtonValue, contentValue, backInterface);
		
		if (!dialog.isShowing()) {
			dialog.show();
		}else{
		    dialog.dismiss();
        }
	}
	
	public static void buildTipsDialog(final Context context, String buttonValue, String contentValue) {
		// No callback: null is passed on to the four-argument overload.
		buildTipsDialog(context, buttonValue, contentValue, null);
	}
	
	
	/**
	 * 构建输入数字两行控件的的对话框
	 * @param titleValue 标题
	 * @param leftTextValue 左侧文字
	 * @param hintTextValue 输入框的提示文字
	 * @param callBack 回调函数
	 */
	public static void buildInputNumberTwoLineDialog(String titleValue, String leftTextValue, String leftTextValue2,
			String hintTextValue, String hintTextValue2, CallBackInterface callBack){
		// This builder takes no Context; the dialog is built from the two captions and two hints
		// alone.
		T3TwoLineInputNumDialog dialog = new T3TwoLineInputNumDialog(titleValue, leftTextValue, leftTextValue2,
				hintTextValue, hintTextValue2);
		// The callback is attached after construction and before show.
		dialog.setCallBack(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
            dialog.dismiss();
        }
	}
	
	/**
	 * 构建输入数字的对话框
	 * @param context
	 * @param titleValue
	 * @param leftTextValue
	 * @param hintTextValue
	 * @param callBack
	 */
	public static void buildInputNumberDialog(Context context, String titleValue, String leftTextValue,
			String hintTextValue, CallBackInterface callBack){
		// The CallBackInterface variant; the Handler overload below uses the same dialog class
		// with setHandler instead.
		T3SimpleInputNumberDialog dialog = new T3SimpleInputNumberDialog(context, titleValue, leftTextValue, hintTextValue);
		dialog.setCallBack(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
            dialog.dismiss();
        }
	}
	
	/**
	 * 构建输入数字的对话框
	 * @param context
	 * @param titleValue
	 * @param leftTextValue
	 * @param hintTextValue
	 * @param callBack
	 */
	public static void buildInputNumberDialog(Context context, String titleValue, String leftTextValue,
			String hintTextValue,String tips, CallBackInterface callBack){
		// Same as the overload above, with tips passed as a fifth constructor argument.
		T3SimpleInputNumberDialog dialog = new T3SimpleInputNumberDialog(context, titleValue, leftTextValue, hintTextValue,tips);
		dialog.setCallBack(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
            dialog.dismiss();
        }
	}
	
	
	/**
	 * 构建输入数字的对话框
	 * @param context
	 * @param titleValue
	 * @param leftTextValue
	 * @param hintTextValue
	 * @param callBack 完成以后的回调handler
	 */
	public static void buildInputNumberDialog(Context context, String titleValue, String leftTextValue,
			String hintTextValue, Handler callBack){
		T3SimpleInputNumberDialog dialog = new T3SimpleInputNumberDialog(context, titleValue, leftTextValue, hintTextValue);
		// Results are routed to the given Handler through setHandler instead of through a
		// CallBackInterface.
		dialog.setHandler(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
            dialog.dismiss();
        }
	}
	
	/**
	 * 构建输入备注的对话框
	 * @param titleValue
	 * @param callBack
	 */
	public static void buildRemarkInputDialog(String titleValue, CallBackInterface callBack){
		// One-argument constructor with the title only; the next overload also passes
		// defaultValue.
		T3MutliTextInputDialog dialog = new T3MutliTextInputDialog(titleValue);
		dialog.setCallBack(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
            dialog.dismiss();
        }
	}
	
	/**
	 * 构建输入备注的对话框
	 * @param titleValue
	 * @param callBack
	 */
	public static void buildRemarkInputDialog(String titleValue, String defaultValue, CallBackInterface callBack){
		// defaultValue goes to the constructor alongside the title; the callback is attached
		// afterwards.
		T3MutliTextInputDialog dialog = new T3MutliTextInputDialog(titleValue, defaultValue);
		dialog.setCallBack(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
            dialog.dismiss();
        }
	}
	
	/**
	 * 构建输入文字的对话框
	 * @param context
	 * @param titleValue
	 * @param leftTextValue
	 * @param hintTextValue
	 * @param callBack
	 */
	public static void buildInputTextDialog(Context context, String titleValue, String leftTextValue,
			String hintTextValue, CallBackInterface callBack){
		// Text-input counterpart of buildInputNumberDialog, with the same four arguments and a
		// callback.
		T3SimpleInputTextDialog dialog = new T3SimpleInputTextDialog(context, titleValue, leftTextValue, hintTextValue);
		dialog.setCallBack(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
		    dialog.dismiss();
        }
	}
	
	/**
	 * 构建输入文字的对话框
	 * @param context
	 * @param titleValue
	 * @param leftTextValue
	 * @param hintTextValue
	 * @param callBack 完成以后的回调handler
	 */
	public static void buildInputTextDialog(Context context, String titleValue, String leftTextValue,
			String hintTextValue, Handler callBack){
		T3SimpleInputTextDialog dialog = new T3SimpleInputTextDialog(context, titleValue, leftTextValue, hintTextValue);
		// Handler variant of the text input; setHandler replaces setCallBack.
		dialog.setHandler(callBack);
		if(!dialog.isShowing()){
			dialog.show();
		}else{
		    dialog.dismiss();
        }
	}
	
	/**
	 * 车牌号的搜索对话框
	 * @param callBack
	 */
	public static void buildPlateNoSearchDialog(CallBackInterface callBack){
		// The callback is passed to the constructor, and this builder has no dismiss branch.
		T3PlateNoSearchDialog pd = new T3PlateNoSearchDialog(callBack);
		if(!pd.isShowing()){
			pd.show();
		}
	}
	
	/**
	 * 构建对话框
	 * 
	 * @param context
	 *            上下文
	 * @return
	 */
	private static PopupDialog buildDialog(final Context context, View view) {
		// Only configures the dialog: content view, bottom gravity, full width and content height.
		// Callers attach listeners and call show themselves.
		final PopupDialog pd = new PopupDialog(context);
		pd.setContentView(view);
		pd.setGravity(Gravity.BOTTOM);
		pd.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		return pd;
	}

	/**
	 * 构建提示确认对话框
	 *
	 */
	public static void buildAlertDialog(final Context context, String content, CallBackInterface backInterface) {

		// The content text goes to the constructor, and the callback is set before show.
		T3AlertDialog dlg = new T3AlertDialog(context, content);
		dlg.setCallBack(backInterface);
		if (!dlg.isShowing()) {
			dlg.show();
		}else{
			dlg.dismiss();
		}
	}
	public static void buildAlertDialog(final Context context, String content,String cancelTitle, String confirmTitle ,CallBackInterface backInterface) {

		// Cancel and confirm captions are passed to T3AlertDialog along with the content;
		// otherwise this matches the overload above.
		T3AlertDialog dlg = new T3AlertDialog(context, content,cancelTitle, confirmTitle);
		dlg.setCallBack(backInterface);
		if (!dlg.isShowing()) {
			dlg.show();
		}else{
			dlg.dismiss();
		}
	}
}
