package com.pritalio.qxzst.erp.ui.adapter.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 福利商城的商品格子。The app has no mall goods source yet, so the grid stays empty.
 */
public class T3PersonalMallAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
