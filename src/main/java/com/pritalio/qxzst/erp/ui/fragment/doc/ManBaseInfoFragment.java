/*
 * Shows and edits one vehicle owner's basic record, whose id is read from the shared-preference
 * key OWNER_ID. init requests the record, and onReqSuccess routes each reply by URL and HTTP
 * method; a GET reply fills the views through initTextView and the contact list through mAdapter.
 * Each edit dialog writes its value into a view, then saveInfo copies the views into the shared
 * ownerBasicResult and PUTs it to the same URL. A PUT reply can ask for a merge confirmation or
 * hand back a new owner id, which is stored and reloaded. Contact add and delete requests also end
 * in a reload, and delete actions from list rows arrive through MyHandler.
 */
package com.pritalio.qxzst.erp.ui.fragment.doc;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.ChangeOwnerMegerResult;
import com.pritalio.qxzst.erp.model.rec.ChangeOwnerOrCarResult;
import com.pritalio.qxzst.erp.model.rec.CompanyContactResult;
import com.pritalio.qxzst.erp.model.rec.OwnerBasicResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.param.ContactIncreaseParam;
import com.pritalio.qxzst.erp.model.rec.param.SpCompanyContactParam;
import com.pritalio.qxzst.erp.model.sys.param.BaseLocEntity;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.OwnerFileContactAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.AreaSelectionDialog;
import com.pritalio.qxzst.erp.ui.dialog.BottomDialog;
import com.pritalio.qxzst.erp.ui.dialog.ContactIncreaseDialog;
import com.pritalio.qxzst.erp.ui.dialog.T3GenderDialog;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.GeoCoderUtils;
import com.pritalio.qxzst.erp.util.IDCard;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Tab fragment whose view fields are ButterKnife bindings into the doc_man_base layout returned by
 * setLayoutId.
 */
public class ManBaseInfoFragment extends TabLazyFragment {

    @BindView(R.id.weixinValue)
    TextView weixinValue;
    @BindView(R.id.phoneValue)
    TextView phoneValue;
    @BindView(R.id.certCardValue)
    TextView certCardValue;
    @BindView(R.id.birthdayValue)
    TextView birthdayValue;
    @BindView(R.id.cityValue)
    TextView cityValue;
    @BindView(R.id.addressValue)
    TextView addressValue;
    @BindView(R.id.ownerNameValue)
    TextView ownerNameValue;
    @BindView(R.id.txt_Member_grade)
    TextView mTxtMemberGrade;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rg_vehicle_type)
    RadioGroup mRgVehicleType;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sourceValue)
    TextView sourceValue;
    @BindView(R.id.txt_remark)
    TextView mTxtRemark;
    @BindView(R.id.txt_company_owner_name)
    TextView mTxtCompantOwnerName;
    @BindView(R.id.txt_company_owner_phone)
    TextView mTxtCompantOwnerPhone;
    /**
     * Contact-list section, shown only while company is 1 and hidden for a personal owner.
     */
    @BindView(R.id.lyt_contact_details)
    ViewGroup mLytContactDetails;
    @BindView(R.id.txt_Sex)
    TextView mTxtSex;
    /**
     * Parallel to sourceText: the name at index i in sourceText came from element i here, so a
     * picked position indexes both. Null until the source list has been fetched.
     */
    List<SpCustSourceResult> custSources;
    String[] sourceText;
    /**
     * City part of the chosen area, passed as the city argument when geocoding the detailed
     * address; set by the area dialog callback or taken from the middle of a three-part area text.
     */
    private String cityName;
    private OwnerFileContactAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.doc_man_base;
    }

    private int imgType;
    /**
     * -1 until a gender is loaded or picked; 0 shows the male label and 1 the female label, and
     * any other value leaves the label as it was.
     */
    private int gender = -1;
    /**
     * 0 for a personal owner, 1 for a company; it picks the labels and dialog titles and is
     * written into the record by saveInfo.
     */
    private Integer company = 0;
    /**
     * Shared record that every edit writes into before a PUT; it starts empty and is replaced by
     * each GET reply.
     */
    private OwnerBasicResult ownerBasicResult = new OwnerBasicResult();

    @Override
    public void init() {
        // Starts the load whose reply fills both the views and the adapter created just after.
        getBaseInfo();
        initRecyclerView();
    }

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Receives row actions posted by the contact adapter and forwards them to the fragment. It
     * holds only a weak reference, so a queued message does not keep a destroyed fragment alive,
     * and messages that arrive after the fragment is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<ManBaseInfoFragment> mWeakReference;

        public MyHandler(ManBaseInfoFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ManBaseInfoFragment fragment = mWeakReference.get();
            if (null == fragment) return;
            // Only delete actions are handled; the message carries the row's CompanyContactResult
            // in obj.
            switch (msg.what) {
                case R.id.txt_delete:
                    fragment.doDeleteContact(msg);
                    break;
            }

        }
    }

    private void initRecyclerView() {
        mAdapter = new OwnerFileContactAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapter);
        // Rows post their actions to mHandler, which calls back into doDeleteContact.
        mAdapter.setHandler(mHandler);

    }

    /**
     * Attached from initTextView only after the loaded radio state is restored, so restoring it on
     * any load does not save back to the server; initTextView detaches the previous one first.
     */
    private void setCheckChangeListener() {
        mRgVehicleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The permission check runs on every change; without edit rights only a notice is
                // shown, and neither the labels nor the record change.
                if (!UserSingle.getInstance().editCarOwnerInfoAble()) {
                    showRemaindDialog(-1, "您没有编辑权限");

                } else {
                    String strName = "车主姓名";
                    String strPhone = "车主电话";
                    // Switching to company relabels the name and phone rows and reveals the
                    // contact section; switching back hides it. Either way the change is saved at
                    // once.
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.rb_personal:
                            company = 0;
                            strName = "车主姓名";
                            strPhone = "车主电话";
                            mLytContactDetails.setVisibility(View.GONE);
                            break;
                        case R.id.rb_company:
                            company = 1;
                            strName = "单位名称";
                            strPhone = "单位电话";
                            mLytContactDetails.setVisibility(View.VISIBLE);
                            break;
                    }
                    mTxtCompantOwnerName.setText(strName);
                    mTxtCompantOwnerPhone.setText(strPhone);
                    saveInfo();
                }

            }
        });

    }

    /**
     * Asks for confirmation before deleting; only the positive button sends the delete, and its
     * reply triggers a reload of the owner.
     */
    private void doDeleteContact(Message msg) {
        final CompanyContactResult data = (CompanyContactResult) msg.obj;
        new MaterialDialog.Builder(getHoldingActivity())
                .content("确定删除联系人'" + data.getName() + "'?删除后不可恢复哦~")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fetchDeleteContact(data.getId());
                        dialog.dismiss();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @OnClick({R.id.rl_weixinValue, R.id.phoneValue, R.id.rl_certCardValue, R.id.rl_birthdayValue, R.id.rl_cityValue, R.id.rl_addressValue, R.id.ownerNameValue, R.id.rl_sourceValue, R.id.lyt_add_contacts, R.id.txt_remark, R.id.lyt_Sex})
    public void onClick(View view) {
        // A single permission check guards every bound click, so without edit rights no edit
        // dialog opens.
        if (!UserSingle.getInstance().editCarOwnerInfoAble()) {
            showRemaindDialog(-1, "您没有编辑权限");
        } else {
            switch (view.getId()) {
                case R.id.lyt_add_contacts:
                    doAddContact();
                    break;
                case R.id.rl_weixinValue:
                    doWeiChatNo();
                    break;
                case R.id.phoneValue:
                    doChangeMobile();
                    break;
                case R.id.rl_certCardValue:
                    doCertCard();
                    break;
                case R.id.rl_birthdayValue:
                    DatePickerDialogUtils.showDatePickerDialog(getHoldingActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so a pick of year Y, monthOfYear 0,
                            // dayOfMonth 5 gives the text Y-1-5, without zero padding.
                            String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            birthdayValue.setText(time);
                            saveInfo();
                        }
                    });
                    break;
                case R.id.rl_cityValue:
                    showDistrictPopWindow();
                    break;
                case R.id.rl_addressValue:
                    doAddressDetail();
                    break;
                case R.id.ownerNameValue:
                    doChangeOwnerName();
                    break;
                case R.id.rl_sourceValue:
                    // sourceText is null before the first fetch; in that case showSelectPopWindow
                    // fetches the list first and does not read the array.
                    showSelectPopWindow(sourceText);
                    break;
                case R.id.txt_remark:
                    doRemark();
                    break;
                case R.id.lyt_Sex:
                    doSex();
                    break;
                default:
                    break;
            }
        }
    }

    private void doWeiChatNo() {
        new MaterialDialog.Builder(getHoldingActivity())
                .title("客户微信")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("输入微信号", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String wxNo = String.valueOf(input);
                        // Empty input is ignored, so this dialog cannot clear the WeChat id.
                        if (!TextUtils.isEmpty(wxNo)) {
                            weixinValue.setText(wxNo);
                            saveInfo();
                        }

                    }
                })
                .show();
    }

    private void doAddressDetail() {
        new MaterialDialog.Builder(getHoldingActivity())
                .title("详细地址")
                .inputType(1)
                .input("输入详细地址", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String addr = String.valueOf(input);
                        if (!TextUtils.isEmpty(addr)) {
                            // The area text is needed both to find the city for geocoding and to
                            // build the stored address, so detail input without an area is
                            // rejected with a toast.
                            String areaName = cityValue.getText().toString();
                            if (!TextUtils.isEmpty(areaName)) {
                                // An area text such as A-B-C splits into three parts, and its
                                // middle part B becomes cityName; other shapes keep the cityName
                                // set by the area dialog.
                                String[] ss = areaName.split("-");
                                if (ss != null && ss.length == 3) {
                                    cityName = ss[1];
                                }
                                addressValue.setText(addr);
                                if (!TextUtils.isEmpty(areaName)) {
                                    // Stored as area, comma, detail (A-B-C,detail in the example),
                                    // the form that initTextView splits on the comma when
                                    // reloading.
                                    ownerBasicResult.setAddr(areaName + "," + addressValue.getText().toString());
                                }
                                // Only the forward lookup is used: when coordinates come back they
                                // are put on the record and sent with a direct PUT, which is a
                                // second save after the one below.
                                GeoCoderUtils mGeoCoderUtils = new GeoCoderUtils(new GeoCoderUtils.GeoCoderCallback() {
                                    @Override
                                    public void responseLatLng(ReverseGeoCodeResult result) {

                                    }

                                    @Override
                                    public void responseAddr(GeoCodeResult result) {
                                        if (null != result && null != result.getLocation()) {
                                            ownerBasicResult.setLatitude(result.getLocation().latitude);
                                            ownerBasicResult.setLongitude(result.getLocation().longitude);
                                            saveBaseInfo();
                                        }
                                    }
                                });
                                if (!TextUtils.isEmpty(ownerBasicResult.getAddr())) {
                                    if (!TextUtils.isEmpty(cityName)) {
                                        mGeoCoderUtils.getLatLngByAddr(cityName, ownerBasicResult.getAddr());
                                    } else {
                                        ToastUtil.showLong("请输入所在区域");
                                    }

                                }
                                // Saves right away without waiting for the geocoder; any
                                // coordinates follow in the later PUT.
                                saveInfo();

                            } else {
                                ToastUtil.showLong("请输入所在区域");
                            }
                        }
                    }
                })
                .show();
    }

    private void doAddContact() {

        ContactIncreaseDialog dlg = new ContactIncreaseDialog(getHoldingActivity());
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (null != obj) {
                    // The dialog hands back a two-element array, name first and phone second.
                    String[] data = (String[]) obj;
                    String name = data[0];
                    String phone = data[1];
                    ContactIncreaseParam param = new ContactIncreaseParam();
                    param.setOwnerId(Integer.parseInt(SPUtil.readSP("OWNER_ID")));
                    // The request carries a single new contact for the owner in OWNER_ID; its
                    // reply triggers a reload that refreshes the list.
                    List<SpCompanyContactParam> params = new ArrayList();
                    SpCompanyContactParam contact = new SpCompanyContactParam();
                    contact.setName(name);
                    contact.setPhone(phone);
                    params.add(contact);
                    param.setContacts(params);
                    fetchAddContact(param);
                }
                return null;
            }
        });
        dlg.show();
    }

    private void doRemark() {
        new MaterialDialog.Builder(getHoldingActivity())
                .title("备注")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入备注", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(String.valueOf(input))) {
                            mTxtRemark.setText(String.valueOf(input));
                            saveInfo();
                        }

                    }
                })
                .show();
    }

    private void doChangeOwnerName() {
        String title = "", hint = "";
        // company picks the title and hint; for a value other than 0 or 1 both stay empty.
        if (company == 0) {
            title = "车主姓名";
            hint = "输入车主姓名";

        } else if (company == 1) {
            title = "单位名称";
            hint = "输入单位名称";
        }

        new MaterialDialog.Builder(getHoldingActivity())
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(hint, ownerNameValue.getText().toString(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (!TextUtils.isEmpty(String.valueOf(input))) {
                            ownerNameValue.setText(String.valueOf(input));
                            // Both name fields end up holding the same text, here and again in
                            // saveInfo.
                            ownerBasicResult.setName(String.valueOf(input));
                            saveInfo();
                        }

                    }
                })
                .show();

    }

    private void doChangeMobile() {
        String titleP = "", hintP = "";
        if (company == 0) {
            titleP = "车主电话";
            hintP = "输入车主电话";

        } else if (company == 1) {
            titleP = "单位电话";
            hintP = "输入单位电话";
        }
        new MaterialDialog.Builder(getHoldingActivity())
                .title(titleP)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .input(hintP, phoneValue.getText().toString(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String value = String.valueOf(input);
                        if (!TextUtils.isEmpty(value)) {
                            // Only input that passes the mobile check is shown and saved; other
                            // input gets the error toast and leaves the number unchanged.
                            if (CheckInfoUtils.isMobileNo(value)) {
                                try {
                                    phoneValue.setText(value);
                                    ownerBasicResult.setMobile(value);
                                    // A new number is first sent with the confirmation flag off;
                                    // the merge dialog's positive button sets it on and sends the
                                    // form again.
                                    ownerBasicResult.setConfirmChangeMobile(false);
                                    saveInfo();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("请输入正确手机号");
                                }
                            } else {
                                ToastUtil.showShort(ResourceUtils.getString(R.string.phone_check_error));
                            }
                        }

                    }
                })
                .show();

    }

    private void doCertCard() {
        new MaterialDialog.Builder(getHoldingActivity())
                .title("身份证号")
                .inputType(1)
                .input("输入身份证号", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String idCard = String.valueOf(input);
                        // Only an ID number accepted by IDCard is shown and saved; there is no
                        // empty-input shortcut here, so empty input goes through the same check.
                        if (IDCard.validateCard(idCard)) {
                            certCardValue.setText(idCard);
                            saveInfo();
                        } else {
                            ToastUtil.showLong("身份证号格式不对");
                        }

                    }
                })
                .show();

    }

    private void doSex() {
        // The dialog opens with the current gender, which is -1 when none is known.
        T3GenderDialog dlg = new T3GenderDialog(getHoldingActivity(), gender);
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    // The dialog's result is cast to Integer; 0 and 1 set the label, and the value
                    // is saved even when it is neither.
                    gender = (Integer) obj;
                    if (gender == 0) {
                        mTxtSex.setText("男");
                    } else if (gender == 1) {
                        mTxtSex.setText("女");
                    }
                    saveInfo();

                }
                return null;
            }
        });
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * Receives the three picked levels in order: province, city and district. Only the city name
     * is kept, for geocoding.
     */
    CallBackInterface backInterface = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            BaseLocEntity[] codes = (BaseLocEntity[]) obj;
            String provinceName = codes[0].getName();
            cityName = codes[1].getName();
            String distinctName = codes[2].getName();
            return null;
        }
    };


    private void showDistrictPopWindow() {
        // The dialog is handed cityValue along with the callback. Choosing an area saves nothing
        // by itself; the area reaches the record only through doAddressDetail.
        AreaSelectionDialog areaPup = new AreaSelectionDialog(getHoldingActivity(), backInterface);
        areaPup.setAreaText(cityValue);
        areaPup.show();
    }

    private void getCustsource() {
        // Fetched only on demand from the source picker; the reply is stored in custSources and
        // reopens the picker.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.custsource, SpCustSourceResult.class);

    }

    private void fetchDeleteContact(Integer id) {
        // The contact id is appended to the delete path, so onReqSuccess matches this reply by
        // prefix.
        String url = HttpServerConfig.COMPANY_OWNER_DELETE + id;
        addHttpReqLoad(AppHttpMethod.GET, url, null);
    }

    private void fetchAddContact(ContactIncreaseParam param) {
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.COMPANY_OWNER_ADD, param, null);
    }

    private void getBaseInfo() {
        // The owner id from OWNER_ID is appended to the base path; saveBaseInfo uses the same URL
        // with PUT, so replies are told apart by method.
        String url = HttpServerConfig.get_man_base + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.GET, url, new OwnerBasicResult());
    }

    private void saveBaseInfo() {
        String url = HttpServerConfig.get_man_base + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.PUT, url, ownerBasicResult, ChangeOwnerMegerResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // custsource is matched exactly, while the owner and delete URLs carry an id suffix and
        // are matched by prefix.
        if (whatUrl.equals(HttpServerConfig.custsource)) {
            custSources = (List<SpCustSourceResult>) response;
            toSourceArray();

        } else if (whatUrl.startsWith(HttpServerConfig.get_man_base)) {
            if (AppHttpMethod.GET == httpMethod) {
                // The reply replaces the shared record, so later edits build on the server copy.
                ownerBasicResult = (OwnerBasicResult) response;
                initTextView();
                List<CompanyContactResult> list = ownerBasicResult.getContacts();
                // An empty or missing contact list still resets the adapter, which clears rows
                // left from a previous owner.
                if (null != list && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<CompanyContactResult>());
                }

            } else if (AppHttpMethod.PUT == httpMethod) {
                // Only the first element is read. Status 0 asks the user to confirm a merge;
                // status 1 means the record now lives under another owner id, which is stored and
                // loaded. Other statuses change nothing.
                List<ChangeOwnerMegerResult> list = (List<ChangeOwnerMegerResult>) response;
                if (null != list && list.size() > 0) {
                    ChangeOwnerMegerResult ownerResult = list.get(0);
                    int status = ownerResult.getStatus();
                    if (status == 0) {
                        doCarMergeDialog(ownerResult);
                    } else if (status == 1) {
                        SPUtil.writeSP("OWNER_ID", ownerResult.getOwnerId() + "");
                        getBaseInfo();
                    }
                }

            }
        } else if (whatUrl.startsWith(HttpServerConfig.COMPANY_OWNER_DELETE) || whatUrl.equals(HttpServerConfig.COMPANY_OWNER_ADD)) {
            // the delete request url carries the contact id after the base path
            getBaseInfo();
        }
        return true;
    }

    /**
     * Shows the server message from the nested result; confirming sets the mobile confirmation
     * flag and saves the whole form again.
     */
    private void doCarMergeDialog(final ChangeOwnerMegerResult ownerResult) {
        final ChangeOwnerOrCarResult carResult = ownerResult.getResult();
        String msg = carResult.getMsg();
        new MaterialDialog.Builder(getHoldingActivity())
                .content(msg)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ownerBasicResult.setConfirmChangeMobile(true);
                        saveInfo();

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void showSelectPopWindow(String[] text) {
        // The first call only fetches; toSourceArray calls back here once the list arrives, and
        // the sheet then opens. An empty list shows nothing and is not fetched again.
        if (custSources == null) {
            getCustsource();

        } else if (text.length > 0) {
            BottomDialog.showBottomDialog(getHoldingActivity(), Arrays.asList(text));
            BottomDialog.setBottomItemClick(new BottomDialog.OnBottomItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes sourceText and custSources alike, since both keep the fetch
                    // order; the picked source is kept for saveInfo.
                    sourceValue.setText(sourceText[position]);
                    selectSources = custSources.get(position);
                    saveInfo();
                }
            });
        }
    }

    /**
     * Source picked in this session; saveInfo writes its id only when one was picked, and
     * otherwise leaves the loaded source on the record.
     */
    SpCustSourceResult selectSources;

    private void toSourceArray() {
        // Names are copied in list order, so with three sources, index 2 in sourceText names
        // element 2 of custSources.
        sourceText = new String[custSources.size()];
        int i = 0;
        for (SpCustSourceResult source : custSources) {
            sourceText[i++] = source.getName();
        }
        showSelectPopWindow(sourceText);
    }

    private void initTextView() {
        String strName = "车主姓名";
        String strPhone = "车主电话";
        mRgVehicleType.setOnCheckedChangeListener(null);
        if (ownerBasicResult.getCompany() != null) {
            // A null company leaves the labels at their personal defaults and the radio group
            // untouched; values other than 0 and 1 also keep those labels.
            if (ownerBasicResult.getCompany() == 0) {
                company = 0;
                strName = "车主姓名";
                strPhone = "车主电话";
                mRbPersonal.setChecked(true);
                mLytContactDetails.setVisibility(View.GONE);
            } else if (ownerBasicResult.getCompany() == 1) {
                company = 1;
                strName = "单位名称";
                strPhone = "单位电话";
                mRbCompany.setChecked(true);
                mLytContactDetails.setVisibility(View.VISIBLE);
            }

        }
        mTxtCompantOwnerName.setText(strName);
        mTxtCompantOwnerPhone.setText(strPhone);
        ownerNameValue.setText(ownerBasicResult.getOwnerName());
        weixinValue.setText(ownerBasicResult.getWxNo());
        mTxtRemark.setText(ownerBasicResult.getRemark());
        Long birthday = ownerBasicResult.getBirthday();
        // A missing or non-positive birthday leaves the field as it was.
        if (birthday != null && birthday > 0) {
            String strDate = DateUtil.formatDate(new Date(birthday));
            birthdayValue.setText(strDate);
        }
        if (ownerBasicResult.getAddr() != null) {
            // Splits the stored area,detail form: A-B-C,detail gives area A-B-C and detail detail.
            // An address with no comma fills both fields with the whole string.
            String[] s = ownerBasicResult.getAddr().split(",");
            cityValue.setText(s[0] + "");
            addressValue.setText(s[s.length - 1] + "");
        }
        gender = ownerBasicResult.getGender();
        if (gender == 0) {
            mTxtSex.setText("男");
        } else if (gender == 1) {
            mTxtSex.setText("女");
        }
        phoneValue.setText(ownerBasicResult.getMobile());
        certCardValue.setText(ownerBasicResult.getIdNo());
        sourceValue.setText(ownerBasicResult.getSourceName());
        mTxtMemberGrade.setText(ownerBasicResult.getLevelName());
        // Attached last so the setChecked calls above, on any load, do not trigger a save.
        setCheckChangeListener();
    }

    private void saveInfo() {
        // Copies the form fields into the shared record before the PUT; the address and
        // coordinates are not read here and go out as they were last set.
        ownerBasicResult.setCompany(company);
        ownerBasicResult.setOwnerName(ownerNameValue.getText().toString());
        ownerBasicResult.setName(ownerNameValue.getText().toString());
        ownerBasicResult.setGender(gender);
        ownerBasicResult.setMobile(phoneValue.getText().toString());
        ownerBasicResult.setWxNo(weixinValue.getText().toString());
        ownerBasicResult.setIdNo(certCardValue.getText().toString());
        // The id comes from OWNER_ID, which a status 1 reply may have replaced.
        ownerBasicResult.setOwnerId(Integer.parseInt(SPUtil.readSP("OWNER_ID")));
        if (selectSources != null) {
            ownerBasicResult.setSource(selectSources.getId());
        }
        // Birthday and remark are overwritten only when their views are not empty, so an empty
        // view keeps the value already on the record.
        if (!TextUtils.isEmpty(birthdayValue.getText().toString())) {
            Date date = DateUtil.parseDate(birthdayValue.getText().toString(), "yyyy-MM-dd");
            ownerBasicResult.setBirthday(date.getTime());
        }
        if (!TextUtils.isEmpty(mTxtRemark.getText().toString())) {
            ownerBasicResult.setRemark(mTxtRemark.getText().toString());
        }
        saveBaseInfo();
    }

    @Override
    public boolean updateFragmentUI(Object data) {
        // Any UI refresh request reloads the owner from the server; the method returns false.
        getBaseInfo();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending contact messages so none reach the fragment after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
