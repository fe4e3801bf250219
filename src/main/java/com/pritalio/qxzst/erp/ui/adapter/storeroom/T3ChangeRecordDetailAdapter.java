/*
 * Renders stock change records with part name, operator, amount, a change-type label, day-level
 * date, original code and applicable models. Optional brand and property labels are hidden when
 * they have nothing to show, so the row collapses around them. convert turns the numeric change
 * type into its label through initType, and it uses ViewUtil for the property text.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3ChangeRecordDetailAdapter extends BaseAdapter<SpPartChangeRecordResult> {

    public T3ChangeRecordDetailAdapter() {
        super(R.layout.t3_stock_change_record_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpPartChangeRecordResult item) {
        TextView tv_partBrand = holder.getView(R.id.txt_brand);
        TextView tv_partProtery = holder.getView(R.id.txt_property);
        // A null or empty brand hides the label with GONE, which also removes its space from the
        // layout. A visible label always gets new text, so a recycled view never keeps the old
        // brand.
        if (!TextUtils.isEmpty(item.getPartBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(item.getPartBrand());
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }
        // Property 0 means no property to show; other values are turned into text by
        // ViewUtil.initProperty.
        if (item.getProperty() != 0) {
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(item.getProperty()));
        } else {
            tv_partProtery.setVisibility(View.GONE);
        }
        holder.setText(R.id.txt_name, item.getPartName());
        holder.setText(R.id.txt_OperatorName, item.getOperatorName());
        // Concatenating with "" turns the numeric amount into text. Passing a bare number would be
        // read as a resource id.
        holder.setText(R.id.txt_count, "" + item.getAmount());
        holder.setText(R.id.txt_Type, initType(item.getType()));
        holder.setText(R.id.txt_time, "" + DateUtil.getDateTime(item.getChangeTime(),"yyyy-MM-dd"));
        holder.setText(R.id.txt_code, "原厂编码：" + item.getCode());
        holder.setText(R.id.txt_model, "适用车型：" + item.getAppModels());


    }

    /**
     * Maps change-type codes 0 to 7 to labels ending in a full-width colon; for example, 2 gives
     * "盘盈：". Any other code returns null. type must not be null, since switching on an Integer
     * unboxes it.
     */
    private String initType(Integer type) {
        String typeStr = null;
        switch (type) {
            case 0:
                typeStr = "入库：";
                break;
            case 1:
                typeStr = "退料：";
                break;
            case 2:
                typeStr = "盘盈：";
                break;
            case 3:
                typeStr = "出库：";
                break;
            case 4:
                typeStr = "退货：";
                break;
            case 5:
                typeStr = "盘亏：";
                break;
            case 6:
                typeStr = "报废：";
                break;
            case 7:
                typeStr = "呆滞：";
                break;
        }
        return typeStr;
    }


    /**
     * Maps 1, 2 and 3 to part-quality labels and returns an empty string for any other value. Like
     * initType, it needs a non-null argument because of the switch.
     */
    private String initProperty(Integer pro) {
        String property = "";
        switch (pro) {
            case 1:
                property = "原厂件";
                break;
            case 2:
                property = "品牌件";
                break;
            case 3:
                property = "副厂件";
                break;
        }
        return property;
    }


}
