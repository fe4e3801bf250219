package com.pritalio.qxzst.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * Square picture grid over the caller's list of paths. An entry that is a number is a drawable id
 * (the add-picture cell, tapped through the grid's item listener); when editable, every picture
 * has a delete mark that removes it from the list.
 */
public class PictureGridAdapter extends BaseListAdapter<String> {
    private final int width;
    private boolean editable;

    public PictureGridAdapter(List<String> paths, int width) {
        super(paths, XDYApplication.getInstance());
        this.width = width;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_image, null, true);
            View photo = convertView.findViewById(R.id.photoImg);
            if (photo.getLayoutParams() != null && width != 0) {
                photo.getLayoutParams().width = width;
                photo.getLayoutParams().height = width;
            }
        }
        ImageView photoImg = (ImageView) convertView.findViewById(R.id.photoImg);
        View deleteButton = convertView.findViewById(R.id.deteteButton);
        String path = mDatas.get(position);
        boolean addCell = path.matches("\\d+");
        if (addCell) {
            ViewUtil.showImg(photoImg, Integer.parseInt(path));
        } else {
            ViewUtil.showImg(photoImg, path);
        }
        deleteButton.setVisibility(editable && !addCell ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
