package com.pritalio.qxzst.ui.adapter.workshop;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * An order's items in repair or check (groups) with their parts (children). Taps go to the
 * handler, what being the tapped view's id: R.id.selectImg (arg1 = item position) to select,
 * R.id.inRework (obj = Object[]{Integer position, View tapped}) for the rework reason,
 * R.id.beforLayout / R.id.afterLayout (arg1) for the pictures and, while editable,
 * R.id.photoLayout (arg1) to take one. The selection list is the caller's and only read here.
 * Parts are drawn as in {@link UnrepairItemAdapter}.
 */
public class RepairItemAdapter extends UnrepairItemAdapter {

    private final Handler handler;
    private boolean editable = true;

    public RepairItemAdapter(Handler handler, List<RepairItemResult> items, List<RepairItemResult> selectedItems) {
        super(items, selectedItems);
        this.handler = handler;
    }

    /** false shows the items read-only: no picture can be taken. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(XDYApplication.getInstance(), R.layout.t3_workshop_start_complete_work_item, null);
        }
        RepairItemResult item = (RepairItemResult) getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.proName)).setText((groupPosition + 1) + "、" + item.getItemName());
        ((TextView) convertView.findViewById(R.id.empRatio)).setText(item.getPrincipalName());
        ViewUtil.showImg((ImageView) convertView.findViewById(R.id.selectImg),
                selectedItems.contains(item) ? R.drawable.t4_ruku_duoxuan2 : R.drawable.t4_yuyue_weixuanzhong);
        show(convertView, R.id.stausName, item.getStatus() != null && item.getStatus() == 4);
        show(convertView, R.id.inRework, item.getInRework() != null && item.getInRework() > 0);
        show(convertView, R.id.photoLayout, editable || !TextUtils.isEmpty(item.getBeforePics()) || !TextUtils.isEmpty(item.getAfterPics()));
        ((TextView) convertView.findViewById(R.id.beforeImgCount)).setText("维修前(" + count(item.getBeforePics()) + ")");
        ((TextView) convertView.findViewById(R.id.afterImgCount)).setText("维修后(" + count(item.getAfterPics()) + ")");
        View.OnClickListener tap = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = handler.obtainMessage(v.getId(), groupPosition, 0);
                if (v.getId() == R.id.inRework) {
                    msg.obj = new Object[]{groupPosition, v};
                }
                handler.sendMessage(msg);
            }
        };
        convertView.findViewById(R.id.selectImg).setOnClickListener(tap);
        convertView.findViewById(R.id.inRework).setOnClickListener(tap);
        convertView.findViewById(R.id.beforLayout).setOnClickListener(tap);
        convertView.findViewById(R.id.afterLayout).setOnClickListener(tap);
        convertView.findViewById(R.id.photoLayout).setOnClickListener(editable ? tap : null);
        return convertView;
    }

    private static void show(View row, int id, boolean visible) {
        row.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Number of comma-separated entries; 0 for none. */
    private static int count(String pics) {
        return TextUtils.isEmpty(pics) ? 0 : pics.split(",").length;
    }
}
