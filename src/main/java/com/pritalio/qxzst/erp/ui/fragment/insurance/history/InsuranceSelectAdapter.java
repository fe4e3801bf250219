/*
 * Fills the company grid in the history filter drawer, writing each company name into its cell's
 * btn_content. It starts from an empty list until the fragment passes the fetched companies to
 * setNewData.
 */
package com.pritalio.qxzst.erp.ui.fragment.insurance.history;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.insurance.InsuranceCompanyResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;

import java.util.ArrayList;

public class InsuranceSelectAdapter extends BaseAdapter<InsuranceCompanyResult> {

    public InsuranceSelectAdapter() {
        super(R.layout.item_insurance_company_query, new ArrayList<InsuranceCompanyResult>());
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceCompanyResult item) {
        helper.setText(R.id.btn_content, item.getCompany());
    }
}
