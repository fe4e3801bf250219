/*
 * Shows remaining-amount records as rows with a seek bar and a current/max label kept in step.
 * Dragging writes the progress into the record and the label at once; releasing posts the progress
 * and the row position to the handler from CommonAdapter. Tapping the label posts the record and
 * its current position.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemainRecordResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

public class RepairJiaDaoCheckAdapter extends CommonAdapter<SpOrderRemainRecordResult> {

    /**
     * Holds the last progress reported by any row's bar, so all rows share it.
     */
    int currentProgress;

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout
                .jd_repair_check_item, null));
    }

    @Override
    protected void bindViewHolder(final BaseViewHolder holder, final int pos, final
    SpOrderRemainRecordResult data) {
        // The number and name are joined with no separator.
        holder.setText(R.id.tv_name, data.getNo() + data.getName());
        final TextView tv_edit = holder.getView(R.id.tv_edit);
        final SeekBar seekBar = holder.getView(R.id.seekBar);
        tv_edit.setText(data.getCurrent() + "/" + data.getMax());
        // The old listener is cleared first; otherwise setMax and setProgress on a recycled row
        // would write the new values into the record the row showed before.
        seekBar.setOnSeekBarChangeListener(null);
        // Max is set before progress so the value is not clamped: with an old max of 5 and current
        // 8, setting progress first would give 5.
        seekBar.setMax(data.getMax());
        seekBar.setProgress(data.getCurrent());
        // The listener keeps the position from bind time, not the position at release.
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp(data, tv_edit, holder
                .getPosition()));
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.tv_edit;
                msg.obj = data;
                // Here the position is read when the label is tapped.
                msg.arg1 = holder.getPosition();
                mHandler.sendMessage(msg);
            }
        });
    }

    class OnSeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {
        TextView view;
        SpOrderRemainRecordResult data;
        int pos;

        public OnSeekBarChangeListenerImp(SpOrderRemainRecordResult data, TextView view,
                                          int pos) {
            this.data = data;
            this.view = view;
            this.pos = pos;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            view.setText(progress + "/" + data.getMax());
            data.setCurrent(progress);
            currentProgress = progress;

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            Message msg = Message.obtain();
            // obj is the boxed progress of this bar, and arg1 is the row position captured at bind.
            msg.obj = seekBar.getProgress();
            msg.what = R.id.seekBar;
            msg.arg1 = pos;
            mHandler.sendMessage(msg);
        }
    }
}
