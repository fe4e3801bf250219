/*
 * Binds cancelled-order rows from WorkShopCancelResult: brand logo, plate number, receiver name,
 * cancel date and cancel reason.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.WorkShopCancelResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 工位统计-车间统计-销项列表
 */
public class WorkshopStaticsCancelAdapter extends BaseAdapter<WorkShopCancelResult> {

    public WorkshopStaticsCancelAdapter() {
        super(R.layout.fragment_workshop_cancel_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkShopCancelResult result) {
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        ViewUtil.showCarBrandImg(img_CarSign, result.getBrandId());

        holder.setText(R.id.txt_plateNo, result.getPlateNo());
        // The receiver name is appended to the "接车：" label as is, so a null name renders as the
        // text "null".
        holder.setText(R.id.txt_pick_car, "接车：" + result.getReceiveName());
        // A cancel time of 0 means no date and is shown as "--".
        if (result.getCancelTime() != 0) {
            holder.setText(R.id.txt_date_cancel, DateUtil.getDateTime(result.getCancelTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_date_cancel, "--");
        }
        holder.setText(R.id.txt_reason_cancel, result.getCancelReason());


    }

}
