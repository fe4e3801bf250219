/*
 * Binds the detection items of a custom tab: each row shows the item name, icons for its result, a
 * days and mileage text for result 1, a photo and video count, the reported phenomenon and the
 * criterion. Taps on the normal icon and on the photo area are not handled here but sent as
 * messages carrying the item to the handler set on the adapter. Branches set visibility and images
 * explicitly because rows are recycled and would otherwise keep the previous item's look.
 */
package com.pritalio.qxzst.erp.ui.adapter.preview;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预检-自定义页签适配器
 */
public class PreviewSchemeDefineTabAdapter extends BaseAdapter<PreviewCheckDetectItems.TempDetectItems> {
    public PreviewSchemeDefineTabAdapter() {
        super(R.layout.fragment_preview_scheme_tab_item, new ArrayList<PreviewCheckDetectItems.TempDetectItems>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, final PreviewCheckDetectItems.TempDetectItems data) {
        ImageView img_other = holder.getView(R.id.img_other);
        ImageView img_normal = holder.getView(R.id.img_normal);
        ImageView img_photo = holder.getView(R.id.img_photo);

        TextView txt_time_KM = holder.getView(R.id.txt_time_KM);
        TextView txt_photoCount = holder.getView(R.id.txt_photoCount);
        TextView txt_preview_status = holder.getView(R.id.txt_preview_status);

        holder.setText(R.id.txt_name,data.getDetectItemName());
        // The listener is set on every bind whatever the result; its message what is
        // R.id.img_offer_tag, which the handler must match, and mHandler is read at tap time.
        img_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = R.id.img_offer_tag;
                message.obj = data;
                if(mHandler != null){
                    mHandler.sendMessage(message);
                }
            }
        });

        // The result is a nullable Integer; the null check must come first because the ==
        // comparisons below unbox it.
        if(data.getDetectItemResult() != null){
            if(data.getDetectItemResult() == 0){
                img_other.setVisibility(View.VISIBLE);
                txt_time_KM.setVisibility(View.GONE);
                ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang2);
                ViewUtil.showImg(img_other, R.drawable.t4_yujian_guzhang1);
                txt_preview_status.setTextColor(ResourceUtils.getColor(R.color.t4_green_font));

            }else if(data.getDetectItemResult() == 1){
                img_other.setVisibility(View.GONE);
                txt_time_KM.setVisibility(View.VISIBLE);
                // Days is remaining over daily mileage, e.g. 3000 remaining at 100 a day gives 30天
                // above 3000KM; a zero daily mileage is shown as 0天 instead of being divided by.
                if(data.getDailyMileage() != 0) {
                    txt_time_KM.setText(data.getRemainMileage() / data.getDailyMileage() + "天\n" + data.getRemainMileage() + "KM");
                }else{
                    txt_time_KM.setText("0天\n" +  data.getRemainMileage() + "KM");
                }
                ViewUtil.showImg(img_other, R.drawable.t4_yujian_tixing2);
                txt_preview_status.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
            }else if(data.getDetectItemResult() == 2){
                img_other.setVisibility(View.VISIBLE);
                txt_time_KM.setVisibility(View.GONE);
                ViewUtil.showImg(img_other, R.drawable.t4_yujian_guzhang2);
                txt_preview_status.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));
            }

            // Runs for every non-null result, so a value other than 0, 1 or 2 still sets the plain
            // normal icon while the other views keep what the row last showed.
            if(data.getDetectItemResult() == 0){
                ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang2);
            } else {
                ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang1);
            }
        }
        else{
            img_other.setVisibility(View.VISIBLE);
            txt_time_KM.setVisibility(View.GONE);
            ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang1);
            ViewUtil.showImg(img_other, R.drawable.t4_yujian_guzhang1);

            // Hidden here, but the media block below runs later and shows it again when the item
            // has pics or videos.
            txt_photoCount.setVisibility(View.GONE);
        }



        // Both strings empty means no media: the grey icon and a null click listener, so a
        // recycled row cannot open the previous item's media.
        if((TextUtils.isEmpty(data.getPics()) && TextUtils.isEmpty(data.getVideos()))){
            ViewUtil.showImg(img_photo, R.drawable.t4_yujian_zhaopian1);
            holder.getView(R.id.lyt_photo).setOnClickListener(null);

            txt_photoCount.setVisibility(View.GONE);
        }else{
            txt_photoCount.setVisibility(View.VISIBLE);
            ViewUtil.showImg(img_photo, R.drawable.t4_yujian_zhaopian2);

            // Each non-empty field goes through getUrl with the image or video base, and the count
            // is the sum of both lists' sizes, e.g. 2 pictures and 1 video show 照片视频(3).
            FileServerPathService pathService = new FileServerPathService();
            List<String> videoList = new ArrayList<String>();
            List<String> picsList = new ArrayList<String>();
            if(!TextUtils.isEmpty(data.getPics())){
                picsList = pathService.getUrl(mHttpServerConfig.load_img,data.getPics());
            }
            if(!TextUtils.isEmpty(data.getVideos())){
                videoList = pathService.getUrl(mHttpServerConfig.load_video,data.getVideos());
            }
            txt_photoCount.setText("照片视频("+ (picsList.size() + videoList.size()) +")");

            holder.getView(R.id.lyt_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = Message.obtain();
                    message.obj = data;
                    // The handler must match what R.id.lyt_photoCount to open this item's media.
                    message.what = R.id.lyt_photoCount;
                    if(mHandler != null){
                        mHandler.sendMessage(message);
                    }
                }
            });
        }

        // The status line shows the phenomenon description in the colour chosen above by result;
        // an empty description hides the line.
        if(!TextUtils.isEmpty(data.getPhenomenonDescription())){
            holder.getView(R.id.txt_preview_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_preview_status,data.getPhenomenonDescription());
        }else{
            holder.getView(R.id.txt_preview_status).setVisibility(View.GONE);
        }
        // The criterion shows with the 标准： prefix, or is hidden when empty.
        if(!TextUtils.isEmpty(data.getDetectItemCriterion())){
            holder.getView(R.id.txt_standard).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_standard,"标准：" + data.getDetectItemCriterion());
        }else{
            holder.getView(R.id.txt_standard).setVisibility(View.GONE);
        }

    }
}
