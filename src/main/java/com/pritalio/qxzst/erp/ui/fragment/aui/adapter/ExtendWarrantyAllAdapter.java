/*
 * Binds extended-warranty orders of every audit state into one row layout, and each item's
 * orderType picks which views show. convert adds each bound holder to mViewHolders and tags its
 * chronometer with the holder's layout position. A caller can then run notifyData to refresh the
 * elapsed-time text of those rows without a full rebind. Waiting rows also get a colour based on
 * whether the request is older than a day. The chronometer text comes only from the item's
 * getTimeTxt(), which notifyData rereads.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.ui.view.widget.CustomTextView;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 延保 订单列表
 */

public class ExtendWarrantyAllAdapter extends BaseAdapter<AuiExtendResult> {

    /**
     * Each distinct holder convert has bound. The list is only ever added to, so a recycled holder
     * stays in it and is pointed at its new item through the tag.
     */
    private List<BaseViewHolder> mViewHolders = new ArrayList<>();

    public ExtendWarrantyAllAdapter() {
        super(R.layout.item_extend_warranty_all, new ArrayList<AuiExtendResult>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(
        BaseViewHolder helper, final AuiExtendResult item) {
        // The position is stored on the chronometer view itself, so notifyData can map a holder
        // back to its current item. Rebinding a recycled holder overwrites the tag.
        helper.setTag(R.id.chronometer, helper.getLayoutPosition());
        // The contains check keeps a holder that is bound again from being listed twice.
        if (!mViewHolders.contains(helper)) {
            mViewHolders.add(helper);
        }
        ViewUtil.showCarBrandImg((ImageView) helper.getView(R.id.img_plate), item.getBrandId());
        helper.setText(R.id.txt_plateNo, item.getPlateNo());
        helper.setText(R.id.txt_carModel, item.getBrandName());

        final AppCompatTextView txt_audit_status = helper.getView(R.id.txt_audit_status);
        final AppCompatTextView txt_apply_time = helper.getView(R.id.txt_apply_time);
        final AppCompatTextView txt_audit_reason = helper.getView(R.id.txt_audit_reason);
        final AppCompatTextView txt_time = helper.getView(R.id.txt_time);
        final CustomTextView chronometer = helper.getView(R.id.chronometer);
        // Each case sets the visibility of chronometer, txt_time and txt_apply_time because
        // holders are reused across states. An orderType other than 0, 1 or 2 matches no case and
        // leaves the status, reason and time views as the last bind on that holder set them.
        switch (item.getOrderType()) {

            // Waiting case: shows the request count and the apply time, and makes the chronometer
            // visible. Its text is not set here; notifyData fills it.
            case 0:
                txt_audit_status.setText("第" + String.valueOf(item.getOrderNum()) + "次");
                txt_audit_status
                    .setBackground(ResourceUtils.getDrawable(R.drawable.t4_yanbao_tag_shenhezhong));
                chronometer.setVisibility(View.VISIBLE);
                txt_time.setVisibility(View.GONE);
                txt_apply_time.setVisibility(View.VISIBLE);
                txt_audit_reason.setText("已等待");
                txt_apply_time.setText(DateUtil.getDateTime(item.getCreateTime(), "MM-dd HH:mm") + " 申请");

                // One day in milliseconds is 86,400,000, which fits in an int before widening. A
                // request made 23 hours ago is orange and one made 25 hours ago is red. Exactly 24
                // hours still counts as orange because the test is <=.
                long splitTime = 24 * 60 * 60 * 1000;
                if (System.currentTimeMillis() - item.getCreateTime() <= splitTime) {
                    chronometer.setTextColor(ResourceUtils.getColor(R.color.t4_orange_press));
                } else {
                    chronometer.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
                }
                break;
            // Audited case: hides the timer and the apply time and shows the policy's effective
            // and expiry dates joined by a hyphen.
            case 2:
                txt_audit_status.setText("已审核");
                txt_audit_status
                    .setBackground(ResourceUtils.getDrawable(R.drawable.t4_yanbao_tag_yishenhe));
                txt_audit_reason.setText("保单有效期");
                String time =
                    DateUtil.getDateTime(item.getEffectiveDate(), "yyyy.MM.dd") + "-"
                        + DateUtil.getDateTime(item.getExpiryDate(), "yyyy.MM.dd");
                txt_time.setVisibility(View.VISIBLE);
                chronometer.setVisibility(View.GONE);
                txt_time.setText(time);
                txt_apply_time.setVisibility(View.GONE);
                break;
            // Rejected case: shows the item's message as the reason and hides all three time
            // views.
            case 1:
                txt_audit_status.setText("未通过");
                txt_audit_status
                    .setBackground(ResourceUtils.getDrawable(R.drawable.t4_yanbao_tag_weitongguo));
                txt_audit_reason.setText(item.getMessage());
                txt_time.setVisibility(View.GONE);
                chronometer.setVisibility(View.GONE);
                txt_apply_time.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Sets each tracked chronometer whose tagged position is still within the data to getTimeTxt()
     * of the item at that position. The text changes even where the chronometer is hidden.
     */
    public void notifyData(){
        // With 3 items, a holder tagged 4 is skipped, and a holder tagged 2 gets item 2's time
        // text.
        for (int i = 0; i < mViewHolders.size(); i++) {
            int position = (int) mViewHolders.get(i).getView(R.id.chronometer).getTag();
            if (position >= getData().size()) {
                continue;
            }
            mViewHolders.get(i).setText(R.id.chronometer, getData().get(position).getTimeTxt());
        }
    }
}
