/*
 * Shows and edits two insurance policies for the session's current car. The date dialogs title the
 * first policy as commercial insurance and the second as compulsory insurance. onCreateView starts
 * a GET for the car's insurance record, and fillForm copies the record held in insuranceResult
 * into two parallel sets of views. The edit button toggles the editing flag, which enables the
 * fields and unlocks the company and expiry pickers. A second press reads the views back into
 * insuranceResult through collectForm and sends the whole object with a PUT. Picked dates and
 * companies come back through a shared Handler and a PickCompanyCallback, both built with a
 * reference to this fragment.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.core.manager.SessionManager;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CarInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.CommonInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.InsuranceResult;
import com.pritalio.qxzst.ui.dialog.date.DatePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.PayWayPicker;

import java.math.BigDecimal;
import java.util.Date;

public class CarSecureInfoFragment extends TabMenuFragment {

    /**
     * Reports every message as unhandled, so messages passed here are left to the caller.
     */
    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    /**
     * Views whose names end in 1 belong to the first policy and those ending in 2 to the second;
     * each pair is filled, enabled and collected in the same order.
     */
    @ViewInject(R.id.noValue1)
    TextView formNoText1;

    @ViewInject(R.id.companyValue1)
    TextView formCompanyText1;

    @ViewInject(R.id.timesValue1)
    TextView formTimesText1;

    @ViewInject(R.id.expireTimeValue1)
    TextView formExpireText1;

    @ViewInject(R.id.amountValue1)
    TextView formAmountText1;

    @ViewInject(R.id.noValue2)
    TextView formNoText2;

    @ViewInject(R.id.companyValue2)
    TextView formCompanyText2;

    @ViewInject(R.id.timesValue2)
    TextView formTimesText2;

    @ViewInject(R.id.expireTimeValue2)
    TextView formExpireText2;

    @ViewInject(R.id.amountValue2)
    TextView formAmountText2;

    @ViewInject(R.id.editButton)
    TextView editButton;

    /**
     * Starts false, so the form opens read-only; it is true between the first and second press of
     * the edit button and gates every picker below.
     */
    boolean editing;

    @OnClick({ R.id.editButton, R.id.companyValue1, R.id.expireTimeValue1, R.id.companyValue2, R.id.expireTimeValue2 })
    public void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.editButton:
            // Permission is checked on every press, including the save press, so a user without it
            // can neither enter edit mode nor save.
            if(PermissionManager.getInstance().canEditCar())
            {
            if (editing) {
                editing = false;
                editButton.setText("编辑资料");
                // Fields are disabled before collectForm reads them, and the upload starts
                // immediately after. The expiry views are never toggled by setFieldsEnabled, so
                // they change only through the date dialogs.
                setFieldsEnabled();
                collectForm();
            } else {
                editing = true;
                editButton.setText("保存资料");
                setFieldsEnabled();
                formNoText1.requestFocus();
                ActivityUtils.hideSoftInput(getActivity());
            }
            }else{
            	showDialog(-1,"您没有编辑权限");
            }
            break;
        case R.id.companyValue1:
            if (editing) {
                ActivityUtils.hideSoftInput(getActivity());
                // The index tells PickCompanyCallback whether the picked company belongs to the
                // first or the second policy.
                showCompanyPicker(1);

            }
            break;
        case R.id.expireTimeValue1:
            if (editing) {
                // The view id passed here is what separates this expiry field from the second
                // policy's expiry dialog, which uses the same handler.
                DatePickerDialog dlg = new DatePickerDialog(getActivity(), "商业险到期", R.id.expireTimeValue1);
                dlg.setHandler(handler);
                dlg.show();
            }
            break;
        case R.id.companyValue2:
            if (editing) {
                ActivityUtils.hideSoftInput(getActivity());
                showCompanyPicker(2);
            }
            break;
        case R.id.expireTimeValue2:
            if (editing) {
                DatePickerDialog dlg = new DatePickerDialog(getActivity(), "交强险到期", R.id.expireTimeValue2);
                dlg.setHandler(handler);
                dlg.show();
            }
            break;
        }
    }

    /**
     * The handler keeps a reference to this fragment so a picked date can be written back into one
     * of the expiry views.
     */
    private Handler handler = new SecureDateHandler(this);

    /**
     * 显示保险公司列表
     */
    private void showCompanyPicker(int formIndex) {
        // A new picker is built on every tap and checked for loading at once. If the company list
        // is still loading, the user only gets a toast and must tap again.
        PayWayPicker picker = new PayWayPicker<>(ApiUrls.INSURANCE_COMPANIES, CommonInsuranceResult.class);
        if (picker.isLoading()) {
            ToastUtil.show("正在加载保险公司,请稍后");
        } else {
            picker.show(rootView, new PickCompanyCallback(this, formIndex), "选择保险公司");
        }
    }

    /**
     * Set in onCreateView and used as the anchor view for the company picker popup.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.doc_car_secure, null);
        ViewUtils.inject(this, rootView);
        // Run before loading so every field is disabled while editing is still false.
        setFieldsEnabled();

        loadInsurance();

        return rootView;
    }

    private void setFieldsEnabled() {
        formNoText1.setEnabled(editing);
        formCompanyText1.setEnabled(editing);
        formTimesText1.setEnabled(editing);
        formAmountText1.setEnabled(editing);

        formNoText2.setEnabled(editing);
        formCompanyText2.setEnabled(editing);
        formTimesText2.setEnabled(editing);
        formAmountText2.setEnabled(editing);
    }

    InsuranceResult insuranceResult;

    /**
     * The URL is the CAR_INSURANCE prefix with the current car's UUID appended; the progress
     * indicator is shown until the callback handles the reply.
     */
    private void loadInsurance() {
        showProgress();
        String api = ApiUrls.CAR_INSURANCE + SessionManager.getInstance().getCurrentCar().getCarUuid();
        HttpClient.request(HttpMethod.GET, api, new SecureInsuranceCallback(this));
    }

    /**
     * Set only by the company picker. collectForm copies it when it is set and the company text
     * for that form is non-empty.
     */
    Integer insuranceId1;

    /**
     * Same rule as insuranceId1, for the second policy's company.
     */
    Integer insuranceId2;

    /**
     * Requires insuranceResult to be set. Each policy is filled only when present, and a present
     * policy needs a non-null amount. The expiry view is written only for a positive timestamp,
     * otherwise it keeps its previous text.
     */
    final void fillForm() {
        if (insuranceResult.getForm1() != null) {
            formNoText1.setText(insuranceResult.getForm1().getNo());
            formCompanyText1.setText(insuranceResult.getForm1().getInsurance());
            formTimesText1.setText(insuranceResult.getForm1().getTimes() + "");
            // The amount is shown through doubleValue. For example, a BigDecimal of 1500 displays
            // as "1500.0", which collectForm later parses back as 1500.0 with one decimal place.
            formAmountText1.setText(insuranceResult.getForm1().getAmount().doubleValue() + "");

            if (insuranceResult.getForm1().getExpireTime() != null && insuranceResult.getForm1().getExpireTime() > 0) {
                String date = DateUtil.formatDate(new Date(insuranceResult.getForm1().getExpireTime()));
                formExpireText1.setText(date);
            }
        }
        if (insuranceResult.getForm2() != null) {
            formNoText2.setText(insuranceResult.getForm2().getNo());
            formCompanyText2.setText(insuranceResult.getForm2().getInsurance());
            formTimesText2.setText(insuranceResult.getForm2().getTimes() + "");
            formAmountText2.setText(insuranceResult.getForm2().getAmount().doubleValue() + "");

            if (insuranceResult.getForm2().getExpireTime() != null && insuranceResult.getForm2().getExpireTime() > 0) {
                String date = DateUtil.formatDate(new Date(insuranceResult.getForm2().getExpireTime()));
                formExpireText2.setText(date);
            }
        }
    }

    /**
     * Missing containers are created so a save works even if nothing was loaded. The policy number
     * is always overwritten, even with empty text. The other fields are written only when their
     * text is non-empty, so clearing a field keeps the old value. Integer.valueOf and new
     * BigDecimal throw NumberFormatException on text that is not numeric.
     */
    private void collectForm() {
        if (insuranceResult == null) {
            insuranceResult = new InsuranceResult();
        }

        CarInsuranceResult formResult = insuranceResult.getForm1();
        if (formResult == null) {
            formResult = new CarInsuranceResult();
            insuranceResult.setForm1(formResult);
        }

        formResult.setNo(formNoText1.getText().toString());

        // The company id is copied only after the picker has set it, so a company shown from the
        // loaded record keeps its existing id.
        if (!TextUtils.isEmpty(formCompanyText1.getText().toString()) && insuranceId1 != null) {
            formResult.setInsuranceId(insuranceId1);
        }

        if (!TextUtils.isEmpty(formTimesText1.getText().toString())) {
            formResult.setTimes(Integer.valueOf(formTimesText1.getText().toString()));
        }

        if (!TextUtils.isEmpty(formAmountText1.getText().toString())) {
            formResult.setAmount(new BigDecimal(formAmountText1.getText().toString()));
        }
        if (!TextUtils.isEmpty(formExpireText1.getText().toString())) {
            // Parsed back into epoch milliseconds, the same unit fillForm reads with
            // getExpireTime.
            formResult.setExpireTime(DateUtil.parseDate(formExpireText1.getText().toString()).getTime());
        }

        // The same steps repeat for the second policy, reusing the local variable.
        formResult = insuranceResult.getForm2();
        if (formResult == null) {
            formResult = new CarInsuranceResult();
            insuranceResult.setForm2(formResult);
        }
        formResult.setNo(formNoText2.getText().toString());

        if (!TextUtils.isEmpty(formCompanyText2.getText().toString()) && insuranceId2 != null) {
            formResult.setInsuranceId(insuranceId2);
        }

        if (!TextUtils.isEmpty(formTimesText2.getText().toString())) {
            formResult.setTimes(Integer.valueOf(formTimesText2.getText().toString()));
        }

        if (!TextUtils.isEmpty(formAmountText2.getText().toString())) {
            formResult.setAmount(new BigDecimal(formAmountText2.getText().toString()));
        }
        if (!TextUtils.isEmpty(formExpireText2.getText().toString())) {
            formResult.setExpireTime(DateUtil.parseDate(formExpireText2.getText().toString()).getTime());
        }

        uploadForm();
    }

    /**
     * The PUT goes to the CAR_INSURANCE prefix without the car UUID, and its body carries both
     * policies in one object.
     */
    private void uploadForm() {
        showProgress();
        HttpClient.requestWithBody(HttpMethod.PUT, ApiUrls.CAR_INSURANCE, insuranceResult, new UploadInsuranceCallback(this));
    }
}
