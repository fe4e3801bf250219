/*
 * Carries one grouped reminder response: three lists of RemindTodayResult (baoXianTiXing,
 * otherTiXing, xiangMuTiXing), a list of RemindCarTrafficChargeResult in cheWuDaiBan, the string
 * cheWuDealUrl and totalCount. It holds no logic, and each getter hands back the exact reference
 * its setter stored.
 */
package com.pritalio.qxzst.erp.model.remind;

import java.util.List;

public class RemindCarResult {
    private List<RemindTodayResult> baoXianTiXing;
    private List<RemindCarTrafficChargeResult> cheWuDaiBan;
    private String cheWuDealUrl;
    private List<RemindTodayResult> otherTiXing;
    private List<RemindTodayResult> xiangMuTiXing;
    /**
     * Set on its own; nothing here sums the list sizes, so it stays 0 until setTotalCount runs and
     * need not match the entries held.
     */
    private long totalCount;

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public String getCheWuDealUrl() {
        return cheWuDealUrl;
    }

    public void setCheWuDealUrl(String cheWuDealUrl) {
        this.cheWuDealUrl = cheWuDealUrl;
    }

    /**
     * Like every list getter here, returns null rather than an empty list if the setter was never
     * called.
     */
    public List<RemindCarTrafficChargeResult> getCheWuDaiBan() {
        return cheWuDaiBan;
    }

    public void setCheWuDaiBan(List<RemindCarTrafficChargeResult> cheWuDaiBan) {
        this.cheWuDaiBan = cheWuDaiBan;
    }

    public List<RemindTodayResult> getXiangMuTiXing() {
        return xiangMuTiXing;
    }

    public void setXiangMuTiXing(List<RemindTodayResult> xiangMuTiXing) {
        this.xiangMuTiXing = xiangMuTiXing;
    }

    public List<RemindTodayResult> getBaoXianTiXing() {
        return baoXianTiXing;
    }

    public void setBaoXianTiXing(List<RemindTodayResult> baoXianTiXing) {
        this.baoXianTiXing = baoXianTiXing;
    }

    public List<RemindTodayResult> getOtherTiXing() {
        return otherTiXing;
    }

    public void setOtherTiXing(List<RemindTodayResult> otherTiXing) {
        this.otherTiXing = otherTiXing;
    }
}
