/*
 * Binds a list of fault phenomena as rows with a description and a tick icon, ticked when the
 * caller's selection list contains the row; the last row instead gets its own icon and red text.
 */
package com.pritalio.qxzst.erp.ui.adapter.preview;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.preview.SpDetectPhenomenonResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预检-故障现象适配器
 */
public class PreviewDetailDetectAdapter extends BaseAdapter<SpDetectPhenomenonResult> {
    /**
     * Held by reference to the caller's list, so changes the caller makes show on the next bind;
     * contains relies on the model's equals.
     */
    private List<SpDetectPhenomenonResult> mSelectResult = new ArrayList<>();

    public PreviewDetailDetectAdapter(List<SpDetectPhenomenonResult> data){
        // Rows start empty; the list passed in is the selection set, not the row data.
        super(R.layout.fragment_preview_detail_detect, new ArrayList<SpDetectPhenomenonResult>());
        this.mSelectResult = data;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SpDetectPhenomenonResult data) {
        ImageView img_selected = holder.getView(R.id.img_selected);
        TextView  txt_reason = holder.getView(R.id.txt_reason);
        txt_reason.setText(data.getDetectPhenomenonDescription());
        // Only the final position takes this branch and skips the selection check, e.g. position 3
        // in a list of 4 rows.
        if(holder.getLayoutPosition() == getData().size() - 1) {
            ViewUtil.showImg(img_selected, R.drawable.t4_yujian_tianxie);
            txt_reason.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
        }else {
            txt_reason.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            if(mSelectResult.contains(data)){
                ViewUtil.showImg(img_selected, R.drawable.t3_choose);
            }else{
                ViewUtil.showImg(img_selected, R.drawable.t3_unchoose);
            }
        }
    }
}
