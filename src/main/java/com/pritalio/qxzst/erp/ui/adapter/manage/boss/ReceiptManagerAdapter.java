/*
 * Shows five statistic rows from a hard-coded table, with no data source or handler. Each row uses
 * the same layout and holder pattern as the finance list. getView copies the six strings of its
 * table row into the six text views in order.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.boss;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;

public class ReceiptManagerAdapter extends BaseAdapter {

    /**
     * Each inner array holds, by index: 0 title, 1 center value, 2 and 3 the first label and
     * value, 4 and 5 the second label and value.
     */
    String[][] strs = {

            {"客户新增率", "3%", "这个月第一次到店", "3", "总客户数", "3"},
            {"客户流失率", "4%", "流失数", "3", "总客户数", "3"},
            {"客单价波动率", "3%", "本月客单均价", "3", "当年所有客单均价", "3"},
            {"按时交车率", "5%", "本月按时交车数", "3", "本月总数订单", "3"},
            {"取消率", "5%", "本月取消数", "3", "总数", "3"}

    };

    @Override
    public int getCount() {
        // The count is fixed at 5 to match the table; a row added to strs needs this changed too,
        // and a larger count would index past the array.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // The holder is cached in the tag so a recycled row skips the view lookups.
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.boss_receipt_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // All six views are set on every call, so a recycled row shows no text from its previous
        // position.
        mViewHolder.tv_title.setText(strs[position][0]);
        mViewHolder.tv_center_msg.setText(strs[position][1]);
        mViewHolder.tv_bottom_title.setText(strs[position][2]);
        mViewHolder.tv_bottom_msg.setText(strs[position][3]);
        mViewHolder.tv_bottom_title2.setText(strs[position][4]);
        mViewHolder.tv_bottom_msg2.setText(strs[position][5]);
        return convertView;

    }


    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_center_msg)
        TextView tv_center_msg;
        @BindView(R.id.tv_bottom_title)
        TextView tv_bottom_title;
        @BindView(R.id.tv_bottom_msg)
        TextView tv_bottom_msg;
        @BindView(R.id.tv_bottom_title2)
        TextView tv_bottom_title2;
        @BindView(R.id.tv_bottom_msg2)
        TextView tv_bottom_msg2;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
