/*
 * Binds the customer's member cards into selectable rows, each with its own nested list of card
 * items. The item service decides whether a card is selected by checking the shared selected
 * service items. Tapping the select area sends a Message with the card to the inherited handler.
 * Card type 1 is shown as a package card and type 2 as a stored-value card. The same type picks
 * what the nested rows show: free uses for type 1, labor and material discounts for type 2.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpMealsItemResult;
import com.pritalio.qxzst.erp.model.rec.SpMealsResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class OrderSourceVipAdapter extends BaseAdapter<SpMealsResult> {
    /**
     * Used on every bind to test whether a card is already among the selected items.
     */
    OrderItemService itemService = new OrderItemService();
    /**
     * Stored by reference, so selection changes made elsewhere appear on the next bind.
     */
    List<SpServiceItemResult> selectResultItems;


    public OrderSourceVipAdapter(List<SpMealsResult> spMealsResults, List<SpServiceItemResult> selectResultItems) {
        super(R.layout.t3_member_card_item, spMealsResults);
        this.selectResultItems = selectResultItems;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpMealsResult data) {

        ImageView img_select = (ImageView) holder.getView(R.id.img_select);
        // The select icon is made visible on every bind before its image is chosen.
        img_select.setVisibility(View.VISIBLE);

        //  根据 该会员卡是否已被选中  显示  选中/未选
        if (itemService.hasVipCard(data, selectResultItems)) {
            ViewUtil.showImg(img_select, R.drawable.t3_kehuhuiyuan_xuanzhong);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t3_kehuhuiyuan_weixuanzhong);
        }

        TextView txt_price = (TextView) holder.getView(R.id.txt_price);
        // Only types 1 and 2 set the name and background. Any other type leaves both as the layout
        // or an earlier bind left them.
        if (data.getType() == 1) {
            holder.setText(R.id.txt_cardName, data.getName() + "-套餐卡");
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_taocanka);
        } else if (data.getType() == 2) {
            holder.setText(R.id.txt_cardName, data.getName() + "-储值卡");
            holder.setBackgroundRes(R.id.lyt_project, R.drawable.t3_kehuhuiyuan_chuzhika);
        }

        txt_price.setText("￥" + data.getPrice());

        String endTime;
        // Zero valid days reads as unlimited, while 30 reads "30天".
        if (data.getVolidDays() == 0) {
            endTime = "无限期";
        } else {
            endTime = data.getVolidDays() + "天";
        }

        holder.setText(R.id.txt_available_period, "有效期：" + endTime);

        holder.getView(R.id.lyt_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                // what is the select area's id and obj the card, so the handler knows which card
                // was tapped.
                msg.what = R.id.lyt_select;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

        /***** 套餐卡二级列表 *****/

        ListView listView = (ListView) holder.getView(R.id.listview);
        // A new nested adapter is created on each bind and given this card's type, so its rows
        // know which text to show.
        final OrderSourceVipAdapter.MyAdapter adapter = new OrderSourceVipAdapter.MyAdapter(data.getType());
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // Items are handed over only when the list is non-null and non-empty.
        if (data.getItems() != null && data.getItems().size() > 0)
            adapter.setData(data.getItems());
    }

    /**
     * 多级显示 item
     */
    class MyAdapter extends CommonAdapter<SpMealsItemResult> {

        /**
         * Card type taken from the parent card: 1 for package, 2 for stored value.
         */
        private int mealsType;

        public MyAdapter(int mealsType) {
            this.mealsType = mealsType;
        }

        @Override
        protected com.pritalio.qxzst.erp.ui.base.BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new com.pritalio.qxzst.erp.ui.base.BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_member_card_second_item, null));
        }

        @Override
        protected void bindViewHolder(com.pritalio.qxzst.erp.ui.base.BaseViewHolder holder, int pos, SpMealsItemResult data) {
            holder.setText(R.id.txt_name, data.getItemName());
            // Type 1 shows free times, so 3 gives "3次". Type 2 shows labor and material discounts,
            // so 90 and 85 give "工时 90%  材料 85%". Other types leave the text unset.
            if (mealsType == 1)//套餐卡
                holder.setText(R.id.txt_use, data.getFreeTimes() + "次");
            else if (mealsType == 2)//储值卡
                holder.setText(R.id.txt_use, "工时 " + data.getItemDiscount() + "%  材料 " + data.getItemPartDiscount() + "%");

        }
    }

}
