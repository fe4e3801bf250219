/*
 * Binds the parts and packages of an order item into editable rows with a price field, a count
 * field and a delete button. Rows of detail type 0 show the part name, a property label, the
 * brand, the code and the spec; any other type shows only the package name. Each non-empty edit of
 * price or count is posted to mHandler as an Object[]{item, text} with what set to that field's
 * id, and delete posts the item itself. Text watchers are kept in the view tags so a recycled row
 * can drop the old item's watchers before new text is set. setOrderStatus must be called before
 * binding for the delete button to be hidden at status 7 or above.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.service.ui_service.AppTextWatcher;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

import java.util.List;

@SuppressWarnings("unchecked")
public class T3OrderPartAdapter extends CommonAdapter<SpOrderItemDetailResult> {


    /**
     * Stays 0 until setOrderStatus is called; passing a null Integer to setOrderStatus throws a
     * NullPointerException on unboxing.
     */
    private int orderStatus;

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public T3OrderPartAdapter(List datas) {
        this.mDatas = datas;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_order_main_item_detail_part, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder vHolder, int pos, final SpOrderItemDetailResult data) {


        if (data.getDetailType() == 0) {
            // For example, at position 0 with part "Filter" and property 1 this gives
            // "1、Filter-原厂件"; if the property is not 1 to 3, getPartPro returns "" and the name
            // ends in "-".
            String name = (pos + 1) + "、" + data.getPartName() + "-" + getPartPro(data);
            if (!TextUtils.isEmpty(data.getPartBrand()))
                name = name + "-" + data.getPartBrand();
            vHolder.setText(R.id.partName, name);
            vHolder.setText(R.id.specAndCode, data.getCode() + " " + data.getSpec());
        } else {
            String name = (pos + 1) + "、" + data.getMealsName();
            vHolder.setText(R.id.partName, name);
            vHolder.setText(R.id.specAndCode, "");
        }


        // Status values of 7 and above hide the delete button.
        if (orderStatus >= 7) {
            vHolder.getView(R.id.deleteButton).setVisibility(View.GONE);
        }


        vHolder.getView(R.id.deleteButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item is sent, so the handler can work out which detail to remove.
                Message msg = Message.obtain();
                msg.what = R.id.deleteButton;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

        TextView partPrice = (TextView) vHolder.getView(R.id.partPrice);
        TextView partCount = (TextView) vHolder.getView(R.id.partCount);

        // The watchers left on these views by the row's previous binding are taken from the tags
        // and removed, so the setText calls below do not send the new values against the old item.
        CountListener countListener = (CountListener) partCount.getTag();
        if (countListener != null)
            partCount.removeTextChangedListener(countListener);
        PriceListener priceListener = (PriceListener) partPrice.getTag();
        if (countListener != null)
            partPrice.removeTextChangedListener(priceListener);

        // Text is set before the new watchers are added, so binding a row does not itself post
        // price or count messages.
        vHolder.setText(R.id.partCount, "" + data.getAmount());
        vHolder.setText(R.id.partPrice, "" + data.getRealPrice());

        priceListener = new PriceListener(data);
        countListener = new CountListener(data);

        partPrice.addTextChangedListener(priceListener);
        partCount.addTextChangedListener(countListener);

        // The tags keep the current watchers so the next bind of this recycled row can find and
        // remove them.
        partPrice.setTag(priceListener);
        partCount.setTag(countListener);

        // 获得焦点时清空输入内容
        partCount.setOnFocusChangeListener(new PartOnFocusChangeListener(data));
        partPrice.setOnFocusChangeListener(new PartOnFocusChangeListener(data));
    }

    /**
     * Maps property 1, 2 and 3 to their labels; any other property, or any detail type other than
     * 0, returns an empty string.
     */
    private String getPartPro(SpOrderItemDetailResult data) {
        String partName = "";
        if (data.getDetailType() == 0) {
            if (1 == data.getProperty()) {
                partName = "原厂件";
            } else if (2 == data.getProperty()) {
                partName = "品牌件";
            } else if (3 == data.getProperty()) {
                partName = "副厂件";
            }
        }
        return partName;
    }

    /**
     * Sends the item together with the new price text on each change; empty text is ignored, so a
     * field cleared on focus posts nothing.
     */
    private class PriceListener extends AppTextWatcher {
        private SpOrderItemDetailResult data;


        public PriceListener(SpOrderItemDetailResult data) {
            this.data = data;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                Object[] obj = {data, s};
                Message message = Message.obtain();
                message.what = R.id.partPrice;
                message.obj = obj;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Works like PriceListener, but tags its message with the count field's id.
     */
    private class CountListener extends AppTextWatcher {
        private SpOrderItemDetailResult data;


        public CountListener(SpOrderItemDetailResult data) {
            this.data = data;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                if (!TextUtils.isEmpty(s)) {
                    Object[] obj = {data, s};
                    Message message = Message.obtain();
                    message.what = R.id.partCount;
                    message.obj = obj;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * 焦点变化事件
     */
    long inputFoceusTimeLength = 0; // 两次焦点切换时间差
    /**
     * One timestamp shared by every row tells how long it has been since the last focus change
     * anywhere in the list.
     */
    private class PartOnFocusChangeListener implements View.OnFocusChangeListener{

        private SpOrderItemDetailResult data;

        public PartOnFocusChangeListener(SpOrderItemDetailResult data){
            this.data = data;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            // 两次焦点切换时间差
            long d2 = System.currentTimeMillis();
            // The first focus after the adapter is created is measured against 0, so the gap is
            // large and the field is cleared.
            long deviation = d2 - inputFoceusTimeLength;
            // Updated on both losing and gaining focus: moving from price to count fires both
            // events within a few milliseconds, the gap stays under 1000 ms, and count keeps its
            // text.
            inputFoceusTimeLength = System.currentTimeMillis();

            if (hasFocus && view instanceof TextView){
                if (deviation > 1000){
                    ((TextView)view).setText("");
                }
            }

        }
    }
}
