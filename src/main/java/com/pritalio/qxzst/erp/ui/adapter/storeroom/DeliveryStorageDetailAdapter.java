/*
 * Lists vehicles awaiting delivery out of stock, each with its brand image, plate number and the
 * total, issued and remaining part counts. When guides are enabled, status is 0 and the
 * delivery-list guide flag is not yet set, the first row also triggers a one-time guide overlay.
 * showGuideAccount sets that flag before showing the guide, so later binds skip it.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.DeliveryStorageResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.guideview.DeliveryListComponent;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

import java.util.ArrayList;

public class DeliveryStorageDetailAdapter extends BaseAdapter<DeliveryStorageResult.ResultsBean>{
    //为0时第一项显示引导页
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public DeliveryStorageDetailAdapter() {
        super(R.layout.delivery_storage_list_item,new ArrayList<DeliveryStorageResult.ResultsBean>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DeliveryStorageResult.ResultsBean data) {
        ImageView img_car = holder.getView(R.id.img_car);
        ViewUtil.showCarBrandImg(img_car,data.getBrandId());//车辆品牌
        holder.setText(R.id.txt_plateNo,data.getPlateNo());

        String sumNum = "总出库："+MathUtil.formatDouble(data.getSumNeedNums())+
                "  已出库："+MathUtil.formatDouble(data.getSumOutNums())+"  待出库："+MathUtil.formatDouble(data.getSumRestNums());
        holder.setText(R.id.txt_totalAmount,sumNum);
        // All four conditions must hold, and only the row at adapter position 0 qualifies.
        if(GuidePreference.isShowGuideDialog() && status == 0 && !GuidePreference.getAppFlag("isShowDeliveryList") && holder.getAdapterPosition() == 0){
            // Posting defers the guide until the row view has been laid out, so the highlight
            // matches its position on screen.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    showGuideAccount(holder.itemView);
                }
            });
        }
    }

    private void showGuideAccount(View view) {
        // Saving the flag first stops the guide from showing again on later binds of the first
        // row.
        GuidePreference.setAppFlag("isShowDeliveryList",true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(200)
                .setHighTargetCorner(8)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.addComponent(new DeliveryListComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        // The adapter's context must be an Activity for this cast to succeed.
        guide.show((Activity) mContext);
    }
}
