/*
 * Lists a member's meal plans followed by their coupons as one flat ListView sequence, one group
 * row per entry. The constructor counts both lists once, and getCount and getItem map positions
 * against those counts, so the lists must not change size afterwards. getView fills a reused
 * holder according to the entry's class, and makes the row's more image post the shown entry to
 * the Handler given at construction.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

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
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rec.OwnerCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsResult;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.Date;

public class OwnerVipAdapter extends BaseAdapter {

    private Handler vipHandler;

    /**
     * The two counts stay 0 when the result or the matching list is null, so a null result gives
     * an empty list.
     */
    OwnerMealsAndCouponResult ownerMealsAndCouponResult;
    int coupon = 0;
    int meals = 0;

    public OwnerVipAdapter(Handler vipHandler, OwnerMealsAndCouponResult ownerMealsAndCouponResult) {
        super();
        this.vipHandler = vipHandler;
        this.ownerMealsAndCouponResult = ownerMealsAndCouponResult;
        if (ownerMealsAndCouponResult != null && ownerMealsAndCouponResult.getCouponResults() != null)
            coupon = ownerMealsAndCouponResult.getCouponResults().size();
        if (ownerMealsAndCouponResult != null && ownerMealsAndCouponResult.getMealsResults() != null)
            meals = ownerMealsAndCouponResult.getMealsResults().size();
    }

    @Override
    public int getCount() {
        return meals + coupon;
    }

    @Override
    public Object getItem(int position) {
        // Meals come first: with meals = 2 and coupon = 3, position 1 is meal 1 and position 3 is
        // coupon 1 (3 - 2).
        return position < meals ? ownerMealsAndCouponResult.getMealsResults().get(position) : ownerMealsAndCouponResult.getCouponResults().get(position - meals);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder vHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.rec_order_source_vip_item_group, null);
            vHolder = new GroupViewHolder(convertView);
            convertView.setTag(vHolder);
            // The select image is hidden only when a row is first inflated; recycled rows keep it
            // hidden because nothing here shows it again.
            vHolder.selectImg.setVisibility(View.GONE);
        } else {
            vHolder = (GroupViewHolder) convertView.getTag();
        }

        Object o = getItem(position);
        String time;
        // Any entry that is not a meal plan is cast to a coupon.
        if (o instanceof OwnerMealsResult) {
            OwnerMealsResult meals = (OwnerMealsResult) o;

            // Type 1 shows the name with no price, and type 2 shows the remaining balance. Any
            // other type sets neither, so a recycled row keeps the previous entry's name and
            // price.
            if (meals.getMealsType() == 1) {
                vHolder.itemName.setText("" + meals.getMealsName());
                vHolder.itemPrice.setText("");
            } else if (meals.getMealsType() == 2) {
                vHolder.itemPrice.setText("¥:" + meals.getBalance().doubleValue());
                vHolder.itemName.setText(meals.getMealsName());
            }
            // An expiry of 0 shows as unlimited; any other value is read as epoch milliseconds.
            if (meals.getExpire() == 0) {
                vHolder.startEndTime.setText("有效期：无限期");
            } else {
                vHolder.startEndTime.setText("有效期：" + DateUtil.formatDate(new Date(meals.getExpire())));
            }

        } else {
            OwnerCouponResult meals = (OwnerCouponResult) o;
            vHolder.itemName.setText(meals.getCouponName() + "-" + meals.getCount() + "张");
            vHolder.itemPrice.setText("¥" + meals.getMoney().doubleValue());
            // Coupons show the range from effect time to expiry, where an expiry of 0 shows as
            // unlimited.
            time = ((meals.getExpireTime() == 0) ? "无限期" : DateUtil.formatDate(new Date(meals.getExpireTime())));
            String timesStr = DateUtil.formatDate(new Date(meals.getEffectTime())) + "—" + time;
            vHolder.startEndTime.setText(timesStr);

        }

        // A new listener is set on every bind so that a recycled row posts the entry it shows now,
        // not the one it showed before.
        vHolder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //向Handler发送消息
                Message message = Message.obtain();
                message.what = R.id.img_check;
                message.obj = o;
                vipHandler.sendMessage(message);
            }
        });
        return convertView;
    }


    class GroupViewHolder {
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.selectImg)
        ImageView selectImg;
        @BindView(R.id.itemPrice)
        TextView itemPrice;
        @BindView(R.id.startEndTime)
        TextView startEndTime;
        @BindView(R.id.img_check)
        ImageView moreImg;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
