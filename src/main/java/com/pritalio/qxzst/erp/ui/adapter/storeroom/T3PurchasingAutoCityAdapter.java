/*
 * Shows an editable list of parts to buy at the auto-parts market, each row with editable amount
 * and price fields and a delete button. Typing writes straight into the bound SpDemandPartResult
 * and sends an empty message 0 to the handler after every change. Each EditText keeps its own
 * TextWatcher in its tag, and the watcher is repointed at the current item whenever the row is
 * rebound. Delete sends R.id.txt_delete with the part.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class T3PurchasingAutoCityAdapter extends BaseAdapter<SpDemandPartResult> {


    public T3PurchasingAutoCityAdapter() {
        super(R.layout.t3_stock_purchase_auto_city_item, new ArrayList<SpDemandPartResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpDemandPartResult data) {

        holder.setText(R.id.txt_partName, data.getName() + "-" + data.getBrand());
        holder.setText(R.id.txt_partCode, "编号：" + data.getCode());

        EditText edt_amount = (EditText) holder.getView(R.id.edt_amount);
        EditText edt_price = (EditText) holder.getView(R.id.edt_price);

        // a recycled view keeps its listener in the tag; detach it before setText and point it at the current item
        TextListener textListener = (TextListener) edt_amount.getTag();
        // Removing first also stops addTextChangedListener from registering the same watcher twice
        // on a recycled view.
        if (textListener != null) {
            edt_amount.removeTextChangedListener(textListener);
            textListener.data = data;
        } else {
            // Type 0 marks the watcher as writing the amount.
            textListener = new TextListener(data,0);
            edt_amount.setTag(textListener);
        }
        // Without the watcher detached, this setText would fire onTextChanged, write the value
        // back and send message 0.
        edt_amount.setText(data.getAmount()+"");
        edt_amount.addTextChangedListener(textListener);


        TextListener textListenerPrice = (TextListener) edt_price.getTag();
        if (textListenerPrice != null) {
            edt_price.removeTextChangedListener(textListenerPrice);
            textListenerPrice.data = data;
        } else {
            // Type 1 marks the watcher as writing the purchase price.
            textListenerPrice = new TextListener(data,1);
            edt_price.setTag(textListenerPrice);
        }
        // A null price shows an empty field rather than "0".
        edt_price.setText(data.getPurchasePrice() == null?"":data.getPurchasePrice()+"");
        edt_price.addTextChangedListener(textListenerPrice);

        TextView txt_delete = (TextView) holder.getView(R.id.txt_delete);
        // A new listener is created on each bind and captures this row's part.
        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_delete;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

    }

    /**
     * Writes edited text into its item: type 0 writes the amount and type 1 the purchase price.
     * data is reassigned when the view is rebound to another part.
     */
    class TextListener implements TextWatcher {

        private SpDemandPartResult data;
        private int type;

        public TextListener(SpDemandPartResult data,int type){
            this.data = data;
            this.type = type;
        }



        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String value = s.toString();
            // An empty field counts as "0", so clearing it sets the amount or price to zero.
            if (TextUtils.isEmpty(value)){
                value = "0";
            }

            switch (type){
                case 0:
                    // Digits only, e.g. "12" sets the amount to 12.
                    Integer outcount = Integer.parseInt(value);
                    data.setAmount(outcount);
                    break;
                case 1:
                    // Parsed as BigDecimal, keeping the decimals typed, e.g. "3.50" stays 3.50.
                    BigDecimal price = new BigDecimal(value);
                    data.setPurchasePrice(price);
                    break;
            }

            // Sent on every text change, including a change that leaves the value the same.
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
