/*
 * Binds each PersonalCenterItem into a t4_personal_center_item row, setting its title text and
 * loading its image by the item's image id through ViewUtil.showImg. The list starts empty.
 */
package com.pritalio.qxzst.erp.ui.adapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.me.PersonalCenterItem;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class T4PersonalCenterAdapter extends BaseAdapter<PersonalCenterItem> {
    public T4PersonalCenterAdapter() {
        super(R.layout.t4_personal_center_item, new ArrayList<PersonalCenterItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterItem item) {
        helper.setText(R.id.txt_name, item.getTitle());
        ImageView img_photo = helper.getView(R.id.img_photo);
        ViewUtil.showImg(img_photo, item.getImgId());
    }
}
