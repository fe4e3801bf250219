/*
 * Shows ImgModel items as centred text rows on the BaseAdapter base class with the com.chad
 * BaseViewHolder. The layout id and list go to the superclass, and convert fills each row.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.List;

public class RecyclerTextAdapter extends BaseAdapter<ImgModel> {

    private int gravity = Gravity.CENTER;

    /**
     * Takes a raw List and passes it to the superclass with the shared centred-text layout.
     */
    public RecyclerTextAdapter(List array){
        super(R.layout.common_text_center_item,array);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgModel item) {
        // The row text is the item's toString.
        helper.setText(R.id.textview , item.toString());
        TextView tv = (TextView) helper.getView(R.id.textview);
        // Gravity is read on every convert, so a setGravity call affects rows bound after it.
        tv.setGravity(gravity);
    }
}
