/*
 * Binds repair suggestions as rows showing the service item name and a tick icon, ticked when the
 * caller's chosen list contains the item; the last row gets its own icon and red text and is never
 * checked against the selection.
 */
package com.pritalio.qxzst.erp.ui.adapter.preview;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.preview.SpDetectSolveResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预检-检修建议 适配器
 */
public class PreviewDetailDetectRepairAdapter extends BaseAdapter<SpDetectSolveResult> {
    /**
     * Caller's chosen suggestions, kept by reference; contains depends on the model's equals.
     */
    private List<SpDetectSolveResult> mSelectAdviseItem = new ArrayList<>();

    public PreviewDetailDetectRepairAdapter(List<SpDetectSolveResult> data){
        // Reuses the phenomenon row layout; rows start empty and the argument is only the
        // selection set.
        super(R.layout.fragment_preview_detail_detect, new ArrayList<SpDetectSolveResult>());
        this.mSelectAdviseItem = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SpDetectSolveResult data) {
        ImageView img_selected = holder.getView(R.id.img_selected);
        TextView  txt_reason = holder.getView(R.id.txt_reason);
        txt_reason.setText(data.getServiceItemName());
        if(holder.getLayoutPosition() == getData().size() - 1) {
            ViewUtil.showImg(img_selected, R.drawable.t4_yujian_tianxie);
            txt_reason.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
        }else {
            txt_reason.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            if(mSelectAdviseItem.contains(data)){
                ViewUtil.showImg(img_selected, R.drawable.t3_choose);
            }else{
                ViewUtil.showImg(img_selected, R.drawable.t3_unchoose);
            }
        }
    }
}
