/*
 * ButterKnife-style binder for MessageReminderFragment. The constructor looks up eight views by id
 * in the inflated layout and stores them in the fragment's fields. Utils.findRequiredView fails
 * with an exception naming the field if an id is missing. It also wires the tone row to the
 * fragment's onViewClicked. unbind reverses this by clearing the fields and the click listener,
 * and it may be called only once.
 */
package com.pritalio.qxzst.erp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalio.qxzst.erp.R;

public class MessageReminderFragment_ViewBinding<T extends MessageReminderFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener from the tone row.
     */
    private View lytToneView;

    @UiThread
    public MessageReminderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTxtNoticeStatus = Utils.findRequiredViewAsType(source, R.id.txt_noticeStatus, "field 'mTxtNoticeStatus'", TextView.class);
        target.mTglShowNoticeContent = Utils.findRequiredViewAsType(source, R.id.tgl_showNoticeContent, "field 'mTglShowNoticeContent'", ToggleButton.class);
        target.mTglVibrate = Utils.findRequiredViewAsType(source, R.id.tgl_vibrate, "field 'mTglVibrate'", ToggleButton.class);
        target.mTglDisturb = Utils.findRequiredViewAsType(source, R.id.tgl_disturb, "field 'mTglDisturb'", ToggleButton.class);
        target.mTxtNotify = Utils.findRequiredViewAsType(source, R.id.txt_notify, "field 'mTxtNotify'", TextView.class);
        target.mTxtMsgInfo = Utils.findRequiredViewAsType(source, R.id.txt_msg_info, "field 'mTxtMsgInfo'", TextView.class);
        target.mTxtVibration = Utils.findRequiredViewAsType(source, R.id.txt_vibration, "field 'mTxtVibration'", TextView.class);
        target.mTxtDisturb = Utils.findRequiredViewAsType(source, R.id.txt_disturb, "field 'mTxtDisturb'", TextView.class);
        View view;
        // The description string is used in the error message if the tone row is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.lyt_tone, "method 'onViewClicked'");
        lytToneView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
        // handled, so a double tap does not open two tone screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mTxtNoticeStatus = null;
        target.mTglShowNoticeContent = null;
        target.mTglVibrate = null;
        target.mTglDisturb = null;
        target.mTxtNotify = null;
        target.mTxtMsgInfo = null;
        target.mTxtVibration = null;
        target.mTxtDisturb = null;


        // Removes the listener before dropping the reference, so the view no longer holds the
        // anonymous listener that points back to target.
        lytToneView.setOnClickListener(null);
        lytToneView = null;

        this.target = null;
    }
}
