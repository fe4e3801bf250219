/*
 * Shows one extended-warranty record that arrives as a Parcelable. newInstance stores the record
 * in the fragment arguments under "auiResult", and onCreate reads it back into mAuiExtendResult.
 * init then sets the title, fills the bound text and image views from the record, and loads its
 * repair orders into the list. Taps on three underlined texts either open a details dialog or dial
 * the hotline number from the same record. The @BindView fields are filled by
 * ExtendWarrantyOrderFragment_ViewBinding, which also routes those taps to onViewClicked.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.adapter.ExtendWarrantyOrderAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 变速箱延保
 */
public class ExtendWarrantyOrderFragment extends ToolBarFragment {

    @BindView(R.id.txt_certificate_number)
    AppCompatTextView mTxtCertificateNumber;
    @BindView(R.id.txt_customer_name)
    AppCompatTextView mTxtCustomerName;
    @BindView(R.id.txt_carModel)
    AppCompatTextView mTxtCarModel;
    @BindView(R.id.txt_plateNo)
    AppCompatTextView mTxtPlateNo;
    @BindView(R.id.txt_mileage)
    AppCompatTextView mTxtMileage;
    @BindView(R.id.txt_vin)
    AppCompatTextView mTxtVin;
    @BindView(R.id.txt_guarantee_period)
    AppCompatTextView mTxtGuaranteePeriod;
    @BindView(R.id.txt_check_security)
    AppCompatTextView mTxtCheckSecurity;
    @BindView(R.id.txt_service_outlets)
    AppCompatTextView mTxtServiceOutlets;
    @BindView(R.id.txt_report_phone)
    AppCompatTextView mTxtReportPhone;
    @BindView(R.id.txt_claims_phone)
    AppCompatTextView mTxtClaimsPhone;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.img_driving)
    AllRoundImageView mImgDriving;
    @BindView(R.id.img_mileage)
    AllRoundImageView mImgMileage;
    @BindView(R.id.img_oil)
    AllRoundImageView mImgOil;
    @BindView(R.id.img_aui_car)
    AllRoundImageView mImgAuiCar;
    @BindView(R.id.img_statements)
    AllRoundImageView mImgStatements;
    @BindView(R.id.txt_driving)
    AppCompatTextView mTxtDriving;
    @BindView(R.id.txt_oil)
    AppCompatTextView mTxtOil;
    @BindView(R.id.txt_aui_car)
    AppCompatTextView mTxtAuiCar;
    @BindView(R.id.txt_statements)
    AppCompatTextView mTxtStatements;

    /**
     * Callers must pass a non-null record, because setViewData and initRecyclerview read it
     * without null checks. The "auiResult" key must match the one read in onCreate.
     */
    public static ExtendWarrantyOrderFragment newInstance(AuiExtendResult mAuiExtendResult) {
        Bundle args = new Bundle();
        args.putParcelable("auiResult", mAuiExtendResult);
        ExtendWarrantyOrderFragment fragment = new ExtendWarrantyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null until onCreate runs, and stays null there too if the fragment has no arguments.
     */
    private AuiExtendResult mAuiExtendResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        // The arguments are only missing when the fragment was built without newInstance.
        if (mBundle != null) {
            mAuiExtendResult = mBundle.getParcelable("auiResult");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_extend_warranty_order;
    }

    /**
     * Both steps read mAuiExtendResult, so they depend on onCreate having already loaded it. The
     * adapter gets its data only after the header views are filled.
     */
    @Override
    public void init() {
        setMiddleTitle("变速箱延保");


        setViewData();
        initRecyclerview();
    }

    /**
     * Created fresh in initRecyclerview. It holds the record's repair orders as its data.
     */
    private ExtendWarrantyOrderAdapter mAdapter;

    /**
     * The lint warning is suppressed because labels are built by string concatenation rather than
     * from resources.
     */
    @SuppressLint("SetTextI18n")
    private void setViewData() {
        mTxtCertificateNumber.setText("凭证号 : " + mAuiExtendResult.getVoucherNo());
        mTxtCustomerName.setText(mAuiExtendResult.getOwnerName());
        mTxtCarModel.setText(mAuiExtendResult.getBrandName());
        mTxtPlateNo.setText(mAuiExtendResult.getPlateNo());
        // The unit is appended directly, so a mileage of 12000 shows as "12000KM".
        mTxtMileage.setText(mAuiExtendResult.getMileage() + "KM");
        mTxtVin.setText(mAuiExtendResult.getVin());
        // DateUtil formats both dates with the same pattern, so the period reads as two yyyy.MM.dd
        // values.
        String eff = DateUtil.getDateTime(mAuiExtendResult.getEffectiveDate(), "yyyy.MM.dd");
        String exp = DateUtil.getDateTime(mAuiExtendResult.getExpiryDate(), "yyyy.MM.dd");
        // The period is the two dates joined by "-", followed by a fixed second line after the
        // newline.
        mTxtGuaranteePeriod.setText(eff + "-" + exp + "\n或赔付一次或两万公里，以先到为准");
        // Html.fromHtml wraps the text in <u> so it appears underlined, marking the three tappable
        // texts handled in onViewClicked.
        mTxtCheckSecurity.setText(Html.fromHtml("<u>" + "点击查看" + "</u>"));
        mTxtServiceOutlets.setText(mAuiExtendResult.getShopName());
        mTxtReportPhone.setText(Html.fromHtml("<u>" + mAuiExtendResult.getReportPhone() + "</u>"));
        mTxtClaimsPhone.setText(Html.fromHtml("<u>" + mAuiExtendResult.getClaimsPhone() + "</u>"));
        mTxtDriving.setText("行驶证照片");
        mTxtOil.setText("换油中油柱照片");
        mTxtAuiCar.setText("AUI油品+车辆照片");
        mTxtStatements.setText("结算单");

        // Each picture is loaded from the server only when its URL is non-empty. Otherwise the
        // image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(mAuiExtendResult.getDrivingLicensePicture()))
            ViewUtil.showImgFromServer(mImgDriving, mAuiExtendResult.getDrivingLicensePicture());
        if (!TextUtils.isEmpty(mAuiExtendResult.getOdometerPicture()))
            ViewUtil.showImgFromServer(mImgMileage, mAuiExtendResult.getOdometerPicture());
        if (!TextUtils.isEmpty(mAuiExtendResult.getOilPicture()))
            ViewUtil.showImgFromServer(mImgOil, mAuiExtendResult.getOilPicture());
        if (!TextUtils.isEmpty(mAuiExtendResult.getAuiCarPicture()))
            ViewUtil.showImgFromServer(mImgAuiCar, mAuiExtendResult.getAuiCarPicture());
        if (!TextUtils.isEmpty(mAuiExtendResult.getFinalStatementPicture()))
            ViewUtil.showImgFromServer(mImgStatements, mAuiExtendResult.getFinalStatementPicture());

    }

    private void initRecyclerview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExtendWarrantyOrderAdapter();
        mRecyclerview.setAdapter(mAdapter);
        // The empty view is set before any data, and setNewData is skipped when the repair-order
        // list is null or empty.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerview));
        if (mAuiExtendResult.getRepairOrder() != null && mAuiExtendResult.getRepairOrder().size() > 0) {
            mAdapter.setNewData(mAuiExtendResult.getRepairOrder());
        }
    }

    /**
     * Dispatches by view id. The dialog is built on the holding activity, and each phone number is
     * dialled through startTel only when it is non-empty, so tapping a blank number does nothing.
     */
    @OnClick({R.id.txt_check_security, R.id.txt_report_phone, R.id.txt_claims_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_check_security:
                //点击查看保障详情
                CheckSecurityDialog check = new CheckSecurityDialog(getHoldingActivity());
                check.show();
                break;
            case R.id.txt_report_phone:
                //报案热线
                if (!TextUtils.isEmpty(mAuiExtendResult.getReportPhone()))
                    startTel(mAuiExtendResult.getReportPhone());
                break;
            case R.id.txt_claims_phone:
                //理赔热线
                if (!TextUtils.isEmpty(mAuiExtendResult.getClaimsPhone()))
                    startTel(mAuiExtendResult.getClaimsPhone());
                break;
        }
    }
}
