/*
 * Binds car model items into list rows with a brand icon, the model name, a delete icon, and a
 * first-letter header shown only on the first row of each letter group. Tapping the delete icon
 * leaves the list untouched and posts a Message carrying the item to the inherited mHandler, whose
 * owner handles the deletion.
 */
package com.pritalio.qxzst.erp.ui.adapter.models;

import android.os.Message;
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
 * 车型  图标显示更多  删除相关
 */

public class DefineModelsAdapter extends BaseAdapter<CarTypePojo> {
    public DefineModelsAdapter() {
        super(R.layout.rec_car_type_item, new ArrayList<>());

    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarTypePojo data) {
        // With sort letters "A", "A", "B" the sections are 65, 65 and 66; the first index for 65
        // is 0 and for 66 is 2, so only rows 0 and 2 show a letter.
        int position = helper.getLayoutPosition();
        TextView letter = helper.getView(R.id.sortChar);
        ImageView brandImg = helper.getView(R.id.brandImg);
        ImageView moreSign = helper.getView(R.id.moreSign);
        brandImg.setVisibility(View.VISIBLE);
        moreSign.setVisibility(View.VISIBLE);
        ViewUtil.showImg(moreSign, R.drawable.t4_ruku_delete);
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(data.getSortLetters());
        } else {
            letter.setVisibility(View.GONE);
        }
        helper.setText(R.id.carName, data.getModelName());
        ViewUtil.showCarBrandImg(brandImg, data.getBrandId());
        moreSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                msg.what = R.id.moreSign;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Returns the item's first sort char as its int code; sort letters must be non-empty or charAt
     * throws.
     */
    public int getSectionForPosition(int position) {
        return getData().get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from the first item, comparing upper-cased first chars, and returns the first match or
     * -1, which hides the header.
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
