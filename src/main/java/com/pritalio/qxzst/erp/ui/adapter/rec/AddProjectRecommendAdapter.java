/*
 * Binds recommended service items into rows that show name, source, price, a reason with expiry
 * date, a selection tick and an optional attachment box of images and an add-item reason. The
 * adapter starts with an empty data list. Selection state comes from a list the caller passes in
 * and keeps by reference; the adapter only reads it, so whoever changes that list must refresh the
 * adapter. Taps on the price and on delete are not handled here but posted as Messages to the
 * inherited mHandler: price sends the row's layout position, and delete sends the item itself.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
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
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AddProjectRecommendAdapter extends BaseAdapter<SpServiceItemResult> {


    /**
     * Caller-owned selection list, read on every bind; contains() relies on SpServiceItemResult's
     * equals to match rows.
     */
    private List<SpServiceItemResult> mSelectResultItems;

    public AddProjectRecommendAdapter(List<SpServiceItemResult> selectResultItems) {
        super(R.layout.fragment_project_recommend_item, new ArrayList());
        this.mSelectResultItems = selectResultItems;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final SpServiceItemResult data) {

        AppCompatImageView img_selected = holder.getView(R.id.img_selected);
        holder.setText(R.id.txt_itemName, data.getName());
        holder.setText(R.id.txt_source, "来源于：" + data.getRemindTypeName());
        // getItemFee() must be non-null; doubleValue() prints whole amounts with a trailing .0, so
        // a fee of 12 shows as "¥ 12.0".
        holder.setText(R.id.txt_itemPrice, "¥ " + data.getItemFee().doubleValue());
        String str;
        // Without a remind time the expiry part shows "--" instead of a formatted yyyy-MM-dd date.
        if (data.getRemindTime() != null) {
            str = "原因：" + data.getRemindReason() + "  到期日：" + DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd");
        } else {
            str = "原因：" + data.getRemindReason() + "  到期日：" + "--";
        }
        holder.setText(R.id.txt_reason, str);
        // Both icons are set explicitly because row views are recycled, and a stale tick would
        // otherwise remain.
        if (mSelectResultItems.contains(data)) {
            ViewUtil.showImg(img_selected, R.drawable.t3_kehuhuiyuan_xuanzhong);
        } else {
            ViewUtil.showImg(img_selected, R.drawable.t3_kehuhuiyuan_weixuanzhong);
        }

        final ViewGroup lyt_img = holder.getView(R.id.lyt_img);
        ViewGroup lyt_add_reason = holder.getView(R.id.lyt_add_reason);
        // The first image is the thumbnail and the count covers all images, so three images show
        // "3张图片"; a null or empty list hides the box.
        if (data.getImgs() != null && data.getImgs().size() != 0) {
            ViewUtil.showImg((ImageView) holder.getView(R.id.img_reason), data.getImgs().get(0));
            holder.setText(R.id.txt_img_count, data.getImgs().size() + "张图片");
            lyt_img.setVisibility(View.VISIBLE);
            lyt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slider gets the whole image list and opens on the activity returned by
                    // UIUtils.getActivity().
                    ImageSliderDialog dlg = new ImageSliderDialog(UIUtils.getActivity(), data.getImgs(), false);
                    dlg.show();
                }
            });
        } else {
            lyt_img.setVisibility(View.GONE);
        }

        final TextView txt_add_reason = holder.getView(R.id.txt_add_reason);
        final TextView txt_time = holder.getView(R.id.txt_time);
        // Time and add-item reason appear together, only when getProDis() is non-empty;
        // getDelayTime() is printed as it stands.
        if (!TextUtils.isEmpty(data.getProDis())) {
            txt_time.setText("用时：" + data.getDelayTime());
            txt_add_reason.setText("增项原因：" + data.getProDis());
            txt_time.setVisibility(View.VISIBLE);
            txt_add_reason.setVisibility(View.VISIBLE);
        } else {
            txt_time.setVisibility(View.GONE);
            txt_add_reason.setVisibility(View.GONE);
        }

        // The outer box is shown when either images or a reason exist, so an empty frame is never
        // left visible.
        if ((data.getImgs() != null && data.getImgs().size() != 0) || !TextUtils.isEmpty(data.getProDis())) {
            lyt_add_reason.setVisibility(View.VISIBLE);
        } else {
            lyt_add_reason.setVisibility(View.GONE);
        }

        // The message carries what = R.id.itemPrice and obj = the Integer layout position; the
        // receiver must map that position back to the item.
        holder.getView(R.id.txt_itemPrice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = R.id.itemPrice;
                message.obj = holder.getLayoutPosition();
                mHandler.sendMessage(message);
            }
        });
        // Delete passes the bound item rather than a position, so the receiver can remove it by
        // identity from the data and selection lists.
        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = R.id.txt_delete;
                message.obj = data;
                mHandler.sendMessage(message);
            }
        });
    }
}
