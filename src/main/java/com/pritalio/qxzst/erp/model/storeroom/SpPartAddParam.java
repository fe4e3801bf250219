/*
 * Holds the input for adding a part as plain fields with getters and setters: base part data, a
 * free-text fitment string beside a structured list of car fitments, and one nested shop-specific
 * record, none of them validated or linked here.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import java.math.BigDecimal;
import java.util.List;

/**
 * Input for adding a part, with its car fitments and the shop-specific part data.
 */
public class SpPartAddParam {
    // 配件名字
    private String name;

    // 配件编码
    private String code;

    // 配件类型编码
    private String partTypeCode;

    // 品牌
    private String partBrand;
    
    // 配件属性
    private Integer property;

    // 配件规格
    private String spec;

    // 配件图片
    private String pics;

    // 配件说明
    private String instr;

    // 采购价格
    private BigDecimal price;

    // 适用车型
    private String appModels;

    // 配件车型
    private List<SpPartCarParam> paramList;
    
    //车店对应的配件信息
    private SpShopPartParam shopPart;

  
    /**
     * appModels is free text, while getParamList holds the structured fitments; nothing here keeps
     * the two in step.
     */
    public String getAppModels() {
        return appModels;
    }

    public String getCode() {
        return code;
    }

    public String getInstr() {
        return instr;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it may be
     * null.
     */
    public List<SpPartCarParam> getParamList() {
        return paramList;
    }

    public String getPartBrand() {
        return partBrand;
    }

    public String getPartTypeCode() {
        return partTypeCode;
    }

    public String getPics() {
        return pics;
    }

    /**
     * Price is a BigDecimal and may be null; compare with compareTo, since equals also weighs
     * scale, so 5.0 and 5.00 differ.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public Integer getProperty() {
        return property;
    }
    
    public SpShopPartParam getShopPart() {
        return shopPart;
    }

    public String getSpec() {
        return spec;
    }

    public void setAppModels(String appModels) {
        this.appModels = appModels;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInstr(String instr) {
        this.instr = instr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamList(List<SpPartCarParam> paramList) {
        this.paramList = paramList;
    }

    public void setPartBrand(String partBrand) {
        this.partBrand = partBrand;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }
    
    /**
     * Stores the reference as given and accepts null, so readers of getShopPart must check for
     * null.
     */
    public void setShopPart(SpShopPartParam shopPart) {
        this.shopPart = shopPart;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
