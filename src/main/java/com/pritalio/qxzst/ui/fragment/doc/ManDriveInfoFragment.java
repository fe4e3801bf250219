/*
 * Shows and edits the driving-licence details of the current car's owner. onCreateView requests
 * the record from the OWNER_DRIVE prefix plus the owner id, and fillDriveInfo shows driveInfo in
 * the views. The edit button toggles editing. The save press runs collectDriveInfo, which writes
 * the number, the model and the dates picked through DriveDateHandler back into driveInfo, then
 * PUTs it to the same URL.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.core.manager.SessionManager;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.OwnerDriveResult;
import com.pritalio.qxzst.ui.dialog.date.DatePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.Date;

public class ManDriveInfoFragment extends TabMenuFragment {

    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    @ViewInject(R.id.dlNoValue)
    TextView dlNoText;

    @ViewInject(R.id.dlExpireValue)
    TextView dlExpireText;

    @ViewInject(R.id.dlTimeValue)
    TextView dlTimeText;

    @ViewInject(R.id.dlAgeValue)
    TextView dlAgeText;

    @ViewInject(R.id.dlModelValue)
    TextView dlModelText;

    @ViewInject(R.id.dlPicValue)
    ImageView dlPicImage;

    @ViewInject(R.id.dlPicBakValue)
    ImageView dlPicBakImage;

    @ViewInject(R.id.editButton)
    TextView editButton;

    /**
     * False until the first edit press. Only the number and model fields follow it, and the date
     * dialogs open only while it is true.
     */
    boolean editing;

    /**
     * Changed in place by collectDriveInfo, so it must already be loaded before the user can save.
     */
    OwnerDriveResult driveInfo;

    @OnClick({R.id.editButton, R.id.dlExpireValue, R.id.dlTimeValue})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.editButton:
            	if(PermissionManager.getInstance().canEditOwner()){
                if (editing) {
                    editing = false;
                    editButton.setText("编辑资料");
                    setFieldsEnabled();
                    collectDriveInfo();
                } else {
                    editing = true;
                    editButton.setText("保存资料");
                    setFieldsEnabled();
                    dlNoText.requestFocus();
                    ActivityUtils.hideSoftInput(getActivity());
                }
            	}else{
            		showDialog(-1,"您没有编辑权限");
            	}

                break;
            case R.id.dlExpireValue:
                if (editing) {
                    DatePickerDialog dlg = new DatePickerDialog(getActivity(), "驾驶证到期", R.id.dlExpireValue);
                    dlg.setHandler(handler);
                    dlg.show();
                }
                break;
            case R.id.dlTimeValue:
                if (editing) {
                    DatePickerDialog dlg = new DatePickerDialog(getActivity(), "初次领证", R.id.dlTimeValue);
                    dlg.setHandler(handler);
                    dlg.show();
                }
                break;
        }
    }

    /**
     * Only the licence number and model are typed in. Dates change through the dialogs, and age
     * and images are never edited here.
     */
    private void setFieldsEnabled() {
        dlNoText.setEnabled(editing);
        dlModelText.setEnabled(editing);
    }

    private Handler handler = new DriveDateHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doc_man_drive, null);
        ViewUtils.inject(this, view);

        loadDriveInfo();
        setFieldsEnabled();
        return view;
    }

    private void loadDriveInfo() {
        showProgress();
        String api = ApiUrls.OWNER_DRIVE + SessionManager.getInstance().getCurrentCar().getOnwerId();
        HttpClient.request(HttpMethod.GET, api, new LoadDriveCallback(this));
    }

    /**
     * Requires driveInfo to be set. Dates are shown only for positive timestamps and age only when
     * non-null; otherwise those views keep their previous text.
     */
    final void fillDriveInfo() {
        dlNoText.setText(driveInfo.getDlNo());

        Long dlExpire = driveInfo.getDlExpire();
        if (dlExpire != null && dlExpire > 0) {
            String date = DateUtil.formatDate(new Date(dlExpire));
            dlExpireText.setText(date);
        }

        Long dlTime = driveInfo.getDlTime();
        if (dlTime != null && dlTime > 0) {
            String date = DateUtil.formatDate(new Date(dlTime));
            dlTimeText.setText(date);
        }

        if (driveInfo.getDlAge() != null) {
            dlAgeText.setText(driveInfo.getDlAge() + "");
        }

        dlModelText.setText(driveInfo.getDlModel());

        ImageLoader.display(dlPicImage, driveInfo.getDlPic());
        ImageLoader.display(dlPicBakImage, driveInfo.getDlPicBak());
    }

    /**
     * Number and model are always overwritten. A date is written only when its text is non-empty
     * and is parsed with the yyyy-MM-dd pattern, and age is not collected.
     */
    private void collectDriveInfo() {
        driveInfo.setOwnerId(SessionManager.getInstance().getCurrentCar().getOnwerId());
        driveInfo.setDlNo(dlNoText.getText().toString());
        driveInfo.setDlModel(dlModelText.getText().toString());

        if (!TextUtils.isEmpty(dlExpireText.getText().toString())) {
            Date date = DateUtil.parseDatePattern(dlExpireText.getText().toString(), "yyyy-MM-dd");
            driveInfo.setDlExpire(date.getTime());
        }

        if (!TextUtils.isEmpty(dlTimeText.getText().toString())) {
            Date date = DateUtil.parseDatePattern(dlTimeText.getText().toString(), "yyyy-MM-dd");
            driveInfo.setDlTime(date.getTime());
        }

        uploadDriveInfo();
    }

    /**
     * The PUT uses the same owner-id URL as loadDriveInfo and sends the whole driveInfo object as
     * its body.
     */
    private void uploadDriveInfo() {
        showProgress();
        String api = ApiUrls.OWNER_DRIVE + SessionManager.getInstance().getCurrentCar().getOnwerId();
        HttpClient.requestWithBody(HttpMethod.PUT, api, driveInfo, new SaveDriveInfoCallback(this));
    }
}
