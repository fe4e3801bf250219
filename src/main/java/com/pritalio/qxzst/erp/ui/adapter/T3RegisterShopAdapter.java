/*
 * Binds each shop-registration entry to a list row showing its name, floor area in square metres,
 * employee count, address and first picture. The row's delete icon removes the entry from the
 * adapter's own list and redraws before it tells the handler. The handler therefore gets an entry
 * that is already gone from the list.
 */
package com.pritalio.qxzst.erp.ui.adapter;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.sys.param.SpShopRegisterParam;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * <pre>
 * desc : 商城注册列表适配器
 * </pre>
 */
public class T3RegisterShopAdapter extends CommonAdapter<SpShopRegisterParam> {
    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_register_shop_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final SpShopRegisterParam data) {
        holder.setText(R.id.txt_shopName, data.getName());
        holder.setText(R.id.txt_floorSpace, data.getSquare() + "㎡");
        holder.setText(R.id.txt_empNum, data.getEmpNum() + "人");
        holder.setText(R.id.txt_addr, data.getAddress());
        // Only the first picture is shown, and getPicList must not return null because size() is
        // called on it directly.
        if (data.getPicList().size() > 0) ViewUtil.showImg((ImageView) holder.getView(R.id.img_pics), data.getPicList().get(0));
        holder.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry bound to this row is captured by the listener, so the same object is
                // removed even if the row's position has changed since binding.
                getDatas().remove(data);
                notifyDataSetChanged();
                // With no handler set, the entry is still removed locally but nothing else is
                // told.
                if (mHandler != null) {
                    Message message = Message.obtain();
                    message.what = R.id.img_delete;
                    message.obj = data;
                    mHandler.sendMessage(message);
                }
            }
        });
    }

}
