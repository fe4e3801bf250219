/*
 * Shows company owners with name, contact person and phone, an optional level label and a check
 * icon that reflects membership in a selection list. The selection list starts empty and can be
 * swapped through the setter; the caller must refresh the adapter after changing it.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CompanyOwnerResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanySelectAdapter extends BaseAdapter<CompanyOwnerResult> {
    /**
     * Kept by reference, so outside changes show only after a refresh.
     */
    private List<CompanyOwnerResult> mCompanyOwnerResults;
    public CompanySelectAdapter() {
        super(R.layout.activity_company_select_item, new ArrayList());
        mCompanyOwnerResults = new ArrayList<>();
    }
    public void setCompanyOwnerResults(List<CompanyOwnerResult> companyOwnerResults) {
        mCompanyOwnerResults = companyOwnerResults;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyOwnerResult data) {
        holder.setText(R.id.txt_companyName, data.getOwnerName());
        // Three spaces separate person and phone; a null field prints as "null" through string
        // concatenation.
        holder.setText(R.id.txt_name_phone, data.getContactPerson()+"   "+data.getContactPhone());
        TextView txt_level = holder.getView(R.id.txt_level);
        ImageView img_check = holder.getView(R.id.img_check);
        if (!TextUtils.isEmpty(data.getLevelName())){
            txt_level.setVisibility(View.VISIBLE);
            txt_level.setText(data.getLevelName());
        } else {
            // INVISIBLE rather than GONE keeps the label's space reserved when there is no level
            // name.
            txt_level.setVisibility(View.INVISIBLE);
        }
        // Both states are set because recycled rows would otherwise keep the previous icon.
        if (mCompanyOwnerResults.contains(data)){
            ViewUtil.showImg(img_check, R.drawable.t3_kehuhuiyuan_xuanzhong);
        } else {
            ViewUtil.showImg(img_check, R.drawable.t3_kehuhuiyuan_weixuanzhong);
        }
    }
}
