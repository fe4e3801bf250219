/*
 * Binds insurance query history rows into one of two layouts, chosen by each row's view type: 3
 * for a successful query and 1 for a failed one. convert fills in the plate, query date and brand
 * icon for both types. Success rows also get the company, an expiry line and an insurer logo. Fail
 * rows can show an ignore button, whose click posts the row to the Handler stored by setHandler.
 * That Handler must be set before such a button is tapped, because the click sends its message
 * through that field.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.history;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class MultipleHistoryAdapter extends BaseMultiItemQuickAdapter<InsuranceHistoryResult> {
    /**
     * These constants are registered with their layouts in the constructor, and convert only binds
     * a row whose view type equals one of them.
     */
    public static final int TYPE_SUCCESS = 3;
    public static final int TYPE_FAIL = 1;
    private Handler mHandler;

    public MultipleHistoryAdapter() {
        // The adapter starts with an empty list, and rows are supplied later through the base
        // adapter.
        super(new ArrayList<InsuranceHistoryResult>());
        addItemType(TYPE_SUCCESS, R.layout.item_insurance_history_success);
        addItemType(TYPE_FAIL, R.layout.item_insurance_history_fail);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final InsuranceHistoryResult data) {
        switch (holder.getItemViewType()) {
            case TYPE_SUCCESS:
                holder.setText(R.id.txt_company, data.getCompany())
                        .setText(R.id.txt_plate, data.getPlateNo());
                // A missing query time shows a dash placeholder instead of formatting null.
                if (data.getQueryTime() != null) {
                    holder.setText(R.id.txt_query_date, DateUtil.getDateTime(data.getQueryTime(), "yyyy-MM-dd") + "  查询");
                } else {
                    holder.setText(R.id.txt_query_date, "--查询");
                }
                String dateStr = "";
                if (data.getCiEndTime() != null) {
                    // The status value is inserted as the day count unchanged, so a status of 15
                    // gives "到期时间<yyyy-MM-dd>   剩余15天到期".
                    dateStr = "到期时间" + DateUtil.getDateTime(data.getCiEndTime(), "yyyy-MM-dd") + "   剩余" + data.getCiStatus() + "天到期";
                } else {
                    dateStr = "到期时间--   剩余" + data.getCiStatus() + "天到期";
                }
                holder.setText(R.id.txt_remain_date, dateStr);
                // The logo lookup gets 0 when the company logo string is null or empty. Otherwise
                // the string is parsed as an integer, and a non-numeric value throws
                // NumberFormatException.
                Integer insuranceId = 0;
                if (!TextUtils.isEmpty(data.getCompanyLog())) {
                    insuranceId = Integer.parseInt(data.getCompanyLog());
                }
                ViewUtil.showInsuranceImg((ImageView) holder.getView(R.id.img_company), insuranceId);
                ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.img_plate), data.getBrandId());
                break;
            case TYPE_FAIL:
                holder.setText(R.id.txt_plate, data.getPlateNo());
                if (data.getQueryTime() != null) {
                    holder.setText(R.id.txt_query_date, DateUtil.getDateTime(data.getQueryTime(), "yyyy-MM-dd") + "  查询");
                } else {
                    holder.setText(R.id.txt_query_date, "--查询");
                }
                ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.img_plate), data.getBrandId());
                // An ignore flag of 1 hides the button and 0 shows it and wires the click. Any
                // other value leaves the button as the recycled holder last had it.
                if (data.getIgnore() == 1) {
                    holder.getView(R.id.txt_ignore).setVisibility(View.GONE);
                } else if (data.getIgnore() == 0) {
                    holder.getView(R.id.txt_ignore).setVisibility(View.VISIBLE);
                    holder.getView(R.id.txt_ignore).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // what carries the button's view id so the receiving handler can tell
                            // this event apart, and obj carries the row itself.
                            Message msg = Message.obtain();
                            msg.what = R.id.txt_ignore;
                            msg.obj = data;
                            mHandler.sendMessage(msg);
                        }
                    });
                }
                break;
        }
    }
}
