/*
 * Binds stock change records into rows of an out-of-storage detail list, showing part name,
 * amount, day, original code, cost, sale price, vehicle and applicable models. The type given to
 * the constructor decides the row variant for every row: 3 shows the outbound operator and picker,
 * and 0 shows the inbound operator with the applicable-models line. Brand and property labels
 * appear only when the record carries a value for them.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3OutOfStorageDetailAdapter extends BaseAdapter<SpPartChangeRecordResult> {


    /**
     * Fixed at construction. Only 3 and 0 change the row layout; any other value leaves the two
     * toggled views as inflated or recycled, and labels the row with a null type text.
     */
    private int type;

    public T3OutOfStorageDetailAdapter(int type) {
        super(R.layout.t3_stock_out_of_storage_detail_item, new ArrayList<SpPartChangeRecordResult>());
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpPartChangeRecordResult item) {

        // Both branches set visibility because rows are recycled, so a label hidden for one record
        // must be shown again for the next.
        TextView tv_partBrand = (TextView) holder.getView(R.id.txt_brand);
        TextView tv_partProtery = (TextView) holder.getView(R.id.txt_property);

        if (!TextUtils.isEmpty(item.getPartBrand())) {
            tv_partBrand.setVisibility(View.VISIBLE);
            tv_partBrand.setText(item.getPartBrand());
        } else {
            tv_partBrand.setVisibility(View.GONE);
        }

        // A property of 0 means none is set and hides the label; other codes are turned into text
        // by ViewUtil.initProperty.
        if (item.getProperty() != 0) {
            tv_partProtery.setVisibility(View.VISIBLE);
            tv_partProtery.setText(ViewUtil.initProperty(item.getProperty()));
        } else {
            tv_partProtery.setVisibility(View.GONE);
        }

        holder.setText(R.id.txt_name, item.getPartName());
        // Appending "" makes a String, so the text overload is used rather than the int one, which
        // treats its argument as a string resource id.
        holder.setText(R.id.txt_count, item.getAmount() + "");
        // Formats the change time with a day-only pattern, so the time of day is not shown.
        holder.setText(R.id.txt_time, DateUtil.getDateTime(item.getChangeTime(), "yyyy-MM-dd") + "");
        holder.setText(R.id.txt_code, "原厂编码：" + item.getCode());
        holder.setText(R.id.txt_realCost, "成本：" + item.getSumRealCost());
        holder.setText(R.id.txt_salePrice, "销价：" + item.getSumSalePrice());
        holder.setText(R.id.txt_plateNo, "出库车辆：" + item.getPlateNo());
        holder.setText(R.id.txt_appModels, "适用车型：" + item.getAppModels());
        TextView txt_appModels = (TextView) holder.getView(R.id.txt_appModels);
        ViewGroup lyt_outInfo = (ViewGroup) holder.getView(R.id.lyt_outInfo);

        // Starts null, so a type other than 0 or 3 passes null to txt_Type.
        String inoutStr = null;
        String stafStr = "";
        String packingfStr = "";

        // Outbound: hides applicable models and shows the block naming who issued the part and who
        // received it.
        if (type == 3) {
            txt_appModels.setVisibility(View.GONE);
            lyt_outInfo.setVisibility(View.VISIBLE);
            inoutStr = "出库：";
            stafStr = "出：" + item.getOperatorName();
            packingfStr = "领：" + item.getPartakeName();

        } else if (type == 0) {

            txt_appModels.setVisibility(View.VISIBLE);
            lyt_outInfo.setVisibility(View.GONE);
            inoutStr = "入库：";
            stafStr = "入：" + item.getOperatorName();
            packingfStr = "";
        }


        // Operator and receiver are joined by three spaces; for inbound rows the receiver part is
        // empty, leaving the trailing spaces.
        holder.setText(R.id.txt_OperatorName, stafStr + "   " + packingfStr);
        holder.setText(R.id.txt_Type, inoutStr);
    }

    private String initType(Integer type) {
        String typeStr = null;
        if (type == null) {
            typeStr = "未记录";
        } else {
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
        }
        return typeStr;
    }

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
