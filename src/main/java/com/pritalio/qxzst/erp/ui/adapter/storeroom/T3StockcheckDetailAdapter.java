/*
 * Shows the lines of one stock-check sheet: part name, location, stored amount, counted amount and
 * a status label. The status code picks the label text and, through setColor, one color applied to
 * all five text views, so a whole row reads black, red or blue.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpCheckDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;

public class T3StockcheckDetailAdapter extends BaseAdapter<SpCheckDetailResult> {
    public T3StockcheckDetailAdapter() {
        super(R.layout.t3_stock_check_detail_item, new ArrayList<SpCheckDetailResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpCheckDetailResult item) {
        holder.setText(R.id.tv_Name,item.getPartName());
        holder.setText(R.id.tv_Num,""+item.getAmount());
        holder.setText(R.id.tv_CheckNum,""+item.getCheckAmount());
        // A null or empty warehouse shows a fixed unknown label instead of a location; otherwise
        // warehouse, shelf and layer are joined with dashes.
        if(!TextUtils.isEmpty(item.getWarehouse())) {
            holder.setText(R.id.txt_library, item.getWarehouse() + "-" +item.getShelfNo() + "-" + item.getShelfLayer());
        }else{
            holder.setText(R.id.txt_library, "未知");
        }
        // Codes 0, 1 and 2 map to the normal, surplus and shortage labels. Any other code leaves
        // statusStr null, and the concatenation below shows the text null.
        String statusStr=null;
        switch (item.getStatus()){
            case 0:
                statusStr="正常";
                break;
            case 1:
                statusStr="盘盈";
                break;
            case 2:
                statusStr="盘亏";
                break;
        }
        holder.setText(R.id.tv_State,""+statusStr);
        setColor(item.getStatus(),holder);

    }
    /**
     * A color is set for each known status because the holder's views are reused. A code outside
     * 0–2 sets nothing, so the row keeps the colors from whatever it showed before.
     */
    private void setColor(int statusCode,BaseViewHolder holder){
        switch (statusCode){
            case 0:
                holder.setTextColor(R.id.tv_Name, ResourceUtils.getColor(R.color.t3_black_font));
                holder.setTextColor(R.id.txt_library, ResourceUtils.getColor(R.color.t3_black_font));
                holder.setTextColor(R.id.tv_Num,ResourceUtils.getColor(R.color.t3_black_font));
                holder.setTextColor(R.id.tv_CheckNum,ResourceUtils.getColor(R.color.t3_black_font));
                holder.setTextColor(R.id.tv_State,ResourceUtils.getColor(R.color.t3_black_font));
                break;
            case 1:
                holder.setTextColor(R.id.tv_Name,ResourceUtils.getColor(R.color.t3_red));
                holder.setTextColor(R.id.txt_library, ResourceUtils.getColor(R.color.t3_red));
                holder.setTextColor(R.id.tv_Num,ResourceUtils.getColor(R.color.t3_red));
                holder.setTextColor(R.id.tv_CheckNum,ResourceUtils.getColor(R.color.t3_red));
                holder.setTextColor(R.id.tv_State,ResourceUtils.getColor(R.color.t3_red));
                break;
            case 2:
                holder.setTextColor(R.id.tv_Name,ResourceUtils.getColor(R.color.t3_blue));
                holder.setTextColor(R.id.txt_library, ResourceUtils.getColor(R.color.t3_blue));
                holder.setTextColor(R.id.tv_Num,ResourceUtils.getColor(R.color.t3_blue));
                holder.setTextColor(R.id.tv_CheckNum,ResourceUtils.getColor(R.color.t3_blue));
                holder.setTextColor(R.id.tv_State,ResourceUtils.getColor(R.color.t3_blue));
                break;

        }
    }
}
