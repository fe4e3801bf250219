/*
 * Binds each work-order project row. A row shows its 1-based number and name, total and real
 * price, and tag icons worked out from the row's fields and the meal coupon result. It lists up to
 * three part lines, with a "more" label when there are more, and each of four click areas sends a
 * Message carrying the row to mHandler. When the guide preferences allow it, a delayed runnable
 * anchors a parts guide popup on the add-material area of the holder at position 0. It then starts
 * a countdown timer that dismisses the popup later. mGuidePartsDialog, mTimer and mCount are
 * shared by convert, the timer callback and the click handler.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.project.GuidePartsDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderManager;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class WorkOrderProjectAdapter extends BaseAdapter<SpOrderItemResult> {
    private WorkOrderMealCouponsResult mMealCouponsResults;

    public void setMealCouponsResults(WorkOrderMealCouponsResult mealCouponsResults) {
        this.mMealCouponsResults = mealCouponsResults;
        // A null argument is replaced by a new empty result, so after any call the field holds an
        // object that setProjectStausTag passes on to WorkOrderManager.getMealCouponsType.
        if (mMealCouponsResults == null)
            mMealCouponsResults = new WorkOrderMealCouponsResult();
    }

    private GuidePartsDialog mGuidePartsDialog;
    /**
     * 定时器
     */
    private Timer mTimer = null;
    /**
     * Ticks left before the guide popup is dismissed; initTimer resets it to 5 on each start.
     */
    private int mCount = 5;
    private Context mContext;

    public WorkOrderProjectAdapter(Context context) {
        super(R.layout.fragment_work_order_project_item, new ArrayList<SpOrderItemResult>());
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SpOrderItemResult data) {
        ViewGroup lyt_project_parts = holder.getView(R.id.lyt_project_parts);
        TextView txt_more = holder.getView(R.id.txt_more);
        // The numeric addition runs before string concatenation, so position 0 with name "Wash"
        // gives "1、Wash".
        holder.setText(R.id.txt_project, holder.getLayoutPosition() + 1 + "、" + data.getItemName());
        // The price's doubleValue is concatenated after the currency sign, so a value of 12 shows
        // as "￥12.0".
        holder.setText(R.id.txt_project_price, "￥" + data.getTotalPrice().doubleValue());
        holder.setText(R.id.txt_hour_cost, "￥" + data.getRealPrice().doubleValue());
        //项目状态标签
        setProjectStausTag(holder, data);
        //配件
        if (data.getItemDetails() != null && data.getItemDetails().size() > 0) {
            // Holders are recycled, so part views from a previously bound row must be removed
            // before new ones are added; otherwise they would pile up.
            lyt_project_parts.removeAllViews();
            // At most three part lines are inflated. For example, 5 details give 3 lines plus a
            // visible "more" label, and 2 details give 2 lines with "more" hidden.
            if (data.getItemDetails().size() > 3) {
                txt_more.setVisibility(View.VISIBLE);
                setItemDetails(3, data.getItemDetails(), lyt_project_parts);
            } else {
                txt_more.setVisibility(View.GONE);
                setItemDetails(data.getItemDetails().size(), data.getItemDetails(), lyt_project_parts);
            }
        } else {
            // A row with a null or empty detail list still clears old part views and hides "more",
            // for the same recycling reason.
            lyt_project_parts.removeAllViews();
            txt_more.setVisibility(View.GONE);
        }
        //设置监听
        setListener(holder, data);

        // This check runs on every bind of every row. Only the runnable decides whether the popup
        // actually appears.
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowOrderParts")) {
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position is read when the runnable fires, about 1000 ms later, so only a
                    // holder sitting at adapter position 0 at that moment shows the guide. Any
                    // earlier popup is dismissed first, so the field references a single popup.
                    if (holder.getAdapterPosition() == 0) {
                        if (mGuidePartsDialog != null) {
                            mGuidePartsDialog.getCustomPopupWindow().dismiss();
                        }
                        mGuidePartsDialog = new GuidePartsDialog();
                        mGuidePartsDialog.showPopupWindow(holder.getView(R.id.lyt_add_material));
                        initTimer();
                    }
                }
            }, 1000);

        }
    }

    /**
     * 添加配件信息
     *
     * @param count               显示前几位数
     * @param detailResults
     * @param lyt_project_parts
     */
    @SuppressLint("SetTextI18n")
    private void setItemDetails(int count, List<SpOrderItemDetailResult> detailResults, ViewGroup lyt_project_parts) {
        // count must not exceed detailResults.size(); convert passes either 3 when there are more
        // than 3 items, or the list size.
        for (int i = 0; i < count; i++) {
            SpOrderItemDetailResult dr = detailResults.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_work_order_project_item_parts, null);
            TextView txt_part_name = (TextView) view.findViewById(R.id.txt_part_name);
            TextView txt_part_num = (TextView) view.findViewById(R.id.txt_part_num);
            TextView txt_partPrice = (TextView) view.findViewById(R.id.txt_partPrice);
            // Builds text such as "Filter-BrandX" from the part name and brand; the next lines add
            // the amount as "*2" and the real price with "￥".
            txt_part_name.setText(dr.getPartName() + "-" + dr.getPartBrand());
            txt_part_num.setText("*" + dr.getAmount());
            txt_partPrice.setText("￥" + dr.getRealPrice().doubleValue());
            lyt_project_parts.addView(view);
        }
    }

    private void setListener(final BaseViewHolder holder, final SpOrderItemResult data) {
        // Each area gets its own listener holding the same row; ViewOnClick tells them apart by
        // the clicked view's id.
        holder.getView(R.id.lyt_project_detail).setOnClickListener(new ViewOnClick(data));
        holder.getView(R.id.lyt_modify_price).setOnClickListener(new ViewOnClick(data));
        holder.getView(R.id.lyt_add_material).setOnClickListener(new ViewOnClick(data));
        holder.getView(R.id.lyt_delete).setOnClickListener(new ViewOnClick(data));
    }

    /**
     * 项目状态标签显示
     *
     * @param holder
     * @param data
     */
    private void setProjectStausTag(BaseViewHolder holder, SpOrderItemResult data) {
        ImageView img_offer_tag = holder.getView(R.id.img_offer_tag);
        ImageView img_tag_insurance = holder.getView(R.id.img_tag_insurance);
        ImageView img_tag_quan = holder.getView(R.id.img_tag_quan);
        ImageView img_tag_ci = holder.getView(R.id.img_tag_ci);
        ImageView img_tag_vip = holder.getView(R.id.img_tag_vip);
        ImageView img_tag_outRework = holder.getView(R.id.img_tag_outRework);
        // Any status above zero shows the offer tag; zero or negative hides it.
        if (data.getStatus() > 0) {
            img_offer_tag.setVisibility(View.VISIBLE);
        } else {
            img_offer_tag.setVisibility(View.GONE);
        }
        List<String> mealTypes = WorkOrderManager.getMealCouponsType(data, mMealCouponsResults);
        // Meal type "1" controls the ci icon and "3" the quan icon. When isPackage or isVoucher is
        // 0 or 1, it picks between the two drawables of that icon. For null or any other value the
        // icon is shown without changing its image.
        if (mealTypes.contains("1")) {
            img_tag_ci.setVisibility(View.VISIBLE);
            if (data.getIsPackage() != null)
                if (data.getIsPackage() == 0) {
                    ViewUtil.showImg(img_tag_ci, R.drawable.t4_huiyuan_tag_ci2);
                } else if (data.getIsPackage() == 1) {
                    ViewUtil.showImg(img_tag_ci, R.drawable.t4_huiyuan_tag_ci);
                }
        } else {
            img_tag_ci.setVisibility(View.GONE);
        }
        if (mealTypes.contains("3")) {
            img_tag_quan.setVisibility(View.VISIBLE);
            if (data.getIsVoucher() != null)
                if (data.getIsVoucher() == 0) {
                    ViewUtil.showImg(img_tag_quan, R.drawable.t4_huiyuan_tag_quan2);
                } else if (data.getIsVoucher() == 1) {
                    ViewUtil.showImg(img_tag_quan, R.drawable.t4_huiyuan_tag_quan);
                }
        } else {
            img_tag_quan.setVisibility(View.GONE);
        }
        // For insurance and VIP price, 0 hides the icon and 1 shows it. A null or any other value
        // leaves the icon's visibility as it already was; the out-rework check below also leaves
        // it unchanged on null.
        if (data.getHasInsurance() == null) {
        } else if (data.getHasInsurance() == 0) {
            img_tag_insurance.setVisibility(View.GONE);
        } else if (data.getHasInsurance() == 1) {
            img_tag_insurance.setVisibility(View.VISIBLE);
        }
        if (data.getIsVipPrice() == null) {
        } else if (data.getIsVipPrice() == 0) {
            img_tag_vip.setVisibility(View.GONE);
        } else if (data.getIsVipPrice() == 1) {
            img_tag_vip.setVisibility(View.VISIBLE);
        }
        //外返工标签显示    大于0的时候，显示图标；否则不显示图标
        if (data.getOutRework() == null) {
        } else if (data.getOutRework() > 0) {
            img_tag_outRework.setVisibility(View.VISIBLE);
        } else {
            img_tag_outRework.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化定时器
     */
    private void initTimer() {
        // Cancelling any running timer and resetting mCount makes a new popup restart the
        // countdown instead of running two at once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mCount = 5;
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
            @Override
            public void onTimer() {
                // Each timer tick posts its work through UIUtils.post, so mCount and mTimer are
                // changed inside the posted runnable and not directly in the timer callback.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        mCount--;
                        // With mCount starting at 5, the sixth tick takes it to -1. With ticks at
                        // about 0, 1, 2, 3, 4 and 5 seconds, the popup closes about 5 seconds
                        // after the timer starts. The mTimer check stops a tick posted after
                        // cancellation from dismissing again.
                        if (mCount < 0 && mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                            // The context is cast to Activity here, so this path needs an Activity
                            // context. Dismissal is skipped once that Activity is finishing.
                            if (mContext != null && !((Activity) mContext).isFinishing() && mGuidePartsDialog != null) {
                                mGuidePartsDialog.getCustomPopupWindow().dismiss();
                            }
                        }
                    }
                });
            }
        });
        // The first tick comes after 1 ms, and later ticks come every 1000 ms.
        mTimer.schedule(task, 1, 1000);
    }

    /**
     * Turns a click on one of the four row areas into a Message whose what is the clicked view's
     * id and whose obj is the bound row.
     */
    class ViewOnClick implements View.OnClickListener {
        private SpOrderItemResult data;

        public ViewOnClick(SpOrderItemResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            Message message = Message.obtain();
            // Each of the four ids registered in setListener maps to itself as the message code.
            switch (v.getId()) {
                case R.id.lyt_add_material:
                    message.what = R.id.lyt_add_material;
                    // Tapping the add-material area also closes the guide popup anchored on it.
                    if (mGuidePartsDialog != null) {
                        mGuidePartsDialog.getCustomPopupWindow().dismiss();
                    }
                    break;
                case R.id.lyt_modify_price:
                    message.what = R.id.lyt_modify_price;
                    break;
                case R.id.lyt_delete:
                    message.what = R.id.lyt_delete;
                    break;
                case R.id.lyt_project_detail:
                    message.what = R.id.lyt_project_detail;
                    break;
            }
            message.obj = data;
            // With no handler set, the click is not delivered.
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }
    }

}
