/*
 * Binds the partner ranking into rows with name, direct and indirect set counts, amount withdrawn
 * and avatar. The top three rows by list position get medal backgrounds and the rest get a number.
 * The rank comes from the row's layout position, so the list must already be in rank order.
 */
package com.pritalio.qxzst.erp.ui.adapter.partner;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.partners.PartnerRankResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 津贴列表adapter
 */

public class AllowanceListAdapter extends BaseAdapter<PartnerRankResult.RankListBean> {
    public AllowanceListAdapter() {
        super(R.layout.fragment_allowance_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerRankResult.RankListBean item) {
        TextView txt_rank = helper.getView(R.id.txt_rank);
        ImageView img_head = helper.getView(R.id.img_head);
        helper.setText(R.id.txt_Name, item.getEmpName());
        helper.setText(R.id.txt_personage_Num, item.getDirectNum() + "套");
        helper.setText(R.id.txt_underLing, item.getIndirectNum() + "套");
        helper.setText(R.id.txt_compare, "已提现" + ViewUtil.yuanToMillionyuan(item.getWithdraw().doubleValue()));
        ViewUtil.showImgFromServer(img_head, item.getAvatarId());
        int pos = helper.getLayoutPosition();
        // Cleared first so a recycled row that showed a number does not keep it under a medal.
        txt_rank.setText("");
        if (pos == 0) {
            ViewUtil.setTextBg(txt_rank, R.drawable.t3_mubiao_jinpai);
        } else if (pos == 1) {
            ViewUtil.setTextBg(txt_rank, R.drawable.t3_mubiao_yinhai);
        } else if (pos == 2) {
            ViewUtil.setTextBg(txt_rank, R.drawable.t3_mubiao_tongpai);
        } else {
            //为空，需要将得到的排名显示出来
            ViewUtil.setTextBg(txt_rank, -1);
            txt_rank.setText("" + (pos + 1));
        }
    }
}
