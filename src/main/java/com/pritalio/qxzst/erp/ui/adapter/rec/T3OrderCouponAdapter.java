/*
 * Binds one coupon row on the order bill screen: the amount with its usable range in two font
 * sizes, the coupon name, expiry, remaining count and a usability state. The state comes from
 * OrderMainService.getCouponStatus, which is given the order items set through setUIorderItem, so
 * the list should be set before rows are bound. The status code then selects background, opacity
 * and button text.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.OwnerCouponResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.Date;
import java.util.List;

/**
 * <p/>
 * 接待－工单－账单－会员明细。列表适配器
 */
public class T3OrderCouponAdapter extends CommonAdapter<OwnerCouponResult> {

    /**
     * Null until setUIorderItem is called; every bind passes it as is to getCouponStatus.
     */
    List<SpOrderItemResult> UIorderItem;
    OrderMainService orderService = new OrderMainService(); // 业务介入类

    public void setUIorderItem(List<SpOrderItemResult> uIorderItem) {
        UIorderItem = uIorderItem;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        // Inflated against the application context with no parent, so the root's layout_
        // attributes from the XML are not applied.
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_order_main_bill_vip_item, null));
    }

    // 卡券状态方法
    @Override
    protected void bindViewHolder(BaseViewHolder vHolder, int pos, OwnerCouponResult data) {
        // 因为大小两种字体显示,这里进行处理
        String value = MathUtil.getBigDecimal(data.getMoney().doubleValue(), 0) + "元"; //  UI钱数
        // valueIndex is the length of the same rounded amount placed at the start of value. If
        // that call yields "50", value becomes "50元工时费"; the first 2 characters get the large size
        // and the rest the small one.
        int valueIndex = (MathUtil.getBigDecimal(data.getMoney().doubleValue(), 0)).toString().length();// UI钱数的长度
        // Range 1 and 2 name a fee type; every other value, including 0, reads as both labor and
        // material.
        switch (data.getUsableRange()) { // 处理范围
            case 1:
                value = value + "工时费";
                break;
            case 2:
                value = value + "材料费";
                break;
            default:
                value = value + "工时+材料";
                break;
        }

        Spannable WordtoSpan = new SpannableString(value);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(ResourceUtils.getPixelSize(R.dimen.textSize_18)), 0, valueIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 大字体
        WordtoSpan.setSpan(new AbsoluteSizeSpan(ResourceUtils.getPixelSize(R.dimen.textSize_10)), valueIndex,
                value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 小字体

        ((TextView) vHolder.getView(R.id.vipValue)).setText(WordtoSpan); // UI钱
        vHolder.setText(R.id.vipName, data.getCouponName());// 卡名
        String yxrq = ""; // 有效日期
        String start = DateUtil.formatDate(new Date(data.getEffectTime()), "yyyy.MM.dd") + "-"; // 开始日期
        // An expire time of 0 means no end date, so the label reads "截止日期：无限期".
        if (data.getExpireTime()==0l) { // 结束日期为0，为无限期
            yxrq = "无限期";
        } else {
            yxrq = DateUtil.formatDate(new Date(data.getExpireTime()), "yyyy.MM.dd");
        }
        vHolder.setText(R.id.vipDate, "截止日期："+yxrq);
        // Remaining coupons minus those applied on this order: 3 left with 1 used here shows "2张".
        int remsue = data.getRemainCount() - data.getThisCount();
        vHolder.setText(R.id.vipNumber, remsue + "张"); // 剩余张数
        // 卡券可用性
        int status = orderService.getCouponStatus(UIorderItem, data);
        // 0 greys the coupon out; 1 shows it in blue at 0.6 opacity with a cancel button; 2 shows
        // it in blue at full opacity with a use button. Any other code changes none of these
        // views.
        switch (status) {
            case 0: // 置灰
                vHolder.getView(R.id.imglaout).setAlpha(1f);
                vHolder.getView(R.id.imglaout).setBackgroundDrawable(
                        ResourceUtils.getDrawable(R.drawable.t3_kaquan_grey));

                vHolder.setText(R.id.vipStatus, "不可\n使用");
                ((TextView) vHolder.getView(R.id.vipStatus)).setAlpha(1f);
                ((TextView) vHolder.getView(R.id.vipStatus)).setTextColor(ResourceUtils
                        .getColor(R.color.t3_black_light_font));

                break;
            case 1: // 正常显示，但是按钮为取消使用
                vHolder.getView(R.id.imglaout).setAlpha(0.6f);
                vHolder.getView(R.id.imglaout)
                        .setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_blue));

                vHolder.setText(R.id.vipStatus, "取消\n使用");
                ((TextView) vHolder.getView(R.id.vipStatus)).setAlpha(0.6f);
                ((TextView) vHolder.getView(R.id.vipStatus)).setTextColor(ResourceUtils
                        .getColor(R.color.t3_black_light_font));
                break;
            case 2: // 正常显示，按钮为点击使用
                vHolder.getView(R.id.imglaout).setAlpha(1f);
                vHolder.getView(R.id.imglaout)
                        .setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_blue));

                vHolder.setText(R.id.vipStatus, "点击\n使用");
                ((TextView) vHolder.getView(R.id.vipStatus)).setAlpha(1f);
                ((TextView) vHolder.getView(R.id.vipStatus)).setTextColor(ResourceUtils
                        .getColor(R.color.t3_black_font));
                break;

            default:
                break;
        }
    }
}
