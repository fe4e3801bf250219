package com.pritalio.qxzst.ui.adapter.workshop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.DetectResult;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * Horizontal menu of an order's detect results, one entry per result ("检查1", "检查2", ...);
 * selectedIndex (0 at first, -1 with no results) is the one shown and submitted.
 */
public class DetectResultAdapter extends BaseListAdapter<DetectResult> {

    public int selectedIndex;

    public DetectResultAdapter(Context context, List<DetectResult> results) {
        super(results, context);
        this.selectedIndex = results == null || results.isEmpty() ? -1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.t3_rec_check_car_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.tv_checkMenuText);
        text.setText("检查" + (position + 1));
        text.setTextColor(ResourceUtils.getColor(position == selectedIndex ? R.color.blue : R.color.black));
        return convertView;
    }
}
