/*
 * Lists the parts on a work order, each with a numbered name, code and spec, editable amount and
 * price, and a delete icon. The delete icon is hidden once the order status reaches 7. Taps on the
 * delete icon, amount or price post a Message through mHandler carrying the part and the id of the
 * tapped view.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class WorkOrderPartAdapter extends BaseAdapter<SpOrderItemDetailResult> {
    /**
     * Defaults to 0, which keeps the delete icon visible until a status is set.
     */
    private int orderStatus;

    public WorkOrderPartAdapter() {
        super(R.layout.activity_work_order_part_item, new ArrayList<SpOrderItemDetailResult>());
    }

    /**
     * Must not be null: assigning the Integer to an int field unboxes it.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpOrderItemDetailResult item) {
        ImageView img_delete=helper.getView(R.id.img_delete);
        EditText edt_part_num=helper.getView(R.id.edt_part_num);
        EditText edt_part_price=helper.getView(R.id.edt_part_price);

        //序号、配件名称-属性-品牌
        String name=helper.getLayoutPosition()+1+"、"+item.getPartName()+"-"+ViewUtil.initProperty(item.getProperty());
        if(!TextUtils.isEmpty(item.getPartBrand())){
            name+="-"+item.getPartBrand();
        }
        helper.setText(R.id.txt_partName,name);
        helper.setText(R.id.txt_spec_code,item.getCode()+"  "+item.getSpec());


        if(orderStatus>=7){
            img_delete.setVisibility(View.GONE);
        }else{
            img_delete.setVisibility(View.VISIBLE);
        }
        // Appending an empty string passes text; setText with a bare int would be read as a
        // resource id.
        edt_part_num.setText(item.getAmount()+"");
        edt_part_price.setText(item.getRealPrice()+"");

        // A fresh listener per bind ties each click to the item currently shown in the recycled
        // row.
        img_delete.setOnClickListener(new ViewClick(item));
        edt_part_num.setOnClickListener(new ViewClick(item));
        edt_part_price.setOnClickListener(new ViewClick(item));


    }

    class ViewClick implements View.OnClickListener{
        private SpOrderItemDetailResult data;

        public ViewClick(SpOrderItemDetailResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            // An unmatched view id leaves what at 0, and the message is still sent.
            Message msg = Message.obtain();
            switch (view.getId()) {
                case R.id.img_delete:
                    msg.what = R.id.img_delete;
                    break;

                case R.id.edt_part_num:
                    msg.what = R.id.edt_part_num;
                    break;

                case R.id.edt_part_price:
                    msg.what = R.id.edt_part_price;
                    break;

            }
            msg.obj = data;
            mHandler.sendMessage(msg);

        }
    }


}
