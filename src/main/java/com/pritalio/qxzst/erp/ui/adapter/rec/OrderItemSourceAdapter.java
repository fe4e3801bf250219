/*
 * Shows service items that can be picked for an order, with name, price, a selection tick and an
 * optional attachment box of images and an add-item reason. The data list starts empty, and the
 * selection list passed in is kept by reference and only read here. Tapping the price posts the
 * row's layout position to the inherited mHandler; selection changes happen elsewhere and need an
 * adapter refresh to show.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderItemSourceAdapter extends BaseAdapter<SpServiceItemResult> {
    private List<SpServiceItemResult> selectResultItems;

    public OrderItemSourceAdapter(List<SpServiceItemResult> selectResultItems) {
        super(R.layout.rec_order_item_source_normal_item, new ArrayList());
        this.selectResultItems = selectResultItems;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final SpServiceItemResult item) {
        holder.setText(R.id.txt_itemName, item.getName());
        // getItemFee() must be non-null; a fee of 80 shows as "¥ 80.0" because doubleValue() keeps
        // the .0.
        holder.setText(R.id.txt_itemPrice, "¥ "+(item.getItemFee().doubleValue()));
        ImageView selectImg = holder.getView(R.id.img_selected);
        final ViewGroup lyt_img = holder.getView(R.id.lyt_img);
        ViewGroup lyt_add_reason = holder.getView(R.id.lyt_add_reason);
        // Both icons are set explicitly because recycled rows would otherwise keep the previous
        // tick.
        if (selectResultItems.contains(item)) {
            ViewUtil.showImg(selectImg, R.drawable.t3_kehuhuiyuan_xuanzhong);
        } else {
            ViewUtil.showImg(selectImg, R.drawable.t3_kehuhuiyuan_weixuanzhong);
        }
        // The first image is the thumbnail and the count covers all of them, so two images read
        // "2张图片"; null or empty hides the box.
        if (item.getImgs() != null && item.getImgs().size() != 0) {
            ViewUtil.showImg((ImageView) holder.getView(R.id.img_reason), item.getImgs().get(0));
            holder.setText(R.id.txt_img_count, item.getImgs().size() + "张图片");
            lyt_img.setVisibility(View.VISIBLE);
            lyt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the full image list and opens on the activity returned
                    // by UIUtils.getActivity().
                    ImageSliderDialog dlg = new ImageSliderDialog(UIUtils.getActivity(), item.getImgs(), false);
                    dlg.show();
                }
            });
        } else {
            lyt_img.setVisibility(View.GONE);
        }
        final TextView txt_add_reason = holder.getView(R.id.txt_add_reason);
        final TextView txt_time = holder.getView(R.id.txt_time);
        // Time and reason are shown together, only when getProDis() is non-empty; getDelayTime()
        // is printed as it stands.
        if (!TextUtils.isEmpty(item.getProDis())) {
            txt_time.setText("用时：" + item.getDelayTime());
            txt_add_reason.setText("增项原因：" + item.getProDis());
            txt_time.setVisibility(View.VISIBLE);
            txt_add_reason.setVisibility(View.VISIBLE);
        } else {
            txt_time.setVisibility(View.GONE);
            txt_add_reason.setVisibility(View.GONE);
        }
        // The outer box stays visible if there is either an image or a reason, and is hidden only
        // when both are absent.
        if ((item.getImgs() != null && item.getImgs().size() != 0) || !TextUtils.isEmpty(item.getProDis())) {
            lyt_add_reason.setVisibility(View.VISIBLE);
        } else {
            lyt_add_reason.setVisibility(View.GONE);
        }
        // The message uses what = R.id.itemPrice and obj = the Integer layout position, which is
        // the position as laid out at tap time; the receiver looks up the item by it.
        holder.getView(R.id.txt_itemPrice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = R.id.itemPrice;
                message.obj = holder.getLayoutPosition();
                mHandler.sendMessage(message);
            }
        });
    }
}
