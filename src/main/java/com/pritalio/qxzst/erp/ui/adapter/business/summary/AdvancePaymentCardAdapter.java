/*
 * Binds prepaid-card rows from AdvanceCardResult, with cardType choosing which amount fills the
 * balance column. The owning screen sets cardType through setCardType. convert reads it on each
 * bind, so a change only reaches rows bound afterwards.
 */
package com.pritalio.qxzst.erp.ui.adapter.business.summary;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.AdvanceCardResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.ArrayList;

/**
 * 经营汇总-预收账款卡列表Adapter
 */
public class AdvancePaymentCardAdapter extends BaseAdapter<AdvanceCardResult> {

    /**
     * Defaults to 2, so the remaining balance is shown until setCardType is called.
     */
    private int cardType = 2;//1交易总额；2剩余金额

    public AdvancePaymentCardAdapter() {
        super(R.layout.fragment_advance_payment_card_item, new ArrayList());
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdvanceCardResult result) {
        holder.setText(R.id.txt_card_name, result.getMealsName());

        if (cardType == 1) {
            holder.setText(R.id.txt_card_balance, MathUtil.formatDouble(result.getOccurMoney().doubleValue()));
        } else if (cardType == 2) {
            holder.setText(R.id.txt_card_balance, MathUtil.formatDouble(result.getMealBalance().doubleValue()));
        }

        holder.setText(R.id.txt_customer_phone, result.getOwnerName() + "  " + result.getMobile());
        // Appending an empty string turns the amount into text for setText.
        holder.setText(R.id.txt_card_amount, result.getAmount() + "");
        if (result.getOperateTime() != 0) {
            holder.setText(R.id.txt_date, DateUtil.getDateTime(result.getOperateTime(), "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.txt_date, "--");
        }
    }
}
