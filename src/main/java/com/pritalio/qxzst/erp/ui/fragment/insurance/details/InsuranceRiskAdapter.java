/*
 * Renders each coverage row into item_car_insurance_details, showing the risk name and an amount
 * chosen by the notDeductible flag. A flag of 0 shows the insured amount and a flag of 1 shows
 * ncfPremium marked 不计免赔 (no deductible). A zero or negative amount falls back to the word 投保
 * (insured).
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.details;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class InsuranceRiskAdapter extends BaseAdapter<InsuranceRiskResult> {

    public InsuranceRiskAdapter() {
        // Starts with an empty list; the fragment supplies the rows later through setNewData.
        super(R.layout.item_car_insurance_details, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceRiskResult item) {
        helper.setText(R.id.txt_insurance_risk, item.getRiskName());
        // When notDeductible is null, or any value other than 0 or 1, the amount text is left
        // empty.
        helper.setText(R.id.txt_insurance_money, "");
        if (item.getNotDeductible() != null) {
            if (item.getNotDeductible() == 0) {
                // The text comes from doubleValue, so an insured amount of 50000 is shown as
                // 50000.0.
                if (item.getInsuredAmount().doubleValue() > 0.0) {
                    helper.setText(R.id.txt_insurance_money, String.valueOf(item.getInsuredAmount().doubleValue()));
                } else {
                    helper.setText(R.id.txt_insurance_money, "投保");
                }
            } else if (item.getNotDeductible() == 1) {
                if (item.getNcfPremium().doubleValue() > 0.0) {
                    helper.setText(R.id.txt_insurance_money, String.valueOf(item.getNcfPremium().doubleValue()) + "(不计免赔)");
                } else {
                    helper.setText(R.id.txt_insurance_money, "投保(不计免赔)");
                }
            }
        }

    }
}
