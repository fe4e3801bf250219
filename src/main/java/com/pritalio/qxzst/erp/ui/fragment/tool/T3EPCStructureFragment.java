/*
 * Looks up EPC structure data for one part name and one VIN. The VIN is entered by scan or through
 * VinInputDialog, which both work on txt_Vin. Confirm checks both fields and posts the VIN with a
 * one-element list of names. onReqSuccess passes a non-empty PartInfo list through
 * AsyncTaskBase64Img before handing it to the adapter. An empty or null result clears the list and
 * shows the empty view instead.
 */
package com.pritalio.qxzst.erp.ui.fragment.tool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.PartInfo;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.task.AsyncTaskBase64Img;
import com.pritalio.qxzst.erp.ui.adapter.tool.T3EPCStructureAdapter;
import com.pritalio.qxzst.erp.ui.dialog.order.VinInputDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3EPCStructureFragment extends ContainerHeadFragment {

	@BindView(R.id.edt_partName)
	EditText edt_partName;
	@BindView(R.id.txt_Vin)
	TextView txt_Vin;
	@BindView(R.id.listView)
	ListView mListView;
	@BindView(R.id.tv_empty)
	TextView tv_empty;
	private T3EPCStructureAdapter mAdapter;
	/**
	 * vin and partName are read again from the views by isVerfiy on each confirm; vinPic holds the
	 * second scan value and stays null until a scan has run.
	 */
	private String vin;
	private String partName;
	private String vinPic;

	@Override
	protected int configCourseRes() {
		return 0;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.t3_epc_structure, container);
		ButterKnife.bind(this, view);
		initView();

		return view;
	}

	private void initView() {
		middleTitle.setText("EPC结构图");
		leftImage1.setVisibility(View.GONE);

		mAdapter = new T3EPCStructureAdapter();
		mListView.setAdapter(mAdapter);
		mAdapter.setHandler(mHandler);

	}

	/**
	 * Passed to the adapter, but the switch has no cases, so messages get only the default
	 * dispatch.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {

			}
		}
	};

	/**
	 * vin号码控件处理.
	 */
	@OnClick({R.id.confirmButton, R.id.img_Vin, R.id.txt_Vin})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirmButton: // 明细.
			fetchEPCData();
			break;
		case R.id.img_Vin: // vin 扫码
			requestActivityResult(SAO_VIN);
			break;
		case R.id.txt_Vin: // 显示输入vin
			// The dialog gets the current VIN text and the TextView itself, along with vinPic,
			// which may still be null here.
			VinInputDialog vinDialog = new VinInputDialog(getActivity(), vinPic, txt_Vin.getText().toString(), txt_Vin);
			vinDialog.show();
			break;
		}
	}

	private void fetchEPCData() {
		if (isVerfiy()) {
			// The body has a "vin" string and a "names" list holding the single part name, for
			// example vin=X and names=[brake pad].
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("vin", vin);
			List<String> parts = new ArrayList<String>();
			parts.add(partName);
			map.put("names", parts);

			// The response comes back in onReqSuccess as a List of PartInfo under the same URL.
			addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.EPC_IMG_CODE, map, PartInfo.class);
		}
	}

	/**
	 * The part name is checked first, so when both fields are empty only the part-name toast shows
	 * and vin is not read; the method returns true only when both fields are non-empty.
	 */
	private boolean isVerfiy() {
		boolean isVerfiy = false;
		partName = edt_partName.getText().toString();
		if (TextUtils.isEmpty(partName)) {
			ToastUtil.showLong("请输入配件名称");
		} else {
			vin = txt_Vin.getText().toString();
			if (TextUtils.isEmpty(vin)) {
				ToastUtil.showLong("请输入VIN");
			} else {
				isVerfiy = true;
			}
		}
		
		return isVerfiy;
	}

	@Override
	protected void doPhotoByAlbumCamera(int requestCode, Object result) {
		String[] value;
		// value[0] is shown as the VIN and value[1] is kept as vinPic; the dialog then opens so
		// the scanned VIN can be checked or edited.
		if (requestCode == SAO_VIN) {
			value = (String[]) result;
			txt_Vin.setText(value[0]);
			vinPic = value[1];

			VinInputDialog vinDialog = new VinInputDialog(getActivity(), vinPic, txt_Vin.getText().toString(), txt_Vin);
			vinDialog.show();
		}
	}

	@Override
	public boolean onReqSuccess(final AppHttpMethod httpMethod, final String whatUrl, Object response) {

		// startsWith also matches a request URL that carries extra text after the configured path.
		if (whatUrl.startsWith(HttpServerConfig.EPC_IMG_CODE)) { // epc信息.
			final List<PartInfo>  list = (List<PartInfo>) response;
			if (list != null && list.size() > 0) {
				AsyncTaskBase64Img task = new AsyncTaskBase64Img(new CallBackInterface() {
					@Override
					public Object callBack(Object obj) {
						// The callback ignores its argument and gives the adapter the same list
						// that was passed to execute.
						mAdapter.setData(list);
						return null;
					}
				});
				task.execute(list);
			} else {
				mAdapter.clearData();
				mListView.setEmptyView(tv_empty);
			}
		}

		// The superclass result is returned whichever branch ran.
		return super.onReqSuccess(httpMethod, whatUrl, response);
	}
}
