/*
 * Help-center screen whose app name, service phone number and video-tutorial entry depend on
 * APKRunConfig.APK_MODE, and whose rows open the About screen, the course tabs, a phone call or
 * the update notes.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;

public class T3HelpCenterFragment extends ToolBarFragment {
    @BindView(R.id.abortAppInfo)
    TextView mAbortAppInfo;
    @BindView(R.id.lyt_VideoTutorial)
    LinearLayout mLytVideoTutorial;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;

    @Override
    public int setLayoutId() {
        return R.layout.t3_help_center;
    }

    @Override
    public void init() {
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        setMiddleTitle("帮助中心");
        // Modes 4 and the default show the video tutorial row, while modes 8 and 9 hide it; each
        // mode uses its own app-name and service-phone strings.
        if (APKRunConfig.APK_MODE == 4) {
            mAbortAppInfo.setText("30秒了解" + ResourceUtils.getString(R.string.app_name_qiaowei));
            mTxtPhone.setText(ResourceUtils.getString(R.string.servicePhone_qiaowei));
            mLytVideoTutorial.setVisibility(View.VISIBLE);
        } else if (APKRunConfig.APK_MODE == 8) {
            mAbortAppInfo.setText("30秒了解" + ResourceUtils.getString(R.string.app_name_cy));
            mTxtPhone.setText(ResourceUtils.getString(R.string.servicePhone_cy));
            mLytVideoTutorial.setVisibility(View.GONE);
        } else if (APKRunConfig.APK_MODE == 9) {
            mAbortAppInfo.setText("30秒了解" + ResourceUtils.getString(R.string.app_name_wl));
            mTxtPhone.setText(ResourceUtils.getString(R.string.servicePhone_wl));
            mLytVideoTutorial.setVisibility(View.GONE);
        } else {
            mAbortAppInfo.setText("30秒了解" + ResourceUtils.getString(R.string.app_name));
            mTxtPhone.setText(ResourceUtils.getString(R.string.servicePhone));
            mLytVideoTutorial.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.abortAppInfo, R.id.lyt_VideoTutorial, R.id.onlineServiceButton, R.id.lyt_PhoneService, R.id.updateInfo, R.id.helpTutorialButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.abortAppInfo:
                rightIn(new T3AppAbortFragment());

                break;
            case R.id.lyt_VideoTutorial:
                rightIn(new CourseTabFragment());
                break;
            case R.id.lyt_PhoneService:
                // The number is read back from mTxtPhone, so the call always goes to the number
                // initView chose for the build; an empty text makes no call.
                String servicePhone = mTxtPhone.getText().toString();
                if (!TextUtils.isEmpty(servicePhone)) {
                    startTel(servicePhone);
                }
                break;
            case R.id.updateInfo:
                // Title and URL are put into ErpMap for the web view, but only APK_MODE 3 opens
                // it; other modes store the values and stay on this screen.
                ErpMap.putValue("pageTitle", "更新说明");
                ErpMap.putValue("webViewUrl", "https://open.work.weixin.qq.com/wwopen/mpnews?mixuin=6z8TCgAABwAViHXxAAAUAA&mfid=WW0323-LaoFnwAABwB9YvlIE8rvEgwwhum1b&idx=0&sn=63b847289a5a0c25724617e272b57fda");
                if (APKRunConfig.APK_MODE == 3) {
                    rightIn(new ComWebViewFragment(), 2);
                }
                break;

        }
    }
}
