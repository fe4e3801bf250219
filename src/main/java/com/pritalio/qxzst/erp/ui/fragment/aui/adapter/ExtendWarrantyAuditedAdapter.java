/*
 * Binds each audited extended-warranty order to a row showing the brand image, plate number, brand
 * name and policy period.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 延保 已审核
 */

public class ExtendWarrantyAuditedAdapter extends BaseAdapter<AuiExtendResult> {

    public ExtendWarrantyAuditedAdapter() {
        super(R.layout.item_extend_warranty_audited, new ArrayList<AuiExtendResult>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AuiExtendResult item) {
        ViewUtil.showCarBrandImg((ImageView) helper.getView(R.id.img_plate), item.getBrandId());
        helper.setText(R.id.txt_plateNo, item.getPlateNo());
        helper.setText(R.id.txt_carModel, item.getBrandName());
        final AppCompatTextView txt_time = helper.getView(R.id.txt_time);
        // The period is the effective date and the expiry date, each formatted as year.month.day,
        // joined by a single hyphen with no spaces. Unlike the all-orders list, this row has no
        // timer or status tag.
        String time =
            DateUtil.getDateTime(item.getEffectiveDate(), "yyyy.MM.dd") + "-"
                + DateUtil.getDateTime(item.getExpiryDate(), "yyyy.MM.dd");
        txt_time.setText(time);
    }
}
