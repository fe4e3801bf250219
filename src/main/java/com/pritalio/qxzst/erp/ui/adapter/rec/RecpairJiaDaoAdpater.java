/*
 * Shows an order's saved remark records as read-only rows: a numbered heading, a label chosen by
 * type, the recorder's name, the remark text and an optional picture from the server. The add and
 * delete icons of the shared jd_repair_item layout are hidden. Only the tv_delete text stays
 * active, and it reports taps through mHandler.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * Saved remark records, read-only. A delete tap sends what = R.id.tv_delete with the record, so
 * the holder deletes it on the server.
 */
public class RecpairJiaDaoAdpater extends CommonAdapter<SpOrderRemarkAdviseResult> {

    /**
     * Any other value leaves the label as the layout or the recycled row had it.
     */
    private int type;//0、问题描述 1、建议内容

    public RecpairJiaDaoAdpater(List<SpOrderRemarkAdviseResult> data, int type) {
        mDatas = data;
        this.type = type;
    }

    /**
     * Does the same as the inherited setHandler; one of the two must be called before any delete
     * tap, because the tap posts to mHandler.
     */
    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(UIUtils.inflate(R.layout.jd_repair_item));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final SpOrderRemarkAdviseResult data) {
        // pos starts at zero, so the first row reads 记录1.
        holder.setText(R.id.tv_leftRecord, "记录" + (pos + 1));
        if (type == 0) {
            holder.setText(R.id.tv_leftContent, "问题描述");
        } else if (type == 1) {
            holder.setText(R.id.tv_leftContent, "建议内容");
        }
        holder.setText(R.id.tv_note_taker, "记录人：" + (data.getEmpName() == null ? "" : data.getEmpName()));
        TextView content = holder.getView(R.id.et_contentCheck);
        content.setText(data.getRemark());
        // Made non-focusable so the remark cannot be edited in place.
        content.setFocusable(false);
        ImageView img = holder.getView(R.id.iv_Img);
        // A null pic hides the whole picture frame, so a recycled row does not keep another
        // record's image.
        if (data.getPic() != null) {
            holder.getView(R.id.fl_Img).setVisibility(View.VISIBLE);
            ViewUtil.showImgFromServer(img, data.getPic());
        } else {
            holder.getView(R.id.fl_Img).setVisibility(View.GONE);
        }
        holder.getView(R.id.iv_add).setVisibility(View.GONE);
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        // The listener is set again on every bind, so a recycled row reports the record it shows
        // now, not the one it showed before.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = R.id.tv_delete;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
    }
}
