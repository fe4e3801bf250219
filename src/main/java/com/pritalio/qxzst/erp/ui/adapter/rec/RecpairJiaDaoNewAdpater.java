/*
 * Shows an editable list of remark records, each row labelled with its 1-based index and the
 * current user as note taker, and writes typed text straight back into the row's record. Taps on
 * the add, delete and delete-text controls are posted to the Handler given through setHandler,
 * which must be set before any tap. The type given at construction picks the row's left label.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class RecpairJiaDaoNewAdpater extends BaseListAdapter {

    private Handler mHandler;

    /**
     * Any value other than 0 or 1 leaves the label as inflated or as a recycled row left it.
     */
    private int type;//0、问题描述 1、建议内容

    public RecpairJiaDaoNewAdpater(List data, int type) {
        super(data, XDYApplication.getInstance());
        this.type = type;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jd_repair_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpOrderRemarkAdviseResult spOrderRemarkAdviseResult = (SpOrderRemarkAdviseResult) getItem
                (position);
        initView(position, holder, spOrderRemarkAdviseResult);
        return convertView;
    }

    private void initView(final int position, final ViewHolder holder, final SpOrderRemarkAdviseResult data) {
        // The note taker is always the employee held by UserSingle, whatever record the row shows.
        holder.tv_note_taker.setText("记录人：" + UserSingle.getInstance().getSpEmpResult().getEmpName
                ());
        // The image frame is shown only when the record has a picture.
        if (data.getPic() != null) {
            ViewUtil.showImg(holder.iv_Img, data.getPic());
            holder.fl_Img.setVisibility(View.VISIBLE);
        } else {
            holder.fl_Img.setVisibility(View.GONE);
        }

        if (type == 0) {
            holder.tv_leftContent.setText("问题描述");
        } else if (type == 1) {
            holder.tv_leftContent.setText("建议内容");
        }
        // The watcher from the previous bind is removed first; otherwise setText below would write
        // this record's text into the record the recycled row showed before.
        RecordTextWatcher listener = (RecordTextWatcher) holder.et_contentCheck.getTag();
        if (listener != null) {
            holder.et_contentCheck.removeTextChangedListener(listener);
        }
        // It is attached only after the text is set, so the setText calls below do not fire it.
        RecordTextWatcher listener1 = new RecordTextWatcher(data);
        // Position 0 shows as record 1.
        holder.tv_leftRecord.setText("记录" + (position + 1));
        if (!TextUtils.isEmpty(data.getRemark())) {
            holder.et_contentCheck.setText(data.getRemark());
        } else {
            holder.et_contentCheck.setText("");
        }
        // All three controls post the same record; ViewClick tells them apart by the tapped view's
        // id.
        holder.iv_add.setOnClickListener(new ViewClick(data));
        holder.iv_delete.setOnClickListener(new ViewClick(data));
        holder.tv_delete.setOnClickListener(new ViewClick(data));
        holder.et_contentCheck.addTextChangedListener(listener1);
        // The watcher is kept in the tag so the next bind of this view can remove it.
        holder.et_contentCheck.setTag(listener1);
    }

    class ViewHolder {
        @BindView(R.id.tv_leftRecord)
        TextView tv_leftRecord;
        @BindView(R.id.tv_leftContent)
        TextView tv_leftContent;
        @BindView(R.id.tv_note_taker)
        TextView tv_note_taker;
        @BindView(R.id.iv_Img)
        ImageView iv_Img;
        @BindView(R.id.et_contentCheck)
        TextView et_contentCheck;
        @BindView(R.id.iv_add)
        View iv_add;
        @BindView(R.id.iv_delete)
        View iv_delete;
        @BindView(R.id.fl_Img)
        View fl_Img;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
    }

    /**
     * Posts the record as msg.obj with the tapped control's id as the code; an id not in the
     * switch leaves what at 0.
     */
    class ViewClick implements View.OnClickListener {
        private SpOrderRemarkAdviseResult data;

        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            msg.obj = data;
            switch (v.getId()) {
                case R.id.iv_add:
                    msg.what = R.id.iv_add;
                    break;
                case R.id.iv_delete:
                    msg.what = R.id.iv_delete;
                    break;
                case R.id.tv_delete:
                    // The handler receives tv_delete taps as R.id.tv_description, not
                    // R.id.tv_delete, with the row's index in arg1.
                    msg.what = R.id.tv_description;
                    // indexOf matches by equals and gives -1 if the record is no longer in the
                    // list.
                    msg.arg1 = mDatas.indexOf(data);
                    break;
            }
            // mHandler is null until setHandler has been called.
            mHandler.sendMessage(msg);
        }

        public ViewClick(SpOrderRemarkAdviseResult data) {
            super();
            this.data = data;
        }
    }

    /**
     * Tied to one record for the life of one bind; only onTextChanged acts.
     */
    class RecordTextWatcher implements TextWatcher {
        private SpOrderRemarkAdviseResult data;

        public RecordTextWatcher(SpOrderRemarkAdviseResult data) {
            this.data = data;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // Every change is written back, including empty text when the field is cleared.
            data.setRemark(str);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
}
