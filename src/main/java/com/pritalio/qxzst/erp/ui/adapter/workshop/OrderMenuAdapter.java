/*
 * Draws each step of an order's flow as a node with a name tag, car image, circle, connecting line
 * and ripple. Each node's style comes from comparing its status with curStatus. The node equal to
 * curStatus gets a white oval tag, orange text, the car image and a running ripple. Earlier nodes
 * get a filled white circle and a solid line, and later nodes get a ring and a translucent line.
 * The caller must call setCurStatus before binding; changing it does not redraw rows by itself.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.OrderFlowStatusResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.view.RippleLayout;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class OrderMenuAdapter extends BaseAdapter<OrderFlowStatusResult> {

    /**
     * Status of the order being shown. It stays 0 until setCurStatus is called, and nodes are
     * compared against it by value.
     */
    private int curStatus;

    public void setCurStatus(int curStatus) {
        this.curStatus = curStatus;
    }

    public OrderMenuAdapter() {
        super(R.layout.fragment_order_menu_item, new ArrayList<OrderFlowStatusResult>());
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderFlowStatusResult data) {
        AppCompatTextView txt_status_tag = holder.getView(R.id.txt_status_tag);
        RippleLayout rippleLayout = holder.getView(R.id.rippleLayout);
        AppCompatImageView img_circle = holder.getView(R.id.img_circle);
        AppCompatImageView img_car = holder.getView(R.id.img_car);
        View view_line = holder.getView(R.id.view_line);

        ViewUtil.showImg(img_car, data.getDrawable());
        // The last node hides its connecting line, so the chain ends at the final step.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        txt_status_tag.setText(data.getName());
        doOrderStatus(data, txt_status_tag, rippleLayout, img_circle, img_car, view_line);
    }

    private void doOrderStatus(OrderFlowStatusResult data, AppCompatTextView txt_status_tag, RippleLayout rippleLayout,
                               AppCompatImageView img_circle, AppCompatImageView img_car, View view_line) {
        // Exactly one of these three branches applies to each node, depending on whether its
        // status equals, is below or is above curStatus.
        if (curStatus == data.getStatus()) { // 当前状态
            txt_status_tag.setBackgroundResource(R.drawable.shape_oval_bg_white);
            txt_status_tag.setTextColor(ResourceUtils.getColor(R.color.t4_orange_font));
            img_car.setVisibility(View.VISIBLE);
            img_circle.setVisibility(View.GONE);
            rippleLayout.setVisibility(View.VISIBLE);
            startRipple(rippleLayout);
        } else if (data.getStatus() < curStatus) { // 已经过了的状态
            txt_status_tag.setBackground(null);
            txt_status_tag.setTextColor(ResourceUtils.getColor(R.color.white));
            rippleLayout.setVisibility(View.GONE);
            img_circle.setVisibility(View.VISIBLE);
            img_car.setVisibility(View.GONE);
            view_line.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            ViewUtil.showImg(img_circle, R.drawable.shape_circle_white);
            view_line.setBackgroundColor(ResourceUtils.getColor(R.color.white));

            // 查看工单非第一步
            if (curStatus <= 6 && (data.getStatus() == -1 || data.getStatus() == 0)) {
                rippleLayout.setVisibility(View.VISIBLE);
                startRipple(rippleLayout);
            }

            // When curStatus is 2, 3 or 4, past steps 2 and 4 also ripple. With curStatus 4, step
            // 2 ripples; step 4 is the current node and was handled in the first branch.
            if (curStatus < 5 && curStatus > 1 && (data.getStatus() == 2 || data.getStatus() == 4)) {
                rippleLayout.setVisibility(View.VISIBLE);
                startRipple(rippleLayout);
            }

        } else if (data.getStatus() > curStatus) { // 还未到达的状态
            txt_status_tag.setBackground(null);
            txt_status_tag.setTextColor(ResourceUtils.getColor(R.color.white));
            rippleLayout.setVisibility(View.GONE);
            view_line.setBackgroundColor(ResourceUtils.getColor(R.color.t3_white_trans40));
            ViewUtil.showImg(img_circle, R.drawable.shape_circle_white_ring);
            img_car.setVisibility(View.GONE);
            img_circle.setVisibility(View.VISIBLE);
        }

        // 当前状态为-1时,状态0的节点显示波纹
        if (curStatus == -1 && data.getStatus() == 0) {
            txt_status_tag.setBackground(null);
            txt_status_tag.setTextColor(ResourceUtils.getColor(R.color.white));
            rippleLayout.setVisibility(View.VISIBLE);
            img_circle.setVisibility(View.GONE);
            startRipple(rippleLayout);
        }
    }

    /**
     * Thin wrapper so every ripple start in this adapter goes through one place.
     */
    private void startRipple(RippleLayout rippleLayout) {
        rippleLayout.startRippleAnimation();
    }

    private void stopRipple(RippleLayout rippleLayout) {
        rippleLayout.stopRippleAnimation();
    }
}
