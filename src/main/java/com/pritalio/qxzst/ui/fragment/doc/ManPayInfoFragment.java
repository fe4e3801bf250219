/*
 * Shows one owner's payment and credit details and lets a user with edit permission change a few
 * of them. onCreateView injects the views, locks the editable fields and sends a GET for the
 * current owner to ownerPayUrl plus the owner id. showPayResult copies the shared payResult into
 * the views. The right button toggles edit mode. Leaving edit mode copies the form back into
 * payResult and sends it with a PUT to the same URL, so payResult must already be set before the
 * first save.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.core.manager.SessionManager;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.OwnerPayResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.OrderOwnerVIPFragment;

public class ManPayInfoFragment extends TabMenuFragment {
	@ViewInject(R.id.creditAmountValue)
	TextView creditAmountView;
	@ViewInject(R.id.creditMonthsValue)
	TextView creditMonthsView;
	@ViewInject(R.id.invoiceTypeValue)
	ToggleButton invoiceTypeView;
	@ViewInject(R.id.invoiceTitleValue)
	TextView invoiceTitleView;
	@ViewInject(R.id.bankNoValue)
	TextView bankNoView;
	@ViewInject(R.id.paySumValue)
	TextView paySumView;
	@ViewInject(R.id.receTimesValue)
	TextView receTimesView;
	@ViewInject(R.id.maintainTimesValue)
	TextView maintainTimesView;
	@ViewInject(R.id.lastReceiveValue)
	TextView lastReceiveView;
	@ViewInject(R.id.backSurveyValue)
	TextView backSurveyView;
	@ViewInject(R.id.leftButton)
	TextView leftButton;
	@ViewInject(R.id.rightButton)
	TextView rightButton;

	
	/**
	 * Starts false, so the fields are locked until the first edit click; setFieldsEnabled reads
	 * it, so the flag must be changed before that call.
	 */
	boolean editing;

	
	/**
	 * Only these four inputs follow edit mode; the credit amount and the counter views are never
	 * enabled or disabled here.
	 */
	private void setFieldsEnabled(){
		creditMonthsView.setEnabled(editing);
		invoiceTypeView.setEnabled(editing);
		;
		invoiceTitleView.setEnabled(editing);
		;
		bankNoView.setEnabled(editing);
		;
	}
	
	@Override
	public boolean handleMessage(Object msg) {
		return false;
	}
	

	OwnerPayResult payResult;

	@OnClick({ R.id.leftButton ,R.id.rightButton})
	public void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			showFragmentReverse(new OrderOwnerVIPFragment(), 2);
			break;
		case R.id.rightButton:
		{
			
			// The check runs on every click, so a user without edit permission can neither enter
			// nor leave edit mode, and nothing is saved.
			if(!PermissionManager.getInstance().hasEditPermission()){
				showDialog(-1, "您没有编辑权限");
				return;
			}
			
			if (editing) {
                editing = false;

				rightButton.setText("编辑资料");
				setFieldsEnabled();
				// Saving happens only on the click that leaves edit mode, after the fields have
				// been locked again.
				readFormIntoResult();
			} else {
                editing = true;

				rightButton.setText("保存资料");
				
				setFieldsEnabled();
				creditMonthsView.requestFocus();
				ActivityUtils.showSoftInput(getActivity());
				
			}
		}			
			break;
		}
	}
	
	private void loadPayInfo(){
		 showProgress();
	        // The owner id is appended directly to the base URL, giving the same address that
	        // submitPayResult uses for the PUT.
	        String url  = new StringBuilder().append(requestKeys.ownerPayUrl).append(SessionManager.getInstance().getCurrentOwner().getOnwerId()).toString();
	        HttpClient.request(HttpMethod.GET,url , new StockOverStockRefreshListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.doc_man_pay, null);
		ViewUtils.inject(this, v);
		
		leftButton.setText("他的套餐优惠");
		rightButton.setText("编辑资料");
		setFieldsEnabled();
		loadPayInfo();
		return v;
	}

	
	final void showPayResult(){
		 // A null credit amount shows as empty text; otherwise the double form is shown, so an
		 // amount of 1500 appears as "1500.0".
		 creditAmountView.setText(payResult.getCreditAmount()!=null?payResult.getCreditAmount().doubleValue()+"":"");;;
		 creditMonthsView.setText(payResult.getCreditMonths()+"");
		// Only type 0 checks the toggle; any other value leaves it as it was, and
		// readFormIntoResult maps checked back to 0 and unchecked to 1.
		if( payResult.getInvoiceType()==0){
			invoiceTypeView.setChecked(true);
		}
		 invoiceTitleView.setText(payResult.getInvoiceTitle());
		 bankNoView.setText(payResult.getBankNo());
		 // A null pay sum leaves whatever text the view already had.
		 if( payResult.getPaySum()!=null){
			 paySumView.setText(payResult.getPaySum().doubleValue()+"");
		 }
		 receTimesView.setText(payResult.getReceTimes()+"");
		 maintainTimesView.setText(payResult.getMaintainTimes()+"");
		 lastReceiveView.setText(payResult.getLastReceive()+"");
		 backSurveyView.setText(payResult.getBackSurveyName());
	}
	private void readFormIntoResult(){
		// The owner id is taken from the current session on every save and overwrites whatever
		// payResult held.
		payResult.setOwnerId(SessionManager.getInstance().getCurrentOwner().getOnwerId());
		// Empty, non-numeric or out-of-range credit months keeps the previous value.
		if(!TextUtils.isEmpty( creditMonthsView.getText().toString())){
			try {
				payResult.setCreditMonths( Integer.valueOf(creditMonthsView.getText().toString()));
			} catch (NumberFormatException e) {
				// keep the previous value
			}
		}
		
		payResult.setInvoiceTitle(invoiceTitleView.getText().toString());
		payResult.setBankNo(bankNoView.getText().toString());
		if( invoiceTypeView.isChecked()){
			payResult.setInvoiceType(0);
		}else{
			payResult.setInvoiceType(1);
		}
		submitPayResult();
	}
	private void submitPayResult(){
		showProgress();
        String url  = new StringBuilder().append(requestKeys.ownerPayUrl).append(SessionManager.getInstance().getCurrentOwner().getOnwerId()).toString();
        HttpClient.requestWithBody(HttpMethod.PUT,url ,payResult, new StockOverStockListCallback(this));
	}
}
