/*
 * Rows are built in code on every getView call, and their shape depends on the item's runtime
 * type. Both constructors cast their list to a raw List so the base stores either kind as Object.
 * The first constructor also takes a handler, while the past-order constructor leaves it null, so
 * those rows send nothing. getView tests each item with instanceof and treats anything that is not
 * an SpCarsResult as an SpHyOrderResult.
 */
package com.pritalio.qxzst.ui.adapter.order;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpCarsResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * The shop's orders. Cars in the shop (SpCarsResult) show plate, step and a sign; tapping the
 * plate, the step or the sign sends what R.id.carPlateNo / R.id.txt_orderStatus / R.id.carSignImg
 * with arg1 = the position to the handler. Past orders (SpHyOrderResult) show number, date,
 * plate and amount.
 */
public class OrderListAdapter extends BaseListAdapter<Object> {

    /**
     * Step names are indexed by the car's status, 0 to 8; statuses 0 and 1 both read "待核价", and 2
     * and 3 both read "待派工".
     */
    private static final String[] STEPS = {"待核价", "待核价", "待派工", "待派工", "维修中", "待质检", "待结算", "待收银", "待交车"};

    private final Handler handler;

    public OrderListAdapter(Context context, List<SpCarsResult> orders, Handler handler) {
        super((List) orders, context);
        this.handler = handler;
    }

    public OrderListAdapter(Context context, List<SpHyOrderResult> orders) {
        super((List) orders, context);
        this.handler = null;
    }

    /**
     * Adds a padded, weighted TextView carrying the given id to the row; weights 2 and 1 give the
     * plate twice the width of the step.
     */
    private TextView text(LinearLayout row, int id, float weight) {
        TextView view = new TextView(mContext);
        view.setId(id);
        view.setPadding(10, 20, 10, 20);
        row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private void sendOnClick(View view, final int what, final int position) {
        // Without a handler no listener is set, so the view does not respond to taps.
        if (handler == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // arg1 carries the position and arg2 is always 0.
                handler.obtainMessage(what, position, 0).sendToTarget();
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is made every time and convertView is ignored, so a row never keeps views of
        // the other item type.
        LinearLayout row = new LinearLayout(mContext);
        Object item = getItem(position);
        if (item instanceof SpCarsResult) {
            SpCarsResult car = (SpCarsResult) item;
            TextView plate = text(row, R.id.carPlateNo, 2f);
            plate.setText(car.getPlateNo() + "  " + car.getOwnerName());
            sendOnClick(plate, R.id.carPlateNo, position);
            TextView step = text(row, R.id.txt_orderStatus, 1f);
            Integer status = car.getStatus();
            // For example, status 4 shows "维修中", while a null status, a negative one or one of 9
            // and above shows an empty step.
            step.setText(status != null && status >= 0 && status < STEPS.length ? STEPS[status] : "");
            sendOnClick(step, R.id.txt_orderStatus, position);
            ImageView sign = new ImageView(mContext);
            sign.setId(R.id.carSignImg);
            sign.setImageResource(android.R.drawable.ic_menu_info_details);
            row.addView(sign);
            sendOnClick(sign, R.id.carSignImg, position);
        } else {
            SpHyOrderResult order = (SpHyOrderResult) item;
            // A null paid price prints as "0".
            text(row, android.R.id.text1, 1f).setText(order.getOrderNo() + "  " + order.getPlateNo() + "\n"
                    + DateUtil.getDateTime(order.getReceiveTime()) + "  ¥"
                    + (order.getOrderPayPrice() == null ? "0" : order.getOrderPayPrice().toPlainString()));
        }
        return row;
    }
}
