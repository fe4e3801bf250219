/*
 * Backs a ListView of purchase orders for delivery out of stock, where the user picks one order.
 * Each row shows the order number, supplier, buyer, price and purchase time, with a checkmark for
 * the chosen order. The choice is kept in selectParts, which holds at most one order: a tap on an
 * unselected row replaces the choice, and a tap on the selected row clears it. Callers read the
 * current choice through getSelectParts.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.storeroom.NoWarehousingDetailResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货出库：选采购单
 */
public class DeliveryPurchaseOrderAdapter extends BaseAdapter{

    private List<NoWarehousingDetailResult> mParts;
    /**
     * Holds zero or one order; membership uses the item's equals.
     */
    private List<NoWarehousingDetailResult> selectParts=new ArrayList<>();

    public DeliveryPurchaseOrderAdapter(List<NoWarehousingDetailResult> objects) {
        this.mParts = objects;
    }

    public List<NoWarehousingDetailResult> getSelectParts() {
        // Returns the live list, so later taps change what the caller holds.
        return selectParts;
    }

    @Override
    public int getCount() {
        // A null source list counts as empty.
        return mParts == null ? 0 : mParts.size();
    }

    @Override
    public Object getItem(int position) {
        return mParts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the holder of the row bound most recently; initViewHolder reads it, so it must run
     * inside getView after this is assigned.
     */
    ViewHolder mViewholder= null;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and given a holder only when no recycled view is offered;
        // otherwise the holder is taken from the view's tag.
        if (convertView == null){
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.dlg_stock_picking_in_out_item,null);
            mViewholder = new ViewHolder(convertView);
            convertView.setTag(mViewholder);
        }else {
            mViewholder = (ViewHolder) convertView.getTag();
        }


        NoWarehousingDetailResult item = (NoWarehousingDetailResult) getItem(position);
        mViewholder.tv_orderDetail.setText("采购单："+item.getNo()+"\n"+
                "供应商："+item.getSupplierName()+"\n"+
                "采购人："+item.getEmpName()+"\n"+
                "进价："+"￥"+item.getPurchasePrice()+"\n"+
                "采购时间："+ DateUtil.getDateTime(item.getPurchaseTime().longValue(), "yyyy-MM-dd HH:mm"));

        // The checkmark comes from selectParts, so every row redraws correctly after
        // notifyDataSetChanged.
        if(isContainer(item)){
            ViewUtil.showImg(mViewholder.iv_partsSelect, R.drawable.check_ed);
        }else{
            ViewUtil.showImg(mViewholder.iv_partsSelect, R.drawable.check_bg);
        }
        ViewUtil.showImgFromServer(mViewholder.iv_img,item.getPics());
        initViewHolder(position);
        return convertView;
    }

    //是否已经在单选中
    private boolean isContainer(NoWarehousingDetailResult item) {
        return selectParts.contains(item);
    }

    public void initViewHolder(int pos) {
        // A new listener is attached on every bind so a recycled row selects the position it now
        // shows.
        mViewholder.fl_partsSelect.setOnClickListener(new Listener(pos));
    }

    class ViewHolder {

        @BindView(R.id.iv_partsImg)
        ImageView iv_img;

        @BindView(R.id.fl_partsSelect)
        ViewGroup fl_partsSelect;
        @BindView(R.id.iv_partsSelect)
        ImageView iv_partsSelect;

        @BindView(R.id.tv_orderDetail)
        TextView tv_orderDetail;

        @BindView(R.id.et_bid)
        EditText et_bid;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    class Listener implements View.OnClickListener{

        int pos;
        public Listener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // Tapping the selected order deselects it; tapping another clears the old choice
            // first, so at most one stays selected.
            if(selectParts.contains(mParts.get(pos))){
                selectParts.remove(mParts.get(pos));
            }else{
                selectParts.clear();
                selectParts.add(mParts.get(pos));
            }
            notifyDataSetChanged();
        }
    }

}
