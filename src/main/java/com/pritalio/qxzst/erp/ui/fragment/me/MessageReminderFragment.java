/*
 * Shows the new-message reminder settings: three toggles for showing notice content, vibration and
 * do-not-disturb, each stored as a boolean in SPUtil. initView reads each stored value and sets
 * its toggle before attaching the shared listener, so the initial setChecked calls do not write
 * anything back or start vibration. The listener then saves each user change under the same key.
 * initVersion fills two help lines with the app name chosen by APKRunConfig.APK_MODE. Tapping the
 * tone row opens MessageToneFragment.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

public class MessageReminderFragment extends ToolBarFragment {

    @BindView(R.id.txt_noticeStatus)
    TextView mTxtNoticeStatus;
    @BindView(R.id.tgl_showNoticeContent)
    ToggleButton mTglShowNoticeContent;
    @BindView(R.id.tgl_vibrate)
    ToggleButton mTglVibrate;
    @BindView(R.id.tgl_disturb)
    ToggleButton mTglDisturb;
    @BindView(R.id.txt_notify)
    TextView mTxtNotify;
    @BindView(R.id.txt_msg_info)
    TextView mTxtMsgInfo;
    @BindView(R.id.txt_vibration)
    TextView mTxtVibration;
    @BindView(R.id.txt_disturb)
    TextView mTxtDisturb;

    /**
     * Taken from the activity in initView; used only to give a one-second pulse when vibration is
     * switched on.
     */
    private Vibrator mVibrator;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_message_reminder;
    }

    @Override
    public void init() {
        initView();
        // Runs after initView, so mTxtNotify and mTxtVibration are bound by then.
        initVersion();
    }

    /**
     * Same mode-to-resource choice as elsewhere: modes 8, 4 and 9 use their own app-name string,
     * and any other mode uses app_name. text3 tells the user where in system settings to change
     * the app, and text4 says sound and vibration can be set while the app runs.
     */
    private void initVersion() {
        String text1 = "请在手机的'设置'-'应用管理'功能中，找到应用程序'";
        String text2 = "运行时，你可以设置是否需要声音和震动";

        String text3 = "";
        String text4 = "";

        if (APKRunConfig.APK_MODE == 8) {
            text3 = text1 + ResourceUtils.getString(R.string.app_name_cy) + "'更改";
            text4 = "当" + ResourceUtils.getString(R.string.app_name_cy) + text2;
        } else if (APKRunConfig.APK_MODE == 4) {
            text3 = text1 + ResourceUtils.getString(R.string.app_name_qiaowei) + "'更改";
            text4 = "当" + ResourceUtils.getString(R.string.app_name_qiaowei) + text2;
        } else if (APKRunConfig.APK_MODE == 9) {
            text3 = text1 + ResourceUtils.getString(R.string.app_name_wl) + "'更改";
            text4 = "当" + ResourceUtils.getString(R.string.app_name_wl) + text2;
        } else {
            text3 = text1 + ResourceUtils.getString(R.string.app_name) + "'更改";
            text4 = "当" + ResourceUtils.getString(R.string.app_name) + text2;
        }
        mTxtNotify.setText(text3);
        mTxtVibration.setText(text4);
    }

    private void initView() {
        setMiddleTitle("新消息提醒");
        mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);

        // 是否显示通知消息
        boolean isShowNoticeContent = SPUtil.readSPBoolean("NOTICE_showNoticeContent", true);
        mTglShowNoticeContent.setChecked(isShowNoticeContent);
        mTglShowNoticeContent.setOnCheckedChangeListener(listener);
        // 是否震动
        boolean isVibrate = SPUtil.readSPBoolean("NOTICE_vibrate", true);
        mTglVibrate.setChecked(isVibrate);
        mTglVibrate.setOnCheckedChangeListener(listener);
        // 是否开启免打扰模式
        boolean isDisturb = SPUtil.readSPBoolean("NOTICE_disturb", false);
        mTglDisturb.setChecked(isDisturb);
        mTglDisturb.setOnCheckedChangeListener(listener);
    }

    /**
     * A single listener serves all three toggles and tells them apart by view id. The keys written
     * here must match the keys read in initView, or saved choices will not be reflected on the
     * next visit.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.tgl_showNoticeContent:
                    SPUtil.writeSPBoolean("NOTICE_showNoticeContent", isChecked);
                    break;
                case R.id.tgl_vibrate:
                    SPUtil.writeSPBoolean("NOTICE_vibrate", isChecked);
                    if (isChecked) {
                        // Vibrates for 1000 milliseconds only when vibration is turned on, as an
                        // example of the setting.
                        mVibrator.vibrate(1000);
                    }
                    break;
                case R.id.tgl_disturb:
                    SPUtil.writeSPBoolean("NOTICE_disturb", isChecked);
                    break;
            }
        }
    };


    @OnClick(R.id.lyt_tone)
    public void onViewClicked() {
        // Passes a new tone-settings fragment to rightIn on each tap of the tone row.
        rightIn(new MessageToneFragment());
    }
}
