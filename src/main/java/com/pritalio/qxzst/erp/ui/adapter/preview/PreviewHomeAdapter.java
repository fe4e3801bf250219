/*
 * Binds detection programs as tiles with a name, an image chosen by program id and a status tag
 * derived from the fault count and the done and total check counts.
 */
package com.pritalio.qxzst.erp.ui.adapter.preview;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.preview.PreviewHomeResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 预检-列表 适配器
 */
public class PreviewHomeAdapter extends BaseAdapter<PreviewHomeResult.DetectPrograms> {
    public PreviewHomeAdapter(){
        super(R.layout.fragment_preview_home_item, new ArrayList<PreviewHomeResult.DetectPrograms>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, final PreviewHomeResult.DetectPrograms data) {
        ImageView img_preview = holder.getView(R.id.img_preview);
        TextView txt_tag = holder.getView(R.id.txt_tag);

        holder.setText(R.id.txt_preview_name,data.getDetectProgramName());
        ViewUtil.showPreviewImg(img_preview,data.getDetectProgramId());
        // Any fault wins: e.g. 2 faults shows 故障2 on the fault background whatever the check
        // counts are.
        if(data.getBreakdownNums() > 0){
            txt_tag.setVisibility(View.VISIBLE);
            txt_tag.setText("故障"+data.getBreakdownNums());
            txt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.t4_yujian_tag_guzhang));
        }else{
            // With no faults the tag reads 正常 only once every check is done, e.g. 5 of 5; at 3 of
            // 5 it is hidden, and it must be hidden explicitly because a recycled tile may still
            // show an earlier tag.
            if(data.getCheckNums() == data.getSumCheckNums() && data.getBreakdownNums() == 0){
                txt_tag.setVisibility(View.VISIBLE);
                txt_tag.setText("正常");
                txt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.t4_yujian_tag_zhengchang));
            }else{
                txt_tag.setVisibility(View.GONE);
            }
        }
    }
}
