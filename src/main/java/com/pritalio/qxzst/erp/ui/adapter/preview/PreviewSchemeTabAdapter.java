/*
 * Binds the detection items of a scheme tab in the same row layout as the custom tab: name, result
 * icons, days and mileage for result 1, media count, reported phenomena and criterion. convert
 * hands the result icons to doCheckResult and then the media to doCheckPhoto, in that order, since
 * the media step can show the count the result step hides. Taps on the normal icon and on the
 * media area are sent as messages to the handler. When a row with a non-null, non-zero result is
 * bound while the counter stored through SPUtil under GUIDEVIEW_PREVIEW_TIMES is 0, a one-off
 * guide overlay is posted onto that row.
 */
package com.pritalio.qxzst.erp.ui.adapter.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.guideview.PreviewLongClickComponent;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预检-方案页签适配器
 */
public class PreviewSchemeTabAdapter extends BaseAdapter<PreviewCheckDetectItems.DetectItems> {
    /**
     * Cached copy of the stored counter; it is reread from storage before each use, so this field
     * is not the source of truth.
     */
    private int showTimes = 0;//GuideView展示的次数
    /**
     * Must be an Activity, because showGuideView casts it to one to show the overlay.
     */
    private Context mContext;

    public PreviewSchemeTabAdapter(Context context) {
        super(R.layout.fragment_preview_scheme_tab_item, new ArrayList<PreviewCheckDetectItems.DetectItems>());
        this.mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(final BaseViewHolder holder, final PreviewCheckDetectItems.DetectItems data) {
        ImageView img_other = holder.getView(R.id.img_other);
        ImageView img_normal = holder.getView(R.id.img_normal);
        ImageView img_photo = holder.getView(R.id.img_photo);

        TextView txt_photoCount = holder.getView(R.id.txt_photoCount);
        TextView txt_time_KM = holder.getView(R.id.txt_time_KM);
        TextView txt_preview_status = holder.getView(R.id.txt_preview_status);

        holder.setText(R.id.txt_name, data.getDetectItemName());

        // Message what is R.id.img_normal here, so the handler must match that id; with no handler
        // the tap is dropped.
        img_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = R.id.img_normal;
                message.obj = data;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }
        });

        //图标显示
        doCheckResult(data, img_other, img_normal, txt_photoCount, txt_time_KM, txt_preview_status);
        // Must run after doCheckResult: the result step hides the count for a null result and this
        // step shows it again when media exist.
        doCheckPhoto(holder, data, img_photo, txt_photoCount);

        // Reported phenomena fill the status line whose colour doCheckResult just set; an empty
        // value hides it.
        if (!TextUtils.isEmpty(data.getReportPhenomenons())) {
            holder.getView(R.id.txt_preview_status).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_preview_status, data.getReportPhenomenons());
        } else {
            holder.getView(R.id.txt_preview_status).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getCriterion())) {
            holder.getView(R.id.txt_standard).setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_standard, "标准：" + data.getCriterion());
        } else {
            holder.getView(R.id.txt_standard).setVisibility(View.GONE);
        }

        //显示GuideView
        showTimes = SPUtil.readSPInt("GUIDEVIEW_PREVIEW_TIMES", 0);
        if (data.getDetectItemResult() != null && data.getDetectItemResult() != 0 && showTimes == 0) {
            final View finalView = holder.getConvertView();
            // Posted to the row view so the overlay is set up after this bind returns rather than
            // on a row still being bound; several rows may post in one pass, which showGuideView
            // guards against.
            holder.getConvertView().post(new Runnable() {
                @Override
                public void run() {
                    showGuideView(finalView);
                }
            });
        }
    }

    /**
     * Chooses the media icon, count and click target; a row with neither pics nor videos gets a
     * null listener so a recycled row cannot open another item's media.
     */
    private void doCheckPhoto(final BaseViewHolder holder, final PreviewCheckDetectItems.DetectItems data, ImageView img_photo, TextView txt_photoCount) {
        //照片
        if ((TextUtils.isEmpty(data.getPics()) && TextUtils.isEmpty(data.getVideos()))) {
            ViewUtil.showImg(img_photo, R.drawable.t4_yujian_zhaopian1);
            holder.getView(R.id.lyt_photo).setOnClickListener(null);

            txt_photoCount.setVisibility(View.GONE);
        } else {
            txt_photoCount.setVisibility(View.VISIBLE);
            ViewUtil.showImg(img_photo, R.drawable.t4_yujian_zhaopian2);

            FileServerPathService pathService = new FileServerPathService();
            List<String> videoList = new ArrayList<String>();
            List<String> picsList = new ArrayList<String>();
            if (!TextUtils.isEmpty(data.getPics())) {
                // Each non-empty field goes through getUrl with the image or video base, and the
                // count is the sum of both lists' sizes, e.g. 2 pictures and 1 video show 照片视频(3).
                picsList = pathService.getUrl(mHttpServerConfig.load_img, data.getPics());
            }
            if (!TextUtils.isEmpty(data.getVideos())) {
                videoList = pathService.getUrl(mHttpServerConfig.load_video, data.getVideos());
            }
            txt_photoCount.setText("照片视频(" + (picsList.size() + videoList.size()) + ")");

            holder.getView(R.id.lyt_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message message = Message.obtain();
                    message.obj = data;
                    // Sent with what R.id.lyt_photo, the id the handler must match for this tab.
                    message.what = R.id.lyt_photo;
                    if (mHandler != null) {
                        mHandler.sendMessage(message);
                    }
                }
            });
        }
    }


    /**
     * Sets icons and the status colour from the nullable result; 0, 1 and 2 each have a branch,
     * and null resets the row to its unset look and hides the count.
     */
    private void doCheckResult(PreviewCheckDetectItems.DetectItems data,
                               ImageView img_other,
                               ImageView img_normal,
                               TextView txt_photoCount,
                               TextView txt_time_KM,
                               TextView txt_preview_status) {
        //结果
        if (data.getDetectItemResult() != null) {
            if (data.getDetectItemResult() == 0) {
                ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang2);
                ViewUtil.showImg(img_other, R.drawable.t4_yujian_guzhang1);
                img_other.setVisibility(View.VISIBLE);
                txt_time_KM.setVisibility(View.GONE);
                txt_preview_status.setTextColor(ResourceUtils.getColor(R.color.t4_green_font));

            } else if (data.getDetectItemResult() == 1) {
                img_other.setVisibility(View.GONE);
                txt_time_KM.setVisibility(View.VISIBLE);
                // Days is remaining over daily mileage, e.g. 3000 remaining at 100 a day shows 30天
                // above 3000KM; a zero daily mileage shows 0天 instead of being divided by.
                if (data.getDailyMileage() != 0) {
                    txt_time_KM.setText(data.getRemainMileage() / data.getDailyMileage() + "天\n" + data.getRemainMileage() + "KM");
                } else {
                    txt_time_KM.setText("0天\n" + data.getRemainMileage() + "KM");
                }
                ViewUtil.showImg(img_other, R.drawable.t4_yujian_tixing2);
                txt_preview_status.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));

            } else if (data.getDetectItemResult() == 2) {
                img_other.setVisibility(View.VISIBLE);
                txt_time_KM.setVisibility(View.GONE);
                ViewUtil.showImg(img_other, R.drawable.t4_yujian_guzhang2);
                txt_preview_status.setTextColor(ResourceUtils.getColor(R.color.t4_red_font));

            }

            // Applied for every non-null result, so a value outside 0, 1 and 2 still sets the
            // normal icon while the other views keep the recycled row's state.
            if (data.getDetectItemResult() == 0) {
                ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang2);
            } else {
                ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang1);
            }
        } else {
            ViewUtil.showImg(img_normal, R.drawable.t4_yujian_zhengchang1);
            ViewUtil.showImg(img_other, R.drawable.t4_yujian_guzhang1);
            img_other.setVisibility(View.VISIBLE);
            txt_time_KM.setVisibility(View.GONE);

            txt_photoCount.setVisibility(View.GONE);
        }
    }

    private void showGuideView(View targetView) {
        // Reread because several rows can post a guide in the same pass; the first to run stores 1
        // and the rest return here, so the guide shows once.
        showTimes = SPUtil.readSPInt("GUIDEVIEW_PREVIEW_TIMES", 0);
        if (showTimes != 0) {
            return;
        }
        // The counter is stored before the overlay is built, so an error while building or showing
        // it does not lead to another attempt.
        showTimes++;
        SPUtil.writeSPInt("GUIDEVIEW_PREVIEW_TIMES", showTimes);
        //界面上的指示
        GuideBuilder builder = new GuideBuilder();
        //目标view
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        //指示框消失展示事件的监听
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
            }
        });
        //自定义提示
        builder.addComponent(new PreviewLongClickComponent());
        //创建并显示引导层
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        // Throws ClassCastException unless the adapter was built with an Activity context.
        guide.show((Activity) mContext);
    }
}
