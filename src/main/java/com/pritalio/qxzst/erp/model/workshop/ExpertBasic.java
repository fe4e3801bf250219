/*
 * Bean describing an expert for display: a String id, name, job, work address, head image URL,
 * airtime and commendInx, plus a BigDecimal price. All values are carried as given through getters
 * and setters. Only price is numeric; the rest, even the id, are strings and are not parsed here.
 */
package com.pritalio.qxzst.erp.model.workshop;

import java.math.BigDecimal;

public class ExpertBasic {
    /**
     * BigDecimal so the money value keeps exact decimals; null until set.
     */
    private BigDecimal price;
    private String airtime;
    private String id;
    private String name;
    private String headurl;
    private String job;
    private String workAddr;
    private String commendInx;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getAirtime() {
        return airtime;
    }

    public void setAirtime(String airtime) {
        this.airtime = airtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWorkAddr() {
        return workAddr;
    }

    public void setWorkAddr(String workAddr) {
        this.workAddr = workAddr;
    }

    public String getCommendInx() {
        return commendInx;
    }

    public void setCommendInx(String commendInx) {
        this.commendInx = commendInx;
    }
}
