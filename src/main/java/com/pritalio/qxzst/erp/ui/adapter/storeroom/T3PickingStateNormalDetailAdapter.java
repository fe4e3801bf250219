/*
 * Shows the repair items of an order that wait for picking, each row holding the item name, its
 * principal and a nested list of its parts. Every bind builds a fresh inner MyAdapter for that
 * row's parts and hands it the outer adapter's handler. A tap on a part's out-stock, return or
 * scrap button sends a Message carrying the part and the outer row index through that handler.
 * Which buttons appear is read from the shared ErpMap entry "pickingType" at each part bind, so
 * the value must be stored before the list is shown.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedItemResult;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

public class T3PickingStateNormalDetailAdapter extends CommonAdapter<UnclaimedItemResult> {

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_picking_state_normal_detail_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, UnclaimedItemResult data) {
        holder.setText(R.id.tv_itemName, data.getItemName());
        // A null principal shows "未指定" (unassigned) instead of a name.
        holder.setText(R.id.tv_principalName, data.getPrincipalName() == null?"主修人：未指定":"主修人：" + data.getPrincipalName());
        ListView listView = (ListView) holder.getView(R.id.listview);
        // A new inner adapter is made on each bind with this row's position, so part clicks report
        // which item they belong to even after the row is recycled.
        MyAdapter adapter = new MyAdapter(pos);
        listView.setAdapter(adapter);
        adapter.setData(data.getParts());
        adapter.setHandler(getHandler());
    }
    class MyAdapter extends CommonAdapter<UnclaimedPartResult> {

        /**
         * Index of the outer item row; copied into arg1 of each click message.
         */
        private int curPos;
        public MyAdapter(int curPos) {
            this.curPos = curPos;
        }

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_picking_state_normal_detail_child_item, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, UnclaimedPartResult data) {
            // Joins name, property label and brand with hyphens, e.g. a part "Filter" with
            // property 1 and brand "B" reads "Filter-原厂件-B".
            holder.setText(R.id.tv_name, data.getPartName() + "-" + initProperty(data.getProperty()) + "-" + data.getPartBrand());
            holder.setText(R.id.tv_oem, "原厂编码：" + data.getCode());
            holder.setText(R.id.tv_spec, "规格型号：" + data.getSpec());
            holder.setText(R.id.tv_amount, "X " + data.getAmount());
            ViewGroup linear_return = (ViewGroup) holder.getView(R.id.linear_return);
            TextView txt_return = (TextView) holder.getView(R.id.txt_return);
            TextView txt_scrap = (TextView) holder.getView(R.id.txt_scrap);
            TextView tv_outStock = (TextView) holder.getView(R.id.tv_outStock);

            // The result is cast to Integer and unboxed, so an Integer must be stored under this
            // key.
            int pickingType = (Integer) ErpMap.getValue("pickingType", false);


            // Mode 0 offers only the out-stock button; mode 1 offers only the return/scrap group.
            // Other values leave both as they were.
            if (pickingType == 0) {
                linear_return.setVisibility(View.GONE);
                tv_outStock.setVisibility(View.VISIBLE);
            } else if (pickingType == 1) {
                linear_return.setVisibility(View.VISIBLE);
                tv_outStock.setVisibility(View.GONE);
            }

            // The three buttons share one listener class, which tells them apart by view id.
            tv_outStock.setOnClickListener(new ClickListener(data));
            txt_return.setOnClickListener(new ClickListener(data));
            txt_scrap.setOnClickListener(new ClickListener(data));
        }


        /**
         * Maps property codes 1, 2 and 3 to their labels; any other code gives an empty string.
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

        class ClickListener implements View.OnClickListener {
            private UnclaimedPartResult data;

            public ClickListener(UnclaimedPartResult data) {
                this.data = data;
            }

            @Override
            public void onClick(View v) {
                // Message.obtain takes a message from the shared pool rather than allocating one.
                Message msg = Message.obtain();
                // The clicked view's id becomes what, so the handler can tell out-stock, return
                // and scrap apart.
                switch (v.getId()) {
                    case R.id.tv_outStock:
                        msg.what = R.id.tv_outStock;
                        break;
                    case R.id.txt_return:
                        msg.what = R.id.txt_return;
                        break;
                    case R.id.txt_scrap:
                        msg.what = R.id.txt_scrap;
                        break;
                }
                msg.obj = data;
                // arg1 carries the outer item position, while obj carries the part itself.
                msg.arg1 = curPos;
                mHandler.sendMessage(msg);
            }
        }
    }

}
