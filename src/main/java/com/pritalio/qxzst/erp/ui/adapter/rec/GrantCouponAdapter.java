/*
 * Shows coupons to choose from for granting, each with a selection icon, a background and tag
 * picked by usable-range code, name, amount, usable items and a validity text. The coupon list and
 * the selected list both come from the caller; the selected list is only read here, via
 * contains().
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpCouponResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class GrantCouponAdapter extends BaseAdapter<SpCouponResult> {
    private List<SpCouponResult> selectCoupons;

    public GrantCouponAdapter(List<SpCouponResult> spCouponResults, List<SpCouponResult> selectCoupons) {
        super(R.layout.t3_grant_coupon_item, spCouponResults);
        this.selectCoupons = selectCoupons;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpCouponResult data) {
        ImageView img_select = holder.getView(R.id.img_select);
        if (selectCoupons.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t3_kehuhuiyuan_xuanzhong);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t3_kehuhuiyuan_weixuanzhong);
        }
        TextView txt_price = holder.getView(R.id.txt_price);

        // Codes 1, 2 and 0 each pick a background and tag pair; any other code sets neither, so a
        // recycled row keeps its previous look.
        if (data.getUsableRange() == 1) {
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_gongshidiyong);
            holder.setImageResource(R.id.img_use, R.drawable.t3_kehuhuiyuan_tag_gongshi);
        } else if (data.getUsableRange() == 2) {
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_cailiaodiyong);
            holder.setImageResource(R.id.img_use, R.drawable.t3_kehuhuiyuan_tag_cailiao);
        } else if (data.getUsableRange() == 0) {
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_zhengdandiyong);
            holder.setImageResource(R.id.img_use, R.drawable.t3_kehuhuiyuan_tag_xiangmu);
        }

        holder.setText(R.id.txt_cardName, data.getName());
        txt_price.setText("￥" + data.getMoney());
        // A null list of usable item names shows as an empty range instead of "null".
        holder.setText(R.id.txt_content, "使用范围：" + (data.getUsableItemNames() == null ? "" :
                data.getUsableItemNames()));
        // Zero days means unlimited and zero effect day means immediate: volidDays 30, effectDay 0
        // gives "30天  发放后立即生效"; volidDays 0, effectDay 3 gives "无限期  发放 3 天后生效".
        String per = (data.getVolidDays() == 0 ? "无限期" : data.getVolidDays() + "天") + "  " + (data.getEffectDay() == 0 ?
                "发放后立即生效" : "发放 " + data.getEffectDay() + " 天后生效");
        holder.setText(R.id.txt_available_period, "有效期：" + per);
    }
}
