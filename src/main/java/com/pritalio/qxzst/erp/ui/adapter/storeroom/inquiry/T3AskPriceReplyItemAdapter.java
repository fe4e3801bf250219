/*
 * Builds rows for the supplier replies to a parts inquiry, filling in supplier, brand, code, spec,
 * applicable models, purchase and selling price, and a property tag. Selection is not changed
 * here. Tapping the selecting icon posts a Message to the inherited mHandler with what set to
 * R.id.img_selecting and obj set to the reply, and the receiver is left to update the reply and
 * refresh the list. The selecting icon is offered only for order inquiries whose status is 0,
 * while the selected tick follows each reply's own status.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom.inquiry;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.SpPartInquiryDetailResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 询价单回复单适配器
 */
public class  T3AskPriceReplyItemAdapter extends CommonAdapter<SpPartInquiryDetailResult> {

    /**
     * Together with status, decides whether the selecting icon appears. The icon is shown only
     * when this flag is true and status is 0.
     */
    private boolean isOrderInquiry;
    private int status;

    public T3AskPriceReplyItemAdapter(boolean isOrderInquiry, int status) {
        this.isOrderInquiry = isOrderInquiry;
        this.status = status;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Inflated with the application context and no parent, so the root layout params of the
        // row layout are not resolved against the list.
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_material_ask_price_bill_detail_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final SpPartInquiryDetailResult data) {
        holder.setText(R.id.tv_supplier,data.getSupplier());
        holder.setText(R.id.tv_brand,data.getPartBrand());
        holder.setText(R.id.tv_oem,data.getCode());
        holder.setText(R.id.txt_spec,data.getSpec());
        // A null model list shows a fixed "none" text, so the literal "null" never reaches the
        // screen.
        holder.setText(R.id.txt_model,data.getAppModels() == null? "适用车型：无":"适用车型："+data.getAppModels());
        // The purchase and selling prices are concatenated unformatted, unlike the two-decimal
        // format used in the bill list.
        holder.setText(R.id.tv_partPrice,"￥"+data.getPurchasePrice());
        holder.setText(R.id.tv_partPriceXiao,"￥"+data.getPrice());
        holder.setText(R.id.tv_arriveTime,"预计到货：无");

        final TextView txt_property = ((TextView)holder.getView(R.id.txt_Property));
        // The property is a boxed number, and 0 means no tag. The view is hidden explicitly so a
        // recycled row does not keep an earlier tag.
        if(data.getProperty() != 0){
            txt_property.setVisibility(View.VISIBLE);
            txt_property.setText(ViewUtil.initProperty(data.getProperty().intValue()));
        }else{
            txt_property.setVisibility(View.GONE);
        }

        final  ImageView img_selected = (ImageView) holder.getView(R.id.img_selected);
        ImageView img_selecting = (ImageView) holder.getView(R.id.img_selecting);

        if(isOrderInquiry && status == 0){ //更多询价明细询价中可选
            img_selecting.setVisibility(View.VISIBLE);
        }else{
            img_selecting.setVisibility(View.GONE);
        }

        // Only 0 (not chosen) and 1 (chosen) are handled. For any other value the tick keeps
        // whatever visibility the recycled view already had.
        if(data.getStatus() == 0){ //未选择
            img_selected.setVisibility(View.GONE);
        }else if(data.getStatus() == 1){ //选择

            img_selected.setVisibility(View.VISIBLE);
        }

        // The listener captures the reply bound to this row, so the handler receives that object
        // itself rather than a position.
        img_selecting.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    Message msg = Message.obtain();
                    msg.what = R.id.img_selecting;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
            }
        });
    }
}
