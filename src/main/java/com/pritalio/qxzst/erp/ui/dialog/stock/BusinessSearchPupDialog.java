/*
 * Shows a drop-down popup under an anchor view listing car brands, each with a logo and a value,
 * and passes taps to the caller's OnItemClickListener. A row tap dismisses the popup and then
 * forwards the parent, view, position and id. Dismissing also fires the dismiss listener, which
 * calls the same listener with null views and position and id of -1. Callers must therefore treat
 * -1 as "closed" and expect it alongside a real selection, as well as on an outside touch or back
 * press.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.business.QpCarBrandResult;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class BusinessSearchPupDialog {
    private PopupWindow pupWindow;
    private AdapterView.OnItemClickListener listener;
    /**
     * Held by reference and read live by the adapter, so it must be non-null. Later changes to it
     * are not announced to the ListView.
     */
    private List<QpCarBrandResult> mData;

    public BusinessSearchPupDialog(AdapterView.OnItemClickListener listener, List<QpCarBrandResult> data) {
        this.listener = listener;
        this.mData = data;
        initPupWindow();
    }

    private void initPupWindow() {
        ViewGroup view = (ViewGroup) LayoutInflater.from(XDYApplication.getInstance())
                .inflate(R.layout.common_listview_white_bg_gray_split, null);
        pupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = view.findViewById(R.id.listview);
        list.setAdapter(new BussAdapter(XDYApplication.getInstance()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        pupWindow.setOutsideTouchable(true);// 设置可触摸弹出框以外区域
        pupWindow.setFocusable(true);
        // A transparent background, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key close it, which reaches the -1 callback.
        pupWindow.setBackgroundDrawable(new ColorDrawable(0));
        pupWindow.setAnimationStyle(R.style.popup_select_down);
        pupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onItemClick(null, null, -1, -1);
                }
            }
        });
    }

    public void showAsViewDown(View view) {
        pupWindow.setAnimationStyle(R.style.popup_select_down);
        // Drops down from the anchor's bottom-left, shifted 15 px left and 30 px down. The
        // animation style is set again on every show.
        pupWindow.showAsDropDown(view, -15, 30);
    }

    class BussAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        class ViewHolder{
            @BindView(R.id.iv_carImg) ImageView iv_carImg;
            @BindView(R.id.tv_brand) TextView tv_brand;
        }
        public BussAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // Count and items come straight from mData, so the list size and positions match the
            // caller's list at draw time.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no recycled view. The ButterKnife-bound holder is
            // kept in the tag, so recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dlg_bussiness_search, null);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            QpCarBrandResult item = (QpCarBrandResult) getItem(position);
            ViewUtil.showPartImg(holder.iv_carImg, item.getLogo());
            // Concatenating with "" turns the value into a String, so a null value shows as the
            // text "null".
            holder.tv_brand.setText(""+item.getValue());
            return convertView;
        }
    }
}
