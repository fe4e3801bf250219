/*
 * Binds standard car model items into list rows with a brand icon, the name, and a first-letter
 * header only on the first row of each letter group, using the same section lookup as
 * DefineModelsAdapter. Unlike that adapter it sets no click listener and no image on moreSign, so
 * that view keeps the image from its layout.
 */
package com.pritalio.qxzst.erp.ui.adapter.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 标准车型  标准车型主页用
 */

public class StandardModelsAdapter extends BaseAdapter<CarTypePojo> {
    public StandardModelsAdapter() {
        super(R.layout.rec_car_type_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypePojo item) {
        int position = helper.getLayoutPosition();
        TextView letter = helper.getView(R.id.sortChar);
        ImageView brandImg = helper.getView(R.id.brandImg);
        ImageView moreSign = helper.getView(R.id.moreSign);
        brandImg.setVisibility(View.VISIBLE);
        moreSign.setVisibility(View.VISIBLE);
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(item.getSortLetters());
        } else {
            letter.setVisibility(View.GONE);
        }
        helper.setText(R.id.carName, item.getName());
        // The brand image is looked up by the item's own id here, not by a separate brand id.
        ViewUtil.showCarBrandImg(brandImg, item.getId());
    }

    /**
     * Needs non-empty sort letters, since charAt(0) throws on an empty string.
     */
    public int getSectionForPosition(int position) {
        return getData().get(position).getSortLetters().charAt(0);
    }

    /**
     * Returns the first index whose upper-cased first char equals section, or -1 when none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
