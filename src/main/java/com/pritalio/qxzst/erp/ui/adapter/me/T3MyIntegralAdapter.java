/*
 * Binds each LogIntegralResult row into t3_my_integral_item for the points list: description,
 * time, amount and type label. It matches T3MyGlodCoinsAdapter except that it also fills
 * txt_integral_info and gives the amount a different suffix.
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

// 我的积分列表
public class T3MyIntegralAdapter extends BaseAdapter<LogIntegralResult> {

    public T3MyIntegralAdapter() {
        super(R.layout.t3_my_integral_item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, LogIntegralResult item) {
        helper.setText(R.id.txt_integral_info, item.getDetailDesc());
        // A missing createTime clears the time text, so a reused row does not show an older value.
        if (item.getCreateTime() != null) {
            helper.setText(R.id.txt_time, DateUtil.getDateTime(item.getCreateTime(), "MM-dd  HH:mm"));
        } else {
            helper.setText(R.id.txt_time, "");
        }
        TextView tv = helper.getView(R.id.txt_integral);
        // A null integral displays as 0.0, and a whole number such as 12 displays as "12.0"
        // because the double is placed inside an HTML font tag.
        double value = (item.getIntegral() == null) ? 0d : item.getIntegral().doubleValue();
        tv.setText(Html.fromHtml("<font color=#ff9944>" + value + "</font>  积分"));
        String type = "";
        // Unlisted type values leave type empty, which blanks the label.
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
