/*
 * Home screen of the partner section. It asks the server whether the user may apply, labels the
 * invite button from the returned status, and sends taps to other partner screens, a contact
 * dialog or an apply request. The status field set in onReqSuccess is shared with the click
 * handler, which ignores the invite button until that GET answer has arrived.
 */
package com.pritalio.qxzst.erp.ui.fragment.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.partners.ContactDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.HashMap;

/**
 * <p>
 * 城市合伙人主页
 * </p>
 */


public class CityPartnersHomeFragment extends ContainerFragment {
    @BindView(R.id.txt_invite_join)
    TextView mTxtInviteJoin;
    /**
     * Null until the /can response sets it; the values 0, 1 and 2 each lead to a different action
     * on the invite button.
     */
    private Integer status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_partners_home, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        fetchPartnersApplyCan();
    }

    private void fetchPartnersApplyCan() {
        // The GET URL is PARNTERS_APPLY plus "/can", so the prefix check in onReqSuccess matches
        // it as well as the plain apply POST; the HTTP method tells the two apart.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.PARNTERS_APPLY + "/can", new HashMap<>());
    }

    private void fetchPartnersApply() {
        // Sent with no body; its success branch only shows a toast and leaves status unchanged.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.PARNTERS_APPLY, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.PARNTERS_APPLY)) {
            if (AppHttpMethod.GET == httpMethod) {
                HashMap<String, Integer> resultMap = (HashMap<String, Integer>) response;
                // A missing "status" key leaves status null and keeps the current button label.
                status = resultMap.get("status");
                if (status != null) {
                    // Status 1 labels the button as an invite; every other non-null value labels
                    // it as an apply.
                    if (status == 1) {
                        mTxtInviteJoin.setText("邀请好友");
                    } else {
                        mTxtInviteJoin.setText("申请加入");
                    }
                }
            } else if (AppHttpMethod.POST == httpMethod) {
                ToastUtil.showLong("已提交申请，请等待审核");
            }
        }
        return true;
    }

    @OnClick({R.id.img_back, R.id.txt_allowance_list, R.id.txt_apply_rule, R.id.txt_manager_allowance, R.id.txt_protocol, R.id.txt_allowance_details, R.id.txt_my_Team, R.id.txt_my_allowance,
            R.id.txt_contact_us, R.id.lyt_invite_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            case R.id.lyt_invite_join:
                if (status == null) {
                    break;
                }
                // Status 0 only shows a pending toast, 1 opens the invite screen and 2 sends the
                // apply request; any other value does nothing.
                if (0 == status) {
                    ToastUtil.showLong("正在审核中");
                } else if (1 == status) {
                    rightIn(new InviteCityPartnersFragment(), 1);
                } else if (2 == status) {
                    fetchPartnersApply();
                }
                break;
            case R.id.txt_contact_us:
                // The callback given to the dialog dials this number through startTel; the dialog
                // decides when to call it.
                final String phone = ResourceUtils.getString(R.string.customer_phone);
                ContactDialog dialog = new ContactDialog(phone);
                dialog.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        startTel(phone);
                        return null;
                    }
                });
                dialog.show();
                break;
            case R.id.txt_allowance_list:
                rightIn(new AllowanceListFragment(), 1);

                break;
            case R.id.txt_my_Team:

                // The title and URL are put into ErpMap before ComWebViewFragment is created.
                ErpMap.putValue("pageTitle", "我的团队");
                ErpMap.putValue("webViewUrl", HttpServerConfig.PARTNER_TEAM);

                rightIn(new ComWebViewFragment(), 1);
                break;
            case R.id.txt_my_allowance:
                rightIn(new AllowanceFragment(), 1);
                break;
            // Bound ids without a case here, such as the rule, protocol and details items, reach
            // this branch and do nothing.
            default:
                break;
        }
    }
}
