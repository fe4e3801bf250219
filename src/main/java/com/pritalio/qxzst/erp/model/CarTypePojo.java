/*
 * Describes one car type entry with a display name, an id and an optional price, plus brand,
 * serial and model names and ids. Entries can nest further entries of the same type through
 * children, forming a tree. PinyinComparator orders entries by their sortLetters value. The class
 * implements Serializable, so instances can be written with Java serialization.
 */
package com.pritalio.qxzst.erp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CarTypePojo implements Serializable {
    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String brandName;
    private String serialName;
    private BigDecimal price;
    private String modelName;
    private String name;
    private Integer id;
    /**
     * Child entries of the same type, giving a recursive tree. The field stays null until set, and
     * setChildren stores the caller's list without copying it.
     */
    private List<CarTypePojo> children;
    private Integer brandId;
    private Integer serialId;
    private Integer modelId;
    /**
     * Read by PinyinComparator, which treats null the same as "#", so such entries sort last.
     */
    private String sortLetters;

    public CarTypePojo() {
    }

    /**
     * Sets only name and id; every other field, including price and children, stays null.
     */
    public CarTypePojo(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    public CarTypePojo(String name, Integer id, BigDecimal price) {
        // Delegates to the two-argument constructor so name and id are set the same way, then adds
        // the price.
        this(name, id);
        this.price = price;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<CarTypePojo> getChildren() {
        return children;
    }

    public void setChildren(List<CarTypePojo> children) {
        this.children = children;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Integer getSerialId() {
        return serialId;
    }

    public void setSerialId(Integer serialId) {
        this.serialId = serialId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
