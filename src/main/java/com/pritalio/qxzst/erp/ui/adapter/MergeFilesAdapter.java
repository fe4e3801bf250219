/*
 * Lists vehicle records for a merge screen. Each row shows the brand image, plate, VIN, owner name
 * and mobile, and model. A check icon shows whether the record is in the selection list.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.CarBaseInfoResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MergeFilesAdapter extends BaseAdapter<CarBaseInfoResult> {

    private List<CarBaseInfoResult> selectList = new ArrayList<>();

    public MergeFilesAdapter() {
        super(R.layout.activity_merge_files_item, new ArrayList<CarBaseInfoResult>());
    }

    /**
     * Keeps the caller's list itself, not a copy, and changes to it only appear after the caller
     * refreshes the adapter.
     */
    public void setSelectList(List<CarBaseInfoResult> selectList) {
        this.selectList = selectList;
    }

    @Override
    protected void convert(BaseViewHolder holder, CarBaseInfoResult data) {
        ImageView img_select = holder.getView(R.id.img_select);
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        ViewUtil.showCarBrandImg(img_CarSign, data.getBrandId());
        holder.setText(R.id.txt_plateNo, data.getPlateNo());
        holder.setText(R.id.txt_vin, "VIN：" + data.getVin());
        // String concatenation prints a null name or mobile as the text null.
        holder.setText(R.id.txt_owner, "车主：" + data.getName() + " - " + data.getMobile());
        holder.setText(R.id.txt_model, "车型：" + data.getModel());
        // contains uses equals, so a record counts as selected according to whatever equality
        // CarBaseInfoResult defines.
        if (selectList.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan2);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan1);
        }
    }
}
