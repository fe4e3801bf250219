/*
 * Maps a part property code to a display label and an icon. Codes 1, 2 and 3 each have their own
 * label and drawable; null or any other code gives an empty label and leaves the ImageView
 * untouched.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 用于配件属性的设置
 *
 */
public class PartPropertyService {


    public String getLabel(Integer pro) {
        return pro==null? "" : 1 == pro ? "原厂件"
                : 2 == pro ? "品牌件" : 3 == pro ? "副厂件" : "";
    }
    public void shoImg(ImageView img, Integer pro) {
        // For null or a code outside 1 to 3, showImg is not called, so the view keeps whatever
        // image it already had.
        if(pro!=null){
            switch (pro){
                case 1:
                    ViewUtil.showImg(img, R.drawable.sm_yuan);
                    break;
                case 2:
                    ViewUtil.showImg(img, R.drawable.sm_brand);
                    break;
                case 3:
                    ViewUtil.showImg(img, R.drawable.sm_fu);
                    break;
            }
        }
    }
}
