/*
 * Shows and edits two insurance records of the current car, and saves both with a PUT after each
 * change. init sends a GET keyed by the CAR_UUID stored in SP. onReqSuccess keeps the first result
 * and fills the ten text views, with the first row of views bound to form2 and the second row to
 * form1. Each edit, whether through a text dialog, the company popup or a date picker, updates a
 * view. saveInfo then copies every view back into insuranceResult, and saveBaseInfo fills in
 * missing company ids before the PUT. All edits are gated by the user's car edit permission.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.CommonInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.InsuranceResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.window.HeadSelectObjectPopupWindow;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CarSecureInfoFragment extends TabLazyFragment {
    @BindView(R.id.noValue1)
    TextView noValue1;
    @BindView(R.id.companyValue1)
    TextView companyValue1;
    @BindView(R.id.timesValue1)
    TextView timesValue1;
    @BindView(R.id.amountValue1)
    TextView amountValue1;
    @BindView(R.id.expireTimeValue1)
    TextView expireTimeValue1;
    @BindView(R.id.noValue2)
    TextView noValue2;
    @BindView(R.id.companyValue2)
    TextView companyValue2;
    @BindView(R.id.timesValue2)
    TextView timesValue2;
    @BindView(R.id.amountValue2)
    TextView amountValue2;
    @BindView(R.id.expireTimeValue2)
    TextView expireTimeValue2;


    @BindView(R.id.rl_noValue1)
    RelativeLayout rl_noValue1;
    @BindView(R.id.rl_companyValue1)
    RelativeLayout rl_companyValue1;
    @BindView(R.id.rl_timesValue1)
    RelativeLayout rl_timesValue1;
    @BindView(R.id.rl_amountValue1)
    RelativeLayout rl_amountValue1;
    @BindView(R.id.rl_expireTimeValue1)
    RelativeLayout mRlExpireTimeValue1;

    @BindView(R.id.rl_noValue2)
    RelativeLayout rl_noValue2;
    @BindView(R.id.rl_companyValue2)
    RelativeLayout rl_companyValue2;
    @BindView(R.id.rl_timesValue2)
    RelativeLayout rl_timesValue2;
    @BindView(R.id.rl_amountValue2)
    RelativeLayout rl_amountValue2;
    @BindView(R.id.rl_expireTimeValue2)
    RelativeLayout rl_expireTimeValue2;

    /**
     * Company ids from the last GET, 0 when the form or its id was missing; saveBaseInfo puts them
     * back when a save would send null or 0.
     */
    private int form1InsuranceId;
    private int form2InsuranceId;

    /**
     * Company ids picked in the popup; instanceId1 belongs to the first view row and so to form2,
     * instanceId2 to form1. They stay null until a company is picked.
     */
    Integer instanceId1;
    Integer instanceId2;

    @Override
    public int setLayoutId() {
        return R.layout.doc_car_secure;
    }

    /**
     * Filled from the GET, edited by saveInfo and sent as the PUT body; it is replaced by the
     * first GET result.
     */
    private InsuranceResult insuranceResult = new InsuranceResult();

    @Override
    public void init() {
        getSecureInfo();
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }


    private void getSecureInfo() {

        // The car is identified by the UUID stored under CAR_UUID, appended to the base URL.
        String url = HttpServerConfig.CAR_SERCURI_INFO_URL + SPUtil.readSP("CAR_UUID");

        addHttpReqLoad(AppHttpMethod.GET, url, InsuranceResult.class);
    }


    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // GET answers the initial load; any other method here is the PUT from saveBaseInfo, so
        // that branch only reports success.
        if (AppHttpMethod.GET == httpMethod) {
            // The response is treated as a list and only its first element is used; a null or
            // empty list keeps the previous insuranceResult, and the views are filled either way.
            List<InsuranceResult> list = (List<InsuranceResult>) response;
            if (list != null && list.size() > 0) {
                insuranceResult = list.get(0);
                // A missing form or id becomes 0, the value saveBaseInfo treats as unset.
                form1InsuranceId = insuranceResult.getForm1() != null && insuranceResult.getForm1().getInsuranceId() != null ? insuranceResult.getForm1().getInsuranceId() : 0;
                form2InsuranceId = insuranceResult.getForm2() != null && insuranceResult.getForm2().getInsuranceId() != null ? insuranceResult.getForm2().getInsuranceId() : 0;
            }
            initTextView();
        } else {
            ToastUtil.showLong("保存成功");
        }

        return true;
    }


    private void showInstance(final int type) {

        // The popup is built on each call with the insurance endpoint and result type; if it
        // reports that it is still loading, only a wait message is shown.
        final HeadSelectObjectPopupWindow inswin = new HeadSelectObjectPopupWindow<>(HttpServerConfig.insurance, CommonInsuranceResult.class);

        if (inswin.isIsloading()) {
            ToastUtil.showLong("正在加载保险公司,请稍后");
        } else {
            // The popup is anchored to noValue1 for both rows; type 1 updates the first row, and
            // any other type updates the second.
            inswin.showBottom(noValue1, new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {

                    // A null selection changes nothing and saves nothing.
                    if (obj != null) {
                        CommonInsuranceResult insurance = ((CommonInsuranceResult) obj);
                        if (type == 1) {

                            instanceId1 = insurance.getId();
                            companyValue1.setText(insurance.getName());

                        } else {

                            instanceId2 = insurance.getId();
                            companyValue2.setText(insurance.getName());

                        }
                        // Saving right after a pick sends the new id, because the company text
                        // that saveInfo checks is now non-empty.
                        saveInfo();
                    }


                    return null;
                }
            }, "选择保险公司");
        }
    }


    @SuppressLint("SetTextI18n")
    private void initTextView() {

        // The first row of views shows form2 and the second row shows form1; saveInfo writes them
        // back with the same crossing.
        if (insuranceResult.getForm2() != null) {

            noValue1.setText(insuranceResult.getForm2().getNo());
            companyValue1.setText(insuranceResult.getForm2().getInsurance());
            // If the times value is a null object, the text becomes "null", and saveInfo skips
            // that text instead of parsing it.
            timesValue1.setText(String.valueOf(insuranceResult.getForm2().getTimes()));
            amountValue1.setText(insuranceResult.getForm2().getAmount() == null ? "" : String.valueOf(insuranceResult.getForm2().getAmount().doubleValue()));

            if (insuranceResult.getForm2().getExpireTime() != null) {
                // Expire times are epoch milliseconds; a null or non-positive value leaves the
                // view unchanged.
                if (insuranceResult.getForm2().getExpireTime() > 0) {
                    String date = DateUtil.formatDate(new Date(insuranceResult.getForm2().getExpireTime()));
                    expireTimeValue1.setText(date);
                }

            }

        }

        if (insuranceResult.getForm1() != null) {

            noValue2.setText(insuranceResult.getForm1().getNo());
            companyValue2.setText(insuranceResult.getForm1().getInsurance());
            timesValue2.setText(insuranceResult.getForm1().getTimes() + "");
            amountValue2.setText(insuranceResult.getForm1().getAmount() == null ? "" : insuranceResult.getForm1().getAmount().doubleValue() + "");

            if (insuranceResult.getForm1().getExpireTime() != null) {
                if (insuranceResult.getForm1().getExpireTime() > 0) {
                    String date = DateUtil.formatDate(new Date(insuranceResult.getForm1().getExpireTime()));
                    expireTimeValue2.setText(date);
                }

            }
        }
    }

    /**
     * One handler serves all ten rows; ids ending in 1 edit the first row of views, which maps to
     * form2.
     */
    @OnClick({R.id.rl_noValue1, R.id.rl_companyValue1, R.id.rl_timesValue1, R.id.rl_amountValue1, R.id.rl_expireTimeValue1,
            R.id.rl_noValue2, R.id.rl_companyValue2, R.id.rl_timesValue2, R.id.rl_amountValue2, R.id.rl_expireTimeValue2})
    public void onClick(View view) {

        // Every row, including the company and date rows, is blocked without the car edit
        // permission.
        if (!UserSingle.getInstance().editCarInfoAble()) {
            showRemaindDialog(-1, "您没有编辑权限");
        } else {
            switch (view.getId()) {
                case R.id.rl_noValue1:// 保险单号

                    // Type 1 opens a plain text dialog; type 2, used for times and amounts, opens
                    // a decimal number dialog.
                    setInsuranceData("保险单号", "输入保单单号", noValue1, 1);
                    break;
                case R.id.rl_noValue2:// 保险单号

                    setInsuranceData("保险单号", "输入保单单号", noValue2, 1);
                    break;
                case R.id.rl_companyValue1:// 保险公司

                    showInstance(1);

                    break;

                case R.id.rl_companyValue2:// 保险公司

                    showInstance(2);

                    break;

                case R.id.rl_timesValue1:// 使用次数

                    setInsuranceData("保险使用次数", "输入保险使用次数", timesValue1, 2);
                    break;
                case R.id.rl_timesValue2:// 使用次数

                    setInsuranceData("保险使用次数", "输入保险使用次数", timesValue2, 2);
                    break;
                case R.id.rl_amountValue1:// 保险金额

                    setInsuranceData("保险金额", "输入保险金额", amountValue1, 2);
                    break;
                case R.id.rl_amountValue2:// 保险金额

                    setInsuranceData("保险金额", "输入保险金额", amountValue2, 2);
                    break;
                case R.id.rl_expireTimeValue1:// 到期时间
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(),
                            CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // DatePicker months start at 0, so picking month index 2, day
                                    // 5 in year Y writes Y-3-5; saveInfo then parses this text
                                    // with DateUtil.parseDate.
                                    expireTimeValue1.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    saveInfo();
                                }
                            }
                    );

                    break;

                case R.id.rl_expireTimeValue2:// 到期时间
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(),
                            CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    expireTimeValue2.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    saveInfo();
                                }
                            }
                    );

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 保险相关数据设置
     *
     * @param titleValue
     * @param hintTextValue
     * @param tv
     */
    private void setInsuranceData(String titleValue, String hintTextValue, final TextView tv, int type) {

        // Empty input is ignored in both branches, so a field cannot be cleared from these
        // dialogs.
        if (type == 1) {

            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            String str = String.valueOf(input);
                            if (!TextUtils.isEmpty(str)) {
                                tv.setText(str);
                                saveInfo();
                            }
                        }
                    }).show();
        } else if (type == 2) {


            new MaterialDialog.Builder(getHoldingActivity())
                    .title(titleValue)
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input(hintTextValue, "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // The catch also covers saveInfo, whose number parsing can throw. The
                            // view text is set before that happens, so the old text is put back
                            // when the save is skipped.
                            final String oldText = tv.getText().toString();
                            try {


                                String str = String.valueOf(input);
                                if (!TextUtils.isEmpty(str)) {
                                    tv.setText(str);
                                    saveInfo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                tv.setText(oldText);
                                ToastUtil.showShort("请输入正确数字");
                            }
                        }
                    }).show();
        }
    }


    /**
     * 保险信息设置
     */
    private void saveInfo() {
        // Rebuilds both forms from all ten views on every edit, so one changed field sends both
        // records in full; the null guard covers the case where no GET result arrived.
        if (insuranceResult == null) {
            insuranceResult = new InsuranceResult();
        }

        CarInsuranceResult insurance1 = insuranceResult.getForm1();

        // Missing forms are created and attached here, which saveBaseInfo relies on when it reads
        // getForm1 and getForm2 without null checks.
        if (insurance1 == null) {
            insurance1 = new CarInsuranceResult();
            insuranceResult.setForm1(insurance1);
        }
        insurance1.setNo(noValue2.getText().toString());
        // The company id is written only when the company view has text. For a company loaded from
        // the server and not picked again, instanceId2 is still null, and saveBaseInfo then puts
        // back form1InsuranceId.
        if (!TextUtils.isEmpty(companyValue2.getText().toString())) {
            insurance1.setInsuranceId(instanceId2);
        }

        String times = timesValue2.getText().toString();
        if (!TextUtils.isEmpty(times) && !times.equals("null")) {

            // Integer.valueOf throws NumberFormatException on decimal text such as 1.5, which the
            // number dialog accepts.
            insurance1.setTimes(Integer.valueOf(times));
        }

        if (!TextUtils.isEmpty(amountValue2.getText().toString())) {
            // BigDecimal keeps the typed amount exactly, for example 1200.5; text it cannot parse
            // throws.
            insurance1.setAmount(new BigDecimal(amountValue2.getText().toString()));
        }
        if (!TextUtils.isEmpty(expireTimeValue2.getText().toString())) {
            // Parses the view text back to a Date and stores epoch milliseconds, the same unit
            // initTextView reads.
            Date date = DateUtil.parseDate(expireTimeValue2.getText().toString());
            insurance1.setExpireTime(date.getTime());
        }

        CarInsuranceResult insurance2 = insuranceResult.getForm2();
        if (insurance2 == null) {
            insurance2 = new CarInsuranceResult();
            insuranceResult.setForm2(insurance2);
        }
        // Mirrors the block above: the first row of views feeds form2, with instanceId1 as its
        // company id.
        insurance2.setNo(noValue1.getText().toString());
        if (!TextUtils.isEmpty(companyValue1.getText().toString())) {
            insurance2.setInsuranceId(instanceId1);
        }

        String times2 = timesValue1.getText().toString();
        if (!TextUtils.isEmpty(times2) && !times2.equals("null")) {

            insurance2.setTimes(Integer.valueOf(times2));
        }
        if (!TextUtils.isEmpty(amountValue1.getText().toString())) {
            insurance2.setAmount(new BigDecimal(amountValue1.getText().toString()));
        }
        if (!TextUtils.isEmpty(expireTimeValue1.getText().toString())) {
            Date date = DateUtil.parseDate(expireTimeValue1.getText().toString());
            insurance2.setExpireTime(date.getTime());
        }


        saveBaseInfo();
    }

    private void saveBaseInfo() {

        // A null or 0 company id is replaced by the id from the last GET. If form1 loaded with id
        // 7 and the user only changed the policy number, the PUT still carries 7, while a company
        // picked as 12 keeps 12.
        if (insuranceResult.getForm1().getInsuranceId() == null) {
            insuranceResult.getForm1().setInsuranceId(form1InsuranceId);
        } else {
            if (insuranceResult.getForm1().getInsuranceId() == 0) {
                insuranceResult.getForm1().setInsuranceId(form1InsuranceId);
            }
        }

        if (insuranceResult.getForm2().getInsuranceId() == null) {
            insuranceResult.getForm2().setInsuranceId(form2InsuranceId);
        } else {
            if (insuranceResult.getForm2().getInsuranceId() == 0) {
                insuranceResult.getForm2().setInsuranceId(form2InsuranceId);
            }
        }

        Log.d("zzz", insuranceResult.toString());


        // Sends the whole insuranceResult as the PUT body to the base URL; on success,
        // onReqSuccess shows the saved message.
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.CAR_SERCURI_INFO_URL, insuranceResult, null);
    }

}
