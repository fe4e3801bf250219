/*
 * Wraps a single company name string for return to a caller; it reads as null until set.
 */
package com.pritalio.qxzst.erp.model.insurance;

public class InsuranceCompanyResult {
    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
