/*
 * Collects a new service appointment in a form and posts it to the appointment endpoint. The plate
 * is typed into eight boxes, or filled from plate or driving-licence recognition, and each
 * completed plate triggers a lookup that fills owner and vehicle fields, with a model-by-VIN
 * lookup when the model label is missing. Car model and time come back through onActivityResult,
 * service items come through MyHandler from AppointProjectDialog, and the customer-source list is
 * loaded once in initView. On submit, isVerify stores name and phone, then doAppointParam builds
 * the request from them. A 400 reply opens an owner-conflict dialog that can resubmit with a
 * changed coverInfo.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec.appointment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.DateTimeResult;
import com.pritalio.qxzst.erp.model.rec.CarModelResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.storeroom.SpOwnerAppointItemParam;
import com.pritalio.qxzst.erp.model.storeroom.SpOwnerAppointParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.PlateInputService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.AppointProjectDialog;
import com.pritalio.qxzst.erp.ui.dialog.CarOwnerAlertDialog;
import com.pritalio.qxzst.erp.ui.dialog.MergeCarDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.DatePickerTimeActivity;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LocationUtils;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ProvinceUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 功能:新增预约
 */

public class NewAppointmentFragment extends ToolBarFragment {
    /**
     * Request codes that onActivityResult uses to tell the car-model result from the date-time
     * result.
     */
    private static final int REQUEST_CAR_MODEL_CODE = 1001;
    private static final int REQUEST_DATE_TIME_CODE = 1002;

    @BindView(R.id.et_Name)
    EditText et_Name;
    @BindView(R.id.et_Phone)
    EditText et_Phone;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rg_vehicle_type)
    RadioGroup mRgVehicleType;
    @BindView(R.id.et_Remark)
    EditText et_Remark;
    @BindView(R.id.et_Project)
    TextView et_Project;
    @BindView(R.id.et_carModel)
    TextView et_carModel;

    /**
     * Brand, serial and model ids stay null until a lookup or picker sets them; doAppointParam
     * turns any null into 0 before sending.
     */
    private Integer brandId;
    private Integer serialId;
    private Integer modelId;

    private String brandName;
    private String serialName;
    private String modelName;
    /**
     * Guide price passed to AppointProjectDialog and sent with the appointment; a lookup can set
     * it to null, so the project click resets null to ZERO.
     */
    private BigDecimal price = BigDecimal.ZERO;
    private String vin = "00000000000000000";
    /**
     * Service items picked in AppointProjectDialog; doAppointParam makes one appointment item from
     * each entry.
     */
    private List<SpServiceItemResult> selectItem = new ArrayList<SpServiceItemResult>();
    /**
     * 0 for a personal owner, 1 for a company; set by the radio group, a car lookup or the
     * conflict dialog.
     */
    private Integer company = 0;
    /**
     * Sent as-is in the request; only the conflict dialog in onReqFailure changes it, to 0 or 1,
     * before resubmitting.
     */
    private Integer coverInfo = 0;
    /**
     * Result of the car-model picker; initViewByCarPlateNo clears it whenever a car record is
     * applied.
     */
    private List<CarTypePojo> carTypeList;
    private String[] mLocationPerm = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Filled by isVerify from the input boxes, or by the conflict dialog from the server's owner
     * record; doAppointParam reads these rather than the boxes.
     */
    private String name;
    private String phone;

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
    @BindView(R.id.plateNoValue6)
    TextView plateNoValue6;
    /**
     * The seven plate boxes after the province character, in order; init fills the array from the
     * bound views so PlateInputService, ViewUtil and getPlateNo can loop over them.
     */
    private TextView[] plateNoValue = new TextView[7];
    /**
     * Target of messages from AppointProjectDialog; it is a static class that holds only a weak
     * reference, so a pending message does not keep the fragment alive.
     */
    private MyHandler mHandler = new MyHandler(this);

    private static class MyHandler extends Handler {
        private WeakReference<NewAppointmentFragment> mWeakReference;

        public MyHandler(NewAppointmentFragment fragment) {
            mWeakReference = new WeakReference<NewAppointmentFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may have been collected by the time a message arrives, in which case
            // the message is dropped.
            NewAppointmentFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.hopeTakeTime:
                        String date = (String) msg.obj;
                        // Parses the chosen text and accepts it only if it is later than now; the
                        // end time is then two hours on, 1000 * 60 * 60 * 2 = 7,200,000 ms after
                        // the start.
                        fragment.startTime = DateUtil.getLongtime(date, "yyyy-MM-dd HH:mm");
                        long curTime = System.currentTimeMillis();
                        if (curTime < fragment.startTime) {
                            fragment.et_appointTime.setText(date);
                            fragment.endTime = fragment.startTime + 1000 * 60 * 60 * 2;
                        } else {
                            ToastUtil.showShort("预约时间应大于当前时间");
                        }
                        break;
                    case R.id.et_Project:
                        // The message object carries the list of selected service items.
                        fragment.getReturnSupplier(msg);
                        break;
                }
            }
        }
    }

    @BindView(R.id.et_appointTime)
    TextView et_appointTime;
    /**
     * Epoch milliseconds of the appointment window; both stay null until a future time is
     * accepted, and isVerify checks the time text, not these fields.
     */
    private Long startTime;
    private Long endTime;

    /**
     * Passed to PlateInputService as its callback; each call looks up the plate now in the boxes
     * on the server.
     */
    private CallBackInterface inputEnd = new CallBackInterface() {
        @Override
        public Object callBack(Object result) {
            searchCarByNo();
            return null;
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.appoint_new;
    }

    @Override
    public void init() {
        // The bound views must be in the array before PlateInputService is built, because the
        // service receives the array itself.
        plateNoValue[0] = plateNoValue0;
        plateNoValue[1] = plateNoValue1;
        plateNoValue[2] = plateNoValue2;
        plateNoValue[3] = plateNoValue3;
        plateNoValue[4] = plateNoValue4;
        plateNoValue[5] = plateNoValue5;
        plateNoValue[6] = plateNoValue6;

        PlateInputService plateService = new PlateInputService(plateNativeValue, plateNoValue, inputEnd);
        plateService.init();

        // If the location permissions are already granted, location starts at once; otherwise the
        // callback registered below starts it after the user grants them.
        if (PermissionUtils.mayRequestPermission(getHoldingActivity(), 1, mLocationPerm)) {
            startLocation();
        }
        PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionRequestSucceed(int requestCode) {
                startLocation();
            }
        });
        // The radio-group listener is set last, so label changes before this point do not run it.
        initView();
        setCheckChangeListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that PermissionUtils can call the callback registered in init.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private void setCheckChangeListener() {
        mRgVehicleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                String strName = "车主姓名";
                String strPhone = "车主电话";
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_personal:
                        company = 0;
                        strName = "车主姓名";
                        strPhone = "车主电话";
                        break;
                    case R.id.rb_company:
                        company = 1;
                        strName = "单位名称";
                        strPhone = "单位电话";
                        break;
                }
                mTxtCompantOwnerName.setText(strName);
                mTxtCompantOwnerPhone.setText(strPhone);
            }
        });
    }

    private void startLocation() {
        LocationUtils.getLocation(getActivity());
        LocationUtils.setLocationListener(new LocationUtils.LocCallback() {
            @Override
            public void response(BDLocation bdLocation) {
                // The located province, mapped by ProvinceUtils, is tried first; if it is empty,
                // the first character of the stored CAR_NATIVE value is used instead; if both are
                // empty the field is left as it is.
                String province = ProvinceUtils.getProvince(bdLocation.getProvince());
                String carNoValue = SPUtil.readSP("CAR_NATIVE");
                if (!TextUtils.isEmpty(province)) {
                    // The view is checked for null before being written, since the listener can be
                    // called at any time after the request.
                    if (plateNativeValue != null) {
                        plateNativeValue.setText(province);
                    }
                } else {
                    if (!TextUtils.isEmpty(carNoValue)) {
                        if (plateNativeValue != null) {
                            plateNativeValue.setText(carNoValue.substring(0, 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies a car record to the form, or clears it when given null. Callers pass a server
     * result, a merge-dialog choice or a partial record built from recognition, so any getter may
     * return null.
     */
    protected void initViewByCarPlateNo(ReceiveCarResult receiveCarResult) {
        // Any picker result no longer matches the newly applied car.
        carTypeList = null;
        if (receiveCarResult != null) {
            et_carModel.setText(receiveCarResult.getModelLabel());
            et_Name.setText(receiveCarResult.getName());
            et_Phone.setText(receiveCarResult.getMobile());

            brandName = receiveCarResult.getBrandLabel();
            serialName = receiveCarResult.getSerialLabel();
            modelName = receiveCarResult.getModelLabel();
            price = receiveCarResult.getPrice();

            brandId = receiveCarResult.getBrandId();
            serialId = receiveCarResult.getSerialId();
            modelId = receiveCarResult.getModelId();

            String strName = "车主姓名";
            String strPhone = "车主电话";

            // When the record has no company value, the current radio selection and company flag
            // stay as they are, but the labels below are still reset to owner wording.
            if (receiveCarResult.getCompany() != null) {
                if (receiveCarResult.getCompany() == 0) {
                    company = 0;
                    strName = "车主姓名";
                    strPhone = "车主电话";
                    mRbPersonal.setChecked(true);
                } else if (receiveCarResult.getCompany() == 1) {
                    company = 1;
                    strName = "单位名称";
                    strPhone = "单位电话";
                    mRbCompany.setChecked(true);
                }
            }

            mTxtCompantOwnerName.setText(strName);
            mTxtCompantOwnerPhone.setText(strPhone);

            // Without a VIN in the record, vin goes back to the field's initial value instead of
            // keeping the previous car's VIN.
            if (receiveCarResult.getVin() != null) {
                vin = receiveCarResult.getVin();
            } else {
                vin = "00000000000000000";
            }
            ViewUtil.showPlateNo(plateNativeValue, plateNoValue, receiveCarResult.getPlateNo());

            // A record with a VIN but no model label, such as one built from a driving licence,
            // starts a model lookup; its reply is handled in onReqSuccess.
            if (TextUtils.isEmpty(receiveCarResult.getModelLabel())) {
                if (!TextUtils.isEmpty(receiveCarResult.getVin())) {
                    fetchModelByVin(receiveCarResult.getVin());
                }
            }
        } else {
            // Only these four fields are cleared; the plate, ids, names, price and vin keep their
            // previous values.
            et_carModel.setText("");
            et_Project.setText("");
            et_Name.setText("");
            et_Phone.setText("");
        }
    }

    private void getReturnSupplier(Message msg) {
        // Replaces the selection with the dialog's list, which may be null or empty.
        selectItem = (List<SpServiceItemResult>) msg.obj;
        if (selectItem != null && selectItem.size() > 0) {
            StringBuilder item = new StringBuilder();
            for (SpServiceItemResult si : selectItem) {
                // Each item reads "parent-name" followed by a full-width comma; the final comma is
                // then cut, so two items "A-B，C-D，" become "A-B，C-D".
                item.append(si.getParentName() + "-" + si.getName() + "，");
            }
            et_Project.setText(item.substring(0, item.length() - 1));
        } else {
            et_Project.setText("");
            et_Project.setHint("选择项目");
        }
    }

    private void initView() {
        setMiddleTitle("新增预约");
        // Starts the customer-source request; its reply fills custSources for showSelectPopWindow.
        getCustsource();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAR_MODEL_CODE) {
                // The picker returns brand, serial and model at indexes 0, 1 and 2; a missing id
                // becomes 0 and the model name is shown.
                carTypeList = (List<CarTypePojo>) data.getSerializableExtra("CAR_MODELS");
                et_carModel.setText(carTypeList.get(2).getName());
                brandId = carTypeList.get(0).getId() == null ? 0 : carTypeList.get(0).getId().intValue();
                serialId = carTypeList.get(1).getId() == null ? 0 : carTypeList.get(1).getId().intValue();
                modelId = carTypeList.get(2).getId() == null ? 0 : carTypeList.get(2).getId().intValue();

                brandName = carTypeList.get(0).getName();
                serialName = carTypeList.get(1).getName();
                modelName = carTypeList.get(2).getName();
                // 指导价格
                price = carTypeList.get(2).getPrice();
            } else if (requestCode == REQUEST_DATE_TIME_CODE) {
                DateTimeResult timeResult = data.getParcelableExtra("DATE_TIME");
                // Builds the text from the picker's parts and parses it with the same pattern the
                // handler uses; the two-hour end and the future-time rule match MyHandler.
                String date = timeResult.getYear() + "-" + timeResult.getMonth() + "-" + timeResult.getDay() + " " + timeResult.getHour() + ":" + timeResult.getMinute();
                startTime = DateUtil.getLongtime(date, "yyyy-MM-dd HH:mm");
                long curTime = System.currentTimeMillis();
                if (curTime < startTime) {
                    et_appointTime.setText(date);
                    endTime = startTime + 1000 * 60 * 60 * 2;
                } else {
                    ToastUtil.showShort("预约时间应大于当前时间");
                }
            }
        }
    }

    @OnClick({R.id.rl_carModel, R.id.rl_appointTime, R.id.rl_Project, R.id.saoCarButton, R.id.btn_submit_appoint, R.id.lyt_customSource})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_carModel:
                Intent intent = new Intent(getHoldingActivity(), ModelsSelectTabActivity.class);
                startActivityForResult(intent, REQUEST_CAR_MODEL_CODE);
                break;
            case R.id.rl_appointTime:
                Intent intentTime = new Intent(getHoldingActivity(), DatePickerTimeActivity.class);
                startActivityForResult(intentTime, REQUEST_DATE_TIME_CODE);
                break;
            case R.id.rl_Project:
                if (price == null) {
                    price = BigDecimal.ZERO;
                }
                // The dialog gets the current selection and reports the new one through mHandler
                // with the et_Project message.
                AppointProjectDialog dlg = new AppointProjectDialog(getHoldingActivity(), price, selectItem);
                dlg.setHandler(mHandler);
                dlg.show();
                break;
            case R.id.saoCarButton:
                T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择识别类型", Arrays.asList("车牌号识别", "行驶证识别"), clickListener);
                break;
            case R.id.btn_submit_appoint:
                // isVerify must run first: it stores name and phone, which the request builder
                // reads.
                if (isVerify()) {
                    fetchAppointParamUpload();
                }
                break;
            case R.id.lyt_customSource:
                showSelectPopWindow();
                break;
        }
    }

    private void fetchAppointParamUpload() {
        SpOwnerAppointParam param = doAppointParam();
        // The reply reaches onReqSuccess or onReqFailure, matched by this URL.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.APPOINTMENT_MANAGER_URL, param, ReceiveResult.class);
    }

    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        // SAO_PLATENO: 车牌号识别, SAO_XSZ: 行驶证识别
        if (requestCode == SAO_PLATENO) {
            // A plate result fills only the plate boxes through initViewByCarPlateNo, then the
            // server lookup fills the rest.
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(result.toString());
            initViewByCarPlateNo(recCarResult);
            searchCarByNo();
        } else if (requestCode == SAO_XSZ) {
            // The licence result is an array that is read at indexes 0, 2 and 6 for plate, name
            // and VIN, so it must have at least seven entries.
            String[] value = (String[]) result;
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(value[0]);
            recCarResult.setName(value[2]);
            recCarResult.setVin(value[6]);
            initViewByCarPlateNo(recCarResult);
            searchCarByNo();
        }
    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The first option maps to SAO_PLATENO, plate recognition; any other option maps to
            // SAO_XSZ, driving licence recognition.
            if (position == 0) {
                requestActivityResult(SAO_PLATENO);
            } else {
                requestActivityResult(SAO_XSZ);
            }
        }
    };

    @BindView(R.id.txt_customSource)
    TextView mTxtCustomSource;
    @BindView(R.id.txt_company_owner_name)
    TextView mTxtCompantOwnerName;
    @BindView(R.id.txt_company_owner_phone)
    TextView mTxtCompantOwnerPhone;
    private List<SpCustSourceResult> custSources;
    private SpCustSourceResult selectSources;

    private void showSelectPopWindow() {
        if (custSources != null && custSources.size() > 0) {
            // The dialog lists the loaded sources; the pick is shown and kept for doAppointParam.
            T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "预约来源", custSources, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mTxtCustomSource.setText(custSources.get(position).getName());
                    selectSources = custSources.get(position);
                }
            });
        } else {
            // Also shown when the source request has not returned yet or returned nothing.
            ToastUtil.showLong("没有可选择的预约来源");
        }
    }

    /**
     * Assembles the request from fields set earlier; name and phone come from isVerify or the
     * conflict dialog, not straight from the input boxes.
     */
    private SpOwnerAppointParam doAppointParam() {
        SpOwnerAppointParam param = new SpOwnerAppointParam();
        SpOwnerAppointItemParam itemParam = null;
        List<SpOwnerAppointItemParam> appointItems = new ArrayList<SpOwnerAppointItemParam>();
        // Each selected service item becomes one appointment item with its parent number, number,
        // name and item price.
        for (SpServiceItemResult si : selectItem) {
            itemParam = new SpOwnerAppointItemParam();
            itemParam.setParentItemNo(si.getParentNo());
            itemParam.setItemNo(si.getNo());
            itemParam.setItemName(si.getName());
            itemParam.setPrice(si.getItemPrice());
            appointItems.add(itemParam);
        }
        param.setRemark(et_Remark.getText().toString());
        param.setMobile(phone);
        // Null ids are written back as 0 in the fields, so later submits see 0 too.
        if (brandId == null) {
            brandId = 0;
        }
        if (serialId == null) {
            serialId = 0;
        }
        if (modelId == null) {
            modelId = 0;
        }
        param.setBrandId(brandId);
        param.setSerialId(serialId);
        param.setModelId(modelId);
        param.setBrandName(brandName);
        param.setSerialName(serialName);
        param.setModelName(modelName);
        param.setPrice(price);
        param.setPlateNo(getPlateNo());
        param.setVin(vin);
        param.setName(name);
        param.setCompany(company);
        param.setCoverInfo(coverInfo);
        param.setStartTime(startTime);
        param.setEndTime(endTime);
        // The source is sent only after the user has picked one.
        if (selectSources != null) {
            param.setSource(selectSources.getId());
        }

        param.setAppointItems(appointItems);

        return param;
    }

    /**
     * 按车牌号查询车辆信息
     */
    protected void searchCarByNo() {
        // The plate is the province character plus the seven boxes, as built by getPlateNo.
        WeakHashMap<String, String> params = new WeakHashMap<String, String>();
        params.put("plateNo", getPlateNo());
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GETCAR_BYNO
                , params, ReceiveCarResult.class);
    }

    /**
     * Checks the form in order and stops at the first failure with a prompt: plate, car model,
     * project, name, phone and its format, then time. Name and phone are stored in fields as they
     * pass, for doAppointParam.
     */
    private boolean isVerify() {
        boolean flag = false;
        String plate = getPlateNo();
        // A valid plate has 7 or 8 characters, province included; "京A12345" is 7, and the same
        // plate with one more character is 8.
        if (TextUtils.isEmpty(plate) || plate.length() > 8 || plate.length() < 7) {
            if (TextUtils.isEmpty(plate)) {
                showRemaindDialog(-1, "输入车牌号");
            } else if (plate.length() > 8) {
                showRemaindDialog(-1, "输入车牌号");
            } else if (plate.length() < 7) {
                showRemaindDialog(-1, "输入车牌号");
            }
        } else {
            String carModel = et_carModel.getText().toString();
            if (TextUtils.isEmpty(carModel)) {
                showRemaindDialog(-1, "选择车型");
            } else {
                String project = et_Project.getText().toString();
                if (TextUtils.isEmpty(project)) {
                    showRemaindDialog(-1, "选择项目");
                } else {
                    name = et_Name.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showRemaindDialog(-1, "输入姓名");
                    } else {
                        phone = et_Phone.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            showRemaindDialog(-1, "输入手机号");
                        } else {
                            // A failed phone format shows a toast instead of the reminder dialog.
                            if (CheckInfoUtils.isMobileNo(phone) == false) {
                                ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
                            } else {
                                String time = et_appointTime.getText().toString();
                                if (TextUtils.isEmpty(time)) {
                                    showRemaindDialog(-1, "选择预约时间");
                                } else {
                                    flag = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return flag;
    }

    private void getCustsource() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.custsource, SpCustSourceResult.class);
    }

    private void fetchModelByVin(String vin) {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.MODEL_BY_VIN + vin, CarModelResult.class);
    }

    private List<ReceiveCarResult> receiveCarResults;

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Replies are routed by URL prefix; the model-by-VIN URL has the VIN appended, so it is
        // matched with startsWith rather than equality.
        if (whatUrl.startsWith(HttpServerConfig.APPOINTMENT_MANAGER_URL)) {
            ToastUtil.showLong("预约成功");
            // After a successful submit, the fragment moves on to AppointmentManageFragment.
            leftIn(new AppointmentManageFragment(), 1);
        } else if (whatUrl.startsWith(HttpServerConfig.GETCAR_BYNO)) {
            handlePlanteNoSearch(response);
        } else if (whatUrl.startsWith(HttpServerConfig.custsource)) {
            custSources = (List<SpCustSourceResult>) response;
        } else if (whatUrl.startsWith(HttpServerConfig.MODEL_BY_VIN)) {
            List<CarModelResult> list = (List<CarModelResult>) response;
            if (list != null && list.size() > 0) {
                CarModelResult item = list.get(0);
                brandId = item.getBrandId();
                // This lookup provides only a brand id, so serial and model ids go to 0 while all
                // three names and the price come from the first result.
                serialId = 0;
                modelId = 0;

                brandName = item.getBrandName();
                serialName = item.getSerialName();
                modelName = item.getModelName();
                price = item.getPrice();

                et_carModel.setText(item.getModelName());
            }
        }
        // Every reply is reported as handled, including ones that match none of the prefixes.
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        boolean flag = false;
        // For the appointment URL only a 400 reply with a parsable, non-empty owner list is
        // handled here; other codes or bodies give false without calling the superclass.
        if (whatUrl.startsWith(HttpServerConfig.APPOINTMENT_MANAGER_URL)) {
            if (code == 400) {
                // The reply body is parsed as an array of ReceiveResult, and its first entry is
                // taken as the owner record already on the server.
                List<ReceiveResult> list = JSON.parseArray(response, ReceiveResult.class);
                if (list != null && list.size() > 0) {
                    final ReceiveResult result = list.get(0);
                    CarOwnerAlertDialog dlg = new CarOwnerAlertDialog(getHoldingActivity(), message, name);
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object result1) {
                            if (result1 != null) {
                                Integer id = (Integer) result1;
                                if (id != null) {
                                    // The old-owner choice sets coverInfo to 0 and resubmits with
                                    // the server's name, mobile and company; the txt_msg choice
                                    // sets coverInfo to 1 and resubmits with the entered values.
                                    if (R.id.btn_old_owner == id) {
                                        coverInfo = 0;
                                        name = result.getName();
                                        phone = result.getMobile();
                                        company = result.getCompany();
                                        fetchAppointParamUpload();
                                    } else if (R.id.txt_msg == id) {
                                        coverInfo = 1;
                                        fetchAppointParamUpload();
                                    }
                                }
                            }
                            return null;
                        }
                    });
                    dlg.show();
                    flag = true;
                }
            }
        } else {
            flag = super.onReqFailure(httpMethod, whatUrl, code, message, response);
        }
        return flag;
    }

    private void handlePlanteNoSearch(Object response) {
        receiveCarResults = (List<ReceiveCarResult>) response;
        // One match fills the form, several open MergeCarDialog to pick one, and null or empty
        // clears the owner fields.
        if (receiveCarResults != null && receiveCarResults.size() == 1) {
            initViewByCarPlateNo(receiveCarResults.get(0));
        } else if (receiveCarResults != null && receiveCarResults.size() > 1) {
            handleReceiveCarResults();
        } else {
            initViewByCarPlateNo(null);
        }
    }

    private void handleReceiveCarResults() {
        MergeCarDialog dlg = new MergeCarDialog(getHoldingActivity(), receiveCarResults);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object result) {
                // Closing the dialog without a choice leaves the form unchanged.
                if (result != null) {
                    ReceiveCarResult carResult = (ReceiveCarResult) result;
                    initViewByCarPlateNo(carResult);
                }
                return null;
            }
        });
        dlg.show();
    }

    /**
     * Joins the province view and the seven boxes in order; empty boxes add nothing, so the length
     * shows how many characters were entered.
     */
    private String getPlateNo() {
        String carNoValue = plateNativeValue.getText().toString();
        for (int i = 0; i < plateNoValue.length; i++) {
            carNoValue += plateNoValue[i].getText().toString();
        }
        return carNoValue;
    }
}
