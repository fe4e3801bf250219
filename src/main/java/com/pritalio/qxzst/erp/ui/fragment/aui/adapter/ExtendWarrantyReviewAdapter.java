/*
 * Binds pending extended-warranty orders, and every row shows the request count, the apply time
 * and a waiting time. As in the all-orders adapter, convert adds each holder to mViewHolders and
 * tags txt_time with its layout position. notifyData then rewrites only the waiting-time text from
 * each item's getTimeTxt(). The colour of that text is chosen only at bind time.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 延保 待审核
 */

public class ExtendWarrantyReviewAdapter extends BaseAdapter<AuiExtendResult> {

    /**
     * Grows by each distinct holder bound and is never cleared here, and notifyData walks all of
     * them.
     */
    private List<BaseViewHolder> mViewHolders = new ArrayList<>();

    public ExtendWarrantyReviewAdapter() {
        super(R.layout.item_extend_warranty_review, new ArrayList<AuiExtendResult>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AuiExtendResult item) {
        // notifyData reads this tag on txt_time back to find the item for this holder.
        helper.setTag(R.id.txt_time, helper.getLayoutPosition());
        if (!mViewHolders.contains(helper)) {
            mViewHolders.add(helper);
        }
        ViewUtil.showCarBrandImg((ImageView) helper.getView(R.id.img_plate), item.getBrandId());
        helper.setText(R.id.txt_plateNo, item.getPlateNo());
        helper.setText(R.id.txt_carModel, item.getBrandName());
        final AppCompatTextView txt_audit_status = helper.getView(R.id.txt_audit_status);
        final AppCompatTextView txt_apply_time = helper.getView(R.id.txt_apply_time);
        final AppCompatTextView txt_time = helper.getView(R.id.txt_time);
        txt_audit_status.setText("第" + String.valueOf(item.getOrderNum()) + "次");
        txt_apply_time.setText(DateUtil.getDateTime(item.getCreateTime(), "MM-dd HH:mm") + " 申请");
        // One day is 86,400,000 ms. A request up to exactly one day old is orange, and an older
        // one is red. The colour stays as set until the next bind, even while notifyData keeps
        // updating the text.
        long splitTime = 24 * 60 * 60 * 1000;
        if (System.currentTimeMillis() - item.getCreateTime() <= splitTime) {
            txt_time.setTextColor(ResourceUtils.getColor(R.color.t4_orange_press));
        } else {
            txt_time.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
        }
        // Both log lines run on every bind and write the count time and the time text under the
        // tag "time".
        LogUtil.e("time", "-->" + item.getCountTime());
        LogUtil.e("time", "-->" + item.getTimeTxt());
        // Sets the initial text so the row is filled before notifyData first runs.
        txt_time.setText(item.getTimeTxt());
    }

    /**
     * Rewrites each tracked txt_time whose tagged position is still within the data with getTimeTxt()
     * of the item at that position. It does
     * not recompute the color.
     */
    public void notifyData() {
        for (int i = 0; i < mViewHolders.size(); i++) {
            int position = (int) mViewHolders.get(i).getView(R.id.txt_time).getTag();
            if (position < getData().size()) {
                mViewHolders.get(i).setText(R.id.txt_time, getData().get(position).getTimeTxt());
            }
        }
    }
}
