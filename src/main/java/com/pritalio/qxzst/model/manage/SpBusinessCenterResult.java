/*
 * A summary of totals: one Long count, ten BigDecimal amounts and three Map<String,Object> fields
 * that hold grouped detail. Each getter returns its field as stored and each setter replaces it.
 * No sums are computed here, so any relation among the totals depends on whoever fills the object.
 */
package com.pritalio.qxzst.model.manage;

import java.math.BigDecimal;
import java.util.Map;

public class SpBusinessCenterResult {
    /**
     * Long rather than BigDecimal because it is a whole count; like every field here it reads null
     * until set.
     */
    private Long zongtaici;//总台次
    /**
     * BigDecimal amounts keep exact decimal values. Add them with add() and compare them with
     * compareTo, because equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal shifuhuizong; //实付汇总
    private BigDecimal yingshouhuizong; //应收汇总
    private BigDecimal yingfuhuizong;//应付汇总
    private BigDecimal shishouhuizong;//实收汇总
    private BigDecimal yingyeshouru;//营业收入
    private BigDecimal youhuijine;//优惠金额
    private BigDecimal chengben;//成本
    private BigDecimal zongyushoukuan;//总预收款
    private BigDecimal yingyewaishouru;//营业外收入
    private BigDecimal yingyewaizhichu;//营业外支出
    /**
     * The caller chooses the keys and the Object values in these maps. A reader must cast each
     * value and check for missing keys, which come back as null.
     */
    private Map<String,Object> shifuhuizong_detail;//参与子项数据
    private Map<String,Object> shishouhuizong_detail;//参与子项数据
    private Map<String,Object> yewuzhanbi;//业务占比


    public BigDecimal getChengben() {
        return chengben;
    }
    public BigDecimal getShifuhuizong() {
        return shifuhuizong;
    }
    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this object.
     */
    public Map<String, Object> getShifuhuizong_detail() {
        return shifuhuizong_detail;
    }
    public BigDecimal getShishouhuizong() {
        return shishouhuizong;
    }
    public Map<String, Object> getShishouhuizong_detail() {
        return shishouhuizong_detail;
    }
    public Map<String, Object> getYewuzhanbi() {
        return yewuzhanbi;
    }
    public BigDecimal getYingfuhuizong() {
        return yingfuhuizong;
    }
    public BigDecimal getYingshouhuizong() {
        return yingshouhuizong;
    }
    public BigDecimal getYingyeshouru() {
        return yingyeshouru;
    }
    public BigDecimal getYingyewaishouru() {
        return yingyewaishouru;
    }
    public BigDecimal getYingyewaizhichu() {
        return yingyewaizhichu;
    }
    public BigDecimal getYouhuijine() {
        return youhuijine;
    }
    public Long getZongtaici() {
        return zongtaici;
    }
    public BigDecimal getZongyushoukuan() {
        return zongyushoukuan;
    }
    public void setChengben(BigDecimal chengben) {
        this.chengben = chengben;
    }
    public void setShifuhuizong(BigDecimal shifuhuizong) {
        this.shifuhuizong = shifuhuizong;
    }
    /**
     * Stores the caller's map by reference, so later edits to that map show up here too.
     */
    public void setShifuhuizong_detail(Map<String, Object> shifuhuizong_detail) {
        this.shifuhuizong_detail = shifuhuizong_detail;
    }
    public void setShishouhuizong(BigDecimal shishouhuizong) {
        this.shishouhuizong = shishouhuizong;
    }
    public void setShishouhuizong_detail(Map<String, Object> shishouhuizong_detail) {
        this.shishouhuizong_detail = shishouhuizong_detail;
    }
    public void setYewuzhanbi(Map<String, Object> yewuzhanbi) {
        this.yewuzhanbi = yewuzhanbi;
    }
    public void setYingfuhuizong(BigDecimal yingfuhuizong) {
        this.yingfuhuizong = yingfuhuizong;
    }
    public void setYingshouhuizong(BigDecimal yingshouhuizong) {
        this.yingshouhuizong = yingshouhuizong;
    }
    public void setYingyeshouru(BigDecimal yingyeshouru) {
        this.yingyeshouru = yingyeshouru;
    }
    public void setYingyewaishouru(BigDecimal yingyewaishouru) {
        this.yingyewaishouru = yingyewaishouru;
    }
    public void setYingyewaizhichu(BigDecimal yingyewaizhichu) {
        this.yingyewaizhichu = yingyewaizhichu;
    }
    public void setYouhuijine(BigDecimal youhuijine) {
        this.youhuijine = youhuijine;
    }
    public void setZongtaici(Long zongtaici) {
        this.zongtaici = zongtaici;
    }
    public void setZongyushoukuan(BigDecimal zongyushoukuan) {
        this.zongyushoukuan = zongyushoukuan;
    }


}
