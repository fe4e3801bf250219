/*
 * Pairs two insurance records, form1 and form2, each a CarInsuranceResult held by reference;
 * either may be null, and the class sets no rule for which record goes in which slot.
 */
package com.pritalio.qxzst.model.rec;

public class InsuranceResult {
    private CarInsuranceResult form1;
    private CarInsuranceResult form2;

    public CarInsuranceResult getForm1() {
        return form1;
    }

    public CarInsuranceResult getForm2() {
        return form2;
    }

    public void setForm1(CarInsuranceResult form1) {
        this.form1 = form1;
    }

    public void setForm2(CarInsuranceResult form2) {
        this.form2 = form2;
    }
}
