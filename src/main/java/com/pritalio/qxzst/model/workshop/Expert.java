/*
 * Adds profile details to the fields inherited from ExpertBasic: an expMemo text, the three
 * Img-suffixed strings for industryProve, prize and workProve, two int indexes and a workType
 * text.
 */
package com.pritalio.qxzst.model.workshop;

public class Expert extends ExpertBasic {
    private String expMemo;
    /**
     * Each Img-suffixed field is a plain String stored as given; nothing here splits or checks it.
     */
    private String industryProveImg;
    private String prizeImg;
    /**
     * serviceInx and technicalInx are primitive ints, so an expert built without them reads 0 for
     * each rather than null, and no range is enforced on what the setters store.
     */
    private int serviceInx;
    private int technicalInx;
    private String workProveImg;
    private String workType;

    public String getExpMemo() {
        return this.expMemo;
    }

    public String getIndustryProveImg() {
        return this.industryProveImg;
    }

    public String getPrizeImg() {
        return this.prizeImg;
    }

    public int getServiceInx() {
        return this.serviceInx;
    }

    public int getTechnicalInx() {
        return this.technicalInx;
    }

    public String getWorkProveImg() {
        return this.workProveImg;
    }

    public String getWorkType() {
        return this.workType;
    }

    public void setExpMemo(String expMemo) {
        this.expMemo = expMemo;
    }

    public void setIndustryProveImg(String industryProveImg) {
        this.industryProveImg = industryProveImg;
    }

    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }

    public void setServiceInx(int serviceInx) {
        this.serviceInx = serviceInx;
    }

    public void setTechnicalInx(int technicalInx) {
        this.technicalInx = technicalInx;
    }

    public void setWorkProveImg(String workProveImg) {
        this.workProveImg = workProveImg;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
