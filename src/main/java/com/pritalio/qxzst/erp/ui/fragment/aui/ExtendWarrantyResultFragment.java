/*
 * Displays a warranty-extension application passed in as a parcelable and, depending on its order
 * type, either locks the form or lets the user edit it, replace photos and resubmit. newInstance
 * puts the application in the arguments and onCreate reads it back. init copies its values into
 * the views and into brandId, brand, price and registerDate. Tapping a photo sets imgType and
 * opens the picker, and doTakePhoto uses imgType to put the chosen image into one view and one
 * File field. Submit runs checkForm, builds a POST from the views, the stored application and any
 * new files, and mHttpListener shows the outcome, calling returnBack on status 200.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.jph.takephoto.model.TImage;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.service.nohttp.CallServer;
import com.pritalio.qxzst.erp.service.nohttp.HttpListener;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.yanzhenjie.nohttp.BasicRequest;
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

import qiu.niorgai.StatusBarCompat;

/**
 * 延保申请结果界面
 */
public class ExtendWarrantyResultFragment extends ToolBarFragment {

    @BindView(R.id.txt_mileage)
    AppCompatTextView mTxtMileage;
    @BindView(R.id.img_mileage)
    AllRoundImageView mImgMileage;
    @BindView(R.id.txt_statements)
    AppCompatTextView mTxtStatements;
    @BindView(R.id.img_statements)
    AllRoundImageView mImgStatements;
    @BindView(R.id.edt_ownerName)
    AppCompatEditText mEdtOwnerName;
    @BindView(R.id.edt_ownerPhone)
    AppCompatEditText mEdtOwnerPhone;
    @BindView(R.id.txt_plateNo)
    AppCompatTextView mTxtPlateNo;
    @BindView(R.id.txt_vin)
    AppCompatTextView mTxtVin;
    @BindView(R.id.txt_carModel)
    AppCompatTextView mTxtCarModel;
    @BindView(R.id.txt_driving)
    AppCompatTextView mTxtDriving;
    @BindView(R.id.img_driving)
    AllRoundImageView mImgDriving;
    @BindView(R.id.txt_oil)
    AppCompatTextView mTxtOil;
    @BindView(R.id.img_oil)
    AllRoundImageView mImgOil;
    @BindView(R.id.txt_aui_car)
    AppCompatTextView mTxtAuiCar;
    @BindView(R.id.img_aui_car)
    AllRoundImageView mImgAuiCar;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.edt_km)
    AppCompatEditText mEdtKm;
    @BindView(R.id.txt_register_time)
    AppCompatTextView mTxtRegisterTime;
    @BindView(R.id.txt_reason)
    AppCompatTextView mTxtReason;
    @BindView(R.id.tong_status)
    ImageView tong_status;
    @BindView(R.id.txt_phone)
    AppCompatEditText txt_phone;
    @BindView(R.id.txt_baoqi)
    AppCompatTextView txt_baoqi;
    @BindView(R.id.txt_mianpei)
    AppCompatTextView txt_mianpei;
    @BindView(R.id.txt_peixian)
    AppCompatTextView txt_peixian;
    @BindView(R.id.edt_baofei)
    AppCompatEditText edt_baofei;
    @BindView(R.id.look)
    RelativeLayout look;
    @BindView(R.id.radio_you_status)
    RadioGroup radio_you_status;

    /**
     * Photo slot the next picked image belongs to: 0 driving licence, 1 odometer, 2 oil, 3 AUI
     * car, 4 statement. At -1, before any photo tap, doTakePhoto matches no case and ignores the
     * image.
     */
    private int imgType = -1;
    /**
     * These stay null until the user picks a new photo for that slot. init only shows the server's
     * images and never fills these, so only newly picked photos are uploaded.
     */
    private File mFileDriving = null;
    private File mFileMileage = null;
    private File mFileOil = null;
    private File mFileAuiCar = null;
    private File mFileStatements = null;
    /**
     * Copied from the application in init. Besides the layout switch there, it also decides
     * whether the register-date picker opens.
     */
    private int orderType;// 0 审核中  1未通过

    /**
     * Read from the arguments in onCreate. init and getStringRequest use it without a null check,
     * so the fragment needs the arguments set by newInstance.
     */
    private AuiExtendResult mAuiExtendResult;

    /**
     * Overwritten in init with the application's brand id. getStringRequest unboxes it with
     * intValue, so it has to be non-null by the time the user submits.
     */
    private Integer brandId=0;
    private String brand;
    private BigDecimal price;
    private String auiDeadline;
    /**
     * The application's register date, loaded by init and replaced by the register-date picker.
     */
    private long registerDate;

    /**
     * Stores the application under "auiResult", the same key onCreate reads back.
     */
    public static ExtendWarrantyResultFragment newInstance(AuiExtendResult auiExtendResult) {
        Bundle args = new Bundle();
        args.putParcelable("auiResult", auiExtendResult);
        ExtendWarrantyResultFragment fragment = new ExtendWarrantyResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, mAuiExtendResult stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mAuiExtendResult = args.getParcelable("auiResult");
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_extend_warranty_result;
    }

    /**
     * Fills every field from mAuiExtendResult, then sets the title, the status tag and which
     * controls are editable from orderType. Where an optional value is null, the view keeps its
     * layout text.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckSecurityDialog checkSecurityDialog=new CheckSecurityDialog(getHoldingActivity());
                checkSecurityDialog.show();
            }
        });

        brand=mAuiExtendResult.getBrand();
        mTxtPlateNo.setText(mAuiExtendResult.getPlateNo());
        mTxtVin.setText(mAuiExtendResult.getVin());
        mTxtCarModel.setText(mAuiExtendResult.getBrand());
        mEdtOwnerName.setText(mAuiExtendResult.getOwnerName());
        mEdtOwnerPhone.setText(mAuiExtendResult.getMobile());
        if (mAuiExtendResult.getFixPhoneNo()!=null){
            txt_phone.setText(mAuiExtendResult.getFixPhoneNo());
        }
        if (mAuiExtendResult.getMileage()!=null){
            mEdtKm.setText(String.valueOf(mAuiExtendResult.getMileage()));
        }
        brandId=mAuiExtendResult.getBrandId();
        price=mAuiExtendResult.getPrice();
        if (mAuiExtendResult.getAuiDeadline()!=null){
            txt_baoqi.setText(mAuiExtendResult.getAuiDeadline());
        }
        if (mAuiExtendResult.getDeductible()!=null){
            // The deductible and amount are shown as the number followed by "元", so 300 becomes
            // "300元". getStringRequest relies on this format when it reads the amount back.
            txt_mianpei.setText(mAuiExtendResult.getDeductible()+"元");
        }
        if (mAuiExtendResult.getAmount()!=null){
            txt_peixian.setText(mAuiExtendResult.getAmount()+"元");
        }
        if (mAuiExtendResult.getPremium()!=null){
            edt_baofei.setText(mAuiExtendResult.getPremium()+"");
        }
        // A register date of 0 counts as unset and leaves the label empty, and checkForm then
        // rejects the form until a date is picked.
        registerDate=mAuiExtendResult.getRegisterDate();
        if (registerDate!=0){
            Date date = new Date(mAuiExtendResult.getRegisterDate());
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            String da = format.format(date);
            mTxtRegisterTime.setText(da);
        }
        // An oil type of 2 selects radio_aui2 and any other value, 1 included, selects radio_aui1.
        // getStringRequest maps radio_aui1 back to 1 and everything else to 2.
        if (mAuiExtendResult.getOilType()==2){
            radio_you_status.check(R.id.radio_aui2);
        }else {
            radio_you_status.check(R.id.radio_aui1);
        }
        getMiddleView().setTextColor(ResourceUtils.getColor(R.color.black));
        StatusBarCompat.setStatusBarColor(getActivity(), ResourceUtils.getColor(R.color.white), 112);
        orderType = mAuiExtendResult.getOrderType();
        // Order type 0 (under review) hides the reason and the submit button and turns off photo
        // taps and text editing, so the form is read-only.
        if (orderType == 0) {
            tong_status.setImageResource(R.drawable.yanbao_tag_shenhezhong);
            setMiddleTitle("审核中");
            mTxtReason.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
            clickStatus(false);
            txt_phone.setEnabled(false);
            edt_baofei.setEnabled(false);
            mEdtKm.setEnabled(false);
            mEdtOwnerName.setEnabled(false);
            mEdtOwnerPhone.setEnabled(false);
            radio_you_status.setEnabled(false);
            // When there is no fixed phone number, any text the layout gives this field is
            // cleared.
            if (mAuiExtendResult.getFixPhoneNo()==null){
                txt_phone.setText("");
            }
        } else if (orderType == 1) {
            setMiddleTitle("未通过");
            tong_status.setImageResource(R.drawable.yanbao_tag_weitongguo);
            mTxtReason.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.VISIBLE);
            clickStatus(true);
        }
        // The reason text is set for every order type, but orderType 0 has already hidden it.
        mTxtReason.setText("未通过原因：" + mAuiExtendResult.getMessage());
        // For each picture, a non-empty server path is loaded into the view and the label drops
        // its "上传" (upload) prompt. An empty or null path keeps the upload prompt.
        if (!TextUtils.isEmpty(mAuiExtendResult.getDrivingLicensePicture())) {
            ViewUtil.showImgFromServer(mImgDriving, mAuiExtendResult.getDrivingLicensePicture());
            mTxtDriving.setText("行驶证照片");
        } else {
            mTxtDriving.setText("上传行驶证照片");
        }

        if (!TextUtils.isEmpty(mAuiExtendResult.getOdometerPicture())) {
            ViewUtil.showImgFromServer(mImgMileage, mAuiExtendResult.getOdometerPicture());
            mTxtMileage.setText("里程表照片");
        } else {
            mTxtMileage.setText("上传里程表照片");
        }

        if (!TextUtils.isEmpty(mAuiExtendResult.getOilPicture())) {
            ViewUtil.showImgFromServer(mImgOil, mAuiExtendResult.getOilPicture());
            mTxtOil.setText("换油中油柱照片");
        } else {
            mTxtOil.setText("上传换油中油柱照片");
        }

        if (!TextUtils.isEmpty(mAuiExtendResult.getAuiCarPicture())) {
            ViewUtil.showImgFromServer(mImgAuiCar, mAuiExtendResult.getAuiCarPicture());
            mTxtAuiCar.setText("AUI油品+车辆照片");
        } else {
            mTxtAuiCar.setText("上传AUI油品+车辆照片");
        }

        if (!TextUtils.isEmpty(mAuiExtendResult.getFinalStatementPicture())) {
            ViewUtil.showImgFromServer(mImgStatements, mAuiExtendResult.getFinalStatementPicture());
            mTxtStatements.setText("结算单");
        } else {
            mTxtStatements.setText("上传结算单");
        }
    }

    /**
     * Turns taps on all five photo views on or off together. Because onViewClicked handles these
     * taps, turning them off keeps the picker from opening.
     */
    private void clickStatus(boolean isClick) {
        mImgDriving.setClickable(isClick);
        mImgMileage.setClickable(isClick);
        mImgOil.setClickable(isClick);
        mImgAuiCar.setClickable(isClick);
        mImgStatements.setClickable(isClick);
    }

    @Override
    public void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.tab_back);
        toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    /**
     * Uses only the first returned image and replaces any earlier file for the slot given by
     * imgType.
     */
    @Override
    public void doTakePhoto(ArrayList<TImage> images) {
        super.doTakePhoto(images);
        if (images != null && images.size() > 0) {
            String path = images.get(0).getOriginalPath();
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
     * Sends nothing if checkForm fails. Otherwise the request is queued with what set to 0, and
     * the result arrives in mHttpListener.
     */
    private void fetchData() {
        if (checkForm()) {
            Request<String> request = getStringRequest();
            CallServer.getRequestInstance().add(getHoldingActivity(), 0, request, mHttpListener, true);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. The first four failures show
     * a toast, the next three put an error on the edit field, and the last requires a photo.
     */
    private boolean checkForm() {
        String carModel = mTxtCarModel.getText().toString();
        String km = mEdtKm.getText().toString();
        String ownerName = mEdtOwnerName.getText().toString();
        String ownerPhone = mEdtOwnerPhone.getText().toString();
        String txtPhone = txt_phone.getText().toString().trim();
        if (TextUtils.isEmpty(carModel)) {
            ToastUtil.showShort("请选择车型车系");
            return false;
        }
        if (TextUtils.isEmpty(mTxtRegisterTime.getText().toString())) {
            ToastUtil.showShort("请选择注册时间");
            return false;
        }
        // The repair-shop phone and the premium are trimmed, so input of only spaces fails here.
        // Mileage, name and mobile are checked untrimmed, so input of only spaces passes.
        if (txt_phone.getText().toString().trim().equals("")) {
            ToastUtil.showShort("请输入修理厂电话");
            return false;
        }
        if (edt_baofei.getText().toString().trim().equals("")) {
            ToastUtil.showShort("请输入保费");
            return false;
        }
        // Passing only means the mileage is non-empty. getStringRequest then parses it with
        // Integer.parseInt.
        if (TextUtils.isEmpty(km)) {
            mEdtKm.setError("请输入车辆里程");
            mEdtKm.setFocusable(true);
            mEdtKm.setFocusableInTouchMode(true);
            return false;
        } else {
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

        if (TextUtils.isEmpty(ownerPhone)) {
            mEdtOwnerPhone.setError("请输入客户电话");
            mEdtOwnerPhone.setFocusable(true);
            mEdtOwnerPhone.setFocusableInTouchMode(true);
            return false;
        } else {
            mEdtOwnerPhone.setError(null);
        }

        // Passes if any one of the five File fields is non-null. Photos that already exist on the
        // server do not count, so a resubmission needs at least one newly picked picture.
        if ((mFileDriving == null || mFileDriving.equals("")) && (mFileMileage == null ||
                mFileMileage.equals("")) && (mFileOil == null || mFileOil.equals("")) && (mFileAuiCar
                == null || mFileAuiCar.equals("")) && (mFileStatements == null || mFileStatements.equals(""))) {
            ToastUtil.showShort("请至少上传一张图片");
            return false;
        }
        return true;
    }

    /**
     * Parses the response body into BaseModel. A status of 200 shows success and calls returnBack.
     * Any other status shows the server's message, or a generic failure when parsing gave nothing.
     */
    HttpListener mHttpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            BaseModel model = null;
            try {
                model = JSON.parseObject(response.get(), BaseModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parse failure leaves model null, which maps to status 0; that falls into the else
            // branch, which then reports a failed send.
            if ((model != null ? model.getStatus() : 0) == 200) {
                ToastUtil.showShort("申请发送成功");
                returnBack();
            } else {
                if (model != null) {
                    ToastUtil.showShort(model.getMessage());
                } else {
                    ToastUtil.showShort("申请发送失败");
                }
            }
        }

        // A transport failure shows the same generic failure toast, and the user stays on the
        // form.
        @Override
        public void onFailed(int what, Response<String> response) {
            ToastUtil.showShort("申请发送失败");
        }
    };


    /**
     * Builds the request from two sources. Plate number, order number, uuid, deductible, deadline
     * and car model come from the stored application. VIN, premium, amount, oil type, mileage,
     * names and phones come from the current views.
     */
    @NonNull
    private Request<String> getStringRequest() {
        String url = HttpServerConfig.EXTEND_WARRANTY_APPLY;
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        if ((mFileDriving == null && mFileMileage == null && mFileOil == null && mFileAuiCar == null &&
                mFileStatements == null)) {
            request.setContentType(" multipart/form-data; boundary=" + BasicRequest.createBoundary() + ";");
        }

        request.add("plateNo", mAuiExtendResult.getPlateNo());
        request.add("orderNo", mAuiExtendResult.getOrderNo());
        request.add("uuid", mAuiExtendResult.getUuid());
        request.add("vin", mTxtVin.getText().toString());
        request.add("brandId", brandId.intValue());
        request.add("brand", brand);
        // The premium goes through BigDecimal, so "1200.50" is sent as 1200.5. Text that is not a
        // number makes the BigDecimal constructor throw NumberFormatException.
        request.add("premium", new BigDecimal(edt_baofei.getText().toString().trim()).doubleValue());
        String trim = txt_peixian.getText().toString().trim();
        // Relies on init having written the amount as the number followed by "元": "5000元" is cut
        // to "5000" and parsed; without that suffix no amount is sent.
        int end = trim.indexOf("元");
        if (end >= 0) {
            String substring = trim.substring(0, end);
            request.add("amount", new BigDecimal(substring).doubleValue());
        }
        // Deductible and price are added only when they are non-null.
        if (mAuiExtendResult.getDeductible() != null) {
            request.add("deductible", mAuiExtendResult.getDeductible().doubleValue());
        }
        request.add("auiDeadline", mAuiExtendResult.getAuiDeadline());
        request.add("carModel", mAuiExtendResult.getCarModel());
        request.add("oilType", radio_you_status.getCheckedRadioButtonId() == R.id.radio_aui1 ? 1 : 2);
        if (price != null) {
            request.add("price", price.doubleValue());
        }
        // Holds the value loaded in init, or the value from the date picker if the user picked a
        // date after that.
        request.add("registerDate", registerDate);
        // The mileage is parsed untrimmed, so "12000" is sent as 12000.
        request.add("mileage", Integer.parseInt(mEdtKm.getText().toString()));
        request.add("ownerName", mEdtOwnerName.getText().toString());
        request.add("mobile", mEdtOwnerPhone.getText().toString());
        request.add("fixPhoneNo", txt_phone.getText().toString().trim());
        // Only newly picked photos are attached, each under its own field name. Slots left
        // unchanged send no picture field.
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
     * Handles submit, the register-date label and the five photo views. The photo views stop
     * reaching this handler when clickStatus(false) turns their taps off.
     */
    @OnClick({R.id.btn_submit, R.id.txt_register_time, R.id.img_driving, R.id.img_mileage, R.id.img_oil,
            R.id.img_aui_car, R.id.img_statements})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                fetchData();
                break;
            case R.id.txt_register_time:
                // The date picker opens only when the order is not under review, which keeps the
                // date fixed for orderType 0.
                if (orderType != 0) {
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, hence the +1: year Y, month 2, day 5
                        // gives the text "Y-3-5". This text replaces the init format on the label.
                        String date = year + "-" + (month+1) + "-" + dayOfMonth;
                                mTxtRegisterTime.setText(date);
                            // registerDate is updated along with the label, so the next submit
                            // sends the newly picked date.
                            registerDate = DateUtil.getLongtime(date, "yyyy-MM-dd");
                        }
                    });
                }
                break;
            case R.id.img_driving:
                // imgType is set before the picker opens so that doTakePhoto knows which slot the
                // returned image belongs to.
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

            default:
                break;
        }
    }


}
