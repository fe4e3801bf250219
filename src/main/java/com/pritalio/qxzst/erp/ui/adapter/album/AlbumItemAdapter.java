/*
 * Fills a grid with one image per PhotoUpImageItem, loading each from its local path through
 * ViewUtil.showImg.
 */
package com.pritalio.qxzst.erp.ui.adapter.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.album.PhotoUpImageItem;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * 相册内的图片网格，一格一张图片
 */
public class AlbumItemAdapter extends BaseListAdapter<PhotoUpImageItem> {

    public AlbumItemAdapter(List<PhotoUpImageItem> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a missing cell is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.album_item_images_item_view, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image_item);
        ViewUtil.showImg(image, "file://" + mDatas.get(position).getImagePath());
        return convertView;
    }
}
