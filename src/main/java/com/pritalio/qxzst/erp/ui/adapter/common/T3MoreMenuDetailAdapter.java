/*
 * Binds the rows of the menu selection screen to a stored list kept under the key "MENU_INDEX".
 * Each row shows its name and icon, plus a button that adds the row's perssiom value to that list
 * or removes it. convert reloads the stored list on every bind, so after a click changes storage,
 * notifyDataSetChanged makes every row reread it and redraw its button. vertifyType is set in the
 * constructor and decides which rows hide the button.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description : 原有菜单可选择界面条目适配器
 */
public class T3MoreMenuDetailAdapter extends BaseAdapter<MenuModel> {

    private int vertifyType = 5;

    List menuNames = new ArrayList();

    public T3MoreMenuDetailAdapter(int vertifyType) {
        super(R.layout.t3_more_menu_item, new ArrayList());
        this.vertifyType = vertifyType;
    }

    /**
     * Falls back to an empty list when nothing is stored, so the contains checks in convert never
     * run on null.
     */
    private void initMenuNames(){
        String[] menuarray = SPUtil.readArray("MENU_INDEX");
        if (menuarray!= null){
            menuNames = Arrays.asList(menuarray);
        } else{
            menuNames = new ArrayList();
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, final MenuModel data) {
        // Reloaded on each bind rather than once, because the click handler changes storage and
        // every rebind must see the new contents.
        initMenuNames();
        holder.setText(R.id.txt_type, data.getMenuName());
        ViewUtil.showImg((ImageView)holder.getView(R.id.img_mark), data.getImgId());

        final TextView txt_select = (TextView)holder.getView(R.id.txt_select);
        if(menuNames.contains(data.getPerssiom())){
            txt_select.setText("移除");
            ViewUtil.setTextBg(txt_select,R.drawable.t3_shape_bg_oval_btn_gray);
        } else{
            txt_select.setText("添加");
            ViewUtil.setTextBg(txt_select,R.drawable.t3_shape_bg_oval_btn_blue);
        }

        txt_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles membership: a value already in the list is removed and any other value
                // is written, then all rows rebind with the new state.
                if(menuNames.contains(data.getPerssiom()))
                    SPUtil.removeArrayItem("MENU_INDEX", data.getPerssiom());
                else
                    SPUtil.writeStrArray("MENU_INDEX", data.getPerssiom());                // 缓存到本地
                notifyDataSetChanged();
            }
        });

        // Only type 5 has a case; with any other type the button's visibility is not set here.
        switch (vertifyType) {
            case 5:
                if ("6".equals(data.getPerssiom())
                    || "15".equals(data.getPerssiom())
                    || "17".equals(data.getPerssiom())
                    || "18".equals(data.getPerssiom())
                    || "26".equals(data.getPerssiom())) {
                    txt_select.setVisibility(View.GONE);
                } else {
                    txt_select.setVisibility(View.VISIBLE);
                }
                break;
           }

    }
}
