/*
 * Wraps two CarInsuranceResult forms, form1 and form2, and prints both through toString. Either
 * form may be null.
 */
package com.pritalio.qxzst.erp.model.rec;

public class InsuranceResult {

    private CarInsuranceResult form1;

    private CarInsuranceResult form2;

    public CarInsuranceResult getForm1() {
        return form1;
    }

    public void setForm1(CarInsuranceResult form1) {
        this.form1 = form1;
    }

    public CarInsuranceResult getForm2() {
        return form2;
    }

    public void setForm2(CarInsuranceResult form2) {
        this.form2 = form2;
    }

    /**
     * String concatenation calls String.valueOf on each form. A null form therefore prints as
     * "null" instead of throwing, and a set form prints using its own toString.
     */
    @Override
    public String toString() {
        return "InsuranceResult{" +
                "form1=" + form1 +
                ", form2=" + form2 +
                '}';
    }
}
