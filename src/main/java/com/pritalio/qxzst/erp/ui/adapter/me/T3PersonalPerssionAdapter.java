/*
 * Binds LegalResult items into rows showing a name, description, image and a status-dependent
 * price or flag. The status decides which of txt_coin and img_flag is visible.
 */
package com.pritalio.qxzst.erp.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.me.LegalResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3PersonalPerssionAdapter extends BaseAdapter<LegalResult> {

    public T3PersonalPerssionAdapter() {
        super(R.layout.t3_personal_sp_perssion_item, new ArrayList<LegalResult>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LegalResult item) {
        helper.setText(R.id.perssionName, item.getName());
        helper.setText(R.id.perssionDis, item.getDescribe());
        // Set first from coinCount alone; status 0 then overwrites it with the combined price.
        helper.setText(R.id.txt_coin, item.getCoinCount() + "");
        ViewUtil.showImg((ImageView) helper.getView(R.id.img_legal), item.getImgId());
        ImageView img_flag = helper.getView(R.id.img_flag);
        TextView txt_coin = helper.getView(R.id.txt_coin);
        // Statuses -1 and 1 hide the price and show one of two flag drawables. Any other status
        // changes neither view, leaving whatever the layout or a reused row had.
        if (item.getStatus() == -1) {
            img_flag.setVisibility(View.VISIBLE);
            txt_coin.setVisibility(View.GONE);
            ViewUtil.showImg(img_flag, R.drawable.t3_quanyishangcheng_jijiang);
        } else if (item.getStatus() == 0) {
            img_flag.setVisibility(View.GONE);
            txt_coin.setVisibility(View.VISIBLE);
            // Shows integral and coin count together: integral 100 and coinCount 5 give "100+￥5".
            txt_coin.setText(item.getIntegral() + "+￥" + item.getCoinCount());
        } else if (item.getStatus() == 1) {
            img_flag.setVisibility(View.VISIBLE);
            txt_coin.setVisibility(View.GONE);
            ViewUtil.showImg(img_flag, R.drawable.t3_tixing_yikaitong);
        }
    }
}
