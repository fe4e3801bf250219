/*
 * Course intro dialog that shows a count and an HTML-formatted tip, optionally with an extra
 * content section and a matching background. Study button presses go as Message codes to the
 * inherited mHandler. Each click dismisses the dialog if it is still showing, then sends a message
 * whose what is the clicked button's id.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 课程介绍
 * 
 */
public class T3CourseTipsDialog extends NormalDialog {
	
	@BindView(R.id.lyt_content) LinearLayout mLytContent;
	@BindView(R.id.lyt_bg) FrameLayout mLytBg;
	@BindView(R.id.txt_count) TextView mTxtCount;
	@BindView(R.id.txt_tips) TextView mTxtTips;
	
	private int count;
	private boolean isShowContent;

	public T3CourseTipsDialog(Context context,int count,boolean isShowContent) {
		super(context);
		this.count = count;
		this.isShowContent = isShowContent;
		// Sets the inherited showAnim to the scale animation style.
		showAnim = R.style.T3_Animation_dialog_Scale;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t3_dlg_course_tips);
		ButterKnife.bind(this);
		// Concatenating with an empty string turns the int into decimal text, because setText(int)
		// would be read as a string resource id.
		mTxtCount.setText(count+"");
		mTxtTips.setText(Html.fromHtml(ResourceUtils.getString(R.string.course_close_help)));//提示
		
		// 提示
		if (isShowContent) {
			mLytContent.setVisibility(View.VISIBLE);
			ViewUtil.setTextBg(mLytBg, R.drawable.t3_shipinjiaocheng_tanchuang);
		} else {
			mLytContent.setVisibility(View.GONE);
			ViewUtil.setTextBg(mLytBg, R.drawable.t3_tiyan_tanchuang_bg);
		}
	}

	@OnClick({R.id.img_close, R.id.btn_study, R.id.btn_studyEnd})
	public void onClick(View view) {
		// For img_close, what keeps the zero that Message.obtain gives, so the handler still
		// receives a message for that click.
		Message msg = Message.obtain();
		switch (view.getId()) {
			case R.id.img_close:
				dismiss();
				break;
			case R.id.btn_study:
				msg.what = R.id.btn_study;
				break;
			case R.id.btn_studyEnd:
				msg.what = R.id.btn_studyEnd;
				break;
			default:
				break;
		}
		// The isShowing check stops img_close from dismissing twice, since its case already
		// dismissed.
		if(isShowing()){
			dismiss();
		}
		mHandler.sendMessage(msg);
	}
}
