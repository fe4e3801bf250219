package com.pritalio.qxzst.ui.adapter;

import com.pritalio.qxzst.erp.model.sys.param.SpShopRegisterParam;
import com.pritalio.qxzst.erp.ui.adapter.T3RegisterShopAdapter;

import java.util.List;

/**
 * Rows of the shops entered while registering; shows (and edits) the caller's list itself.
 */
public class ShopListAdapter extends T3RegisterShopAdapter {
    public ShopListAdapter(List<SpShopRegisterParam> shops) {
        setData(shops);
    }
}
