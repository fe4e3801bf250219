/*
 * Lists photo albums for a picker: each row shows the album's first picture as its cover, the name
 * of that picture's folder and the picture count. The list starts empty and is replaced whole
 * through setArrayList. Rows are built directly in getView without a holder, so each call looks up
 * the three child views again.
 */
package com.pritalio.qxzst.erp.ui.adapter.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.album.PhotoUpImageBucket;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表：每个相册显示第一张图片、相册名和图片数
 */
public class AlbumsAdapter extends BaseAdapter {

    private List<PhotoUpImageBucket> arrayList = new ArrayList<>();
    private LayoutInflater inflater;

    public AlbumsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself, not a copy, and does not refresh the view; the caller must call
     * notifyDataSetChanged.
     */
    public void setArrayList(List<PhotoUpImageBucket> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.album_albums_item, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView count = (TextView) convertView.findViewById(R.id.count);
        PhotoUpImageBucket bucket = arrayList.get(position);
        // A bucket with a null image list counts as empty: the row reads 0张, and name and cover
        // are not set.
        int size = bucket.getImageList() == null ? 0 : bucket.getImageList().size();
        count.setText(size + "张");
        if (size > 0) {
            // The album is the folder of its pictures, so its name is the folder's name.
            String path = bucket.getImageList().get(0).getImagePath();
            // A path with no parent directory, such as a bare file name, gives an empty album
            // name.
            name.setText(new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName());
            ViewUtil.showImg(image, "file://" + path);
        }
        return convertView;
    }
}
