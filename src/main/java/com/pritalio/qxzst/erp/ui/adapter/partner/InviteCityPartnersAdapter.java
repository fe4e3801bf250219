/*
 * Binds invited city partner entries into rows with the invitee's name, mobile number and a status
 * label mapped from the item's status code. Only these three texts are set from the item.
 */
package com.pritalio.qxzst.erp.ui.adapter.partner;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.partners.InvitePartnersResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 邀请城市合伙人 Adapter
 */

public class InviteCityPartnersAdapter extends BaseAdapter<InvitePartnersResult.InviteListBean> {
    public InviteCityPartnersAdapter() {
        super(R.layout.fragment_invite_city_partners_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitePartnersResult.InviteListBean item) {
        TextView txt_status = helper.getView(R.id.txt_status);
        ImageView imageView = helper.getView(R.id.img_head);
        helper.setText(R.id.txt_name, item.getInviteeName());
        helper.setText(R.id.txt_phone,item.getInviteeMobile());
        String status = "";
        // Codes -2 to 3 map to labels, so for example 2 shows "未付费"; any other code, such as 5,
        // leaves the label empty, which also clears text left on a recycled row.
        switch (item.getStatus()) {
            case -2:
                status = "未接受";
                break;
            case -1:
                status = "未通过";
                break;
            case 0:
                status = "未注册";
                break;
            case 1:
                status = "已注册";
                break;
            case 2:
                status = "未付费";
                break;
            case 3:
                status = "已付费";
                break;
        }
        txt_status.setText(status);

    }
}
