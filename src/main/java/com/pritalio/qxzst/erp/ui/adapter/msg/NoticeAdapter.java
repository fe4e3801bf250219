/*
 * Binds notice items into swipeable rows with a time, a title, two-coloured content, a delete view
 * and an optional selection mark. The item list and the selection list both come from the caller;
 * the adapter only reads the selection list to pick the chosen or unchosen icon, so the caller
 * changes it and rebinds. All three tap targets send a Message with the tapped view's id and the
 * item to the inherited mHandler, and delete also animates the row away and removes it from the
 * list.
 */
package com.pritalio.qxzst.erp.ui.adapter.msg;

import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.NoticeResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.Date;
import java.util.List;

/**
 * 通知消息列表的Adapter，支持滑动删除和选择.
 */
public class NoticeAdapter extends BaseAdapter<NoticeResult> {

    private boolean isShowSelect;
    //保存选择的对象
    private List<NoticeResult> selectResults;

    /**
     * Rebinds every row so each one picks up the new visibility of the selection mark.
     */
    public void setSelectFlag(boolean flag) {
        this.isShowSelect = flag;
        notifyDataSetChanged();
    }

    public NoticeAdapter(List<NoticeResult> mData, List<NoticeResult> selectResults) {
        super(R.layout.t3_msg_notice_list_item, mData);
        this.selectResults = selectResults;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final NoticeResult data) {
        ViewGroup lyt_infoLayout = helper.getView(R.id.lyt_infoLayout);
        ViewGroup.LayoutParams lp = lyt_infoLayout.getLayoutParams();
        lp.width = MobileUtil.getScreenWidth();
        //时间
        String date = DateUtil.formatDate(new Date(data.getCreateTime()), "yyyy/MM/dd  HH:mm");
        helper.setText(R.id.txt_time, date);
        // 设置标题
        helper.setText(R.id.txt_msgTitle, data.getBussTypeLabel());
        // 设置消息信息

        String content = "#" + data.getTitle() + "#" + data.getDetailDis();
        // Content is "#title#detail"; with title "AB" and detail "xyz" it is "#AB#xyz", so the
        // first span [0, 4) colours "#AB#" and the second [4, 7) colours "xyz".
        SpannableString styledText = new SpannableString(content);
        styledText.setSpan(new TextAppearanceSpan(XDYApplication.getInstance(), R.style.textColorYellow), 0, data.getTitle().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(XDYApplication.getInstance(), R.style.textColorTheme), data.getTitle().length() + 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView txt_msgContent = helper.getView(R.id.txt_msgContent);
        txt_msgContent.setText(styledText);
        // Info and select taps use the one-argument ViewClick; delete also captures the holder and
        // the layout position at bind time.
        lyt_infoLayout.setOnClickListener(new ViewClick(data));
        helper.getView(R.id.txt_delete).setOnClickListener(new ViewClick(data, helper, helper.getLayoutPosition()));

        //处理选择的标识
        ImageView img_select = helper.getView(R.id.img_select);
        if (isShowSelect) {
            img_select.setVisibility(View.VISIBLE);
        } else {
            img_select.setVisibility(View.GONE);
        }
        // The check relies on NoticeResult's equals to find the bound item in the selection list.
        if (selectResults.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t3_xiaoxi_choose);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t3_xiaoxi_unchoose);
        }
        img_select.setOnClickListener(new ViewClick(data));
    }

    /**
     * Handles taps on the three row views; holder and pos are set only by the delete constructor,
     * so only the delete branch may use them.
     */
    class ViewClick implements View.OnClickListener {
        NoticeResult data;

        BaseViewHolder holder;
        int pos;

        public ViewClick(NoticeResult data) {
            this.data = data;
        }

        public ViewClick(NoticeResult data, BaseViewHolder holder, int pos) {
            this.data = data;
            this.holder = holder;
            this.pos = pos;
        }


        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            // An id outside the three cases leaves what at 0, and the message is still sent.
            switch (v.getId()) {
                case R.id.img_select:// 选择
                    msg.what = R.id.img_select;
                    break;
                case R.id.lyt_infoLayout: //点击条目
                    msg.what = R.id.lyt_infoLayout;
                    break;
                case R.id.txt_delete: //删除
                    msg.what = R.id.txt_delete;
                    //删除
                    ViewShowHideAnimUtil.deleteCell(holder.getConvertView(), pos, new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            getData().remove(pos);
                            notifyDataSetChanged();
                            return null;
                        }
                    });
                    //判断下scrollview是否完成复位，没有，强制复位
                    if (holder.getView(R.id.scr_msg).getScrollX() != 0) {
                        holder.getView(R.id.scr_msg).scrollTo(0, 0);
                    }
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

}
