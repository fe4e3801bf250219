package com.pritalio.qxzst.ui.adapter.msg;

import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.NoticeResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.List;

/**
 * Notice rows for a list view (the app's NoticeAdapter serves a RecyclerView): type, title with
 * detail, and time. The list given is kept, so the screen refills it and refreshes.
 */
public class NoticeAdapter extends CommonAdapter<NoticeResult> {

    public NoticeAdapter(List<NoticeResult> notices) {
        setData(notices);
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_msg_notice_list_item, null));
        holder.getView(R.id.img_select).setVisibility(View.GONE);
        holder.getView(R.id.txt_delete).setVisibility(View.GONE);
        return holder;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, NoticeResult data) {
        holder.setText(R.id.txt_msgTitle, data.getBussTypeLabel());
        holder.setText(R.id.txt_msgContent, "#" + data.getTitle() + "#" + data.getDetailDis());
        holder.setText(R.id.txt_time, data.getCreateTime() == null ? "" : DateUtil.getDateTime(data.getCreateTime(), "yyyy/MM/dd  HH:mm"));
    }
}
