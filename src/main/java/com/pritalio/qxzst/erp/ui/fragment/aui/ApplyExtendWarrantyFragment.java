/*
 * Loads an existing extended-warranty application by the uuid in the arguments, fills the form,
 * collects five photos and a register date, then validates and posts everything as one multipart
 * request. init calls fetchApplyData; the loaded record comes back through onReqSuccess into
 * setViewData, which stores mResult1, registerDate, brandId, brand and price. Each photo click
 * sets imgType before opening the picker, and doTakePhoto uses it to file the chosen image into
 * one of the five slots. On submit, fetchUploadData runs checkForm and then getStringRequest,
 * which reads mResult1, so the loaded record must have arrived first; mHttpListener handles the
 * reply.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.jph.takephoto.model.TImage;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.service.nohttp.CallServer;
import com.pritalio.qxzst.erp.service.nohttp.HttpListener;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiApplyResult;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * AUI保养延保申请发送界面
 */
public class ApplyExtendWarrantyFragment extends ToolBarFragment {

    /**
     * Request code that onActivityResult matches to read a car-model selection from the returned
     * intent.
     */
    private static final int REQUEST_CODE_MODEL = 1001;
    /**
     * Photo slot for the next picked image, 0 to 4 as set in onViewClicked; -1 means no slot, and
     * doTakePhoto ignores any value that has no case.
     */
    private int imgType = -1;
    /**
     * Unit price, taken from the loaded record or from the car-model selection; it is added to the
     * request only when non-null.
     */
    private BigDecimal price;

    @BindView(R.id.txt_plateNo)
    AppCompatTextView mTxtPlateNo;
    @BindView(R.id.txt_vin)
    AppCompatTextView mTxtVin;
    @BindView(R.id.txt_carModel)
    AppCompatTextView mTxtCarModel;
    @BindView(R.id.txt_register_time)
    AppCompatTextView mTxtRegisterTime;
    @BindView(R.id.edt_ownerName)
    AppCompatEditText mEdtOwnerName;
    @BindView(R.id.edt_ownerPhone)
    AppCompatEditText mEdtOwnerPhone;
    /**
     * Editable repair-shop phone despite its prefix; it is required by checkForm and sent trimmed
     * as fixPhoneNo.
     */
    @BindView(R.id.txt_phone)
    AppCompatEditText txt_phone;
    @BindView(R.id.edt_km)
    AppCompatEditText mEdtKm;
    /**
     * Premium input; it must be non-blank to pass checkForm and is parsed as a BigDecimal on
     * submit.
     */
    @BindView(R.id.edt_baofei)
    AppCompatEditText edt_baofei;
    @BindView(R.id.radio_you_status)
    RadioGroup radio_you_status;

    @BindView(R.id.img_aui_car)
    AppCompatImageView mImgAuiCar;
    @BindView(R.id.img_mileage)
    AppCompatImageView mImgMileage;
    @BindView(R.id.img_driving)
    AppCompatImageView mImgDriving;
    @BindView(R.id.img_oil)
    AppCompatImageView mImgOil;
    @BindView(R.id.img_statements)
    AppCompatImageView mImgStatements;

    @BindView(R.id.btn_common)
    Button mBtnCommon;
    @BindView(R.id.txt_baoqi)
    AppCompatTextView txt_baoqi;
    @BindView(R.id.txt_mianpei)
    AppCompatTextView txt_mianpei;
    /**
     * Shows the amount with a trailing 元; getStringRequest reads this text back and strips the
     * suffix.
     */
    @BindView(R.id.txt_peixian)
    AppCompatTextView txt_peixian;
    /**
     * Stays 0 until setViewData or a car-model selection replaces it; sent as an int.
     */
    private Integer brandId = 0;
    private String brand;
    private String uuid;

    /**
     * Each photo file stays null until its slot is picked, and checkForm rejects the form while
     * any of the five is null.
     */
    private File mFileDriving = null;
    private File mFileMileage = null;
    private File mFileOil = null;
    private File mFileAuiCar = null;
    private File mFileStatements = null;
    /**
     * Register date in epoch milliseconds, set by setViewData or the date picker; 0 from the
     * server means no date is shown.
     */
    private long registerDate;
    /**
     * Record loaded from the server; getStringRequest takes plate, deductible, deadline and car
     * model from it rather than from the views.
     */
    private AuiApplyResult mResult1;
    private String auiDeadline;
    @BindView(R.id.look)
    RelativeLayout look;

    public ApplyExtendWarrantyFragment() {
    }

    /**
     * Puts the uuid into the arguments so that onCreate can read it back, even after the fragment
     * is recreated.
     */
    public static ApplyExtendWarrantyFragment newInstance(String uuid) {
        Bundle args = new Bundle();
        args.putString("uuid", uuid);
        ApplyExtendWarrantyFragment fragment = new ApplyExtendWarrantyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            uuid = arguments.getString("uuid");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_apply_extend_warranty;
    }

    @Override
    public void init() {
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckSecurityDialog checkSecurityDialog = new CheckSecurityDialog(getHoldingActivity());
                checkSecurityDialog.show();
            }
        });

        setMiddleTitle("填写凭证");
        mBtnCommon.setText("确认提交");
        // Starts the load; the form stays empty until onReqSuccess delivers the record.
        fetchApplyData();
    }

    /**
     * Copies the record into the fields used on submit and into the views. Optional values are
     * written only when present, so the layout's empty text stays otherwise.
     */
    private void setViewData(AuiApplyResult result) {
        mResult1 = result;
        registerDate = result.getRegisterDate();
        brandId = result.getBrandId();
        brand = result.getBrand();

        mTxtPlateNo.setText(result.getPlateNo());
        mTxtVin.setText(result.getVin());
        mTxtCarModel.setText(result.getBrand());
        mEdtOwnerName.setText(result.getOwnerName());
        mEdtOwnerPhone.setText(result.getMobile());
        if (result.getFixPhoneNo() != null) {
            txt_phone.setText(result.getFixPhoneNo());
        }
        if (result.getMileage() != null) {
            mEdtKm.setText(String.valueOf(result.getMileage()));
        }
        brandId = result.getBrandId();
        price = result.getPrice();
        if (result.getAuiDeadline() != null) {
            txt_baoqi.setText(result.getAuiDeadline());
        }
        if (result.getDeductible() != null) {
            txt_mianpei.setText(result.getDeductible() + "元");
        }
        // The amount must be non-null and non-empty; for example 5000 is shown as "5000元".
        if (result.getAmount() != null && !result.getAmount().equals("")) {
            txt_peixian.setText(result.getAmount() + "元");
        }
        if (result.getPremium() != null) {
            edt_baofei.setText((result.getPremium()) + "");
        }
        // Formats milliseconds as year年month月day日 with zero-padding, unlike the dash form the date
        // picker writes; checkForm only needs the text to be non-empty.
        if (result.getRegisterDate() != 0) {
            Date data1 = new Date(result.getRegisterDate());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            String format = sdf1.format(data1);
            mTxtRegisterTime.setText(format);
        }

        // oilType 2 checks radio_aui2 and every other value checks radio_aui1, matching the 1/2
        // mapping used on submit.
        if (result.getOilType() == 2) {
            radio_you_status.check(R.id.radio_aui2);
        } else {
            radio_you_status.check(R.id.radio_aui1);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MODEL:
                    // Expects at least three entries: index 0 supplies brand id and name, index 1
                    // the series name, index 2 the model name and price. brand becomes the names
                    // at 0 and 1 joined by a space.
                    List<CarTypePojo> selectedCarMode = (List<CarTypePojo>) data.getSerializableExtra
                            ("CAR_MODELS");
                    mTxtCarModel.setText(selectedCarMode.get(2).getName());
                    brandId = selectedCarMode.get(0).getId();
                    price = selectedCarMode.get(2).getPrice();
                    brand = selectedCarMode.get(0).getName() + " " + selectedCarMode.get(1).getName();
                    break;
            }
        }
    }

    /**
     * Only the first asset is used: its original path is shown in the slot's image view and kept
     * as a File, replacing any earlier pick for that slot.
     */
    @Override
    public void doTakePhoto(ArrayList<TImage> assets) {
        super.doTakePhoto(assets);
        if (assets != null && assets.size() > 0) {
            String path = assets.get(0).getOriginalPath();
            switch (imgType) {
                case 0:
                    ViewUtil.showImg(mImgDriving, path);
                    mFileDriving = FileUtils.getFileByPath(path);
                    break;
                case 1:
                    ViewUtil.showImg(mImgMileage, path);
                    mFileMileage = FileUtils.getFileByPath(path);
                    break;
                case 2:
                    ViewUtil.showImg(mImgOil, path);
                    mFileOil = FileUtils.getFileByPath(path);
                    break;
                case 3:
                    ViewUtil.showImg(mImgAuiCar, path);
                    mFileAuiCar = FileUtils.getFileByPath(path);
                    break;
                case 4:
                    ViewUtil.showImg(mImgStatements, path);
                    mFileStatements = FileUtils.getFileByPath(path);
                    break;
            }
        }
    }

    /**
     * 表单校验
     */
    private boolean checkForm() {
        // Checks run in a fixed order and stop at the first failure: car model, register time,
        // repair phone and premium are reported by toast; mileage, owner name and mobile get an
        // inline error and are made focusable; the five photos are checked last.
        String brand = mTxtCarModel.getText().toString();
        String mileageStr = mEdtKm.getText().toString();
        String ownerName = mEdtOwnerName.getText().toString();
        String mobile = mEdtOwnerPhone.getText().toString();
        String telephone = txt_phone.getText().toString().trim();

        if (TextUtils.isEmpty(brand)) {
            ToastUtil.showShort("请选择车型车系");
            return false;
        } else if (TextUtils.isEmpty(mTxtRegisterTime.getText().toString())) {
            ToastUtil.showShort("请选择注册时间");
            return false;
        } else if (txt_phone.getText().toString().trim().equals("")) {
            ToastUtil.showShort("请输入修理厂电话");
            return false;
        } else if (edt_baofei.getText().toString().trim().equals("")) {
            ToastUtil.showShort("请输入保费");
            return false;
        } else {
            if (TextUtils.isEmpty(mileageStr)) {
                mEdtKm.setError("请输入车辆里程");
                mEdtKm.setFocusable(true);
                mEdtKm.setFocusableInTouchMode(true);
                return false;
            } else {
                // Clearing the error lets a corrected field drop its stale message on the next
                // attempt.
                mEdtKm.setError(null);
            }

            if (TextUtils.isEmpty(ownerName)) {
                mEdtOwnerName.setError("请输入客户姓名");
                mEdtOwnerName.setFocusable(true);
                mEdtOwnerName.setFocusableInTouchMode(true);
                return false;
            } else {
                mEdtOwnerName.setError(null);
            }

            if (TextUtils.isEmpty(mobile)) {
                mEdtOwnerPhone.setError("请输入客户电话");
                mEdtOwnerPhone.setFocusable(true);
                mEdtOwnerPhone.setFocusableInTouchMode(true);
                return false;
            } else {
                mEdtOwnerPhone.setError(null);
            }

            if (mFileDriving == null) {
                ToastUtil.showShort("请上传行驶证照片");
                return false;
            }

            if (mFileMileage == null) {
                ToastUtil.showShort("请上传里程表照片");
                return false;
            }

            if (mFileOil == null) {
                ToastUtil.showShort("请上传换油中油柱照片");
                return false;
            }

            if (mFileAuiCar == null) {
                ToastUtil.showShort("请上传AUI油品+车辆照片");
                return false;
            }

            if (mFileStatements == null) {
                ToastUtil.showShort("请上传结算单照片");
                return false;
            }

            return true;
        }
    }

    /**
     * 上传
     */
    private void fetchUploadData() {
        // The request is built only after validation passes, so it never sees an empty premium or
        // mileage.
        if (checkForm()) {
            Request<String> request = getStringRequest();

            CallServer.getRequestInstance().add(getHoldingActivity(), 0, request, mHttpListener, true);
        }
    }

    /**
     * 获取申请参数
     */
    private void fetchApplyData() {
        // The uuid is appended to the base path, and onReqSuccess recognises the reply by that
        // base prefix.
        String whatUrl = HttpServerConfig.EXTEND_WARRANTY_APPLY_UI + uuid;
        addHttpReqLoad(AppHttpMethod.GET, whatUrl, AuiApplyResult.class);
    }

    @NonNull
    private Request<String> getStringRequest() {
        String url = HttpServerConfig.EXTEND_WARRANTY_APPLY;
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("plateNo", mResult1.getPlateNo());
        request.add("orderNo", uuid);
        request.add("vin", mTxtVin.getText().toString());
        request.add("brandId", brandId.intValue());
        request.add("brand", brand);
        // The premium text is known to be non-blank, but text that is not a decimal number makes
        // BigDecimal throw NumberFormatException here.
        BigDecimal bigBaofei = new BigDecimal(edt_baofei.getText().toString().trim());

        request.add("premium", bigBaofei.doubleValue());

        // The amount is read back from its display text, for example "5000元": end is 4, "5000"
        // parses to 5000, sent as 5000.0. With no 元, or 元 at the start, end is -1 or 0 and amount
        // is left out; a decimal such as "12.5元" makes parseInt throw.
        String peixian = txt_peixian.getText().toString().trim();
        int end = peixian.indexOf("元");
        if (end > 0) {
            int amount = Integer.parseInt(peixian.substring(0, end));

            request.add("amount", (new BigDecimal(amount)).doubleValue());
        }

        // The deductible comes from the loaded record, not from the text shown.
        if (mResult1.getDeductible() != null) {
            request.add("deductible", mResult1.getDeductible().doubleValue());
        }

        request.add("auiDeadline", mResult1.getAuiDeadline());
        request.add("carModel", mResult1.getCarModel());

        // The checked radio maps back to the code: radio_aui1 gives 1, anything else gives 2.
        request.add("oilType", radio_you_status.getCheckedRadioButtonId() == R.id.radio_aui1 ? 1 : 2);

        if (price != null) {
            request.add("price", price.doubleValue());
        }

        request.add("registerDate", registerDate);
        // Mileage is non-empty after checkForm and is parsed as an int from the untrimmed text.
        request.add("mileage", Integer.parseInt(mEdtKm.getText().toString()));
        request.add("ownerName", mEdtOwnerName.getText().toString());
        request.add("mobile", mEdtOwnerPhone.getText().toString());

        request.add("fixPhoneNo", txt_phone.getText().toString().trim());

        // All five photos are required by checkForm, so each of these parts is normally added; the
        // null checks only guard against building the request without validation.
        if (mFileDriving != null) {
            request.add("drivingLicensePicture", new FileBinary(mFileDriving));
        }
        if (mFileMileage != null) {
            request.add("odometerPicture", new FileBinary(mFileMileage));
        }
        if (mFileOil != null) {
            request.add("oilPicture", new FileBinary(mFileOil));
        }
        if (mFileAuiCar != null) {
            request.add("auiCarPicture", new FileBinary(mFileAuiCar));
        }
        if (mFileStatements != null) {
            request.add("finalStatementPicture", new FileBinary(mFileStatements));
        }
        return request;
    }

    /**
     * Parses the body into BaseModel; a parse failure leaves it null, so status becomes 0 and no
     * toast is shown. Status 200 reports success and leaves the screen; any other status shows the
     * server's message.
     */
    HttpListener<String> mHttpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.d("response", response.get());
            BaseModel baseMode = null;
            try {
                baseMode = JSON.parseObject(response.get(), BaseModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int status = baseMode != null ? baseMode.getStatus() : 0;
            if (status == 200) {// 提交成功
                ToastUtil.showShort("申请发送成功");
                returnBack();
            } else {
                if (baseMode != null) {
                    ToastUtil.showShort(baseMode.getMessage());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A transport failure gives one fixed message, whatever the cause.
            ToastUtil.showShort("申请发送失败");
        }
    };

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Matching by prefix lets any uuid suffix through; the response is treated as a list and
        // only its first element is used, so an empty list leaves the form blank. Every reply is
        // still passed to the superclass.
        if (whatUrl.startsWith(HttpServerConfig.EXTEND_WARRANTY_APPLY_UI)) {
            List<AuiApplyResult> list = (List<AuiApplyResult>) response;
            if (list != null && list.size() > 0) {
                AuiApplyResult applyResult = list.get(0);
                setViewData(applyResult);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @OnClick({R.id.btn_common, R.id.txt_register_time, R.id.img_driving, R.id.img_mileage, R.id.img_oil,
            R.id.img_aui_car, R.id.img_statements, R.id.txt_carModel})
    public void onViewClicked(View view) {
        // Dispatches the bound clicks: submit, the register-date picker, and the five photo slots.
        switch (view.getId()) {
            case R.id.btn_common:// 确认提交
                fetchUploadData();
                break;
            case R.id.txt_register_time:
                DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new
                        DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picker's month is zero-based, so 1 is added; the text is not
                                // zero-padded and is turned into milliseconds with DateUtil using
                                // the yyyy-MM-dd pattern.
                                String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                                mTxtRegisterTime.setText(date);
                                // date转long
                                registerDate = DateUtil.getLongtime(date, "yyyy-MM-dd");
                            }
                        });
                break;
            case R.id.img_driving:
                // Slots map as 0 driving licence, 1 odometer, 2 oil, 3 AUI car, 4 statement;
                // imgType is set before the picker opens so that doTakePhoto knows where the
                // result belongs.
                imgType = 0;
                onPickFromGalleryCapture();
                break;
            case R.id.img_mileage:
                imgType = 1;
                onPickFromGalleryCapture();
                break;
            case R.id.img_oil:
                imgType = 2;
                onPickFromGalleryCapture();
                break;
            case R.id.img_aui_car:
                imgType = 3;
                onPickFromGalleryCapture();
                break;
            case R.id.img_statements:
                imgType = 4;
                onPickFromGalleryCapture();
                break;
        }
    }
}
