/*
 * Holds customer counts at the start and end of a period, both for all customers and for VIP
 * customers. Each getter returns 0 in place of null, so a change such as ending minus beginning
 * can be computed directly; with 120 at the end and a null start it reads as 120 minus 0.
 */
package com.pritalio.qxzst.erp.model.business.summary;

public class CustomerStatisticsResult {
    private Integer beginningCustNums;//期初客户数
    private Integer endingCustNums;//期末客户数
    private Integer beginningVipNums;//期初VIP数
    private Integer endingVipNums;//期末VIP数

    public Integer getBeginningCustNums() {
        return beginningCustNums == null ? 0 : beginningCustNums;
    }

    public void setBeginningCustNums(Integer beginningCustNums) {
        this.beginningCustNums = beginningCustNums;
    }

    public Integer getEndingCustNums() {
        return endingCustNums == null ? 0 : endingCustNums;
    }

    public void setEndingCustNums(Integer endingCustNums) {
        this.endingCustNums = endingCustNums;
    }

    public Integer getBeginningVipNums() {
        return beginningVipNums == null ? 0 : beginningVipNums;
    }

    public void setBeginningVipNums(Integer beginningVipNums) {
        this.beginningVipNums = beginningVipNums;
    }

    public Integer getEndingVipNums() {
        return endingVipNums == null ? 0 : endingVipNums;
    }

    public void setEndingVipNums(Integer endingVipNums) {
        this.endingVipNums = endingVipNums;
    }
}
