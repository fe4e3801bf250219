/*
 * Shows workshop orders as car rows, each with a brand logo, a plate number and the names of its
 * service items. The item names are spread over two containers, and the second is shown only when
 * there are more than six. Tapping any item name calls the OnItemClickListener given to the
 * constructor. The row's layout position is passed as both position and id, with null for the
 * parent and the view.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.OrderResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class CarListAdapter extends BaseAdapter<OrderResult> {

    /**
     * Receives clicks on service item names. It is called without a parent view or clicked view,
     * so only the position argument carries information.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    public CarListAdapter(AdapterView.OnItemClickListener itemClickListener) {
        super(R.layout.workshop_index_car_item,new ArrayList<OrderResult>());
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderResult data) {

        // Read once at bind time and captured by every item listener created for this row.
        final int pos = holder.getLayoutPosition();

        //显示车标
        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.carSignImg),data.getBrandId());
        //设置车牌号
        holder.setText(R.id.plateNo,data.getPlateNo());
        //增加车辆服务项

        ViewGroup parentItem = (ViewGroup)holder.getView(R.id.parentItem);
        ViewGroup parentItem2 = (ViewGroup)holder.getView(R.id.parentItem2);
        // Both containers are emptied first so a recycled row does not keep the item views of the
        // previous order.
        parentItem.removeAllViews();
        parentItem2.removeAllViews();
        if(data.getItems() != null){
            for(int i=0; i<data.getItems().size(); i++){
                if(data.getItems().get(i) != null){
                    TextView textview = (TextView) View.inflate(XDYApplication.getInstance(), R.layout.workshop_index_car_item_parent_item, null);
                    textview.setText(data.getItems().get(i).getName());
                    textview.setOnClickListener(new ItemClickListener(pos));
                    // Indices 0 through 5 go to the first container and 6 onward to the second.
                    // For example, eight items put six in the first and two in the second. A null
                    // entry is skipped but still uses up its index.
                    if(i<=5){
                        parentItem.addView(textview);
                    }else{
                        parentItem2.addView(textview);
                    }
                }
            }
        }

        //显示更多
        if(data.getItems() != null && data.getItems().size() > 6){
            // The check uses the raw list size, so null entries count toward the more-than-six
            // threshold.
            parentItem2.setVisibility(View.VISIBLE);
        }else{
            parentItem2.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a row position to a click so every item name in that row reports the same order.
     */
    class ItemClickListener implements View.OnClickListener{

        private int pos;

        public ItemClickListener(int pos){
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // The caller only gets the position; it must look up the order in the adapter data
            // itself.
            itemClickListener.onItemClick(null,null,pos,pos);
        }
    }
}
