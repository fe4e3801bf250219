/*
 * Binds each picture path string to the image view of a joint-photo list item. Non-empty paths go
 * to ViewUtil.showImg, and empty or null entries show a white shape drawable so the slot still
 * renders.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop.joint;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class CheckJointPhotoAdapter extends
        BaseAdapter<String> {


    public CheckJointPhotoAdapter(List<String> data) {
        super(R.layout.item_check_joint_photo, data);
    }

    public static CheckJointPhotoAdapter create(List<String> list) {
        return new CheckJointPhotoAdapter(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String data) {
        AppCompatImageView img_aui_joint_pic = holder.getView(R.id.img_aui_joint_pic);

        // Empty entries can come from the split in the fragment, e.g. "、a.jpg" yields an empty
        // string before a.jpg.
        if (!TextUtils.isEmpty(data)) {
            ViewUtil.showImg(img_aui_joint_pic, data);
        } else {
            ViewUtil.showImg(img_aui_joint_pic, R.drawable.shape_bg_white_solid);
        }


    }
}
