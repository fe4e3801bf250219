/*
 * Renders outbound change records as a summary plus a collapsible block of part details. The
 * expanded state lives on each record in its isShowPartInfo flag rather than in the view. Because
 * of that, a recycled row restores the right state whenever it is rebound. Tapping the arrow image
 * flips the block's visibility and the record's flag together.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T3ChangeRecordOutDetailAdapter extends BaseAdapter<SpPartChangeRecordResult> {

    private boolean isShow;

    public T3ChangeRecordOutDetailAdapter() {
        super(R.layout.t3_stock_change_record_out_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder holder, final SpPartChangeRecordResult data) {
        holder.setText(R.id.txt_partNameCode, data.getPartName() + "-" + data.getCode());
        holder.setText(R.id.txt_time, "" + DateUtil.getDateTime(data.getChangeTime(),"yyyy-MM-dd"));
        holder.setText(R.id.txt_OperatorName, "出库人：" + data.getOperatorName());
        holder.setText(R.id.txt_outNum, "数量：" + data.getAmount());
        holder.setText(R.id.txt_partType, "配件类型：" + ViewUtil.initProperty(data.getProperty()));
        holder.setText(R.id.txt_plateNo, "出库车辆：" + data.getPlateNo());
        holder.setText(R.id.txt_realCost, "入库成本：" + data.getSumRealCost());
        holder.setText(R.id.txt_code, "配件规格：" + data.getSpec());
        holder.setText(R.id.txt_brand, "品牌：" + data.getBrandName());
        holder.setText(R.id.txt_salePrice, "销售价格：" + data.getSumSalePrice());


        final ViewGroup lyt_partInfos = holder.getView(R.id.lyt_partInfos);
        final ImageView img_select = holder.getView(R.id.img_select);
        // Boolean.TRUE.equals treats a null flag as collapsed, so records that were never toggled
        // start closed.
        boolean show = Boolean.TRUE.equals(data.getIsShowPartInfo());
        lyt_partInfos.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewUtil.showImg(img_select, show ? R.drawable.t4_biandongjilu_shouqi : R.drawable.t4_biandongjilu_zhankai);
        // A new listener is set on every bind, so a recycled view always toggles the record it
        // currently shows. The click changes the views directly instead of notifying the adapter,
        // so only this row is updated.
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written in both branches so the next bind of this record reproduces
                // what the user chose.
                if (!Boolean.TRUE.equals(data.getIsShowPartInfo())) {
                    lyt_partInfos.setVisibility(View.VISIBLE);
                    data.setIsShowPartInfo(true);
                    ViewUtil.showImg(img_select, R.drawable.t4_biandongjilu_shouqi);
                } else {
                    lyt_partInfos.setVisibility(View.GONE);
                    data.setIsShowPartInfo(false);
                    ViewUtil.showImg(img_select, R.drawable.t4_biandongjilu_zhankai);
                }
            }
        });
    }
}
