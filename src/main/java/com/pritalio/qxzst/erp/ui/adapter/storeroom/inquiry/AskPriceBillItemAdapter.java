/*
 * Binds each parts inquiry into a row of the material_ask_price_bill layout, showing its name,
 * plate number and car brand logo. It then fills the supplier, count and price fields according to
 * the status given to the constructor. That status has no setter, so every row in one adapter is
 * drawn in the same mode.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * 询价单适配
 */
public class AskPriceBillItemAdapter extends BaseAdapter<SpPartInquiryResult>{

    /**
     * Display mode for all rows: 0 shows how many replies an inquiry has, and 1 shows the chosen
     * supplier and its price. Any other value leaves those three fields as the layout or the
     * recycled row had them.
     */
    private int status;//状态

    public AskPriceBillItemAdapter(int status,List<SpPartInquiryResult> data) {
        super(R.layout.material_ask_price_bill, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpPartInquiryResult item) {
        holder.setText(R.id.txt_itemName,item.getName());
        holder.setText(R.id.txt_PlateNo,item.getPlateNo());
        holder.setText(R.id.txt_itemName,item.getName());

        //显示车辆logo
        ViewUtil.showCarBrandImg((ImageView)holder.getView(R.id.img_CarImg),item.getBrandId());

        TextView txt_supplier = (TextView) holder.getView(R.id.txt_supplier);
        TextView txt_supllyCount = (TextView) holder.getView(R.id.txt_supllyCount);
        TextView txt_price = (TextView) holder.getView(R.id.txt_price);


        // In mode 0 the count is the size of the detail list, or 0 when that list is null; three
        // details put "3" after the label, and the price field is blanked.
        if(status == 0){
            int count = 0;
            if(item.getDetails() != null){
                count = item.getDetails().size();
            }
            txt_price.setText("");
            txt_supplier.setText("已报：");
            txt_supllyCount.setText(count+"");
            txt_supllyCount.setVisibility(View.VISIBLE);
        }else if(status == 1){
            txt_supllyCount.setVisibility(View.GONE);
            List<SpPartInquiryDetailResult> details = item.getDetails();

            // Every detail whose status is 1 overwrites the supplier and price text, so when
            // several are marked the last one in the list is shown. The price is formatted to two
            // decimals, so 12.5 appears as ￥12.50.
            for (SpPartInquiryDetailResult dr : details){
                if(dr.getStatus() == 1){
                    txt_supplier.setText("供应商："+dr.getSupplier());
                    txt_price.setText("￥"+ String.format("%.2f",dr.getPurchasePrice()));
                }
            }
        }


    }
}
