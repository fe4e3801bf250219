/*
 * Binds each rejected extended-warranty order to a row showing the brand image, plate number,
 * brand name and the item's message as the reject reason.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.fragment.aui.bean.AuiExtendResult;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class ExtendWarrantyNotPassAdapter extends BaseAdapter<AuiExtendResult> {


    public ExtendWarrantyNotPassAdapter() {
        super(R.layout.item_extend_warranty_not_pass, new ArrayList<AuiExtendResult>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AuiExtendResult item) {
        ViewUtil.showCarBrandImg((ImageView) helper.getView(R.id.img_plate), item.getBrandId());
        helper.setText(R.id.txt_plateNo, item.getPlateNo());
        helper.setText(R.id.txt_carModel, item.getBrandName());
        // The message is set exactly as getMessage returns it, with no fallback text or
        // formatting. No status tag or date is shown for these rows.
        AppCompatTextView txt_audit_reason = helper.getView(R.id.txt_audit_reason);
        txt_audit_reason.setText(item.getMessage());
    }
}
