/*
 * Binds image strings into gallery tiles, each with an optional delete button. Tapping delete
 * removes that string from the adapter's own list and refreshes. If a handler was set on the base
 * adapter, it also sends that handler the string under the imgDelete id.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter<String> {

    private boolean isShowDel;

    private boolean isImgService;

    public void setHasDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
    }

    public void setImgService(boolean isImgService) {
        this.isImgService = isImgService;
    }

    public GalleryAdapter() {
        super(R.layout.t3_gallery_img, new ArrayList<String>());
    }

    @Override
    protected void convert(final BaseViewHolder holder, final String data) {
        // When isImgService is false, the string goes to showImgFromServer; when it is true, it
        // goes to showImg.
        if (!isImgService) {
            ViewUtil.showImgFromServer((ImageView) holder.getView(R.id.imgGallery), data);
        } else {
            ViewUtil.showImg((ImageView) holder.getView(R.id.imgGallery), data);
        }

        //是否显示删除按钮
        ImageView imgDel = (ImageView) holder.getView(R.id.imgDelete);
        if (isShowDel) {
            imgDel.setVisibility(View.VISIBLE);
        } else {
            imgDel.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, so a recycled tile removes the item it shows
        // now, not the one it showed before.
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当删除时,通过url对应删除集合中的元素
                getData().remove(data);
                // remove(Object) drops the first equal string, so with duplicate URLs the earliest
                // copy is removed, whichever tile was tapped.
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

    }
}
