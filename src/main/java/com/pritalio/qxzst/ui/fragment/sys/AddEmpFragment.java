/*
 * Lets a user join a shop as a staff member. Shop details are read from a session string, shown in
 * the header, and sent by POST together with the typed phone, password and name. setupTeachBar
 * parses the session string while the view is built and fills the id fields that toggleTeachBar
 * later copies into the request, so the view must exist before the confirm button works.
 */
package com.pritalio.qxzst.ui.fragment.sys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.manager.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ValidateUtil;
import com.pritalio.qxzst.erp.model.sys.param.SpEmpTempParam;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**添加工作人员-申饰创建密码窗口**/
public class AddEmpFragment extends ContainerHeadFragment {
	@ViewInject(R.id.phoneValue) TextView phoneView;
	@ViewInject(R.id.pwdValue) TextView pwdView;
	@ViewInject(R.id.nameValue) TextView nameView;
	@ViewInject(R.id.comdis) TextView joinTipView;
	/**
	 * Raw session value spInfo: five fields joined by &.
	 */
	String tempInfo;
	/**
	 * Filled by setupTeachBar; areaId may be null.
	 */
	Integer spId,spShopId,areaId,  deptType;
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View resultView=inflater.inflate(R.layout.sys_create_sp_user_dialog, container);
		ViewUtils.inject(this,resultView);
		// The title starts empty and stays empty unless deptType is between 1 and 5.
		titleText.setText("");
		tempInfo = (String) SessionStore.get("spInfo");
		rightImage.setVisibility(View.GONE);		
		rightText.setVisibility(View.GONE);		
		leftSubText.setVisibility(View.GONE);
		setupTeachBar();
		return resultView;
	}

	private void setupTeachBar() {
		// Fields come in this order: areaId, spId, spShopId, deptType, shop name. For example,
		// null&7&12&3&North gives areaId null, spId 7, spShopId 12, deptType 3 and the third title
		// text.
		String[] infos = tempInfo.split("&");
		try{
			// The literal text null marks a missing area.
			if("null".equals(infos[0])){
				areaId=null;
			}else{
				areaId=Integer.valueOf(infos[0]);
			}
			spId = Integer.valueOf(infos[1]);
			spShopId = Integer.valueOf(infos[2]);
			deptType = Integer.valueOf(infos[3]);
			String shopName = (infos[4]);
			
			
			switch (deptType) {
			case 1:
				titleText.setText("\u524d\u53f0");
				break;
			case 2:
				titleText.setText("\u8f66\u95f4");
				break;
			case 3:
				titleText.setText("\u5e93\u623f");
				break;
			case 4:
				titleText.setText("\u8d22\u52a1");
				break;
			case 5:
				titleText.setText("\u7ecf\u7406\u5ba4");
				break;
			default:
				break;
			}
			joinTipView.setText("\u60a8\u5373\u5c06\u52a0\u5165:"+shopName);
		}catch(Exception e){
			e.printStackTrace();
			showDialog(-1, "\u6570\u636e\u6709\u88ab\u4e32\u6539\u7684\u5371\u9669,\u91cd\u65b0\u626b\u63cf");
			handleBack();
		}
	}

	@OnClick(R.id.confirmButton)
	public void applyHeadPadding(View view) {
		switch (view.getId()) {
		case R.id.confirmButton:
			// Builds the request from the stored fields and the inputs, and submits it only if
			// every check passes.
			SpEmpTempParam param=toggleTeachBar();
			if(validateForm(param))
				submitEmp(param);
			break;
		default:
			break;
		}	
	}

	private void submitEmp(SpEmpTempParam emp) {
		showProgress();
		// The built param is also handed to the callback.
		HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.addEmp, emp, new AddEmpSubmitCallback(this,emp));
	}

	/**
	 * Checks run in the order phone, password, name, and the first failure shows its dialog and
	 * returns false. The password needs at least 6 characters and the name at least 2, so a valid
	 * phone with password abc12 fails on its length of 5.
	 */
	private boolean validateForm(SpEmpTempParam emp){
		if (!TextUtils.isEmpty(phoneView.getText().toString())
				&& ValidateUtil.isMobile(phoneView.getText().toString())) {// 手机格式合法
			if (!TextUtils.isEmpty(pwdView.getText().toString())
					&& pwdView.getText().toString().length() >= 6) {// 密码合法
				if (!TextUtils.isEmpty(nameView.getText().toString())
						&& nameView.getText().toString().length() >= 2) {// 用户名合法
					return true;
				} else {
					showDialog(-1, "\u8f93\u5165\u6b63\u786e\u7684\u59d3\u540d");
				}
			} else {
				showDialog(-1, "\u5bc6\u7801\u5fc5\u987b\u5927\u4e8e6\u4f4d");
			}
		} else {
			showDialog(-1, "\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
		}
		return false;
	}

	private SpEmpTempParam toggleTeachBar() {
		SpEmpTempParam emp=new SpEmpTempParam();
		emp.setAreaId(areaId);
		emp.setSpId(spId);
		emp.setDeptType(deptType);
		emp.setSpShopId(spShopId);
		emp.setMobile(phoneView.getText().toString());
		emp.setPassword(pwdView.getText().toString());
		emp.setName(nameView.getText().toString());
		return emp;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}
}
