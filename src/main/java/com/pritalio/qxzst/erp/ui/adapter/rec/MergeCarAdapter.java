/*
 * Lists cars that can be merged, with brand logo, plate, VIN, owner name and mobile, model, and a
 * multi-select icon. Tapping the icon does not toggle anything here: it posts the car to mHandler,
 * and the receiver is expected to update the list given to setSelectList and refresh.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MergeCarAdapter extends BaseAdapter<ReceiveCarResult> {
    /**
     * Starts empty so contains() works before any setter call; the setter replaces the reference
     * rather than copying it.
     */
    private List<ReceiveCarResult> selectList = new ArrayList<>();


    public MergeCarAdapter() {
        super(R.layout.dlg_merge_car_item, new ArrayList());
    }

    public void setSelectList(List<ReceiveCarResult> selectList) {
        this.selectList = selectList;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ReceiveCarResult data) {
        ImageView img_select = holder.getView(R.id.img_select);
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        ViewUtil.showCarBrandImg(img_CarSign, data.getBrandId());
        holder.setText(R.id.txt_plateNo, data.getPlateNo());
        holder.setText(R.id.txt_vin, "VIN：" + data.getVin());
        holder.setText(R.id.txt_owner, "车主：" + data.getName() + " - " + data.getMobile());
        holder.setText(R.id.txt_model, "车型：" + data.getModelLabel());
        // Both icons are set so recycled rows don't keep a stale selection mark.
        if (selectList.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan2);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan1);
        }
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.img_select;
                msg.obj = data;
                // Without a handler the tap is simply dropped.
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }
            }
        });

    }
}
