/*
 * Lets the user pick a plate number from stored history, or build one from a province cell plus
 * six character cells filled through popup keyboards. History is read once from plateNos.txt as a
 * JSON string array into orgPlateNos, and plateNos holds the subset the list shows; keyboard input
 * re-filters it by substring. A chosen or completed plate is saved through FileUtilHepler and
 * passed to callBack as a String, while the scan button passes an integer instead. Opening starts
 * with the province popup, and picking a province moves on to the character popup.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.FileUtilHepler;
import com.pritalio.qxzst.erp.ui.adapter.common.ListTextAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.window.PlateNativePopupWindow;
import com.pritalio.qxzst.erp.ui.window.PlateNumberPopupWindow;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 车牌搜索dialog
 * 
 */
public class T3PlateNoSearchDialog extends ScreenHeadDialog {
	@BindView(R.id.plateNativeValue)
	TextView plateNativeValue;
	@BindView(R.id.plateNoValue0)
	TextView plateNoValue0;
	@BindView(R.id.plateNoValue1)
	TextView plateNoValue1;
	@BindView(R.id.plateNoValue2)
	TextView plateNoValue2;
	@BindView(R.id.plateNoValue3)
	TextView plateNoValue3;
	@BindView(R.id.plateNoValue4)
	TextView plateNoValue4;
	@BindView(R.id.plateNoValue5)
	TextView plateNoValue5;
	/**
	 * Lets loops index the six cells; its slots stay null until onNewCreateView fills them after
	 * binding.
	 */
	TextView[] plateNoValue = new TextView[6];
	@BindView(R.id.listView)
	ListView listView;
	ListTextAdapter hisadapter;
	/**
	 * Handed to the adapter, then only cleared and refilled in place, with notifyDataSetChanged
	 * after each change.
	 */
	List<String> plateNos = new ArrayList<>();
	/**
	 * Full history; null when the file is empty or missing, and after clearing, in which case
	 * filtering leaves the list empty.
	 */
	List<String> orgPlateNos;

	public T3PlateNoSearchDialog(CallBackInterface back) {
		super();
		this.callBack = back;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater) {
		View mView = inflater.inflate(R.layout.t3_common_plate_no_search_dialog,
				null,true);
		ButterKnife.bind(this, mView);

		middleTitle.setText("车牌搜索");
		rightButton.setText("确定");
		plateNoValue[0] = plateNoValue0;
		plateNoValue[1] = plateNoValue1;
		plateNoValue[2] = plateNoValue2;
		plateNoValue[3] = plateNoValue3;
		plateNoValue[4] = plateNoValue4;
		plateNoValue[5] = plateNoValue5;

		readPlateNo();

		return mView;
	}
	private void readPlateNo() {
		String content = FileUtil.readSDFile("plateNos.txt");
		if (!TextUtils.isEmpty(content)) {
			orgPlateNos = JSON.parseArray(content, String.class);
			plateNos.addAll(orgPlateNos);
		}
		hisadapter = new ListTextAdapter(plateNos);
		hisadapter.setGravity(Gravity.LEFT);
		listView.setAdapter(hisadapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				// position indexes the filtered list, so it picks the row the user sees; the
				// dialog is dismissed before the plate is saved and returned.
				writePlateNO(plateNos.get(position));
				callBack.callBack(plateNos.get(position));
			}
		});
	}
    private void writePlateNO(String content) {
        FileUtilHepler fileUtil = new FileUtilHepler();
        fileUtil.writwPlateNoCache(content);
    }

	private void clearPlateNoCache() {
        if (plateNos != null) {
            plateNos.clear();
			hisadapter.notifyDataSetChanged();
        }
        orgPlateNos = null;
        FileUtil.deleteSDFile("plateNos.txt");
    }

	@OnClick({ R.id.plateNativeValue, R.id.plateNoValue0, R.id.plateNoValue1, R.id.plateNoValue2, R.id.plateNoValue3,
			R.id.plateNoValue4, R.id.plateNoValue5, R.id.clearHis, R.id.saomaButton})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.plateNativeValue:
			clickCarNative();
			break;
		case R.id.plateNoValue0:
		case R.id.plateNoValue1:
		case R.id.plateNoValue2:
		case R.id.plateNoValue3:
		case R.id.plateNoValue4:
		case R.id.plateNoValue5:
			clickCarNo();
			break;
			case R.id.clearHis:
				clearPlateNoCache();
				break;
			case R.id.saomaButton:
				dismiss();
				// Sends an integer resource id rather than a plate string, so the callback must
				// check the argument's type.
				callBack.callBack(R.drawable.t3_saoma);
				break;
		}
	}

	/**
	 * Opening either popup first dismisses the other one, if it was created.
	 */
	PlateNativePopupWindow nativeW;
	PlateNumberPopupWindow nativeNoW;

	private void clickCarNative() {
		if (nativeNoW != null) {
			nativeNoW.dismissWindow();
		}
		nativeW = new PlateNativePopupWindow(plateNativeValue, carNative);
		nativeW.showBottom(rootView);
	}

	private void clickCarNo() {
		if (nativeW != null) {
			nativeW.dismissWindow();
		}
		// The cells array goes to the keyboard popup with its length, and inputFiter is registered
		// as its single-input callback to re-filter the history.
		nativeNoW = new PlateNumberPopupWindow(plateNoValue.length, carNativeNoCallBack, plateNoValue);
		nativeNoW.setSingleInputCall(inputFiter);
		nativeNoW.showBottom(rootView);
	}
	private void filterPlateNo() {
		String value = plateNativeValue.getText().toString();
		// Example: province 京 with cells A, 1 and four empty gives 京A1, which keeps 京A12345; with
		// no input at all the string is empty, indexOf finds it in every entry, and the whole
		// history shows.
		for (int i = 0; i < plateNoValue.length; i++) {
			value += plateNoValue[i].getText().toString();
		}
		plateNos.clear();
		if(orgPlateNos!=null) {
			for (String v : orgPlateNos) {
				if (v.indexOf(value) >= 0) {
					plateNos.add(v);
				}
			}
		}
		hisadapter.notifyDataSetChanged();
	}

	private CallBackInterface inputFiter = new CallBackInterface() {

		@Override
		public Object callBack(Object v) {
			filterPlateNo();
			return null;
		}
	};
	/**
	 * Handed to the province popup; a non-null value moves straight to the character popup and
	 * re-filters with the new province.
	 */
	CallBackInterface carNative = new CallBackInterface() {

		@Override
		public Object callBack(Object v) {
			if (v != null) {
				clickCarNo();
				filterPlateNo();
			}
			return null;
		}
	};

	CallBackInterface carNativeNoCallBack = new CallBackInterface() {

		@Override
		public Object callBack(Object v) {
			if (v != null) {
				/* 点击搜索按钮时拼出完整车牌号 */
				if (v instanceof Integer && ((Integer) v) == R.id.searchButton) {

					String vv = plateNativeValue.getText().toString();
					for (int i = 0; i < plateNoValue.length; i++) {
						vv += plateNoValue[i].getText().toString();
					}
					// Needs at least 7 characters, the six cells plus one for the province;
					// shorter input keeps the dialog open with a toast.
					if (vv.length() < plateNoValue.length + 1) {
						ToastUtil.showLong("输入正确的车牌号");
					} else {
						dismiss();
						writePlateNO(vv);
						callBack.callBack(vv);
					}

				} else {
					if (TextUtils.isEmpty(plateNativeValue.getText().toString())) {
						// With no province a space holds index 0, because initCarNoNative skips
						// the first character as the province slot.
						initCarNoNative(" " + v.toString());
					} else {

						initCarNoNative(plateNativeValue.getText().toString() + v.toString());
					}
				}
			}

			return null;
		}
	};

	/**
	 * 根据自定义键盘返回的车牌号刷新各位显示，满七位时直接回调
	 *
	 * @param plateNo
	 */
	private void initCarNoNative(String plateNo) {
		// Null or empty input clears all six cells.
		if (TextUtils.isEmpty(plateNo)) {
			for (int i = 0; i < plateNoValue.length; i++) {
				plateNoValue[i].setText("");
			}
		} else {
			for (int i = 0; i < plateNoValue.length; i++) {
				// Cell i shows character i + 1; for example 粤B123 fills B, 1, 2, 3 and leaves the
				// last two cells empty.
				if (i < plateNo.length() - 1) {
					plateNoValue[i].setText("" + plateNo.charAt(i + 1));
				} else {
					plateNoValue[i].setText("");
				}

			}
		}
		if (!TextUtils.isEmpty(plateNo)) {
			// Seven or more characters close the dialog and return plateNo as is, including the
			// leading space placeholder if no province was set.
			if(plateNo.length()>=7) {
				dismiss();
				writePlateNO(plateNo);
				callBack.callBack(plateNo);
			}
		}
	}

	@Override
	protected void clickRight() {
		// Returns whatever is entered, even empty, without the length check or saving to history,
		// and calls back before dismissing.
		String vv = plateNativeValue.getText().toString();
		for (int i = 0; i < plateNoValue.length; i++) {
			vv += plateNoValue[i].getText().toString();
		}
		callBack.callBack(vv);
		dismiss();
	}

	@Override
	protected void showDialog() {
		clickCarNative();
	}

}
