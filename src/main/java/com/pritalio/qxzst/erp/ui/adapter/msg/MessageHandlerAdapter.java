/*
 * Binds notice items into message rows showing sender, title, detail, time and avatar. The time
 * format and the swipe sign are chosen by the type given at construction. Tapping the swipe sign
 * posts a Message carrying the item to the inherited mHandler.
 */
package com.pritalio.qxzst.erp.ui.adapter.msg;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.NoticeResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 这是一个消息处理Ada，用来显示消息的
 */
public class MessageHandlerAdapter extends BaseAdapter<NoticeResult> {

    /**
     * Type 0 shows the swipe sign and the item's time tag; type 1 hides the sign and formats the
     * creation time as "MM-dd HH:mm".
     */
    private int type = 0;

    public MessageHandlerAdapter(int type) {
        super(R.layout.fragment_message_handler_item, new ArrayList<>());
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NoticeResult data) {
        TextView txt_sign_swipe = helper.getView(R.id.txt_sign_swipe);
        helper.setText(R.id.txt_msgeEmpName, data.getPublishName() + "：");
        helper.setText(R.id.txt_msgType, data.getTitle());
        helper.setText(R.id.txt_msgContent, data.getDetailDis());
        // Any other type sets neither the sign's visibility nor the time text, so a recycled row
        // keeps its previous values.
        if (type == 0) {
            txt_sign_swipe.setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_msgTime, data.getTimeTag());
        } else if (type == 1) {
            txt_sign_swipe.setVisibility(View.GONE);
            helper.setText(R.id.txt_msgTime, DateUtil.getDateTime(data.getCreateTime(),"MM-dd HH:mm"));
        }

        //显示头像
        final ImageView img_avatar = helper.getView(R.id.img_avatar);
        // A null or empty avatar id falls back to the bundled default image instead of a server
        // fetch.
        if (TextUtils.isEmpty(data.getAvatarId())) {
            ViewUtil.showImg(img_avatar, R.drawable.t4_xiaoxi_moren);
        } else {
            ViewUtil.showImgFromServer(img_avatar,  data.getAvatarId());

        }

        txt_sign_swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_sign_swipe;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

    }
}
