/*
 * Feeds a ViewPager with one page per business-summary entry, showing the entry's title, vehicle
 * visits, revenue and material cost. Taps on the three figures go to a handler set through
 * setHandler, which must be set before any tap. Each message carries only which figure was tapped,
 * not which page it came from.
 */
package com.pritalio.qxzst.erp.ui.adapter.business;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.manage.SpBusinessCenterResult;

import java.util.List;

/**
 * <pre>
 * desc : 业财融合
 * </pre>
 */
public class T3FinanceAdapter extends PagerAdapter {

    private List<SpBusinessCenterResult> mData;
    private Handler mHandler;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public T3FinanceAdapter(List<SpBusinessCenterResult> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged, so new figures always appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any exception from removing the page view is swallowed, so a failed removal does not
        // stop paging.
        try {
            container.removeView((View) object);
        } catch (Exception e) {
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a root and then added by hand, because instantiateItem must put the
        // page into the container itself.
        View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_finance_top_view, null);
        container.addView(view);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_totalPrice = view.findViewById(R.id.txt_totalPrice);
        TextView txt_num = view.findViewById(R.id.txt_num);
        TextView txt_partPrice = view.findViewById(R.id.txt_partPrice);
        SpBusinessCenterResult item = mData.get(position);
        txt_title.setText(item.getTitle());
        txt_num.setText("进厂台次    " +item.getZongtaici());
        // A null cost is shown as "0.00", and a cost of 8.5 as "材料成本    8.50".
        txt_partPrice.setText(item.getChengben()==null ? "材料成本    0.00" : "材料成本    "+String.format("%.2f",item.getChengben()));
        txt_totalPrice.setText(item.getYingyeshouru()==null ? "0.00" : ""+String.format("%.2f",item.getYingyeshouru()));
        txt_totalPrice.setOnClickListener(new ViewClick());
        txt_num.setOnClickListener(new ViewClick());
        txt_partPrice.setOnClickListener(new ViewClick());
        return view;
    }


    /**
     * The message gets no object, so the handler learns only which of the three figures was
     * tapped.
     */
    class ViewClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Message msg = Message.obtain();
            switch (v.getId()) {
                case R.id.txt_num:
                    msg.what = R.id.txt_num;
                    break;
                case R.id.txt_partPrice:
                    msg.what = R.id.txt_partPrice;
                    break;
                case R.id.txt_totalPrice:
                    msg.what = R.id.txt_totalPrice;
                    break;
            }
            mHandler.sendMessage(msg);
        }
    }

}
