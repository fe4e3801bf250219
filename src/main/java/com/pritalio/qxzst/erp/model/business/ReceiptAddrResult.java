/*
 * Holds one receipt address record: the strings name, mobile, province, city, district and addr, a
 * receiptAddrId, invoice details, a freight amount and an isDefault value stored as an Integer.
 */
package com.pritalio.qxzst.erp.model.business;

import java.math.BigDecimal;

public class ReceiptAddrResult {
    private String province;
    private String city;
    private String name;
    private String mobile;
    private String addr;
    private Integer receiptAddrId;
    private String district;
    private String invoice;
    /**
     * An Integer code held beside the invoice string; nothing here ties the two together or checks
     * the code.
     */
    private Integer invoiceType;
    /**
     * BigDecimal keeps freight as an exact decimal. Compare values with compareTo, because equals
     * treats 5.0 and 5.00 as different.
     */
    private BigDecimal freight;
    /**
     * An Integer rather than a boolean, so null is possible. Compare it with equals, since == on
     * Integer compares references outside the small cached range.
     */
    private Integer isDefault;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Integer getReceiptAddrId() {
        return receiptAddrId;
    }

    public void setReceiptAddrId(Integer receiptAddrId) {
        this.receiptAddrId = receiptAddrId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
