/*
 * Lists the service items for car steward reminders, one recycled row per item, and reports taps
 * on the reminder button to a Handler supplied by the caller. Each row's due text, colors and
 * button state are chosen from the item's warn status. A tap only posts a Message whose what is
 * the button's id and whose obj is the item, and the handler's owner performs the action.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.carsteward;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.manage.StewardServiceItemResult;

import java.util.List;

/**
 * 车管家-设置服务提醒列表
 */
public class CarManagerReamindAdapter extends BaseAdapter {
    private List<StewardServiceItemResult> data;

    /**
     * The list and the handler are both kept by reference. Every reminder tap is sent to this
     * handler.
     */
    public CarManagerReamindAdapter(List<StewardServiceItemResult> data, Handler handler) {
        this.data = data;
        this.handler = handler;
    }

    private Handler handler;

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.car_steward_consumer_item, null);
            vHolder = new ViewHolder();
            ButterKnife.bind(vHolder, convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        final StewardServiceItemResult list = (StewardServiceItemResult) getItem(position);
        if (list != null) {
            vHolder.itemName.setText(list.getServiceItemName());
            // Null is tested first because the later == comparisons unbox the status. Unboxing a
            // null would throw.
            if (list.getWarnStatus() == null) {//未设置
                vHolder.volidDays.setText("距离到期-- 未设置");
                vHolder.volidDays.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.black));
                // Each branch sets visibility, focusability and enabled state again, because the
                // row may be recycled from an item in a different status.
                vHolder.tv_alert.setVisibility(View.GONE);
                // A focusable child in a list row keeps the row from receiving item clicks, so
                // every branch keeps the button non-focusable.
                vHolder.tv_alert.setFocusable(false);
                vHolder.tv_alert.setEnabled(false);

            } else if (list.getWarnStatus() == 0) {//未提醒
                // For example, a restDay of 5 gives "距离到期  5 天".
                vHolder.volidDays.setText("距离到期" + "  " + list.getRestDay() + " 天");
                vHolder.volidDays.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.black));
                vHolder.tv_alert.setVisibility(View.VISIBLE);
                vHolder.tv_alert.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.black));
                vHolder.tv_alert.setText("提醒");
                vHolder.tv_alert.setFocusable(false);
                vHolder.tv_alert.setEnabled(true);

            } else if (list.getWarnStatus() == 1) {//已经提醒
                vHolder.volidDays.setText("距离到期 --");
                vHolder.tv_alert.setVisibility(View.VISIBLE);
                vHolder.volidDays.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.black));
                // An already-reminded item gets a trans_black, disabled button, so a tap on it
                // does not post again.
                vHolder.tv_alert.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.trans_black));
                vHolder.tv_alert.setText("已提醒");
                vHolder.tv_alert.setFocusable(false);
                vHolder.tv_alert.setEnabled(false);

            } else if (list.getWarnStatus() == 2) {//已经过期
                // An expired item turns the due text text_yellow but keeps the button enabled, so
                // a reminder can still be sent.
                vHolder.volidDays.setText("已过期");
                vHolder.volidDays.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.text_yellow));
                vHolder.tv_alert.setVisibility(View.VISIBLE);
                vHolder.tv_alert.setTextColor(XDYApplication.getInstance().getResources().getColor(R.color.black));
                vHolder.tv_alert.setText("提醒");
                vHolder.tv_alert.setFocusable(false);
                vHolder.tv_alert.setEnabled(true);
            }
            // Each bind sets a fresh listener, replacing the one from the row's previous item, so
            // a recycled row posts its current item. Declaring list as final lets the anonymous
            // class capture it.
            vHolder.tv_alert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message.obtain takes a message from the system pool instead of allocating
                    // one.
                    Message message = Message.obtain();
                    message.what = R.id.tv_alertId;
                    message.obj = list;
                    handler.sendMessage(message);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.volidDays)
        TextView volidDays;
        @BindView(R.id.tv_alertId)
        TextView tv_alert;

    }
}
