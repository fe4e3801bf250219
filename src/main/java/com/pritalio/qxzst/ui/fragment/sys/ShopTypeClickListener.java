package com.pritalio.qxzst.ui.fragment.sys;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.sys.param.SpShopRegisterParam;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.ui.dialog.common.PhotoPickDialog;

/**
 * A picked shop type starts a new shop (kept in ErpMap "shopParam") and asks for its photo; the
 * shop is added once the photo and the shop dialog are done.
 */
class ShopTypeClickListener implements AdapterView.OnItemClickListener {

    private final UserRegisteFragment fragment;

    ShopTypeClickListener(UserRegisteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((BaseActivity) fragment.getActivity()).dismissCoveImageView();
        SpShopRegisterParam shop = new SpShopRegisterParam();
        shop.setServiceFlag(position);
        shop.setServiceName(String.valueOf(parent.getItemAtPosition(position)));
        ErpMap.putValue("shopParam", shop);
        fragment.addingShopPhoto = true;
        new PhotoPickDialog(fragment.getActivity(), fragment.photoCallback).show();
    }
}
