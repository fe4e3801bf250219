/*
 * Gender picker drawn under a ScreenHeadDialog header. The given gender ticks one of two rows, and
 * tapping a row moves the tick, dismisses the dialog and hands the new value to callBack. A value
 * of -1 means none chosen, 0 means male and 1 means female.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;

public class T3GenderDialog extends ScreenHeadDialog {
	
	@BindView(R.id.img_male_ok) ImageView mImgMaleOk;
	@BindView(R.id.img_female_ok) ImageView mImgFemaleOk;
	
	private int gender;

	public T3GenderDialog(Context context,int gender) {
		super(context);
		this.gender = gender;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.t3_dlg_gender, null);
		ButterKnife.bind(this, view);
		init();
		return view;
	}

	/**
	 * A gender outside -1, 0 and 1 leaves both ticks as the layout sets them.
	 */
	private void init() {
		middleTitle.setText("修改性别");
		if(gender==-1){
			mImgMaleOk.setVisibility(View.GONE);
			mImgFemaleOk.setVisibility(View.GONE);
		} else if (gender == 0) {
			mImgMaleOk.setVisibility(View.VISIBLE);
			mImgFemaleOk.setVisibility(View.GONE);
		} else if (gender == 1) {
			mImgMaleOk.setVisibility(View.GONE);
			mImgFemaleOk.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({R.id.lyt_male, R.id.lyt_female})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.lyt_female:
				gender = 1;
				mImgMaleOk.setVisibility(View.GONE);
				mImgFemaleOk.setVisibility(View.VISIBLE);
				break;
			case R.id.lyt_male:
				gender = 0;
				mImgMaleOk.setVisibility(View.VISIBLE);
				mImgFemaleOk.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		// The dialog is dismissed before the callback runs, and the int passed is always 0 or 1
		// for the two bound rows.
		dismiss();
		if (callBack != null) {
			callBack.callBack(gender);
		}
	}
}
