/*
 * Binds withdrawal requests into rows with application time, amount, an optional reason and a
 * coloured status label. Status codes -2 and -1 use the red font colour, and 0 to 2 use the green
 * one.
 */
package com.pritalio.qxzst.erp.ui.adapter.partner;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.partners.WithdrawalsScheduleResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;

/**
 * 提现进度 Adapter
 */

public class WithdrawalScheduleAdapter extends BaseAdapter<WithdrawalsScheduleResult> {
    public WithdrawalScheduleAdapter() {
        super(R.layout.fragment_withdrawal_schedule_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsScheduleResult item) {
        TextView txt_status = helper.getView(R.id.txt_status);
        TextView txt_reason = helper.getView(R.id.txt_reason);
        helper.setText(R.id.txt_time, "申请时间 " + DateUtil.getDateTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // The amount is appended as a double, so 200 shows as "200.0元".
        helper.setText(R.id.txt_money, "提现金额 " + item.getMoney().doubleValue() + "元");
        String status = "";
        // Kept for unknown status codes; 0x000000 as an ARGB int has zero alpha.
        int color = 0x000000;
        // The reason line is shown only when the text is non-empty and hidden otherwise, so
        // recycled rows drop an old reason.
        if (!TextUtils.isEmpty(item.getReason())) {
            txt_reason.setVisibility(View.VISIBLE);
            txt_reason.setText(item.getReason());
        } else {
            txt_reason.setVisibility(View.GONE);
        }
        switch (item.getStatus()) {
            case -2:
                status = "打款失败";
                color = ResourceUtils.getColor(R.color.t4_red_font);
                break;
            case -1:
                status = "已拒绝";
                color = ResourceUtils.getColor(R.color.t4_red_font);
                break;
            case 0:
                status = "待审核";
                color = ResourceUtils.getColor(R.color.t4_green_font);
                break;
            case 1:
                status = "待打款";
                color = ResourceUtils.getColor(R.color.t4_green_font);
                break;
            case 2:
                status = "已打款";
                color = ResourceUtils.getColor(R.color.t4_green_font);
                break;
            // Any other code leaves status empty and color at its initial value.
            default:
                break;
        }
        txt_status.setTextColor(color);
        txt_status.setText(status);

    }
}
