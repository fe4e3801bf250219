/*
 * Binds each LogIntegralResult row into the t3_my_integral_item layout. Each row shows its time,
 * its integral amount as a coloured number followed by a coins label, and a label chosen from its
 * integralType. Unlike T3MyIntegralAdapter, it leaves txt_integral_info untouched.
 */
package com.pritalio.qxzst.erp.ui.adapter.me;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.me.LogIntegralResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;

// 我的金币列表
public class T3MyGlodCoinsAdapter extends BaseAdapter<LogIntegralResult> {

    public T3MyGlodCoinsAdapter() {
        // Starts with an empty list, so no rows show until data is supplied.
        super(R.layout.t3_my_integral_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogIntegralResult item) {
        // The time text is shown when createTime is present and cleared otherwise.
        if (item.getCreateTime() != null) {
            helper.setText(R.id.txt_time, DateUtil.getDateTime(item.getCreateTime(), "MM-dd  HH:mm"));
        } else {
            helper.setText(R.id.txt_time, "");
        }
        TextView tv = helper.getView(R.id.txt_integral);
        // A null integral is shown as 0.0, and the double conversion turns a whole amount such as
        // 5 into "5.0".
        double value = (item.getIntegral() == null) ? 0d : item.getIntegral().doubleValue();
        tv.setText(Html.fromHtml("<font color=#ff9944>" + value + "</font>  金币"));
        String type = "";
        // Types 0 to 7 each map to a fixed label; any other value keeps the empty string, so the
        // type text is cleared.
        switch (item.getIntegralType()) {
            case 0:
                type = "接车";
                break;
            case 1:
                type = "维修";
                break;
            case 2:
                type = "预检";
                break;
            case 3:
                type = "增项";
                break;
            case 4:
                type = "车辆信息完整度";
                break;
            case 5:
                type = "车主信息完整度";
                break;
            case 6:
                type = "询价";
                break;
            case 7:
                type = "盘点单数目";
                break;
        }
        helper.setText(R.id.txt_integralType, type);
    }
}
