/*
 * Lets the user enter a vehicle plate and look up its insurance record, and shows how many queries
 * remain. init sets up the toolbar, shows a count of zero, asks the server for the real count and
 * prepares plate entry. Plate entry has three parts: a location lookup that prefills the province
 * prefix in mBtnNativePlate, a plate keyboard popup tied to mEdtPlate, and a province picker
 * popup. The plate is split across those two views, so the query button rebuilds it as button text
 * plus edit text. Both HTTP replies come back through onReqSuccess, which routes them by URL
 * prefix and either opens the details page or shows a self-closing InsuranceRemindDialog.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.insurance.InsuranceQueryCountResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.CustomNoToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.details.CarInsuranceDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.insurance.details.InsuranceDetailsResult;
import com.pritalio.qxzst.erp.ui.fragment.insurance.history.InsuranceQueryHistoryFragment;
import com.pritalio.qxzst.erp.ui.window.PlateNativePopupWindow;
import com.pritalio.qxzst.erp.ui.window.PlateNumberPopupWindow;
import com.pritalio.qxzst.erp.util.LocationUtils;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ProvinceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;

/**
 * <p>
 * 车险查询
 * </p>
 */

public class CarInsuranceQueryFragment extends CustomNoToolBarFragment {

    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    @BindView(R.id.txt_query_remain_number)
    AppCompatTextView mTxtQueryRemainNumber;
    @BindView(R.id.btn_native_plate)
    AppCompatButton mBtnNativePlate;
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
    @BindView(R.id.edt_plate)
    AppCompatEditText mEdtPlate;
    /**
     * Created once in showPlateDialog during init; the touch listener and the province picker
     * callback both call it, so init must run before either can fire.
     */
    PlateNumberPopupWindow plateNoPopupWindow;
    /**
     * Filled in index order from the seven bound plate text views in initPlateNumber.
     */
    private TextView[] plateNoValue = new TextView[7];
    /**
     * Holds the most recently shown reminder so onPause can close it; each new reminder replaces
     * the previous reference.
     */
    private InsuranceRemindDialog mRemindDialog;
    /**
     * Plate sent by the last query click; it is read again when the details reply arrives, so it
     * must be set before fetchInsuranceDetails is called.
     */
    private String mPlateNumber;
    /**
     * Coarse and fine location are requested together under request code 1 in location().
     */
    private String[] mLocationPerm = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public int setLayoutId() {
        return R.layout.fragment_car_insurance_query;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A reminder that is still up is closed when the page leaves the foreground, so it does
        // not linger over whatever comes next.
        if (mRemindDialog != null && mRemindDialog.isShowing()) {
            mRemindDialog.dismiss();
        }
    }

    @Override
    public void init() {
        setToolBar();
        // The label reads zero until the count reply arrives and onReqSuccess overwrites it.
        setQueryRemainNumber(0);
        fetchInsuranceQueryCount();
        initPlateNumber();
    }

    /**
     * 设置Toolbar
     */
    private void setToolBar() {
        getHoldingActivity().setSupportActionBar(mToolBar);
        // Zero insets let the custom toolbar content reach both edges, and the default title is
        // hidden so only that content shows.
        mToolBar.setContentInsetsRelative(0, 0);
        getHoldingActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 初始化车牌号
     */
    private void initPlateNumber() {
        // 开始定位
        location();
        plateNoValue[0] = plateNoValue0;
        plateNoValue[1] = plateNoValue1;
        plateNoValue[2] = plateNoValue2;
        plateNoValue[3] = plateNoValue3;
        plateNoValue[4] = plateNoValue4;
        plateNoValue[5] = plateNoValue5;
        plateNoValue[6] = plateNoValue6;
        // The touch listener is attached before the popup is built, but neither can fire until
        // init returns, so the popup exists by the first touch.
        setEditTextTouchListener();
        showPlateDialog();
    }

    /**
     * 创建车牌键盘dialog
     */
    private void showPlateDialog() {
        // Whatever the popup passes to this callback is ignored; the callback only switches the
        // province button's compound icon back to the down arrow.
        plateNoPopupWindow = new PlateNumberPopupWindow(7, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                ViewUtil.showCompoundImg(mBtnNativePlate, R.drawable.t4_icon_down, 1);
                return null;
            }
        }, mEdtPlate);
    }

    /**
     * 设置车牌号码输入框触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setEditTextTouchListener() {
        mEdtPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 屏蔽输入法
                int inType = mEdtPlate.getInputType(); // backup the input mType
                mEdtPlate.setInputType(InputType.TYPE_NULL); // disable soft input
                mEdtPlate.onTouchEvent(event); // call native handler
                mEdtPlate.setInputType(inType); // restore input mType
                // The plate keyboard opens only if it is not already up, so repeated taps do not
                // stack it.
                if (!plateNoPopupWindow.isShowing()) {
                    plateNoPopupWindow.showBottom(mEdtPlate);
                }
                return true;
            }
        });
        mEdtPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including text set by a scan
                // result.
                mEdtPlate.setSelection(mEdtPlate.length());
            }
        });
    }

    /**
     * 请求定位并开始定位
     */
    private void location() {
        // If the permissions are already held, location starts at once; otherwise the callback
        // registered below starts it after the user grants them.
        if (PermissionUtils.mayRequestPermission(this, 1, mLocationPerm)) {
            startLocation();
        }
        PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionRequestSucceed(int requestCode) {
                CarInsuranceQueryFragment.this.startLocation();
            }

        });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        LocationUtils.getLocation(getActivity());
        LocationUtils.setLocationListener(new LocationUtils.LocCallback() {
            @Override
            public void response(BDLocation bdLocation) {
                // A province from the location fix wins. If it maps to empty, the first character
                // of the saved CAR_NATIVE value is used instead. If both are empty, the button is
                // left as is. The null checks cover replies that arrive after unbind has cleared
                // the view fields.
                String province = ProvinceUtils.getProvince(bdLocation.getProvince());
                String carNoValue = SPUtil.readSP("CAR_NATIVE");
                if (!TextUtils.isEmpty(province)) {
                    if (mBtnNativePlate != null) {
                        mBtnNativePlate.setText(province);
                    }
                } else {
                    if (!TextUtils.isEmpty(carNoValue)) {
                        if (mBtnNativePlate != null)
                            mBtnNativePlate.setText(carNoValue.substring(0, 1));
                    }
                }
            }

        });
    }

    /**
     * Act SAO_PLATENO matches the request of the scan button; the result is the scanned plate
     * as a String.
     */
    @Override
    protected void doPhotoByAlbumCamera(int act, Object activityRequestResult) {
        // Results for any other act code are ignored.
        if (act == SAO_PLATENO) {
            String plateNumber = (String) activityRequestResult;
            setPlateNumber(plateNumber);
        }
    }

    /**
     * 设置车牌号
     *
     * @param plateNumber
     */
    private void setPlateNumber(String plateNumber) {
        // An empty plate clears both views. With 7 characters, the first goes to the province
        // button and six go to the field. With 8, for example "ABCDEFGH", the button gets "AB" and
        // the field gets "CDEFGH". Any other length leaves both views unchanged.
        if (TextUtils.isEmpty(plateNumber)) {
            mBtnNativePlate.setText("");
            mEdtPlate.setText("");
        } else {
            int length = plateNumber.length();
            if (length == 7) {
                mBtnNativePlate.setText(plateNumber.substring(0, 1));
                mEdtPlate.setText(plateNumber.substring(1));
            } else if (length == 8) {
                mBtnNativePlate.setText(plateNumber.substring(0, 2));
                mEdtPlate.setText(plateNumber.substring(2));
            }
        }
    }

    /**
     * 设置查询剩余次数
     *
     * @param count
     */
    private void setQueryRemainNumber(int count) {
        // The count is wrapped in a font tag so that only the number is coloured; for example, a
        // count of 3 puts "3" inside the tag.
        mTxtQueryRemainNumber.setText(
                Html.fromHtml("您目前剩余<font color=#ff5544>" + count + "</font>次查询"));
    }

    @OnClick({R.id.txt_query_history, R.id.btn_native_plate, R.id.img_plate_scan, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_query_history:
                // 去查询历史页面
                rightIn(new InsuranceQueryHistoryFragment(), 1);
                break;
            case R.id.btn_native_plate:
                // The arrow flips to up when the plate keyboard (not the province picker) is
                // hidden, and to down otherwise; the province picker then opens either way.
                if (plateNoPopupWindow != null && !plateNoPopupWindow.isShowing()) {
                    ViewUtil.showCompoundImg(mBtnNativePlate, R.drawable.t4_icon_up, 1);
                } else {
                    ViewUtil.showCompoundImg(mBtnNativePlate, R.drawable.t4_icon_down, 1);
                }
                // 显示选择车牌省份信息
                showPlateNativeDialog();
                break;
            case R.id.img_plate_scan:
                // 扫描
                requestActivityResult(SAO_PLATENO);
                break;
            case R.id.btn_query:
                // 去查询
                mPlateNumber = mBtnNativePlate.getText().toString() + mEdtPlate.getText().toString();
                if (mPlateNumber.length() < 7) {
                    ToastUtil.showShort("输入的车牌号不正确");
                    return;
                }
                fetchInsuranceDetails(mPlateNumber);
                break;
        }
    }

    /**
     * 选择车牌省份信息Dialog
     */
    private void showPlateNativeDialog() {
        // A new picker is built on every click. A non-null callback value means a province was
        // chosen, so the field is made focusable and the plate keyboard opens to continue entry. A
        // null value only resets the arrow icon.
        PlateNativePopupWindow nativePopupWindow = new PlateNativePopupWindow(mBtnNativePlate, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                if (obj != null) {
                    mEdtPlate.setFocusable(true);
                    mEdtPlate.setFocusableInTouchMode(true);
                    if (!plateNoPopupWindow.isShowing()) {
                        plateNoPopupWindow.showBottom(mEdtPlate);
                    }
                } else {
                    ViewUtil.showCompoundImg(mBtnNativePlate, R.drawable.t4_icon_down, 1);
                }
                return null;
            }
        });
        nativePopupWindow.showBottom(mBtnNativePlate);
    }

    /**
     * 获取查询剩余次数
     */
    private void fetchInsuranceQueryCount() {
        // The reply arrives in onReqSuccess, matched by this URL prefix.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.INSURANCE_QUERY_COUNT, InsuranceQueryCountResult.class);
    }

    /**
     * 获取车险查询详情
     */
    private void fetchInsuranceDetails(String plateNo) {
        // The plate is appended to the URL as a query parameter exactly as entered.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.INSURANCE_QUERY_DETAILS + "?plateNo=" + plateNo, InsuranceDetailsResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // startsWith is used because the details URL carries the plate as a query string. Each
        // reply is cast to a list and only its first element is read; a null restTimes leaves the
        // label unchanged.
        if (whatUrl.startsWith(HttpServerConfig.INSURANCE_QUERY_COUNT)) {
            List<InsuranceQueryCountResult> result = (List<InsuranceQueryCountResult>) response;
            if (result != null && result.size() > 0) {
                InsuranceQueryCountResult queryCountResult = result.get(0);
                if (queryCountResult.getRestTimes() != null) {
                    setQueryRemainNumber(queryCountResult.getRestTimes());
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.INSURANCE_QUERY_DETAILS)) {
            List<InsuranceDetailsResult> result = (List<InsuranceDetailsResult>) response;
            if (result != null && result.size() > 0) {
                InsuranceDetailsResult queryDetailsResult = result.get(0);
                // Code 0 opens the details page for mPlateNumber. Code -1 shows a "no information"
                // reminder, and -2 says the query balance is too low to continue. Any other code
                // does nothing.
                if (queryDetailsResult.getCode() == 0) {
                    rightIn(CarInsuranceDetailsFragment.newInstance(mPlateNumber), 1);
                } else if (queryDetailsResult.getCode() == -1) {
                    String tips = "暂无查询信息";
                    mRemindDialog = new InsuranceRemindDialog(tips);
                    mRemindDialog.show();
                } else if (queryDetailsResult.getCode() == -2) {
                    String tips = "您的查询次数不足，请在电脑端充值以后，再进行查询";
                    mRemindDialog = new InsuranceRemindDialog(tips);
                    mRemindDialog.show();
                }
            }
        }
        // The superclass handler runs for every reply, whichever branch matched, and its result is
        // returned.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
