/*
 * Runs the car reception screen: it gathers plate, VIN, engine number, model, owner and repairer
 * contacts, fuel, mileage, trouble text and expected pickup time, then posts one reception
 * request. Data comes in from a car prefilled through ErpMap, from plate, licence or VIN photo
 * recognition, and from manual dialogs. A plate lookup leads to an appointment lookup and a VIN
 * leads to a model lookup, and every reply returns through onReqSuccess, which routes it by URL.
 * The fill methods and those replies overwrite shared fields (owner and sender names and phones,
 * brand/serial/model ids and names, selectedCarMode, appointResult, isRec), and recCar reads those
 * fields. After a successful post the result is cached, voice and licence files are uploaded, a
 * message is broadcast and OrderMenuFragment opens; two Timers count down to close guide popups.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.manage.AppointQueryResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointAuditResult;
import com.pritalio.qxzst.erp.model.rec.CarModelResult;
import com.pritalio.qxzst.erp.model.rec.CompanyOwnerResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.erp.model.rec.param.FastReceiveParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.PlateInputService;
import com.pritalio.qxzst.erp.service.android_service.SendMsgService;
import com.pritalio.qxzst.erp.service.ui_service.AppTextWatcher;
import com.pritalio.qxzst.erp.ui.dialog.CarOwnerAlertDialog;
import com.pritalio.qxzst.erp.ui.dialog.MergeCarDialog;
import com.pritalio.qxzst.erp.ui.dialog.T3ReceptionDialog;
import com.pritalio.qxzst.erp.ui.dialog.T3TasteDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.CalendarDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.guide.reception.GuideRecFinishDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.reception.GuideRecScanDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.reception.GuideRecVinDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.T4TroubleInputDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.VinInputDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.models.ModelsSelectTabActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MailBox;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 接车界面
 *
 */
public class ReceptionNormalFragment extends ContainerHeadFragment implements ITimerListener {

    /**
     * Clicking this button offers a choice between plate recognition and driving-licence
     * recognition, handled by clickListener.
     */
    @BindView(R.id.saoCarButton)
    ImageButton mSaoCarButton;
    @BindView(R.id.plateNativeValue)
    TextView plateNativeValue;
    @BindView(R.id.plateNoValue0)
    TextView plateNoValue0;
    /**
     * Filled in init from the seven bound plate views. PlateInputService, getPlateNo and the fill
     * methods all walk it in index order, so index 0 is the first character after the province.
     */
    TextView[] plateNoValue = new TextView[7];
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
    @BindView(R.id.userPhone)
    TextView userPhone;

    @BindView(R.id.carModeValue)
    TextView carModeValue;
    @BindView(R.id.oilValue)
    EditText oilValue;
    @BindView(R.id.merlageValue)
    EditText merlageValue;
    @BindView(R.id.troubleValue)
    TextView troubleValue;
    @BindView(R.id.hopeTakeTime)
    TextView hopeTakeTime;
    @BindView(R.id.img_confirm)
    ImageView img_confirm;            //确认接车
    @BindView(R.id.slipBtn)
    ToggleButton slipBtn;
    @BindView(R.id.mailbox)
    MailBox mMailBox;
    @BindView(R.id.carModeValueLayout)
    LinearLayout mCarModeValueLayout;
    @BindView(R.id.txt_ownerName)
    TextView mTxtOwnerName;
    @BindView(R.id.lyt_ownerName)
    LinearLayout mLytOwnerName;
    @BindView(R.id.txt_send_name)
    TextView mTxtSendName;
    @BindView(R.id.lyt_userName)
    LinearLayout mLytUserName;
    @BindView(R.id.vinValue)
    TextView mVinValue;
    @BindView(R.id.txt_company_owner)
    TextView mTxtCompanyOwner;
    @BindView(R.id.vinButton)
    ImageButton mVinButton;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rg_vehicle_type)
    RadioGroup mRgVehicleType;
    @BindView(R.id.edt_engineCode)
    EditText mEngineCode;
    @BindView(R.id.lyt_userPhone)
    LinearLayout mLytUserPhone;
    @BindView(R.id.lyt_vin)
    RelativeLayout mLytVin;

    /**
     * Holds the last plate-lookup list, which MergeCarDialog shows when it has more than one car.
     */
    private List<ReceiveCarResult> receiveCarResults;
    /**
     * The car currently chosen. doAppointCarData refills the form from it when no appointment
     * comes back, so it must be set before fetchAppoint runs.
     */
    private ReceiveCarResult mCarResult;
    /**
     * Set by the model picker. recCar reads index 0 as brand, 1 as serial and 2 as model. The fill
     * methods and doModelByVin null it so that recCar falls back to the separate id and name
     * fields.
     */
    private List<CarTypePojo> selectedCarMode;
    /**
     * price and the three names are filled by a car lookup, an appointment or a VIN model lookup.
     * recCar sends them only when selectedCarMode is null.
     */
    private BigDecimal price;
    private String modelName;
    private String searialName;
    private String blandName;
    /**
     * The VIN of the car prefilled through ErpMap. handlePlateNoSearch uses it for a model lookup
     * when the plate finds no car.
     */
    private String mVinScan;


    /**
     * Replaced by the handler's troubleValue message and reset by both fill methods. Its voice
     * files are uploaded in handlePostRec.
     */
    private CarTrouble trouble = new CarTrouble();
    /**
     * A null title keeps the head view visible in init; any title hides it.
     */
    private String showTitle = null;
    /**
     * The first audit result of the appointment query. With isRec true, its id becomes the
     * request's appointId.
     */
    private SpOwnerAppointAuditResult appointResult = null;
    /**
     * -1 means unset, and recCar leaves out any id still at -1. doModelByVin sets serialId and
     * modelId to 0, and recCar does send those.
     */
    private Integer brandId = -1,
            serialId = -1,
            modelId = -1;
    /**
     * 0 means personal owner and 1 means company. It decides whether tapping the owner row opens
     * the edit dialog or the company picker, and it is sent with the request.
     */
    private Integer company = 0;
    /**
     * Request codes that onActivityResult uses to tell the model picker's result from the
     * company-owner picker's result.
     */
    private static final int REQUEST_CODE_MODEL = 1001;
    private static final int REQUEST_CODE_COMPANY_OWNER = 1002;

    /**
     * Sent as owner and repairer in getRecParam and checked in VerificationParam. Editing the
     * owner in showDialog(1) also overwrites the repairer.
     */
    private String ownerNameCall,
            ownerPhoneCall,
            sendPhoneCall,
            sendNameCall;
    /**
     * Path of the licence or VIN photo. When it is non-empty, handlePostRec uploads it against the
     * new car's uuid.
     */
    private String vinPic;
    private String address;
    /**
     * Milliseconds parsed from the cached registerTime text in "yyyy-MM-dd" form. It stays null
     * when that text is missing or empty.
     */
    private Long registTime;
    private String gearbox;
    /**
     * Becomes true only when doAppointCarData finds an appointment, and false when none is found
     * or the form is cleared.
     */
    private boolean isRec;

    public ReceptionNormalFragment() {
    }

    /**
     * Takes the title that decides, in init, whether the head view is hidden.
     */
    @SuppressLint("ValidFragment")
    public ReceptionNormalFragment(String showTitle) {
        this.showTitle = showTitle;
    }

    private String[] mRcordAudio = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Drives dismissal of the scan guide popup; null means no countdown is running. onClick on the
     * VIN button cancels it early.
     */
    private Timer mTimer = null;
    private Timer mTimerVin = null;
    /**
     * Counts 1000 ms ticks. The scan guide popup is dismissed on the tick where this reaches 0,
     * about five seconds after start.
     */
    private int mCount = 5;
    private GuideRecScanDialog mGuideRecScanDialog;
    private GuideRecVinDialog mGuideRecVinDialog;

    /**
     * Hands the countdown to UIUtils.post rather than changing counters and the popup directly
     * inside the timer callback. Once mCount reaches 0 it dismisses the scan guide, then cancels
     * and nulls mTimer so later ticks stop.
     */
    @Override
    public void onTimer() {
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                mCount--;
                if (mCount <= 0) {
                    if (mTimer != null) {
                        if (null != mGuideRecScanDialog) {
                            mGuideRecScanDialog.getCustomPopupWindow().dismiss();
                        }
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        });
    }

    /**
     * Binding must happen before init, because init reads every bound view. The layout is inflated
     * without a parent.
     */
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receiver_car, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Given to CalendarDialog and T4TroubleInputDialog. Each one reports back through a message
     * whose what is the id of the view to update.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Static and holding only a weak reference, so queued messages do not keep a dead fragment in
     * memory. A hopeTakeTime message writes the picked time; a troubleValue message stores the
     * CarTrouble and shows its text.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ReceptionNormalFragment> mWeakReference;

        public MyHandler(ReceptionNormalFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been collected, and the message is then dropped.
            ReceptionNormalFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.hopeTakeTime:
                        fragment.hopeTakeTime.setText(msg.obj.toString());
                        break;
                    case R.id.troubleValue:
                        fragment.trouble = (CarTrouble) msg.obj;
                        fragment.troubleValue.setText(fragment.trouble.getTrouble());
                        break;
                }
            }
        }
    }

    /**
     * When the phone field reaches 11 characters, that number becomes both the owner and the
     * repairer phone. Both rows are redrawn as name, three spaces, phone, and the input row is
     * hidden and cleared. Clearing fires this listener again with length 0, which does nothing.
     */
    private TextWatcher userPhoneInputLister = new AppTextWatcher() {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(userPhone.getText()) && userPhone.getText().length() == 11) {
                ownerPhoneCall = userPhone.getText().toString();
                sendPhoneCall = userPhone.getText().toString();
                mTxtOwnerName.setText(ownerNameCall + "   " + ownerPhoneCall);
                mTxtSendName.setText(sendNameCall + "   " + sendPhoneCall);
                ViewShowHideAnimUtil.hideDownToUp(mLytUserPhone);
                userPhone.setText("");
            }
        }
    };

    /**
     * Order matters: the plate array must be filled before PlateInputService gets it, and the
     * radio listener is attached last, so the first fill's setChecked calls do not run it.
     */
    private void init() {
        clickViewAble();
        plateNoValue[0] = plateNoValue0;
        plateNoValue[1] = plateNoValue1;
        plateNoValue[2] = plateNoValue2;
        plateNoValue[3] = plateNoValue3;
        plateNoValue[4] = plateNoValue4;
        plateNoValue[5] = plateNoValue5;
        plateNoValue[6] = plateNoValue6;

        // inputEnd is the callback given to the plate input. When it fires it starts
        // searchCarByNo.
        PlateInputService plateService = new PlateInputService(plateNativeValue, plateNoValue, inputEnd);
        plateService.init();
        splitLine.setVisibility(View.GONE);
        middleTitle.setText("接车");
        middleTitle.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
        leftImage1.setVisibility(View.GONE);
        initLeftText(R.drawable.t3_jieche_back, "", leftText1);
        if (showTitle == null) {
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
        }
        userPhone.addTextChangedListener(userPhoneInputLister);

        // Values cached in ErpMap by an earlier screen: a car to receive, the photo path, the
        // address and the registration date.
        ReceiveCarResult recCarResult = (ReceiveCarResult) ErpMap.getValue("recCarResult");
        vinPic = (String) ErpMap.getValue("vinPic");
        address = (String) ErpMap.getValue("address");
        String registerTimeStr = (String) ErpMap.getValue("registerTime");
        if (null != registerTimeStr && !registerTimeStr.isEmpty()) {
            registTime = DateUtil.getLongtime(registerTimeStr, "yyyy-MM-dd");
        }
        // A prefilled car with a VIN but no model label first gets a VIN model lookup. A car with
        // no owner name is looked up by plate; one with a name asks directly for its appointment
        // by uuid.
        if (recCarResult != null) {
            //车辆处理
            mCarResult = recCarResult;
            mVinScan = recCarResult.getVin();
            String engineCode = recCarResult.getEngineNo() == null ? "" : recCarResult.getEngineNo();
            mEngineCode.setText(engineCode);
            if (TextUtils.isEmpty(recCarResult.getModelLabel()) && !TextUtils.isEmpty(mVinScan)) {
                fetchModelByVin(mVinScan);
            }
            if (recCarResult.getName() == null) {
                fillTextViewByCar(recCarResult);
                searchCarByNo();

            } else {
                if (!TextUtils.isEmpty(recCarResult.getUuid())) {
                    fetchAppoint(recCarResult.getUuid());
                }
            }
        } else {
            // With no prefilled car only the province is preset, from location or the saved value.
            initCarNative();
        }
        // Runs in every case. A null car clears the form and unlocks it; a real car refills it,
        // which also resets selectedCarMode and trouble.
        fillTextViewByCar(recCarResult);
        initTime();
        setCheckChangeListener();
    }

    /**
     * Shows the finish guide at the confirm button only while guides are enabled and the
     * isShowRecFinish flag is not set.
     */
    private void showGuideRecFinishDialog() {
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowRecFinish")) {
            GuideRecFinishDialog dlg = new GuideRecFinishDialog();
            dlg.showPopupWindow(img_confirm);
        }
    }

    //0表示识别成功，1表示识别失败
    private void showGuideRecVinDialog(int type) {
        // type 0 shows the VIN success guide and 1 the failure guide. Each call also starts the
        // three-tick dismissal timer.
        mGuideRecVinDialog = new GuideRecVinDialog(type);
        mGuideRecVinDialog.showPopupWindow(mLytVin);
        initTimerVin();
    }

    /**
     * The first tick runs after 1 ms, then one every 1000 ms, each one feeding onTimer.
     */
    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 1L, 1000L);
    }
    /**
     * Counts down per tick. The VIN guide closes when this goes below 0, on the fourth tick with
     * the starting value of 3.
     */
    private int mVinCount = 3;
    /**
     * Uses its own anonymous listener instead of onTimer, so the VIN guide and the scan guide
     * count down apart from each other.
     */
    private void initTimerVin() {
        mTimerVin = new Timer();
        BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
            @Override
            public void onTimer() {
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mVinCount--;
                        if (mVinCount < 0) {
                            if (null != mTimerVin) {
                                mTimerVin.cancel();
                                mTimerVin = null;
                            }
                            if (null != mGuideRecVinDialog) {
                                mGuideRecVinDialog.getCustomPopupWindow().dismiss();
                            }
                        }
                    }
                });
            }
        });
        mTimerVin.schedule(task, 1L, 1000L);
    }
    /**
     * 监听车主信息单选按钮事件
     */
    private void setCheckChangeListener() {
        mRgVehicleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                String flagStr = "车主信息";
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_personal:
                        company = 0;
                        flagStr = "车主信息";
                        mTxtOwnerName.setText("");
                        mTxtOwnerName.setHint("输入车主信息");
                        break;
                    case R.id.rb_company:
                        company = 1;
                        flagStr = "单位信息";
                        mTxtOwnerName.setText("");
                        mTxtOwnerName.setHint("输入单位信息");
                        break;
                }
                mTxtCompanyOwner.setText(flagStr);
            }
        });
    }

    /**
     * 初始化车牌省份
     */
    private void initCarNative() {
        if (BDLocationCache.getProv().equals("")) {
            String carNoValue = SPUtil.readSP("CAR_NATIVE");
            if (!TextUtils.isEmpty(carNoValue)) {
                plateNativeValue.setText(carNoValue.substring(0, 1));
            }
        } else {
            plateNativeValue.setText(BDLocationCache.getProv());
        }
    }

    /**
     * 初始化提车时间
     */
    private void initTime() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 18) {
            String hopeDate = DateUtil.formatDate(
                    DateUtil.addDates(date, 1));
            hopeDate += " 11:00";
            hopeTakeTime.setText(hopeDate);
        } else {
            String hopeDate = DateUtil.formatDate(DateUtil.addHours(date, 2), "yyyy-MM-dd HH:mm");
            hopeTakeTime.setText(hopeDate);
        }
    }

    /**
     * 车辆有预约，使车辆信息不能点击
     */
    private void clickViewNo() {
        mLytOwnerName.setClickable(false);
        mLytUserName.setClickable(false);
        mCarModeValueLayout.setClickable(false);
        if (appointResult != null && Constans.ERROR_VIN.equals(appointResult.getVin())){
            mVinButton.setClickable(true);
            mVinValue.setClickable(true);
        }else {
            mVinButton.setClickable(false);
            mVinValue.setClickable(false);
        }
    }

    /**
     * 车辆无预约，可点击
     */
    private void clickViewAble() {
        mLytOwnerName.setClickable(true);
        mLytUserName.setClickable(true);
        mCarModeValueLayout.setClickable(true);
        mVinButton.setClickable(true);
        mVinValue.setClickable(true);
    }

    /**
     * A single ButterKnife handler for all tappable rows and buttons, switched on view id.
     */
    @OnClick({R.id.saoCarButton, R.id.vinButton, R.id.img_confirm, R.id.lyt_ownerName,
            R.id.lyt_userName, R.id.vinValue, R.id.hopeTakeTime, R.id.troubleValueLayout, R.id.carModeValueLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_ownerName://车主信息
                // Any company value other than 0 or 1 does nothing on tap.
                if (company == 0) showDialog(1);
                else if (company == 1) {
                    Intent intent = new Intent(getHoldingActivity(), CompanySelectActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_COMPANY_OWNER);
                }
                break;
            case R.id.lyt_userName://送修人信息
                showDialog(2);
                break;
            case R.id.troubleValueLayout:
                showTroubleDialog();
                break;
            case R.id.carModeValueLayout:
                Intent intent = new Intent(getHoldingActivity(), ModelsSelectTabActivity.class);//选取车型
                startActivityForResult(intent, REQUEST_CODE_MODEL);
                break;
            case R.id.hopeTakeTime:
                // The picked time comes back through mHandler's hopeTakeTime case, not by a return
                // value.
                CalendarDialog dialog = new CalendarDialog(getHoldingActivity(),
                        "提车时间", mHandler);
                dialog.show();
                break;
            case R.id.saoCarButton:
                String[] identifyType = new String[]{"车牌号识别", "行驶证识别"};
                T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择识别类型", Arrays.asList(identifyType), clickListener);
                break;
            case R.id.vinButton://拍摄车辆VIN码
                // Taking the VIN photo ends the scan guide right away: the popup is dismissed and
                // its timer cancelled.
                if (mTimer != null) {
                    if (null != mGuideRecScanDialog) {
                        mGuideRecScanDialog.getCustomPopupWindow().dismiss();
                    }
                    mTimer.cancel();
                    mTimer = null;
                }
                // Request codes SAO_PLATENO (plate photo), SAO_XSZ (licence OCR) and SAO_VIN (VIN
                // photo) come back through doPhotoByAlbumCamera.
                requestActivityResult(SAO_VIN);
                break;
            case R.id.img_confirm://确认接车
                recCar();
                break;
            case R.id.vinValue://vin码扫描事件
                // Opens with the current VIN and photo path. A non-null VIN from the callback
                // starts a model lookup.
                VinInputDialog vinDialog = new VinInputDialog(getHoldingActivity(),vinPic,mVinValue.getText()
                        .toString(),mVinValue);
                vinDialog.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object object) {
                        if (object != null) {
                            String vin = (String) object;
                            fetchModelByVin(vin);
                        }
                        return null;
                    }
                });
                vinDialog.show();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MODEL) {
                // 选择车型
                selectedCarMode = (List<CarTypePojo>) data.getSerializableExtra("CAR_MODELS");
                // Shows the third picked item (the model) as the model name and may show the
                // finish guide.
                initCarModeTextView();
            } else if (requestCode == REQUEST_CODE_COMPANY_OWNER) {
                // 选择车主
                CompanyOwnerResult companyOwnerResult = data.getParcelableExtra("KEY_COMPANY_OWNER");
                // The company's contact person becomes the repairer. An empty contact name or
                // phone falls back to the owner name or mobile.
                sendNameCall = companyOwnerResult.getContactPerson();
                sendPhoneCall = companyOwnerResult.getContactPhone();
                ownerNameCall = companyOwnerResult.getOwnerName();
                ownerPhoneCall = companyOwnerResult.getMobile();
                if (TextUtils.isEmpty(sendNameCall)) {
                    sendNameCall = companyOwnerResult.getOwnerName();
                }
                if (TextUtils.isEmpty(sendPhoneCall)) {
                    sendPhoneCall = companyOwnerResult.getMobile();
                }

                mTxtOwnerName.setText(ownerNameCall + "   " + ownerPhoneCall);
                mTxtSendName.setText(sendNameCall + "   " + sendPhoneCall);
                //车主联系人信息选择完成后调出引导
                showRecScanDialog();
            }
        }
    }

    /**
     * 故障录入
     */
    private void showTroubleDialog() {
        // Passes the current CarTrouble and text; the edited trouble comes back through mHandler's
        // troubleValue case.
        T4TroubleInputDialog troubleDialog = new T4TroubleInputDialog(getHoldingActivity(),
                mHandler, trouble, troubleValue.getText().toString());
        if (troubleDialog.isShowing()) {
            troubleDialog.dismiss();
        } else {
            troubleDialog.show();
        }
    }

    /**
     * 车主联系人信息编辑
     *
     * @param type 1-车主，2-联系人
     */
    private void showDialog(final int type) {
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putString("left_tips_name", "车主姓名");
            bundle.putString("right_hint_name", "输入车主姓名");
            bundle.putString("left_tips_phone", "车主电话");
            bundle.putString("right_hint_phone", "输入车主电话");
            bundle.putString("ownerName", ownerNameCall);
            bundle.putString("ownerPhone", ownerPhoneCall);
        } else if (type == 2) {
            bundle.putString("left_tips_name", "送修人姓名");
            bundle.putString("right_hint_name", "输入送修人姓名");
            bundle.putString("left_tips_phone", "送修人电话");
            bundle.putString("right_hint_phone", "输入送修人电话");
            bundle.putString("ownerName", sendNameCall);
            bundle.putString("ownerPhone", sendPhoneCall);
        }
        T3ReceptionDialog editDialog = new T3ReceptionDialog(getHoldingActivity(), "信息编辑", bundle);
        editDialog.setCallBack(new CallBackInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public Object callBack(Object response) {
                Bundle data = (Bundle) response;
                // Saving the owner also overwrites the repairer with the same name and phone;
                // saving the repairer leaves the owner alone.
                if (type == 1) {
                    sendNameCall = data.getString("ownerName");
                    sendPhoneCall = data.getString("ownerPhone");
                    ownerNameCall = data.getString("ownerName");
                    ownerPhoneCall = data.getString("ownerPhone");
                    mTxtOwnerName.setText(ownerNameCall + "   " + ownerPhoneCall);
                    mTxtSendName.setText(sendNameCall + "   " + sendPhoneCall);
                } else if (type == 2) {
                    sendNameCall = data.getString("ownerName");
                    sendPhoneCall = data.getString("ownerPhone");
                    mTxtSendName.setText(sendNameCall + "   " + sendPhoneCall);
                }
                //车主联系人信息选择完成后调出引导
                showRecScanDialog();
                // Any other type value only shows the scan guide, without changing any field.
                return null;
            }
        });
        if (!editDialog.isShowing()) editDialog.show();
    }

    /**
     * 识别类型选择：车牌识别、行驶证识别
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                //选择“车牌识别”
                requestActivityResult(SAO_PLATENO);
            } else {
                //选择“行驶证识别”
                requestActivityResult(SAO_XSZ);
            }
        }
    };

    /**
     * The popup object is always created, but it is shown and timed only when guides are enabled
     * and the isShowRecScan flag is not set.
     */
    private void showRecScanDialog() {
        mGuideRecScanDialog = new GuideRecScanDialog();
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowRecScan")) {
            initTimer();
            mGuideRecScanDialog.showPopupWindow(mVinButton, ResourceUtils.getString(R.string.guide_rec_scan));
        }
    }

    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        if (requestCode == SAO_PLATENO) {//车牌
            // The fill with only a plate clears the owner, model and VIN fields first, and the
            // plate search then refills them from the server.
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(result.toString());
            fillTextViewByCar(recCarResult);
            searchCarByNo();
        } else if (requestCode == SAO_XSZ) {//行驶证ocr
            String[] value = (String[]) result;
            ReceiveCarResult recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(value[0]);
            recCarResult.setName(value[2]);//姓名
            // With no name read from the licence, the phone input slides in so a phone can be
            // typed.
            if (TextUtils.isEmpty(recCarResult.getName())) {
                ViewShowHideAnimUtil.showUpToDown(mLytUserPhone);
            }
            // A licence result fills the form directly without a plate search; its image path is
            // kept for upload after reception.
            recCarResult.setVin(value[6]);
            vinPic = value[10];
            fillTextViewByCar(recCarResult);
        } else if (requestCode == SAO_VIN) {
            String[] value = (String[]) result;
            mVinValue.setText(value[0]);
            vinPic = value[1];
            VinInputDialog vinDialog = new VinInputDialog(getHoldingActivity(),vinPic,mVinValue.getText()
                    .toString(),mVinValue);
            vinDialog.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object object) {
                    if (object != null) {
                        String vin = (String) object;
                        fetchModelByVin(vin);
                    }
                    return null;
                }
            });
            vinDialog.show();
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object response) {
        if (whatUrl.equals(HttpServerConfig.REC_CAR)) {
            handlePostRec(response);
        } else if (whatUrl.equals(HttpServerConfig.GETCAR_BYNO)) {
            handlePlateNoSearch(response);
        } else if (whatUrl.startsWith(HttpServerConfig.APPOINTMENT_MANAGER_URL)) {
            doAppointCarData((List<AppointQueryResult>) response);
        } else if (whatUrl.startsWith(HttpServerConfig.MODEL_BY_VIN)) {
            doModelByVin((List<CarModelResult>) response);
        }
        return true;
    }

    /**
     * Only the first match is used. selectedCarMode is nulled so recCar sends these fields. Serial
     * and model ids become 0, and the engine number is filled only when the field is empty.
     */
    private void doModelByVin(List<CarModelResult> response) {
        if (response != null && response.size() > 0) {
            CarModelResult item = response.get(0);
            selectedCarMode = null;
            brandId = item.getBrandId();
            serialId = 0;
            modelId = 0;
            blandName = item.getBrandName();
            searialName = item.getSerialName();
            modelName = item.getModelName();
            gearbox = item.getGearbox();
            price = item.getPrice();
            carModeValue.setText(item.getModelName());
            if (TextUtils.isEmpty(mEngineCode.getText().toString())) {
                mEngineCode.setText(item.getEngine());
            }
            //vin码扫描成功后调出引导
            if (GuidePreference.isShowGuideDialog()
                    && !GuidePreference.getAppFlag("isShowRecVinSuccess")) {
                showGuideRecVinDialog(0);
            }
            // Called after a success whether or not the VIN guide showed; it checks its own flag.
            showGuideRecFinishDialog();
        } else {
            //vin码扫描失败后调出引导
            if (GuidePreference.isShowGuideDialog()
                    && !GuidePreference.getAppFlag("isShowRecVinFailed")) {
                showGuideRecVinDialog(1);
            }
        }
    }

    /**
     * Takes the first result of the first group, marks the car as booked, fills the form and locks
     * it. It then shows the plate, the booked start as "MM月dd日 HH:mm" and the end as "~HH:mm",
     * plus any activity source and price.
     */
    private void doAppointCarData(List<AppointQueryResult> response) {
        if (response != null && response.size() > 0) {
            appointResult = response.get(0).getResults().get(0);
            isRec = true;
            fillTextViewByAppoint(appointResult);
            clickViewNo();
            String activity = "";
            if (appointResult.getActivity() != null) {
                activity = "  来源于" + appointResult.getActivity() + "，活动价格：￥" + appointResult.getCodePrice();
            }
            String tips = appointResult.getPlateNo()
                    + " 预约在" + DateUtil.getDateTime(appointResult.getStartTime(), "MM月dd日 HH:mm")
                    + DateUtil.getDateTime(appointResult.getEndTime(), "~HH:mm") + "进厂"
                    + activity;
            T3TasteDialog dialog = new T3TasteDialog(getHoldingActivity(),
                    tips, "确定");
            dialog.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object response) {
                    return null;
                }
            });
            if (!dialog.isShowing()) dialog.show();
        } else {
            // No appointment: unlock and refill from mCarResult, which clears the form and the
            // appointment state when mCarResult is null.
            isRec = false;
            clickViewAble();
            fillTextViewByCar(mCarResult);
        }
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl,
                                int code, String message, String response) {
        if (whatUrl.startsWith(HttpServerConfig.REC_CAR)) {
            if (code == 408) {
                // 车辆已进厂时提示并可进入该车业务
                return carHasInFactory(response);
            } else if (code == 400) {
                // A 400 body is a list of ReceiveResult. If it is empty, false is returned and no
                // dialog is shown.
                List<ReceiveResult> list = JSON.parseArray(response, ReceiveResult.class);
                if (list != null && list.size() > 0) {
                    ReceiveResult result = list.get(0);
                    CarOwnerAlertDialog dlg = new CarOwnerAlertDialog(getHoldingActivity(), message, ownerNameCall);
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object object) {
                            if (object != null) {
                                Integer id = (Integer) object;
                                // Choosing the old owner sets coverInfo to 0 and adopts the stored
                                // name, mobile and company. Choosing the message button sets
                                // coverInfo to 1 and keeps the entered owner. Both submit again at
                                // once through recCar.
                                if (R.id.btn_old_owner == id) {
                                    coverInfo = 0;
                                    ownerNameCall = result.getName();
                                    ownerPhoneCall = result.getMobile();
                                    company = result.getCompany();
                                    recCar();
                                } else if (R.id.txt_msg == id) {
                                    coverInfo = 1;
                                    recCar();
                                }
                            }
                            return null;
                        }
                    });
                    dlg.show();
                    return true;
                }
            }
            return false;
        }
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    /**
     * 接车成功后处理
     */
    private void handlePostRec(Object response) {
        //缓存车辆信息
        cacheConstant((ReceiveResult) response);
        //上传语音
        if (trouble != null && trouble.getFiles() != null && trouble.getFiles().size() > 0) {
            FileServerPathService service = new FileServerPathService();
            List<FileUploadParam> files = service.getVoiceFileParam("order_trouble",
                    "trouble", SPUtil.readSP("ORDER_UUID"), trouble.getFiles());
            if (files != null && files.size() > 0) {
                postFile(files);
            }
        }
        //上传行驶证
        if (vinPic != null && !TextUtils.isEmpty(vinPic)) {
            postRecUploadXSZParam(((ReceiveResult) response).getCarUuid());
        }
        createOrder();
    }

    /**
     * The broadcast names the first picked item when the model picker was used; otherwise it says
     * a new car was received. The order menu then slides in.
     */
    private void createOrder() {
        //推送消息
        SendMsgService sendMsgService = new SendMsgService();
        if (selectedCarMode != null && selectedCarMode.size() > 0) {
            sendMsgService.sendMsgToAll(UserSingle.getInstance().getSpEmpResult()
                    .getEmpName() + "接了一台" + selectedCarMode.get(0).getName());
        } else {
            sendMsgService.sendMsgToAll(UserSingle.getInstance().getSpEmpResult()
                    .getEmpName() + "接了一台新车");
        }
        rightIn(new OrderMenuFragment(), 1);
    }

    /**
     * 车牌号查询结果处理
     */
    private void handlePlateNoSearch(Object response) {
        receiveCarResults = (List<ReceiveCarResult>) response;
        if (receiveCarResults != null && receiveCarResults.size() == 1) {
            mCarResult = receiveCarResults.get(0);
            fetchAppoint(receiveCarResults.get(0).getUuid());
        } else if (receiveCarResults != null && receiveCarResults.size() > 1) {
            handleReceiveCarResults();
        } else {
            fillTextViewByCar(null);
            if (!TextUtils.isEmpty(mVinScan)) {
                fetchModelByVin(mVinScan);
            }
        }
    }

    /**
     * The car uuid is sent as a parameter. The reply is routed by the APPOINTMENT_MANAGER_URL
     * prefix in onReqSuccess to doAppointCarData.
     */
    private void fetchAppoint(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("carUuid", uuid);
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.APPOINTMENT_MANAGER_URL
                + "audit/1?isExpired=0", map, AppointQueryResult.class);
    }

    /**
     * The car picked in the dialog becomes mCarResult and gets its appointment fetched. A null
     * pick leaves things as they are.
     */
    private void handleReceiveCarResults() {
        MergeCarDialog dlg = new MergeCarDialog(getHoldingActivity(), receiveCarResults);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object object) {
                if (object != null) {
                    mCarResult = (ReceiveCarResult) object;
                    fetchAppoint(mCarResult.getUuid());
                }
                return null;
            }
        });
        dlg.show();
    }

    /**
     * Stores the reception result in BusinessOrderSingle and saves the first character of the
     * PLATE_NO value as CAR_NATIVE, which initCarNative uses when location gives no province.
     */
    private void cacheConstant(ReceiveResult response) {
        BusinessOrderSingle.getInstance().setReceiveResult(response);
        // 缓存车牌省份
        SPUtil.writeSP("CAR_NATIVE", SPUtil.readSP("PLATE_NO").substring(0, 1));
    }


    /**
     * Returns true only when the body holds at least one result. That result is stored in
     * BusinessOrderSingle, and the alert shows its plate and receive time with a button that opens
     * the order menu.
     */
    private boolean carHasInFactory(String response) {
        boolean has = false;
        List<ReceiveResult> list = JSON.parseArray(response, ReceiveResult.class);
        if (list != null && list.size() > 0) {
            ReceiveResult result = list.get(0);
            BusinessOrderSingle.getInstance().setReceiveResult(result);
            String content = result.getPlateNo() + "  已经进厂\n"
                    + "时间:" + DateUtil.getDateTime(result.getReceiveTime(), "yyyy-MM-dd HH:mm");
            T3DialogUtil.buildAlertDialog(getHoldingActivity(), content, "", "进入该车业务",
                    new CallBackInterface() {
                        @Override
                        public Object callBack(Object response) {
                            rightIn(new OrderMenuFragment(), 1);
                            return null;
                        }
                    });
            has = true;
        }
        return has;
    }

    /**
     * 接车
     */
    private void recCar() {
        FastReceiveParam params = getRecParam();
        if (isRec && appointResult != null && appointResult.getId() != null) {
            params.setAppointId(appointResult.getId());   //预约id
        }
        params.setFuel(mMailBox.getNum() * 10);
        if (selectedCarMode != null) {// 车型选择有值，则使用它，否则使用已有车型信息
            if (selectedCarMode.get(0).getId() != null) params.setBrandId(selectedCarMode.get(0).getId());
            if (selectedCarMode.get(1).getId() != null) params.setSerialId(selectedCarMode.get(1).getId());
            if (selectedCarMode.get(2).getId() != null) params.setModelId(selectedCarMode.get(2).getId());
            params.setBrandName(selectedCarMode.get(0).getName());
            params.setSerialName(selectedCarMode.get(1).getName());
            params.setModelName(selectedCarMode.get(2).getName());
            params.setPrice(selectedCarMode.get(2).getPrice());
        } else {
            if (brandId != null && brandId != -1) params.setBrandId(brandId);
            if (serialId != null && serialId != -1) params.setSerialId(serialId);
            if (modelId != null && modelId != -1) params.setModelId(modelId);
            params.setBrandName(blandName);
            params.setSerialName(searialName);
            params.setModelName(modelName);
            params.setPrice(price);
            params.setEngineNo(mEngineCode.getText().toString());
            if (!TextUtils.isEmpty(gearbox)) params.setGearbox(gearbox);
            if (address != null && !TextUtils.isEmpty(address)) params.setAddress(address);
            if (registTime != null) params.setRegistTime(registTime);
        }

        // The request goes out only after every check passes; a failed check has already shown its
        // message.
        if (VerificationParam(params))
            postRecCarParam(params);
    }

    /**
     * 接车的网络请求
     */
    private void postRecCarParam(FastReceiveParam params) {

        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.REC_CAR, params,
                new ReceiveResult());
    }

    /**
     * 行驶证上传
     */
    private void postRecUploadXSZParam(String carUuid) {
        FileServerPathService service = new FileServerPathService();
        ArrayList<String> filePathNames = new ArrayList<>();
        filePathNames.add(vinPic);
        List<FileUploadParam> files = service.getCertFileParam("car", "vl1",
                "" + carUuid, filePathNames);

        AppHttpUtil.sendFile(getHoldingActivity(),
                HttpServerConfig.load_cert, files,
                new HttpRequestInterface() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public boolean onFile(int code, String message,
                                          String response) {
                        return false;
                    }
                });
    }

    //接车语音上传
    private void postFile(List<FileUploadParam> fileUploadParam) {
        AppHttpUtil.sendFile(getHoldingActivity(), HttpServerConfig.load_voice, fileUploadParam, null);
    }

    /**
     * 接车的网络请求的请求提交参数
     *
     * @return 接车参数
     */
    private FastReceiveParam getRecParam() {
        FastReceiveParam params = new FastReceiveParam();
        String carNoValue = getPlateNo();
        params.setPlateNo(carNoValue);// 车牌号
        params.setVin(mVinValue.getText().toString());// 车辆VIN码
        params.setMileage(merlageValue.getText().toString());
        params.setTrouble(troubleValue.getText().toString());
        // 车主信息
        params.setName(ownerNameCall);
        params.setMobile(ownerPhoneCall);
        params.setRepairName(sendNameCall);
        params.setRepairMobile(sendPhoneCall);
        params.setCompany(company);
        params.setCoverInfo(coverInfo);
        // 预计提车时间
        Date date = DateUtil.parseDate(hopeTakeTime.getText()
                .toString(), "yyyy-MM-dd HH:mm");
        params.setEstimateTime(date.getTime());
        // recCar replaces this value with ten times the count before sending.
        params.setFuel(mMailBox.getNum());
        return params;
    }

    /**
     * Checks run in order and only the first failure is reported. The plate must be 7 or 8
     * characters including the province. Names and phones must be present, and phones must pass
     * CheckInfoUtils. The VIN must be exactly 17 characters and not Constans.ERROR_VIN, and the
     * model text must be present. An empty mileage is then sent as "0".
     */
    private boolean VerificationParam(FastReceiveParam param) {
        if (TextUtils.isEmpty(param.getPlateNo()) || param.getPlateNo().length() > 8 || param.getPlateNo().length() < 7) {
            showRemaindDialog(-1, "输入正确的车牌号");
        } else if (TextUtils.isEmpty(ownerNameCall)) {
            showRemaindDialog(-1, "输入车主信息");
        } else if (TextUtils.isEmpty(ownerPhoneCall)) {
            showRemaindDialog(-1, "输入车主电话");
        } else if (TextUtils.isEmpty(sendNameCall)) {
            showRemaindDialog(-1, "输入送修人信息");
        } else if (TextUtils.isEmpty(sendPhoneCall)) {
            showRemaindDialog(-1, "输入送修人电话");
        } else if (!CheckInfoUtils.isMobileNo(ownerPhoneCall)) {
            ToastUtil.showShort("车主" + ResourceUtils.getString(R.string.phone_check_error));
        } else if (!CheckInfoUtils.isMobileNo(sendPhoneCall)) {
            ToastUtil.showShort("送修人" + ResourceUtils.getString(R.string.phone_check_error));
        } else if (TextUtils.isEmpty(param.getVin()) || param.getVin().length() != 17 || Constans.ERROR_VIN.equals(param.getVin())) {
            showRemaindDialog(-1, "输入正确的车架号VIN");
        } else if (TextUtils.isEmpty(carModeValue.getText().toString())) {
            showRemaindDialog(-1, "输入正确的车型");
        } else {
            if (TextUtils.isEmpty(param.getMileage())) param.setMileage("0");
            return true;
        }
        return false;
    }

    /**
     * 根据车牌号查询车辆信息
     */
    private void searchCarByNo() {
        // Reads the plate from the boxes at call time. The reply is routed to handlePlateNoSearch
        // by the GETCAR_BYNO URL.
        Map<String, String> params = new HashMap<>();
        String carNoValue = getPlateNo();
        // 查询车辆信息
        params.put("plateNo", carNoValue);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GETCAR_BYNO, params,
                ReceiveCarResult.class);
    }

    /**
     * Empty boxes add nothing, so a province plus six filled boxes gives a 7-character plate and
     * seven filled boxes gives 8.
     */
    private String getPlateNo() {
        String carNoValue = plateNativeValue.getText().toString();
        for (int i = 0; i < plateNoValue.length; i++) {
            carNoValue += plateNoValue[i].getText().toString();
        }
        return carNoValue;
    }

    /**
     * 根据vin码查询车辆车型信息
     */
    private void fetchModelByVin(String vin) {
        // The VIN is appended to the path, which is why onReqSuccess matches this URL by prefix.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.MODEL_BY_VIN + vin, CarModelResult.class);
    }

    /**
     * Given to PlateInputService in init; each call starts a plate search with the current boxes.
     */
    private CallBackInterface inputEnd = new CallBackInterface() {
        @Override
        public Object callBack(Object object) {
            searchCarByNo();
            return null;
        }
    };

    /**
     * 名字电话，车型，车型代码属性赋值
     * TextView显示
     *
     * @param result 预约信息
     */
    private void fillTextViewByAppoint(SpOwnerAppointAuditResult result) {
        selectedCarMode = null;
        trouble = new CarTrouble();
        if (result != null) {
            // 车牌号
            String carNoValue = result.getPlateNo();
            if (!TextUtils.isEmpty(carNoValue)) {
                String nativeValue = carNoValue.substring(0, 1);
                String noValue = carNoValue.substring(1, carNoValue.length());
                plateNativeValue.setText(nativeValue);
                for (int i = 0; i < plateNoValue.length && i < noValue.length(); i++) {
                    plateNoValue[i].setText(noValue.substring(i, i + 1));
                    plateNoValue[i].setVisibility(View.VISIBLE);
                }

                String flagStr = "车主信息";
                if (result.getCompany() != null) {
                    if (result.getCompany() == 0) {
                        company = 0;
                        flagStr = "车主信息";
                        mTxtOwnerName.setText("");
                        mTxtOwnerName.setHint("输入车主信息");
                        // setChecked runs the radio listener, which clears the owner text; the
                        // owner is written afterwards, so it survives.
                        mRbPersonal.setChecked(true);
                    } else if (result.getCompany() == 1) {
                        company = 1;
                        flagStr = "单位信息";
                        mTxtOwnerName.setText("");
                        mTxtOwnerName.setHint("输入单位信息");
                        mRbCompany.setChecked(true);
                    }
                }
                mTxtCompanyOwner.setText(flagStr);

                mVinValue.setText(result.getVin());// 车辆VIN码
                carModeValue.setText(result.getModelName());// 车型
                // 送修人、车主信息、
                sendNameCall = result.getName();
                sendPhoneCall = result.getMobile();
                ownerNameCall = result.getName();
                ownerPhoneCall = result.getMobile();
                String sendName = "";
                if (TextUtils.isEmpty(sendNameCall) && !TextUtils.isEmpty(sendPhoneCall)) {
                    sendName = sendPhoneCall;
                } else if (!TextUtils.isEmpty(sendNameCall) && TextUtils.isEmpty(sendPhoneCall)) {
                    sendName = sendNameCall;
                } else if (!TextUtils.isEmpty(sendNameCall) && !TextUtils.isEmpty(sendPhoneCall)) {
                    sendName = sendNameCall + "  " + sendPhoneCall;
                }
                String ownerName = "";
                if (TextUtils.isEmpty(ownerNameCall) && !TextUtils.isEmpty(ownerPhoneCall)) {
                    ownerName = ownerPhoneCall;
                } else if (!TextUtils.isEmpty(ownerNameCall) && TextUtils.isEmpty(ownerPhoneCall)) {
                    ownerName = ownerNameCall;
                } else if (!TextUtils.isEmpty(ownerNameCall) && !TextUtils.isEmpty(ownerPhoneCall)) {
                    ownerName = ownerNameCall + "  " + ownerPhoneCall;
                }
                if (!TextUtils.isEmpty(sendName)) mTxtSendName.setText(sendName);
                if (!TextUtils.isEmpty(ownerName)) mTxtOwnerName.setText(ownerName);
                // The phone input slides in when a name is present but the mobile is null.
                if (sendNameCall != null && sendPhoneCall == null) {
                    ViewShowHideAnimUtil.showUpToDown(mLytUserPhone);
                }

                // These fields are what recCar sends, because selectedCarMode was nulled above.
                brandId = result.getBrandId();
                serialId = result.getSerialId();
                modelId = result.getModelId();
                blandName = result.getBrandName();
                searialName = result.getSerialName();
                modelName = result.getModelName();
                price = result.getPrice();
            }
        } else {
            // A null appointment clears the VIN, model, mileage, contacts, ids and names.
            mVinValue.setText("");// 车辆VIN码
            carModeValue.setText("");// 车型
            merlageValue.setText("");// 行驶里程
            mTxtSendName.setText("");
            mTxtOwnerName.setText("");
            sendNameCall = "";
            sendPhoneCall = "";
            ownerNameCall = "";
            ownerPhoneCall = "";

            brandId = -1;
            serialId = -1;
            modelId = -1;
            blandName = "";
            searialName = "";
            modelName = "";
        }
    }

    /**
     * 名字电话，车型，车型代码属性赋值
     * TextView显示
     *
     * @param receiveCarResult 来自车牌查询车辆信息
     */
    private void fillTextViewByCar(ReceiveCarResult receiveCarResult) {
        selectedCarMode = null;
        trouble = new CarTrouble();
        if (receiveCarResult != null) {
            // 车牌号
            String carNoValue = receiveCarResult.getPlateNo();
            ViewUtil.showPlateNo(plateNativeValue, plateNoValue, carNoValue);

            mVinValue.setText(receiveCarResult.getVin());// 车辆VIN码
            carModeValue.setText(receiveCarResult.getModelLabel());// 车型
            // An empty engine number from the lookup does not overwrite one already typed or read
            // from the VIN.
            if (receiveCarResult.getEngineNo() != null && !receiveCarResult.getEngineNo().equals("")) {
                mEngineCode.setText(receiveCarResult.getEngineNo());
            }
            String flagStr = "车主信息";
            if (receiveCarResult.getCompany() != null) {
                if (receiveCarResult.getCompany() == 0) {
                    company = 0;
                    flagStr = "车主信息";
                    mTxtOwnerName.setText("");
                    mTxtOwnerName.setHint("输入车主信息");
                    mRbPersonal.setChecked(true);
                } else if (receiveCarResult.getCompany() == 1) {
                    company = 1;
                    flagStr = "单位信息";
                    mTxtOwnerName.setText("");
                    mTxtOwnerName.setHint("输入单位信息");
                    mRbCompany.setChecked(true);
                }
            }
            mTxtCompanyOwner.setText(flagStr);
            if (receiveCarResult.getMileage() != null) {
                merlageValue.setText(receiveCarResult.getMileage() + "");// 行驶里程
            } else {
                merlageValue.setText("");// 行驶里程
            }

            // 送修人、车主信息、
            sendNameCall = receiveCarResult.getName();
            sendPhoneCall = receiveCarResult.getMobile();
            ownerNameCall = receiveCarResult.getName();
            ownerPhoneCall = receiveCarResult.getMobile();
            String sendName = "";
            if (TextUtils.isEmpty(sendNameCall) && !TextUtils.isEmpty(sendPhoneCall)) {
                sendName = sendPhoneCall;
            } else if (!TextUtils.isEmpty(sendNameCall) && TextUtils.isEmpty(sendPhoneCall)) {
                sendName = sendNameCall;
            } else if (!TextUtils.isEmpty(sendNameCall) && !TextUtils.isEmpty(sendPhoneCall)) {
                sendName = sendNameCall + "  " + sendPhoneCall;
            }
            String ownerName = "";
            if (TextUtils.isEmpty(ownerNameCall) && !TextUtils.isEmpty(ownerPhoneCall)) {
                ownerName = ownerPhoneCall;
            } else if (!TextUtils.isEmpty(ownerNameCall) && TextUtils.isEmpty(ownerPhoneCall)) {
                ownerName = ownerNameCall;
            } else if (!TextUtils.isEmpty(ownerNameCall) && !TextUtils.isEmpty(ownerPhoneCall)) {
                ownerName = ownerNameCall + "  " + ownerPhoneCall;
            }
            if (!TextUtils.isEmpty(sendName)) mTxtSendName.setText(sendName);
            if (!TextUtils.isEmpty(ownerName)) mTxtOwnerName.setText(ownerName);
            // An owner name without a phone opens the phone input, whose listener fills both
            // phones once 11 digits are typed.
            if (!TextUtils.isEmpty(sendNameCall) && TextUtils.isEmpty(sendPhoneCall)) {
                ViewShowHideAnimUtil.showUpToDown(mLytUserPhone);
            }

            // The ids and labels kept here are used by recCar when no model is picked; a null id
            // from the lookup is then left out of the request.
            brandId = receiveCarResult.getBrandId();
            serialId = receiveCarResult.getSerialId();
            modelId = receiveCarResult.getModelId();
            blandName = receiveCarResult.getBrandLabel();
            searialName = receiveCarResult.getSerialLabel();
            modelName = receiveCarResult.getModelLabel();
            price = receiveCarResult.getPrice();
        } else {
            mVinValue.setText("");// 车辆VIN码
            carModeValue.setText("");// 车型
            merlageValue.setText("");// 行驶里程
            mTxtSendName.setText("");
            mTxtOwnerName.setText("");

            brandId = -1;
            serialId = -1;
            modelId = -1;
            blandName = "";
            searialName = "";
            modelName = "";
            price = BigDecimal.ZERO;
            sendNameCall = "";
            sendPhoneCall = "";
            ownerNameCall = "";
            ownerPhoneCall = "";
            isRec = false;
            appointResult = null;
            clickViewAble();
        }
    }

    /**
     * Index 2 of the picked list is the model, whose name is shown. The finish guide is offered
     * even when nothing was picked.
     */
    private void initCarModeTextView() {
        if (selectedCarMode != null) {
            carModeValue.setText(selectedCarMode.get(2).getName());
        }
        //VIN码选择车型后调出引导
        showGuideRecFinishDialog();
    }

    @Override
    public boolean returnBack() {
        return super.returnBack();
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    /**
     * 0 unless the owner-clash dialog sets it; getRecParam sends it with each reception request.
     */
    private Integer coverInfo = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued handler messages so none reaches the views after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
