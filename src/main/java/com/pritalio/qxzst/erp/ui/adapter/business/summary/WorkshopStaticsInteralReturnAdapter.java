/*
 * Binds rework rows from WorkShopReturnResult, each with a horizontal strip of rework photos.
 * convert fills the text fields and picks inner- or outer-rework labels from blRework. It then
 * gives the row's RecyclerView a fresh layout manager and an ImageAdapter fed with the
 * comma-separated picture string. Tapping a thumbnail turns the same string into URLs through
 * FileServerPathService and opens ScreenViewPagerDialog with the tapped index. The constructor's
 * Context is kept for building both the layout manager and the dialog.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.WorkShopReturnResult;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.ScreenViewPagerDialog;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工位统计-内部返工位-表单列表
 */
public class WorkshopStaticsInteralReturnAdapter extends BaseAdapter<WorkShopReturnResult> {

    /**
     * Kept from the constructor; convert uses it for the layout manager and the click handler uses
     * it for the dialog.
     */
    private Context mContext;
    /**
     * Read on each bind, so setBlRework affects only rows bound afterwards; the default of 0 gives
     * the inner-rework labels.
     */
    private int blRework = 0;//0内返，1外返

    public WorkshopStaticsInteralReturnAdapter(Context context) {
        super(R.layout.fragment_workshop_interal_return_item, new ArrayList());
        mContext = context;
    }

    public void setBlRework(int blRework) {
        this.blRework = blRework;
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkShopReturnResult result) {
        ImageView img_CarSign = holder.getView(R.id.img_CarSign);
        ViewUtil.showCarBrandImg(img_CarSign, result.getBrandId());

        holder.setText(R.id.txt_plateNo, result.getPlateNo());
        holder.setText(R.id.txt_interal_return_type, result.getReworkReasonType());
        holder.setText(R.id.txt_interal_project, result.getReworkItemNames());
        holder.setText(R.id.txt_reason_interal, result.getReworkReason());

        if (blRework == 0) {
            holder.setText(R.id.txt_interal_project_tips, "内返项目");
            holder.setText(R.id.txt_reason_interal_tips, "内返原因");
        } else if (blRework == 1) {
            holder.setText(R.id.txt_interal_project_tips, "外返项目");
            holder.setText(R.id.txt_reason_interal_tips, "外返原因");
        }

        // A new layout manager and ImageAdapter are attached on every bind, so a recycled row
        // never keeps the previous row's pictures.
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ImageAdapter adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
        // The picture string is split on commas, so "a.jpg,b.jpg" gives two thumbnails. A null
        // string gives an empty list, which clears the strip.
        if (result.getReworkPics() != null) {
            String[] pics = result.getReworkPics().split(",");
            adapter.setNewData(Arrays.asList(pics));
        } else
            adapter.setNewData(new ArrayList<>());
        // Because a new inner adapter is made on each bind, this listener always refers to the
        // result the row is currently showing.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HttpServerConfig httpServerConfig = new HttpServerConfig();
                FileServerPathService service = new FileServerPathService();
                // getUrl receives the load_img base and the raw comma-separated string. Its list
                // and the tapped position are both passed to the dialog.
                List<String> picsList = service.getUrl(httpServerConfig.load_img, result.getReworkPics());
                ScreenViewPagerDialog dlg = new ScreenViewPagerDialog(mContext, picsList, position);
                if (dlg.isShowing()) {
                    dlg.dismiss();
                } else {
                    dlg.show();
                }
            }
        });


    }

    /**
     * Inner, non-static class that renders each picture string into img_pics through
     * ViewUtil.showImgFromServer; it keeps no state of its own.
     */
    class ImageAdapter extends BaseAdapter<String> {

        public ImageAdapter() {
            super(R.layout.fragment_business_return_image, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder holder, String imgUrl) {
            ImageView img_pics = holder.getView(R.id.img_pics);
            ViewUtil.showImgFromServer(img_pics, imgUrl);
        }

    }

}
