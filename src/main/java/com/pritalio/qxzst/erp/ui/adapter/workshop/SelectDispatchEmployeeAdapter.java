/*
 * Binds employee rows for dispatch selection. Each row shows either the server avatar or a text
 * avatar made from the name, plus a check icon set by whether the employee is in the caller's
 * selection list. About one second after binding, the row then at adapter position 0 anchors a
 * guide popup on its check icon, but only when the guide preferences allow it. Showing the popup
 * starts a Timer whose ticks count mCount down through posted Runnables; once the count goes
 * negative, the timer is cancelled and the popup dismissed.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideDispatchSelectDialog;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SelectDispatchEmployeeAdapter extends BaseAdapter<SpEmpInfoResult> {

    /**
     * Selection list supplied by the caller and held by reference, not copied. convert reads it
     * with contains, so a row shows the checked icon exactly when an equal employee is in the list
     * at bind time.
     */
    public List<SpEmpInfoResult> mSelectData = new ArrayList<>();

    private GuideDispatchSelectDialog mGuideDispatchSelectDialog;

    private Activity mActivity;

    private Timer mTimer = null;

    /**
     * Ticks left before the guide popup closes; initTimer decrements it once per tick.
     */
    private int mCount = 7;

    public SelectDispatchEmployeeAdapter(List<SpEmpInfoResult> selectData,
                                         Activity activity) {
        // The base adapter starts with its own empty row list; the list given to the constructor
        // is only the selection.
        super(R.layout.activity_select_dispatch_employee_item,
                new ArrayList<SpEmpInfoResult>());
        mSelectData = selectData;
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SpEmpInfoResult data) {
        holder.setText(R.id.txt_name, data.getEmpName());
        holder.setText(R.id.txt_dept, data.getDeptName());

        final TextView txt_avatar = (TextView) holder.getView(R.id.txt_avatar);
        AllRoundImageView img_avatar = (AllRoundImageView) holder
                .getView(R.id.img_avatar);
        final ImageView img_select = holder.getView(R.id.img_select);
        // With no avatar id, a name longer than two characters shows only its last two, e.g. ABCD
        // gives CD; shorter or empty names are shown as they are.
        String name = "";
        if (!TextUtils.isEmpty(data.getAvatarId())) {
            ViewUtil.showImgFromServer(img_avatar, data.getAvatarId());
            txt_avatar.setVisibility(View.GONE);
            img_avatar.setVisibility(View.VISIBLE);
        } else {
            txt_avatar.setVisibility(View.VISIBLE);
            img_avatar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getEmpName())
                    && data.getEmpName().length() > 2) {
                name = data.getEmpName().substring(
                        data.getEmpName().length() - 2,
                        data.getEmpName().length());
            } else {
                name = data.getEmpName();
            }
            txt_avatar.setText(name);
        }
        // Both icons are set explicitly because a reused row may still carry the previous
        // employee's state.
        if (mSelectData.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan2);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan1);
        }
        // The check runs a second later and uses getAdapterPosition at that moment, so only the
        // holder sitting at position 0 then anchors the guide.
        UIUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (holder.getAdapterPosition() == 0) {
                    showGuideView(img_select);
                }
            }
        }, 1000);
    }

    /**
     * 显示引导界面
     * 
     * @param view
     */
    private void showGuideView(ImageView view) {
        // The popup appears only when guide dialogs are enabled and the isShowDispatchSelect flag
        // is not set; this method does not set that flag.
        if (GuidePreference.isShowGuideDialog()
                && !GuidePreference.getAppFlag("isShowDispatchSelect")) {
            mGuideDispatchSelectDialog = new GuideDispatchSelectDialog();
            mGuideDispatchSelectDialog.showPopupWindow(view);
            initTimer();
        }
    }

    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(new ITimerListener() {

            @Override
            public void onTimer() {
                // Ticks run on the Timer's own thread, so the countdown and the dismissal are done
                // inside a Runnable handed to UIUtils.post.
                UIUtils.post(new Runnable() {

                    @Override
                    public void run() {
                        mCount--;
                        // The first tick comes at 1 ms and then one every second, so mCount
                        // reaches -1 on the eighth tick, about 7 seconds after the popup appears.
                        if (mCount < 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            // The timer is cancelled first either way; dismissal is skipped when
                            // the activity is null or finishing.
                            if (mActivity != null && !mActivity.isFinishing()
                                    && mGuideDispatchSelectDialog != null) {
                                mGuideDispatchSelectDialog.getCustomPopupWindow()
                                        .dismiss();
                            }
                        }
                    }
                });
            }
        });
        mTimer.schedule(task, 1, 1000);
    }
}
