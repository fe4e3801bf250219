/*
 * Extends ExpertBasic with an expert's profile details: a memo, a workType, two int indices
 * (technicalInx, serviceInx) and three image strings held separately (industryProveImg,
 * workProveImg, prizeImg).
 */
package com.pritalio.qxzst.erp.model.workshop;

public class Expert extends ExpertBasic {
    private String expMemo;
    private String workType;
    /**
     * Both indices are primitive ints, so they read 0 when never set and cannot show a missing
     * value the way a null would.
     */
    private int technicalInx;
    private int serviceInx;
    /**
     * Held as a plain string; nothing here splits or checks it.
     */
    private String industryProveImg;
    //工作经历
    private String workProveImg;
    //荣誉证书
    private String prizeImg;

    public String getExpMemo() {
        return expMemo;
    }

    public void setExpMemo(String expMemo) {
        this.expMemo = expMemo;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public int getTechnicalInx() {
        return technicalInx;
    }

    public void setTechnicalInx(int technicalInx) {
        this.technicalInx = technicalInx;
    }

    public int getServiceInx() {
        return serviceInx;
    }

    public void setServiceInx(int serviceInx) {
        this.serviceInx = serviceInx;
    }

    public String getIndustryProveImg() {
        return industryProveImg;
    }

    public void setIndustryProveImg(String industryProveImg) {
        this.industryProveImg = industryProveImg;
    }

    public String getWorkProveImg() {
        return workProveImg;
    }

    public void setWorkProveImg(String workProveImg) {
        this.workProveImg = workProveImg;
    }

    public String getPrizeImg() {
        return prizeImg;
    }

    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }
}
