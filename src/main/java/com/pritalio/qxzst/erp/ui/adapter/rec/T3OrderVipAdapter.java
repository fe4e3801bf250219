/*
 * Binds a car owner's membership packages as cards showing the remaining value, the name and the
 * expiry date, with a usage status that OrderMainService works out from the current order items.
 * setUIorderItem must be called before rows bind, since each bind passes that list to
 * getMealStatus. Package type 1 shows remaining uses with the unit 次; other types show the
 * remaining balance with the unit 元. The unit character is drawn in a smaller text size than the
 * number.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.text.Spanned;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsItemsResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class T3OrderVipAdapter extends CommonAdapter<OwnerMealsResult> {

    OrderMainService orderService = new OrderMainService();
    /**
     * The current order items, compared with each package to decide whether it can be used, is in
     * use or cannot be used.
     */
    List<SpOrderItemResult> UIorderItem;

    public void setUIorderItem(List<SpOrderItemResult> uIorderItem) {
        UIorderItem = uIorderItem;
    }

    public T3OrderVipAdapter() {


    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_order_main_bill_vip_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder vHolder, int pos,  OwnerMealsResult data) {
        String value = data.getBalance() + "元";
        // Type 1 packages count uses left instead of money.
        if (data.getMealsType() == 1) {
            int times = 0;
            List<OwnerMealsItemsResult> mealsItems = data.getMealsItems();
            for (OwnerMealsItemsResult ie : mealsItems) {
                // For example, items with 5 free and 2 used plus 3 free and 3 used give 3, shown
                // as "3次".
                times = times + ie.getFreeTimes() - ie.getUseFreeTimes();
            }
            value = times + "次";
        } else {
            // BigDecimal.valueOf goes through the double's shortest text form, so a balance of
            // 100.0 with 30.5 used gives "69.5元" without binary rounding noise.
            value = BigDecimal.valueOf(data.getBalance().doubleValue()).subtract(BigDecimal.valueOf(data.getUsebalance().doubleValue())).toPlainString() + "元";
        }

        Spannable WordtoSpan = new SpannableString(value);
        // Both branches end the text in a single unit character, so every character except the
        // last gets textSize_18 and the unit gets textSize_12.
        WordtoSpan.setSpan(new AbsoluteSizeSpan(ResourceUtils.getPixelSize(R.dimen.textSize_18)), 0, value.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(ResourceUtils.getPixelSize(R.dimen.textSize_12)), value.length() - 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) vHolder.getView(R.id.vipValue)).setText(WordtoSpan);

        vHolder.setText(R.id.vipName, data.getMealsName());
        String format = "yyyy.MM.dd";
        // An expiry of 0 means no end date; any other value is read as epoch milliseconds.
        if (data.getExpire()==0)
            vHolder.setText(R.id.vipDate, "截止日期：无限期");
        else {
            String date = "截止日期：" + DateUtil.formatDate(new Date(data.getExpire()), format);
            vHolder.setText(R.id.vipDate, date);
        }
        ((TextView) vHolder.getView(R.id.vipNumber)).setVisibility(View.GONE);
        // The pink background is set on every bind so that a recycled card which was greyed out
        // before is reset, and only status 0 switches it to grey.
        vHolder.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_pink));

        // Status 0 greys the card as unusable, 1 dims it to 0.6 alpha with a cancel label, and 2
        // shows it at full opacity as available.
        int status = orderService.getMealStatus(UIorderItem, data);
        switch (status) {
            case 0:
                // 不可用
                vHolder.getView(R.id.imglaout).setAlpha(1f);
                vHolder.getView(R.id.imglaout).setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.t3_kaquan_grey));
                vHolder.setText(R.id.vipStatus, "不可\n使用");
                ((TextView) vHolder.getView(R.id.vipStatus)).setAlpha(1f);
                ((TextView) vHolder.getView(R.id.vipStatus)).setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                break;
            case 1:
                // 取消
                vHolder.getView(R.id.imglaout).setAlpha(0.6f);
                vHolder.setText(R.id.vipStatus, "取消\n使用");
                ((TextView) vHolder.getView(R.id.vipStatus)).setAlpha(0.6f);
                ((TextView) vHolder.getView(R.id.vipStatus)).setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
                break;
            case 2:
                // 可用
                vHolder.getView(R.id.imglaout).setAlpha(1f);
                vHolder.setText(R.id.vipStatus, "点击\n使用");
                ((TextView) vHolder.getView(R.id.vipStatus)).setAlpha(1f);
                ((TextView) vHolder.getView(R.id.vipStatus)).setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
                break;
        }
    }
}
