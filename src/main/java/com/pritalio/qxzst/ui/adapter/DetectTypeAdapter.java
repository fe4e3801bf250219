/*
 * List adapter that shows one name per row from a string array. The row at selectedPosition is
 * drawn blue on white and every other row black on grey. Callers set selectedPosition and
 * textSizeRes directly and must then call notifyDataSetChanged for the rows to redraw.
 */
package com.pritalio.qxzst.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.ResourceUtils;

/**
 * Column of detect type names; the row at selectedPosition is highlighted. textSizeRes (a dimen,
 * 0 for the layout's size) sets the text size.
 */
public class DetectTypeAdapter extends android.widget.BaseAdapter {

    /**
     * -1 matches no row, so nothing is highlighted.
     */
    public int selectedPosition = -1;
    public int textSizeRes;
    private String[] names;

    public DetectTypeAdapter(String[] names) {
        this.names = names;
    }

    /** A null array empties the list. */
    public void setData(String[] names) {
        this.names = names;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(XDYApplication.getInstance(), R.layout.common_text_center_item, null);
        }
        TextView text = (TextView) convertView.findViewById(R.id.textview);
        text.setText(names[position]);
        if (textSizeRes != 0) {
            // The pixel unit is used because getPixelSize has already converted the dimen to
            // pixels; passing it as sp would scale it a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getPixelSize(textSizeRes));
        }
        // Both colors are set on every bind, because recycled rows keep the previous row's colors.
        text.setTextColor(ResourceUtils.getColor(position == selectedPosition ? R.color.blue : R.color.black));
        convertView.setBackgroundColor(ResourceUtils.getColor(position == selectedPosition ? R.color.white : R.color.grey_bg));
        return convertView;
    }
}
