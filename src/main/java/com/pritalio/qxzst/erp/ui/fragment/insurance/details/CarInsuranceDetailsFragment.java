/*
 * Shows the insurance details of one vehicle, identified by a plate number that newInstance puts
 * into the arguments and onCreate reads back. init sets the toolbar and sends a GET request for
 * that plate. onReqSuccess takes the first record of the response, stores it in
 * mInsuranceDetailsResult, and fills the bound views and the coverage list from it. That stored
 * record is the state the later handlers share: the toolbar's right button offers an SMS or WeChat
 * reminder whose text getSendMsg builds from it, and tapping the call text dials its mobile
 * number.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.SendMsgDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.List;

public class CarInsuranceDetailsFragment extends ToolBarFragment {

    @BindView(R.id.txt_plateNo)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtPlateNo;
    @BindView(R.id.txt_owner_name)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtOwnerName;
    @BindView(R.id.txt_owner_phone)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtOwnerPhone;
    @BindView(R.id.txt_call_phone)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtCallPhone;
    @BindView(R.id.lyt_owner_phone)
    @SuppressWarnings("unused")
    LinearLayoutCompat mLytOwnerPhone;
    @BindView(R.id.txt_vin)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtVin;
    @BindView(R.id.txt_model_cars)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtModelCars;
    @BindView(R.id.txt_engine_no)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtEngineNo;
    @BindView(R.id.txt_register_time)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtRegisterTime;
    @BindView(R.id.txt_expired_insurance_date)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtExpiredInsuranceDate;
    @BindView(R.id.txt_expired_insurance_remain_day)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtExpiredInsuranceRemainDay;
    @BindView(R.id.txt_expired_insurance_company)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtExpiredInsuranceCompany;
    @BindView(R.id.txt_commercial_insurance_date)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtCommercialInsuranceDate;
    @BindView(R.id.txt_commercial_insurance_remain_day)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtCommercialInsuranceRemainDay;
    @BindView(R.id.txt_commercial_insurance_company)
    @SuppressWarnings("unused")
    AppCompatTextView mTxtCommercialInsuranceCompany;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Set only in onCreate from the arguments. fetchInsuranceDetails appends it to the request
     * URL, so it must be non-empty by the time that method runs.
     */
    private String mPlateNumber;


    /**
     * Starts as an empty record rather than null, so the toolbar and call handlers can read it
     * before the response arrives. Until then every getter returns null: onViewClicked does
     * nothing, and the reminder text shows -- for both end dates.
     */
    private InsuranceDetailsResult mInsuranceDetailsResult = new InsuranceDetailsResult();

    /**
     * The key written here, plateNumber, is the one onCreate reads back; if the two differ,
     * mPlateNumber stays null.
     */
    public static CarInsuranceDetailsFragment newInstance(String plateNumber) {
        Bundle args = new Bundle();
        args.putString("plateNumber", plateNumber);
        CarInsuranceDetailsFragment fragment = new CarInsuranceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPlateNumber stays null, and the later fetch throws instead of sending
        // a request.
        if (getArguments() != null) {
            this.mPlateNumber = getArguments().getString("plateNumber");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_car_insurance_details;
    }

    @Override
    public void init() {
        // The titles read "car insurance details" and "remind the owner"; the right title also
        // gets a message icon drawn to the left of its text.
        setMiddleTitle("车险详情");
        setRightTitle("提醒车主");
        getRightView().setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.t4_nav_faxiaoxi), null, null, null);
        // The views stay unfilled until onReqSuccess receives the response to this request.
        fetchInsuranceDetails();
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The dialog receives the stored mobile number, which is null until the details load. The
        // listener acts only on the type strings sms and weChat and ignores any other value.
        SendMsgDialog.create(this)
                .setPhone(mInsuranceDetailsResult.getMobile())
                .setListener(new SendMsgDialog.OnMsgClickListener() {
                    @Override
                    public void execute(String type) {
                        if (type.equals("sms")) {
                            //短信
                            sendMsg(mInsuranceDetailsResult.getMobile(), getSendMsg());
                        } else if (type.equals("weChat")) {
                            // The WeChat branch passes the reminder text with empty strings around
                            // it and, unlike the SMS branch, does not use the phone number.
                            UMShare(SHARE_MEDIA.WEIXIN, "", getSendMsg(), "", false);
                        }
                    }
                })
                .beginMsgDialog();
    }

    /**
     * Builds the reminder text from the stored record. Each end date is formatted down to the
     * second, or replaced by -- when null. For example, a record with ciEndDate set and biEndDate
     * null yields a message whose compulsory insurance (交强险) date is filled in and whose
     * commercial insurance (商业险) date reads --.
     */
    private String getSendMsg() {
        String ci_endDate;
        if (mInsuranceDetailsResult.getCiEndDate() != null) {
            ci_endDate = DateUtil.getDateTime(mInsuranceDetailsResult.getCiEndDate(), "yyyy-MM-dd HH:mm:ss");
        } else {
            ci_endDate = "--";
        }
        String bi_endDate;
        if (mInsuranceDetailsResult.getBiEndDate() != null) {
            bi_endDate = DateUtil.getDateTime(mInsuranceDetailsResult.getBiEndDate(), "yyyy-MM-dd HH:mm:ss");
        } else {
            bi_endDate = "--";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("温馨提示：尊敬的")
                .append(mInsuranceDetailsResult.getOwnerName() + ",")
                .append("您好！您的车牌号为")
                .append(mInsuranceDetailsResult.getLicenseNo())
                .append("的车辆交强险将于" + ci_endDate + "到期，")
                .append("商业险将于" + bi_endDate + "到期，")
                .append("为了保障您的正常使用，请及时续保");
        return sb.toString();

    }

    /**
     * TextUtils.isEmpty also covers null, so nothing happens before the record loads or when the
     * record has no number.
     */
    @OnClick(R.id.txt_call_phone)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(mInsuranceDetailsResult.getMobile())) {
            startTel(mInsuranceDetailsResult.getMobile());
        }
    }

    /**
     * A null or empty plate throws NullPointerException instead of sending a request. The URL
     * built here is what onReqSuccess later recognises by its prefix.
     */
    private void fetchInsuranceDetails() {
        if (TextUtils.isEmpty(mPlateNumber)) {
            throw new NullPointerException("Plate is null");
        }
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.INSURANCE_QUERY_DETAILS + "?plateNo=" + mPlateNumber, InsuranceDetailsResult.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The URL is matched by prefix because it was sent with ?plateNo= appended, so it never
        // equals the bare constant.
        if (whatUrl.startsWith(HttpServerConfig.INSURANCE_QUERY_DETAILS)) {
            // The response is treated as a list and only its first record is used. A null or empty
            // list leaves the previous record and the views unchanged.
            List<InsuranceDetailsResult> insuranceDetailsResultList = (List<InsuranceDetailsResult>) response;
            if (insuranceDetailsResultList != null && insuranceDetailsResultList.size() > 0) {
                this.mInsuranceDetailsResult = insuranceDetailsResultList.get(0);
                setInsuranceDetails(mInsuranceDetailsResult);

                List<InsuranceRiskResult> insuranceRiskResults = mInsuranceDetailsResult.getRiskEntities();
                // A layout manager and a new adapter are set only when there are coverage rows;
                // otherwise the RecyclerView is left as it was.
                if (insuranceRiskResults != null && insuranceRiskResults.size() > 0) {
                    InsuranceRiskAdapter insuranceRiskAdapter = new InsuranceRiskAdapter();
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
                    mRecyclerView.setAdapter(insuranceRiskAdapter);
                    insuranceRiskAdapter.setNewData(insuranceRiskResults);
                }
            }
        }
        // Reached for every URL, so the base class still handles this response after the views are
        // filled.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int promptType, String error, String response) {
        return super.onReqFailure(httpMethod, whatUrl, promptType, error, response);
    }

    @SuppressLint("SetTextI18n")
    private void setInsuranceDetails(InsuranceDetailsResult value) {
        mTxtPlateNo.setText("车牌号码：" + value.getLicenseNo());
        mTxtOwnerName.setText(value.getOwnerName());
        if (!TextUtils.isEmpty(value.getMobile())) {
            mTxtOwnerPhone.setText(value.getMobile());
            mLytOwnerPhone.setVisibility(View.VISIBLE);
        } else {
            mLytOwnerPhone.setVisibility(View.GONE);
        }
        mTxtVin.setText(value.getFrameNo());
        mTxtModelCars.setText(value.getParentvehname());
        mTxtEngineNo.setText(value.getEngineNo());
        if (value.getRegisterDate() != null) {
            mTxtRegisterTime.setText(DateUtil.getDateTime(value.getRegisterDate(), "yyyy-MM-dd"));
        } else {
            mTxtRegisterTime.setText("--");
        }

        if (value.getCiEndDate() != null) {
            mTxtExpiredInsuranceDate.setText(DateUtil.getDateTime(value.getCiEndDate(), "yyyy-MM-dd"));
        } else {
            mTxtExpiredInsuranceDate.setText("--");
        }
        if (value.getBiEndDate() != null) {
            mTxtCommercialInsuranceDate.setText(DateUtil.getDateTime(value.getBiEndDate(), "yyyy-MM-dd"));
        } else {
            mTxtCommercialInsuranceDate.setText("--");
        }
        // The compulsory and commercial rows both show the same supplierName.
        mTxtExpiredInsuranceCompany.setText(value.getSupplierName());
        mTxtCommercialInsuranceCompany.setText(value.getSupplierName());
        int ciStatus;
        // The status strings hold signed day counts. For example, 12 gives 剩余12天 (12 days left),
        // and -3 gives 逾期3天 (3 days overdue) through Math.abs. An empty or null status leaves the
        // text view as it was.
        if (!TextUtils.isEmpty(value.getCiStatus())) {
            ciStatus = Integer.parseInt(value.getCiStatus());
            if (ciStatus >= 0) {
                mTxtExpiredInsuranceRemainDay.setText("剩余" + ciStatus + "天");
            } else {
                mTxtExpiredInsuranceRemainDay.setText("逾期" + Math.abs(ciStatus) + "天");
            }
        }
        int cbiStatus;
        // The same day-count rule applies to the commercial insurance row.
        if (!TextUtils.isEmpty(value.getBiStatus())) {
            cbiStatus = Integer.parseInt(value.getBiStatus());
            if (cbiStatus >= 0) {
                mTxtCommercialInsuranceRemainDay.setText("剩余" + cbiStatus + "天");
            } else {
                mTxtCommercialInsuranceRemainDay.setText("逾期" + Math.abs(cbiStatus) + "天");
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, whose result handling relies on
        // receiving these callbacks.
        UMShareAPI.get(getHoldingActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
