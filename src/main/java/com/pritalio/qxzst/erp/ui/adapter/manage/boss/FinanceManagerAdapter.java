/*
 * Fills a list of statistic cards from a list of StatisticalDataResult. Each card shows a title, a
 * main value (raw or as a percentage), up to two label/value lines and a pair of radio buttons for
 * choosing the date type. getView reuses recycled rows through a ButterKnife-bound holder kept in
 * the view tag. When the first radio button is toggled, the item's date type is changed in place
 * and the item is sent to the Handler given at construction, where the caller reacts to the
 * switch.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.boss;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.StatisticalDataResult;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.math.BigDecimal;
import java.util.List;

public class FinanceManagerAdapter extends BaseAdapter {

    /**
     * Backing list, kept by reference; getCount treats null as empty, but getView reads it
     * directly.
     */
    List<StatisticalDataResult> statisticalDatas;

    /**
     * Receives one Message per toggle of a row's first radio button, with the changed item as obj.
     */
    protected Handler handler;

    public FinanceManagerAdapter(List<StatisticalDataResult> statisticalDatas, Handler handler) {
        this.statisticalDatas = statisticalDatas;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return statisticalDatas == null ? 0 : statisticalDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            // The row is inflated with the application context and no parent, and its holder is
            // cached in the tag so a recycled row skips the view lookups.
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.boss_receipt_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final StatisticalDataResult item = statisticalDatas.get(position);
        mViewHolder.tv_title.setText(item.getActualValueLabel());

        // An empty numerator label means the value is shown as is; otherwise it is taken as a
        // fraction, e.g. 0.5 is multiplied to 50.0 and passed with 2 to MathUtil.getBigDecimal
        // before "%" is appended.
        if (TextUtils.isEmpty(item.getNumeratorLabel())) {
            mViewHolder.tv_center_msg.setText(item.getActualValue());
        } else {
            BigDecimal bigDecimal = new BigDecimal(item.getActualValue());
            String v = MathUtil.getBigDecimal(bigDecimal.doubleValue() * 100, 2).toString();
            // A value of exactly 1 is shown as the fixed text 100% instead of the formatted
            // product.
            if (bigDecimal.doubleValue() == 1) {
                mViewHolder.tv_center_msg.setText("100%");
            } else {
                mViewHolder.tv_center_msg.setText(v + "%");
            }

        }


        // Both label lines set visibility in both branches because a recycled row may still carry
        // another item's state.
        if (!TextUtils.isEmpty(item.getNumeratorLabel())) {
            mViewHolder.tv_bottom_title.setText(item.getNumeratorLabel());
            mViewHolder.tv_bottom_msg.setText("" + item.getNumerator());
            mViewHolder.tv_bottom_title.setVisibility(View.VISIBLE);
            mViewHolder.tv_bottom_msg.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.tv_bottom_title.setVisibility(View.GONE);
            mViewHolder.tv_bottom_msg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDenominatorLabel())) {
            mViewHolder.tv_bottom_title2.setText(item.getDenominatorLabel());
            mViewHolder.tv_bottom_msg2.setText("" + item.getDenominator());
            mViewHolder.tv_bottom_title2.setVisibility(View.VISIBLE);
            mViewHolder.tv_bottom_msg2.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.tv_bottom_title2.setVisibility(View.GONE);
            mViewHolder.tv_bottom_msg2.setVisibility(View.GONE);
        }

        // The old listener still holds this recycled row's previous item, so it is removed first
        // to keep the setChecked calls below from sending a message or changing that item.
        mViewHolder.dayButton.setOnCheckedChangeListener(null);

        // Date type 0 checks the first button; any other value checks the second.
        if (item.getDateType() == 0) {
            mViewHolder.dayButton.setChecked(true);
            mViewHolder.monthDay.setChecked(false);
        } else {
            mViewHolder.dayButton.setChecked(false);
            mViewHolder.monthDay.setChecked(true);
        }

        // Only the first button has a listener: checked stores the item's left date as its date
        // type, unchecked stores the right date, and the changed item travels as message.obj.
        mViewHolder.dayButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Message message = Message.obtain();
                if (isChecked) {
                    item.setDateType(item.getLeftDate());
                } else {
                    item.setDateType(item.getRightDate());
                }
                message.obj = item;
                handler.sendMessage(message);
            }
        });

        // A null left label hides both buttons; otherwise both get their labels and are shown
        // again, since the row may have been hidden for an earlier item.
        if (item.getLeftDateTypeLabel() == null) {
            mViewHolder.dayButton.setVisibility(View.GONE);
            mViewHolder.monthDay.setVisibility(View.GONE);
        } else {
            mViewHolder.dayButton.setText(item.getLeftDateTypeLabel());
            mViewHolder.monthDay.setText(item.getRightDateTyleLabel());
            mViewHolder.dayButton.setVisibility(View.VISIBLE);
            mViewHolder.monthDay.setVisibility(View.VISIBLE);
        }


        return convertView;

    }


    /**
     * Holds one row's views; the generated binding class fills these fields, so each annotated id
     * must exist in the row layout.
     */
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
        @BindView(R.id.dayButton)
        RadioButton dayButton;
        @BindView(R.id.monthDay)
        RadioButton monthDay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
