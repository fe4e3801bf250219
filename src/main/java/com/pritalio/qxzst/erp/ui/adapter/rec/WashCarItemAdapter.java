/*
 * Backs a wash-car queue list: each row shows a queue number, plate number with arrival time,
 * brand icon, and either a check mark or a skip button. Rows are recycled through a ViewHolder
 * stored as the view tag. Tapping skip animates the row away, then posts the skipped item to the
 * handler, removes it from the list and refreshes, so the list and the handler's receiver change
 * together.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOwnerWashingResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.Date;
import java.util.List;

/**
 * 洗车
 */
public class WashCarItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * The caller's list object itself is stored, so skipping a car removes it from that same list.
     */
    List<SpOwnerWashingResult> spOwnerWashingResult;
    /**
     * Defaults to 0, so the first row gets the check mark; getView compares it with each position,
     * and skipping does not change it.
     */
    public int selectIndex;//当前第一个车辆

    private Handler handler;

    public WashCarItemAdapter(Context context, List<SpOwnerWashingResult> spOwnerWashingResult, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.spOwnerWashingResult = spOwnerWashingResult;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return spOwnerWashingResult == null ? 0 : spOwnerWashingResult.size();
    }

    @Override
    public Object getItem(int position) {
        // No item is returned, so callers needing row data must read the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rec_wash_car_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Assumes the list is non-null whenever getCount is above zero.
        final SpOwnerWashingResult item = spOwnerWashingResult.get(position);
        if (position == selectIndex) {//选中是第一个车辆
            ViewUtil.showImg(holder.currCarSelect, R.drawable.check_ed);
            holder.currCarSelect.setVisibility(View.VISIBLE);
            holder.skipCar.setVisibility(View.GONE);
        } else {
            holder.skipCar.setVisibility(View.VISIBLE);
            holder.currCarSelect.setVisibility(View.GONE);
        }

        // Queue numbers are one-based, e.g. position 0 shows "1号".
        holder.queenNo.setText((1 + position) + "号");//排队号
        // The creation time is treated as epoch milliseconds and shown as hours and minutes only.
        String time = DateUtil.formatDate(new Date(item.getCreateTime()), "HH:mm");
        holder.plateNo.setText(item.getPlateNo() + "\n" + time);//车牌号

        ViewUtil.showCarBrandImg(holder.carSign, item.getBrandId());//车辆标识
        final View finalConvertView = convertView;
        // The listener is set again on every bind because recycled rows would otherwise keep the
        // click handler of an earlier position.
        initSkipCarVIew(holder, position, finalConvertView);
        return convertView;
    }

    /**
     * 跳过洗车
     *
     * @param holder
     * @param position
     * @param rootView
     */
    private void initSkipCarVIew(final ViewHolder holder, final int position, final View rootView) {
        holder.skipCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured at click time so the callback can find it by identity after
                // the animation, when positions may have shifted.
                final SpOwnerWashingResult skipped = spOwnerWashingResult.get(position);
                ViewShowHideAnimUtil.deleteCellByWidth(rootView, position, new CallBackInterface() {
                    @Override
                    public Object callBack(Object o) {
                        int index = spOwnerWashingResult.indexOf(skipped);
                        // If the item is no longer in the list, nothing is sent or removed.
                        if (index < 0) {
                            return null;
                        }
                        // The handler receives the message before the row leaves the list, with
                        // what set to the skip button id and obj set to the skipped item.
                        Message message = Message.obtain();
                        message.what = R.id.skipCar;
                        SpOwnerWashingResult item = skipped;
                        message.obj = item;
                        handler.sendMessage(message);
                        spOwnerWashingResult.remove(index);
                        notifyDataSetChanged();
                        return null;
                    }
                });

            }
        });
    }

    /**
     * Fields are package-visible so the generated binding class can assign and clear them.
     */
    class ViewHolder {
        @BindView(R.id.currCarSelect)
        ImageView currCarSelect;
        @BindView(R.id.carSign)
        ImageView carSign;
        @BindView(R.id.skipCar)
        TextView skipCar;
        @BindView(R.id.queenNo)
        TextView queenNo;
        @BindView(R.id.plateNo)
        TextView plateNo;
    }
}
