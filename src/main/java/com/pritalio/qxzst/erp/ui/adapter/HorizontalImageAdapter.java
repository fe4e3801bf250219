/*
 * Horizontal image strip built on CommonAdapter, where each tile shows an image and an optional
 * delete button. Deleting removes the string from the adapter's list, refreshes, and sends the
 * inherited handler the imgDelete id with the string. Tapping the image turns the string into a
 * URL list through FileServerPathService and the load_img setting. It then shows ImageSliderDialog
 * over the current activity.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * 横向图片适配器
 */

public class HorizontalImageAdapter extends CommonAdapter<String>{

    /**
     * Each adapter creates its own config, and only its load_img value is read here.
     */
    public HttpServerConfig mHttpServerConfig = new HttpServerConfig();

    private boolean isShowDel;

    private boolean isImgService;

    public void setHasDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
    }

    public void setImgService(boolean isImgService) {
        this.isImgService = isImgService;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Every position gets the same layout, inflated with the application context and no
        // parent.
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_img_gallery, null));
    }

    @Override
    protected void bindViewHolder(final BaseViewHolder holder, int pos, final String data) {
        // When isImgService is false, the image loads through showImgFromServer; when it is true,
        // it loads through showImg.
        if (!isImgService) {
            ViewUtil.showImgFromServer((ImageView) holder.getView(R.id.imgGallery), data);
        } else {
            ViewUtil.showImg((ImageView) holder.getView(R.id.imgGallery), data);
        }

        //是否显示删除按钮
        ImageView imgDel = (ImageView) holder.getView(R.id.imgDelete);
        ViewGroup lyt_image = (ViewGroup) holder.getView(R.id.lyt_image);
        if (isShowDel) {
            imgDel.setVisibility(View.VISIBLE);
        } else {
            imgDel.setVisibility(View.GONE);
        }

        //删除按钮的点击事件
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当删除时,通过url对应删除集合中的元素
                getDatas().remove(data);
                // remove(Object) takes out the first equal string, so with duplicates the earliest
                // copy is removed.
                notifyDataSetChanged();
                if (mHandler != null) {
                    /**发送消息*/
                    Message msg = Message.obtain();
                    msg.what = R.id.imgDelete;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                }
            }
        });

        //图片的点击事件
        lyt_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list and the dialog are built again on each tap, so they use the
                // load_img value at that moment.
                if(data!=null){
                    FileServerPathService service=new FileServerPathService();
                    List<String> urls=service.getUrl(mHttpServerConfig.load_img,data);
                    ImageSliderDialog dlg=new ImageSliderDialog(UIUtils.getActivity(),urls,false);
                    dlg.show();
                }
            }
        });
    }
}
