/*
 * Binds grouped fault phenomena: each outer row shows a group name and hosts its own nested list
 * of phenomena, ticked when the shared selection list contains them. A tap on a nested item is
 * sent as a message carrying the phenomenon and the outer row position, so the handler's owner can
 * change the selection and rebind. The last outer row is styled apart, with a left icon, red text
 * and no trailing colon.
 */
package com.pritalio.qxzst.erp.ui.adapter.preview;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.preview.SpDetectItemPhenomenonResult;
import com.pritalio.qxzst.erp.model.preview.SpDetectPhenomenonResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预检-分层故障现象适配器
 */
public class PreviewDetailDetectItemAdapter extends BaseAdapter<SpDetectItemPhenomenonResult> {
    /**
     * Selection set, shared by reference with the caller and read by every nested MyAdapter
     * through the outer instance.
     */
    private List<SpDetectPhenomenonResult> childPhenomenons = new ArrayList<>();

    public PreviewDetailDetectItemAdapter(List<SpDetectPhenomenonResult> data){
        // Outer rows start empty; the argument is only the selection set.
        super(R.layout.fragment_preview_detail_detect_item, new ArrayList<SpDetectItemPhenomenonResult>());
        this.childPhenomenons = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, final SpDetectItemPhenomenonResult data) {
        TextView txt_itemName = holder.getView(R.id.txt_itemName);
        // Only the final outer position gets the icon and red name; other rows get a full-width
        // colon appended, e.g. a group named X shows as X：.
        if(holder.getLayoutPosition() == getData().size() - 1) {
            ViewUtil.showCompoundImg(txt_itemName, R.drawable.t4_yujian_tianxie,0);
            txt_itemName.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
            txt_itemName.setText(data.getChildItemName());
        }else {
            txt_itemName.setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
            txt_itemName.setText(data.getChildItemName() + "：");
        }

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new nested adapter and layout manager are built on every bind, so nothing from a
        // recycled row's nested list carries over.
        final MyAdapter adapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // With a null or empty child list the fresh nested adapter stays empty.
        if(data.getChildPhenomenons() != null && data.getChildPhenomenons().size() > 0){
            adapter.setNewData(data.getChildPhenomenons());
        }
        adapter.setHandler(mHandler);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                SpDetectPhenomenonResult item = adapter.getData().get(i);

                Message message = Message.obtain();
                message.what = 1;
                message.obj = item;
                // Read at tap time rather than bind time, so it gives the outer row's current
                // position.
                message.arg1 = holder.getLayoutPosition();
                // The outer adapter's handler is read when tapped; with none set the tap is
                // dropped.
                if(mHandler != null){
                    mHandler.sendMessage(message);
                }
            }
        });
    }


    class MyAdapter extends BaseAdapter<SpDetectPhenomenonResult> {

        public MyAdapter() {
            super(R.layout.fragment_preview_detail_detect_child, new ArrayList<SpDetectPhenomenonResult>());
        }

        @Override
        protected void convert(final BaseViewHolder holder, final SpDetectPhenomenonResult data) {
            ImageView img_selected = holder.getView(R.id.img_selected);
            holder.setText(R.id.txt_reason,data.getDetectPhenomenonDescription());

            // Reads the outer adapter's selection list, so ticks change only when the nested rows
            // are bound again.
            if(childPhenomenons.contains(data)){
                ViewUtil.showImg(img_selected, R.drawable.t3_choose);
            }else{
                ViewUtil.showImg(img_selected, R.drawable.t3_unchoose);
            }

        }
    }
}
