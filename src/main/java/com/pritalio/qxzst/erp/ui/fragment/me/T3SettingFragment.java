/*
 * Shows the settings screen: the version name and stored mobile as labels, two toggles kept in
 * SPUtil preferences, and rows that open the password, message-reminder and version screens or log
 * out through XDYApplication. The camera toggle stores its state under SYS_CAMERA. The course
 * toggle, whichever way it turns, writes false to the "<videoName>_off" key of each course in
 * CourseFileSingle's map.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.CourseFileSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.model.CourseEntity;
import com.pritalio.qxzst.erp.service.speech.Speecher;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UpdatePwdFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.Map;

public class T3SettingFragment extends ContainerHeadFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_personal_set, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("设置");
        txt_version.setText(APKRunConfig.versionName);
        txt_account.setText(SPUtil.readSP("USER_MOBILE"));
        /**
         * 摄像头设置
         */
        boolean tgl_CAMERA_Boolean = SPUtil.readSPBoolean("SYS_CAMERA", false);
        // The listener is attached before setChecked. When the saved value differs from the
        // toggle's state, restoring it fires the listener, which writes the same value back.
        tgl_CAMERA.setOnCheckedChangeListener(checkListener);
        tgl_CAMERA.setChecked(tgl_CAMERA_Boolean);

        /**
         * apk课程设置
         */
        SPUtil.remove("APK_COURSE");
        boolean tgl_Course_Boolean = SPUtil.readSPBoolean("APK_COURSE", false);
        mTglCourse.setChecked(tgl_Course_Boolean);
        // Attached after setChecked, so setting up the toggle never runs the course reset loop.
        mTglCourse.setOnCheckedChangeListener(checkListener);
    }

    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton b, boolean isChecked) {
            switch (b.getId()) {
                case R.id.tgl_course:
                    Map<String,CourseEntity> map = CourseFileSingle.getInstance().map;
                    for (CourseEntity entity : map.values()) {
                        // isChecked is ignored, so turning the toggle on or off clears each
                        // course's "_off" flag the same way.
                        SPUtil.writeSPBoolean(entity.getVideoName() + "_off",false);
                    }
                    break;
                case R.id.tgl_CAMERA:
                    SPUtil.writeSPBoolean("SYS_CAMERA", isChecked);
                    break;
            }
        }
    };

    /**
     * Stores AUTO_PLAY_MSG, and when it is turned off also stops the Speecher's current playback.
     */
    private void msgPlayCheck(boolean isChecked) {
        SPUtil.writeSPBoolean("AUTO_PLAY_MSG", isChecked);
        if (!isChecked) {
            Speecher.getInstance().stop();
        }
    }

    @OnClick({R.id.lyt_passwordReset, R.id.lyt_message_reminder, R.id.lyt_versionInfo, R.id.btn_LogOf})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_passwordReset:
                rightIn(new UpdatePwdFragment());
                break;
            case R.id.lyt_message_reminder:
                rightIn(new MessageReminderFragment());
                break;
            case R.id.lyt_versionInfo:
                rightIn(new T3VersionInfoFragment(), 1);
                break;
            case R.id.btn_LogOf:
                // The logout button hands off to the application's exitToLogin.
                XDYApplication.getInstance().exitToLogin();
                break;
            default:
                break;
        }
    }


    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.txt_account)
    TextView txt_account;
    @BindView(R.id.tgl_CAMERA)
    ToggleButton tgl_CAMERA;
    @BindView(R.id.tgl_course)
    ToggleButton mTglCourse;//课程演示设置

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
