/*
 * Shows a shop's name and logo, fetched by the shop id passed to create, and lets the user enter
 * phone, name and password and pick one of five roles before joining that shop. init wires the
 * password toggle, the tagline and the role-button array, then requests the shop info; its
 * response fills spId and areaId, which getParam later sends along with the form. Clicking a role
 * button highlights it and sets mEmpType, while the submit button validates with checkForm and
 * posts a SpEmpTempParam. A successful join stores LOGIN_TYPE 1 and starts a login with the phone
 * and password just typed.
 */
package com.pritalio.qxzst.erp.ui.fragment.sys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.AddEnterpriseShopResult;
import com.pritalio.qxzst.erp.model.sys.param.SpEmpTempParam;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.view.ClearEditText;
import com.pritalio.qxzst.erp.util.CheckInfoUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 加入企业
 */
public class AddEnterpriseFragment extends ToolBarFragment {

    @BindView(R.id.img_logo)
    AppCompatImageView mImgLogo;
    @BindView(R.id.txt_shop_name)
    AppCompatTextView mTxtShopName;
    @BindView(R.id.edt_phone)
    AppCompatEditText mEdtPhone;
    @BindView(R.id.edt_name)
    AppCompatEditText mEdtName;
    @BindView(R.id.edt_password)
    ClearEditText mEdtPassword;
    @BindView(R.id.checkboxPwd)
    CheckBox mCheckboxPwd;
    @BindView(R.id.txt_enterprise_type_tips)
    AppCompatTextView mTxtEnterpriseTypeTips;
    @BindView(R.id.btn_foreground)
    AppCompatButton mBtnForeground;
    @BindView(R.id.btn_workshop)
    AppCompatButton mBtnWorkshop;
    @BindView(R.id.btn_storehouse)
    AppCompatButton mBtnStorehouse;
    @BindView(R.id.btn_financial)
    AppCompatButton mBtnFinancial;
    @BindView(R.id.btn_manager)
    AppCompatButton mBtnManager;
    /**
     * Role buttons in the order setEnterpriseTypeViews fills them; doEnterpriseType selects by
     * this index, which is always one less than the matching mEmpType.
     */
    private AppCompatButton[] mBtnViews = new AppCompatButton[5];
    /**
     * Selected role code sent as empType; 0 means no role chosen, which checkForm rejects, and
     * onViewClicked sets values 1 to 5.
     */
    private int mEmpType = 0;
    /**
     * Filled from the shop info response and null until it arrives, so a join submitted before
     * then sends null spId and areaId.
     */
    private Integer spId;
    private Integer areaId;

    /**
     * Set in onCreate from the arguments; a missing argument yields 0 there, not null.
     */
    private Integer mShopId = null;

    /**
     * newInstance fragment
     *
     * @param shopId id
     * @return Fragment
     */
    public static AddEnterpriseFragment create(Integer shopId) {
        Bundle bundle = new Bundle();
        // Stored under "shopId", the key onCreate reads back.
        bundle.putInt("shopId", shopId);
        AddEnterpriseFragment fragment = new AddEnterpriseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mShopId = getArguments().getInt("shopId", 0);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_add_enterprise;
    }

    @Override
    public void init() {
        setMiddleTitle("加入企业");
        getMiddleView().setTextColor(ResourceUtils.getColor(R.color.black));
        StatusBarCompat.setStatusBarColor(getActivity(), ResourceUtils.getColor(R.color.white), 112);

        setPasswordStatus();
        setEnterpriseVersionInfo();
        setEnterpriseTypeViews();
        fetchAddEnterpriseShop();
    }


    /**
     * 根据shopId获取门店信息
     */
    private void fetchAddEnterpriseShop() {
        if (mShopId == null) {
            throw new NullPointerException("ShopId is null");
        }
        // The shop id travels as the spShopId query parameter, and onReqSuccess recognizes the
        // reply by the EnperpriseShopInfo prefix.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EnperpriseShopInfo + "?spShopId=" + mShopId, AddEnterpriseShopResult.class);
    }

    /**
     * 加入企业
     *
     * @param param 请求参数
     */
    private void fetchAddEnterprise(SpEmpTempParam param) {
        // Posts with no result class; onReqSuccess matches the reply on the addEmp prefix and then
        // logs in.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.addEmp, param, null);
    };

    /**
     * 归类所有类型，方便在onClick中操作
     */
    private void setEnterpriseTypeViews() {
        // The index here is the one doEnterpriseType receives, e.g. 3 for the financial button.
        mBtnViews[0] = mBtnForeground;
        mBtnViews[1] = mBtnWorkshop;
        mBtnViews[2] = mBtnStorehouse;
        mBtnViews[3] = mBtnFinancial;
        mBtnViews[4] = mBtnManager;
    }

    /**
     * 切换密码可见和不可见状态
     */
    private void setPasswordStatus() {
        mCheckboxPwd.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 设置版本切换显示
     */
    @SuppressLint("SetTextI18n")
    private void setEnterpriseVersionInfo() {
        // Modes 4, 8 and 9 each use their own app-name string; every other mode falls back to
        // app_name, all followed by the same tagline.
        if (APKRunConfig.APK_MODE == 4) {
            mTxtEnterpriseTypeTips.setText(ResourceUtils.getString(R.string.app_name_qiaowei) + "——帮你赚钱的管理软件");
        } else if (APKRunConfig.APK_MODE == 8) {
            mTxtEnterpriseTypeTips.setText(ResourceUtils.getString(R.string.app_name_cy) + "——帮你赚钱的管理软件");
        } else if (APKRunConfig.APK_MODE == 9) {
            mTxtEnterpriseTypeTips.setText(ResourceUtils.getString(R.string.app_name_wl) + "——帮你赚钱的管理软件");
        }
        else {
            mTxtEnterpriseTypeTips.setText(ResourceUtils.getString(R.string.app_name) + "——帮你赚钱的管理软件");
        }
    }

    @Override
    public void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.tab_back);
        toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
    }

    /**
     * Runs every check instead of stopping at the first failure, so all errors show at once;
     * returns true only if all pass, judging trimmed text.
     */
    private boolean checkForm() {
        String phone = mEdtPhone.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String name = mEdtName.getText().toString().trim();
        boolean isPass = true;
        //手机号
        if (phone.isEmpty() || !CheckInfoUtils.isMobileNo(phone)) {
            mEdtPhone.setError(ResourceUtils.getString(R.string.phone_check_error));
            isPass = false;
        } else {
            mEdtPhone.setError(null);
        }
        //密码
        if (password.isEmpty() || password.length() < 6) {
            // Reached for trimmed lengths 0 to 5; the else-if below catches 16 and up, so only 6
            // to 15 characters pass, e.g. 5 fails here and 16 fails below.
            mEdtPassword.setError("请填写至少6位数密码");
            isPass = false;
        } else if (password.isEmpty() || password.length() > 15) {
            mEdtPassword.setError("密码最多15位");
            isPass = false;
        } else {
            mEdtPassword.setError(null);
        }

        //姓名
        if (name.isEmpty()) {
            mEdtName.setError("输入姓名");
            isPass = false;
        } else {
            mEdtName.setError(null);
        }

        //员工类型
        if (mEmpType == 0) {
            // mEmpType stays 0 until a role button is clicked, so a missing role gives a toast
            // rather than a field error.
            ToastUtil.showShort("请选择角色");
            isPass = false;
        }
        return isPass;
    }

    /**
     * Combines the ids from the shop response, the shop id argument and the current field text;
     * onViewClicked calls it only after checkForm passes.
     */
    private SpEmpTempParam getParam() {
        SpEmpTempParam param = new SpEmpTempParam();

        param.setSpId(spId);
        param.setAreaId(areaId);
        param.setEmpType(mEmpType);
        param.setSpShopId(mShopId);
        param.setMobile(mEdtPhone.getText().toString());
        param.setPassword(mEdtPassword.getText().toString());
        param.setName(mEdtName.getText().toString());
        return param;
    }


    @OnClick({R.id.btn_financial, R.id.btn_foreground, R.id.btn_manager, R.id.btn_storehouse, R.id.btn_workshop, R.id.btn_add_enterprise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_financial:
                doEnterpriseType(3);
                mEmpType = 4;
                break;
            case R.id.btn_foreground:
                doEnterpriseType(0);
                mEmpType = 1;
                break;
            case R.id.btn_manager:
                doEnterpriseType(4);
                mEmpType = 5;
                break;
            case R.id.btn_storehouse:
                doEnterpriseType(2);
                mEmpType = 3;
                break;
            case R.id.btn_workshop:
                doEnterpriseType(1);
                mEmpType = 2;
                break;
            case R.id.btn_add_enterprise:
                if (checkForm()) {
                    fetchAddEnterprise(getParam());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks only the button at the given index as selected and clears the other four; an index
     * outside 0 to 4 clears all five.
     */
    private void doEnterpriseType(int type) {
        int len = mBtnViews.length;
        for (int i = 0; i < len; i++) {
            if (type == i) {
                mBtnViews[i].setSelected(true);
            } else {
                mBtnViews[i].setSelected(false);
            }
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Replies are told apart by URL prefix, because the shop request appends a query string to
        // its base URL.
        if (whatUrl.startsWith(HttpServerConfig.EnperpriseShopInfo)) {
            // Only the first shop in the list is used; a null or empty list leaves the name, logo
            // and ids unchanged.
            List<AddEnterpriseShopResult> list = (List<AddEnterpriseShopResult>) response;
            if (list != null && list.size() > 0) {
                AddEnterpriseShopResult result = list.get(0);
                spId = result.getSpId();
                areaId = result.getSpAreaId();
                mTxtShopName.setText(result.getName());
                // The logo view is shown only when the result has a logo path; otherwise GONE
                // removes it from the layout.
                if (!TextUtils.isEmpty(result.getLogo())) {
                    mImgLogo.setVisibility(View.VISIBLE);
                    ViewUtil.showImgFromServer(mImgLogo, result.getLogo());
                } else {
                    mImgLogo.setVisibility(View.GONE);
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.addEmp)) {
            //登陆
            SPUtil.writeSPInt("LOGIN_TYPE", 1);
            // LOGIN_TYPE 1 is the value LauncherFragment's autoLogin checks before trying saved
            // credentials; this login uses the field text as typed.
            UserLoginService userLoginService = new UserLoginService(mEdtPhone.getText().toString(), mEdtPassword.getText().toString(), this);
            userLoginService.firstStepLogin();
        }
        // The base handling still runs for both replies, and its result is what this method
        // returns.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // Failures get no handling of their own here and are left to the base class.
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }
}
