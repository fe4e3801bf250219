/*
 * Shows the signed-in employee's personal center, with a header of the employee's profile and
 * point balances and a three-column grid of menu entries that open other screens. onCreateView
 * binds the views, starts two GET requests (employee center data and city-partner eligibility),
 * then builds the grid with a default menu. The responses come back through onReqSuccess: the
 * employee result fills the header and is kept in empResult for the performance entry, and the
 * eligibility status rebuilds the menu. mData is shared by initData and the item-click handler, so
 * a grid position always maps back to the menu id that was added there.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewGridDivider;
import com.pritalio.qxzst.erp.model.me.EmpCenterResult;
import com.pritalio.qxzst.erp.model.me.PersonalCenterItem;
import com.pritalio.qxzst.erp.ui.activity.T3QRCodeActivity;
import com.pritalio.qxzst.erp.ui.adapter.me.T4PersonalCenterAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewNoTitleFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalEntryFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.CityPartnersHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.T3FastTasteCheckFragment;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen fields are injected by ButterKnife from R.layout.fragment_personal_center and are usable
 * only after bind in onCreateView.
 */
public class PersonalCenterFragment extends ContainerFragment {
    @BindView(R.id.img_QRCode)
    ImageView mImgQRCode;
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_supplier)
    TextView mTxtSupplier;
    @BindView(R.id.txt_rank)
    TextView mTxtRank;
    @BindView(R.id.txt_integral)
    TextView mTxtIntegral;
    @BindView(R.id.txt_goldCoin)
    TextView mTxtGoldCoin;
    @BindView(R.id.txt_legalRight)
    TextView mTxtLegalRight;
    @BindView(R.id.txt_achieve)
    TextView mTxtAchieve;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center, null);

        // Binding must come before initView and initAdapter, because initData writes to mImgQRCode
        // and initAdapter uses mRecyclerView.
        ButterKnife.bind(this, view);

        initView();

        // Creates mAdapter, which every later initData call needs for setNewData.
        initAdapter();

        return view;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private T4PersonalCenterAdapter mAdapter;

    private void initView() {

        SPUtil.readSPInt("LOGIN_TYPE");
        // Both requests are queued through the parent's addHttpReqLoad, and their results arrive
        // in onReqSuccess or onReqFailure, which tell them apart by URL prefix.
        fetchEmp();
        fetchPartnersApplyCan();
    }

    /**
     * Backing list for the grid, cleared and refilled on each initData call; item ids, not
     * positions, pick the click action.
     */
    private List<PersonalCenterItem> mData = new ArrayList<>();

    private void fetchEmp() {
        // The path ends with the current employee's id from UserSingle, so the cached employee
        // record must already be loaded.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_EMPS + "/center/" + UserSingle.getInstance().getSpEmpResult().getSpEmpId(), EmpCenterResult.class);
    }

    private void fetchPartnersApplyCan() {
        // Eligibility check whose response map carries a "status" key that decides whether the
        // city-partner entry is shown.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PARNTERS_APPLY + "/can", new HashMap<>());
    }

    /**
     * cityPartnerStatus -1: the city partner entry is not shown
     **/
    private void initData(int cityPartnerStatus) {
        // 团队目标
        mData.clear();
        // Menu ids are fixed codes matched in setListener; for example LOGIN_TYPE 1, a partner
        // status of 0 and APK_MODE not 9 give ids 0, 1, 8, 4, 5, 6, 7, which fill seven cells over
        // three grid rows.
        mData.add(new PersonalCenterItem(0, R.drawable.t4_geren_tuanduimubiao, "团队目标"));
        // 我的绩效
        mData.add(new PersonalCenterItem(1, R.drawable.t4_geren_jixiao, "我的绩效"));
        // A LOGIN_TYPE of 1 gets the city-partner entry only when the status is not -1, and any
        // other login type gets the experience-center entry (9) in its place.
        int spLoginType = SPUtil.readSPInt("LOGIN_TYPE");
        if (1 == spLoginType) {
            if (cityPartnerStatus != -1) {
                // 城市合伙人
                mData.add(new PersonalCenterItem(8, R.drawable.t4_geren_hehuoren, "城市合伙人"));
            }
        } else {
            // 体验中心
            mData.add(new PersonalCenterItem(9, R.drawable.t4_geren_tiyan, "体验中心"));
        }
        // APK_MODE 9 drops the mall, help and invite entries and hides the QR code button, so with
        // LOGIN_TYPE 1 and status -1 only ids 0, 1 and 7 remain, one grid row.
        if (APKRunConfig.APK_MODE != 9) {
            // 福利商城
            mData.add(new PersonalCenterItem(4, R.drawable.t4_geren_fuli, "福利商城"));
            // 帮助中心
            mData.add(new PersonalCenterItem(5, R.drawable.t4_geren_bangzhu, "帮助中心"));
            // 邀请朋友
            mData.add(new PersonalCenterItem(6, R.drawable.t4_geren_yaoqing, "邀请朋友"));
            mImgQRCode.setVisibility(View.VISIBLE);
        } else {
            mImgQRCode.setVisibility(View.GONE);
        }
        // 设置
        mData.add(new PersonalCenterItem(7, R.drawable.t4_geren_shezhi, "设置"));

        // mData always holds at least ids 0, 1 and 7 at this point, so the adapter is always
        // refreshed.
        if (mData != null && mData.size() > 0) {
            mAdapter.setNewData(mData);
        }

    }

    private void initAdapter() {
        mAdapter = new T4PersonalCenterAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new RecyclerViewGridDivider(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Shows the menu right away with status -1, meaning no city-partner entry until the
        // eligibility response rebuilds it.
        initData(-1);
        setListener();
    }

    private void setListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Position i indexes mData, the same list handed to the adapter, so the id read
                // here is the one added at that cell.
                int type = mData.get(i).getId();
                switch (type) {
                    case 0:
                        // 目标录入
                        rightIn(new GoalEntryFragment(), 1);
                        break;
                    case 1:
                        // 我的绩效
                        if (empResult != null) {
                            // The performance web page reads these ErpMap values; "webViewUrl"
                            // carries the employee id as a query parameter.
                            ErpMap.putValue("empId", empResult.getEmpId());
                            ErpMap.putValue("emp_or_all", 2);
                            ErpMap.putValue("webViewUrl", HttpServerConfig.EMP_PERF_HTML + "?empId=" + empResult.getEmpId());
                            rightIn(new ComWebViewNoTitleFragment(), 1);
                        }
                        break;
                    case 4:
                        // 福利商城
                        rightIn(new T3WelFareMallFragment(), 1);
                        break;
                    case 5:
                        // 帮助中心
                        rightIn(new T3HelpCenterFragment(), 1);
                        break;
                    case 6:
                        // 邀请朋友
                        rightIn(new T3RequestFragment(), 1);
                        break;
                    case 7:
                        // 设置
                        rightIn(new T3SettingFragment(), 1);
                        break;
                    case 8:
                        // 城市合伙人
                        rightIn(new CityPartnersHomeFragment(), 1);
                        break;
                    case 9:
                        // 体验中心
                        ErpMap.putValue("phone", SPUtil.readSP("USER_MOBILE"));
                        rightIn(new T3FastTasteCheckFragment(), 1);
                        break;
                }
            }
        });

    }

    private EmpCenterResult empResult;

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are routed by URL prefix; the employee response is treated as a list whose
        // first element is used.
        if (whatUrl.startsWith(HttpServerConfig.EMP_EMPS + "/center/")) {
            doEmpDetails((List<EmpCenterResult>) response);
        } else if (whatUrl.startsWith(HttpServerConfig.PARNTERS_APPLY)) {
            HashMap responseMap = (HashMap) response;
            // A missing "status" key is turned into -1, which hides the city-partner entry in
            // initData.
            Integer cityPartnerStatus = (Integer) responseMap.get("status");
            if (cityPartnerStatus == null) {
                cityPartnerStatus = -1;
            }
            initData(cityPartnerStatus);
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int errCode, String errMsg, String orgMsg) {
        // Any failed request, including the employee fetch, rebuilds the menu with status -1, so
        // the city-partner entry is dropped.
        initData(-1);
        return super.onReqFailure(httpMethod, whatUrl, errCode, errMsg, orgMsg);
    }

    @SuppressLint("SetTextI18n")
    private void doEmpDetails(List<EmpCenterResult> response) {
        // An empty or null list leaves the header as it was; a null first element shows "无" for
        // name and shop.
        if(response != null && response.size() > 0){
            empResult = response.get(0);
            if (empResult != null) {
                mTxtSupplier.setText(empResult.getShopName());
                mTxtName.setText(empResult.getName());
                if (empResult.getAvatarId() != null) {
                    ViewUtil.showImgFromServer(mImgHead, empResult.getAvatarId());
                } else {
                    ViewUtil.showImg(mImgHead, R.drawable.t3_geren_touxiang);
                }
                // Caches the employee result and avatar id in ErpMap so other screens can read
                // them without a new request.
                ErpMap.putValue("EmpCenterResult", empResult);
                ErpMap.putValue("AvatarId", empResult.getAvatarId());

                // Points are shown through doubleValue, so a balance of 12 is displayed as "12.0".
                mTxtIntegral.setText("" + empResult.getCurIntegral().doubleValue());
                mTxtGoldCoin.setText("" + empResult.getGoldCoins());
                mTxtLegalRight.setText("0");    //法定权益
                mTxtAchieve.setText("0");   // 我的业绩
            }else {
                mTxtSupplier.setText("无");
                mTxtName.setText("无");
            }
        }

    }

    /**
     * Header and balance taps open their detail screens; tapping the avatar and tapping the
     * personal-data row both open the profile.
     */
    @OnClick({R.id.img_QRCode, R.id.img_back, R.id.img_head, R.id.lyt_personal_data, R.id.txt_supplier, R.id.lyt_integral, R.id.lyt_goldCoin, R.id.lyt_legalRight, R.id.lyt_achieve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_QRCode:
                // Sets request_type 0 in ErpMap for the QR code screen before it opens.
                ErpMap.putValue("request_type", 0);
                rightIn(new T3QRCodeActivity());
                break;
            case R.id.img_back:
                returnBack();
                break;
            case R.id.img_head:
                rightIn(new T3PersonProfileFragment(), 1);
                break;
            case R.id.lyt_personal_data:
                rightIn(new T3PersonProfileFragment(), 1);
                break;
            case R.id.txt_supplier:
                rightIn(new T3RepairDepotFragment(), 1);
                break;
            case R.id.lyt_integral:
                rightIn(new T3MyIntegralFragment(), 1);
                break;
            case R.id.lyt_goldCoin:
                rightIn(new T3MyGoldCoinsFragment(), 1);
                break;
            case R.id.lyt_legalRight:
                rightIn(new T3SpPerssionFragment(), 1);
                break;
            case R.id.lyt_achieve:
                rightIn(new T3PersonalAchieveFragment(), 1);
                break;
        }
    }
}
