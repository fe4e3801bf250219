/*
 * Shows remark records read-only, with a 1-based index, the record's own note taker, its text and
 * an optional image from the server. Add and delete taps post the record to mHandler, which comes
 * from CommonAdapter. Records that already have an id hide the delete control, so only records
 * without an id can be deleted from a row.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.jiadao.SpOrderRemarkAdviseResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class RecpairJiaDaoShuomingAdpater extends CommonAdapter<SpOrderRemarkAdviseResult> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout
                .jd_repair_shuoming_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, SpOrderRemarkAdviseResult data) {
        initView(holder, data);
    }

    private void initView(final BaseViewHolder holder, final SpOrderRemarkAdviseResult data) {
        ImageView iv_add = holder.getView(R.id.iv_add);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        ImageView ivImg = holder.getView(R.id.iv_Img);
        TextView tv_leftRecord = holder.getView(R.id.tv_leftRecord);
        TextView tv_leftContent = holder.getView(R.id.tv_leftContent);
        TextView tv_note_taker = holder.getView(R.id.tv_note_taker);
        EditText et_content = holder.getView(R.id.et_content);
        // Making the text field non-focusable keeps the remark from being edited here.
        et_content.setFocusable(false);
        tv_leftRecord.setText("记录" + (holder.getPosition() + 1));
        // A missing employee name shows as an empty note taker.
        tv_note_taker.setText("记录人：" + (data.getEmpName() == null ? "" : data.getEmpName()));
        et_content.setText(data.getRemark());
        if (data.getPic() != null) {
            holder.getView(R.id.fl_Img).setVisibility(View.VISIBLE);
            ViewUtil.showImgFromServer(ivImg, data.getPic());
        } else {
            holder.getView(R.id.fl_Img).setVisibility(View.GONE);
        }
        tv_leftContent.setText("问题描述");
        iv_add.setOnClickListener(new ViewClick(data));
        iv_delete.setOnClickListener(new ViewClick(data));

        // Both calls hide the same delete view; the else branch shows it again so a recycled row
        // does not keep it hidden.
        if(data.getId()!=null){
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
        } else {
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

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
            }
            // Ids not in the switch leave what at 0; mHandler must be set on the adapter before a
            // tap.
            mHandler.sendMessage(msg);
        }

        public ViewClick(SpOrderRemarkAdviseResult data) {
            super();
            this.data = data;
        }
    }
}
