/*
 * Shows one row per employee with salary, total performance, fine and reward. The fine and the
 * reward each appear as a row text and again as a swipe-menu text. All four of these taps go
 * through ViewClick. ViewClick checks the user's performance-edit permission and then either shows
 * a toast or posts a Message to the inherited mHandler. That message has the tapped view's id as
 * what and the row's entity as obj.
 */
package com.pritalio.qxzst.erp.ui.adapter.manage.perf;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.manage.perf.SpEmpSalaryDetailEntity;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 描述: T3绩效-绩效分析-员工工资及绩效的-适配器
 */

public class T3PerfManagerAdapter extends BaseAdapter<SpEmpSalaryDetailEntity> {

    public T3PerfManagerAdapter() {
        super(R.layout.t3_perf_manager_swipe_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, SpEmpSalaryDetailEntity data) {
        holder.setText(R.id.txt_Name, data.getEmpName());//姓名
        // A null amount shows "0". Other amounts go through doubleValue, so 3000.00 shows as
        // "3000.0".
        holder.setText(R.id.txt_base_pay, (data.getTotalSalary() == null ? (BigDecimal.ZERO + "") : (data.getTotalSalary().doubleValue() + "")));//基本工资
        holder.setText(R.id.txt_perfTotal, (data.getTotalPerf() == null ? (BigDecimal.ZERO + "") : (data.getTotalPerf().doubleValue() + "")));//绩效总额

        TextView txt_cut_payment = holder.getView(R.id.txt_cut_payment);//扣款
        TextView txt_award = holder.getView(R.id.txt_award);//奖励

        TextView txt_cut_payment_swipe = holder.getView(R.id.txt_cut_payment_swipe);//扣款(菜单)
        TextView txt_award_swipe = holder.getView(R.id.txt_award_swipe);//奖励(菜单)

        txt_cut_payment.setText((data.getFine() == null ? (BigDecimal.ZERO + "") : (data.getFine().doubleValue() + "")));
        txt_award.setText((data.getReward() == null ? (BigDecimal.ZERO + "") : (data.getReward().doubleValue() + "")));

        // A new ViewClick on every bind ties the listener to the current item even when the row
        // view is recycled.
        txt_cut_payment.setOnClickListener(new ViewClick(data));
        txt_award.setOnClickListener(new ViewClick(data));

        txt_award_swipe.setOnClickListener(new ViewClick(data));
        txt_cut_payment_swipe.setOnClickListener(new ViewClick(data));
    }

    /**
     * One listener class serves all four views and tells them apart only by view id at click time.
     */
    private class ViewClick implements View.OnClickListener {
        private SpEmpSalaryDetailEntity item;

        public ViewClick(SpEmpSalaryDetailEntity item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // The permission is checked at click time rather than bind time, so a tap without the
            // right still gets a toast.
            if (!UserSingle.getInstance().perfModifyAble()) {
                ToastUtil.showLong("你没有修改绩效的权限");
            } else {
                Message msg = Message.obtain();
                // Each case copies the id unchanged, so what equals the tapped view's id. Only
                // these four views get this listener, so what never keeps the pooled message's
                // default.
                switch (view.getId()) {
                    case R.id.txt_cut_payment://扣款
                        msg.what = R.id.txt_cut_payment;
                        break;
                    case R.id.txt_award: //奖励
                        msg.what = R.id.txt_award;
                        break;
                    case R.id.txt_award_swipe://奖励(菜单)
                        msg.what = R.id.txt_award_swipe;
                        break;
                    case R.id.txt_cut_payment_swipe://扣款(菜单)
                        msg.what = R.id.txt_cut_payment_swipe;
                        break;
                }
                msg.obj = item;
                mHandler.sendMessage(msg);
            }
        }
    }
}
