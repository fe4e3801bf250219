package com.pritalio.qxzst.ui.dialog.common;

import android.content.Context;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.SimpleText;

import java.util.List;

/**
 * Lists the discounts that can be used on an item; the listener gets the tapped row's index into
 * the list given.
 */
public class CouponDialog extends CheckPriceTypeDialog {

    public CouponDialog(Context context, String title, List<SimpleText> coupons) {
        super(context, title, texts(coupons));
    }

    private static List<String> texts(List<SimpleText> coupons) {
        List<String> texts = new java.util.ArrayList<String>();
        for (SimpleText coupon : coupons) {
            texts.add(coupon.getText());
        }
        return texts;
    }

    public void setOnSelectListener(AdapterView.OnItemClickListener listener) {
        setItemListener(listener);
    }

    public void setOnItemSelectListener(AdapterView.OnItemClickListener listener) {
        setItemListener(listener);
    }
}
