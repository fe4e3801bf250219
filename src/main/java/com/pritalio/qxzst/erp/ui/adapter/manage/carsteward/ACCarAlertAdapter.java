/*
 * Feeds a list view with one row per car steward record and reuses recycled rows through a
 * ViewHolder kept in the row's tag. The list and a bind type are fixed at construction. The bind
 * type picks which timestamp fills the time field and whether the notice count is shown. Row views
 * come from ButterKnife binding the holder's annotated fields.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.carsteward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.manage.CarStewardResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class ACCarAlertAdapter extends BaseAdapter {
    /**
     * Kept by reference. Null is allowed and counts as an empty list in getCount.
     */
    private List<CarStewardResult> data;
    /**
     * 0 shows the bind time plus the notice count, and 1 shows the create time. Any other value
     * leaves both fields as the recycled row had them.
     */
    private int bindType;

    public ACCarAlertAdapter(List<CarStewardResult> data, int type) {
        this.data = data;
        this.bindType=type;
    }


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
    public int getItemViewType(int position) {
        // Alternates by parity: position 3 gives 1 and position 4 gives 0.
        int pos = position % 2;
        return pos == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder vHolder;
        if (convertView == null) {
            // Inflated from the application context with no parent.
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.car_steward_item, null);
            vHolder = new ViewHolder();
            ButterKnife.bind(vHolder, convertView);
            // The holder rides on the row view, so a recycled convertView skips both inflation and
            // the id lookups.
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        CarStewardResult list = (CarStewardResult) getItem(position);
        if (list != null) {
            vHolder.consumerName.setText(list.getOwnerName());
            vHolder.carMode.setText(list.getSerialName());
            if (bindType == 0) {
                // Concatenating with "" makes the formatted date a String for setText. getBindTime
                // must not be null, or longValue throws.
                vHolder.consumerTime.setText(""+DateUtil.getDateTime(list.getBindTime().longValue()));
                vHolder.tv_alertNums.setText("过期项目："+list.getNoticeNum());
            } else if (bindType == 1) {
                // getCreateTime must not be null here for the same reason.
                vHolder.consumerTime.setText(""+DateUtil.getDateTime(list.getCreateTime().longValue()));
                // Type 1 hides the count, since it has no text to show.
                vHolder.tv_alertNums.setVisibility(View.GONE);
            }
            ViewUtil.showImgFromServer(vHolder.carImg, list.getPic());//设置车辆图片
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.carImg)
        ImageView carImg;
        @BindView(R.id.consumerName)
        TextView consumerName;
        @BindView(R.id.tv_alertNumsId)
        TextView tv_alertNums;
        @BindView(R.id.consumerTime)
        TextView consumerTime;
        @BindView(R.id.carMode)
        TextView carMode;


    }
}
