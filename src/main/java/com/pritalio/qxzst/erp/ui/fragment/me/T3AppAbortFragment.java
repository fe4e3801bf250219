/*
 * Fills the About screen with text built from the display name of the current build, chosen by
 * APKRunConfig.APK_MODE.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.widget.TextView;

import butterknife.BindView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 * Description: 关于
 */
public class T3AppAbortFragment extends ToolBarFragment {
    @BindView(R.id.txt_learn_app)
    TextView mTxtLearnApp;
    @BindView(R.id.txt_enterprise)
    TextView mTxtEnterprise;
    @BindView(R.id.txt_owner)
    TextView mTxtOwner;

    @Override
    public int setLayoutId() {
        return R.layout.t3_help_center_abort_app;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        String appName;
        String title;
        String learnApp;
        String enterprise;
        String owner;
        // Both descriptions are shared by every build and are only prefixed with the app name, so
        // changing one wording changes all modes.
        String enterpriseStr = "是全新的营销管理模式,客户营销,配件采购一站处理,客户需求前置,真正实现实现0库存、共享库存";
        String ownerStr = "对车主是一种全新的修车体验,价格透明,维修过程透明,配件透明";
        // Modes 8, 4 and 9 each read their own app-name string resource, and any other mode uses
        // R.string.app_name; for mode 4 the title is "关于" followed by the qiaowei app name.
        if (APKRunConfig.APK_MODE == 8) {
            appName = ResourceUtils.getString(R.string.app_name_cy);
            title = "关于" + appName;
            learnApp = "30秒了解" + appName;
            enterprise = appName + enterpriseStr;
            owner = appName + ownerStr;
        } else if (APKRunConfig.APK_MODE == 4) {
            appName = ResourceUtils.getString(R.string.app_name_qiaowei);
            title = "关于" + appName;
            learnApp = "30秒了解" + appName;
            enterprise = appName + enterpriseStr;
            owner = appName + ownerStr;
        } else if (APKRunConfig.APK_MODE == 9) {
            appName = ResourceUtils.getString(R.string.app_name_wl);
            title = "关于" + appName;
            learnApp = "30秒了解" + appName;
            enterprise = appName + enterpriseStr;
            owner = appName + ownerStr;
        } else {
            appName = ResourceUtils.getString(R.string.app_name);
            title = "关于" + appName;
            learnApp = "30秒了解" + appName;
            enterprise = appName + enterpriseStr;
            owner = appName + ownerStr;
        }

        // Runs from init, which the parent calls after the layout from setLayoutId is bound, so
        // the TextViews are set by then.
        setMiddleTitle(title);
        mTxtLearnApp.setText(learnApp);
        mTxtEnterprise.setText(enterprise);
        mTxtOwner.setText(owner);
    }

}
