/*
 * Wraps a list of parts for putting into stock, each with its part, warehouse and shelf details.
 * ResultsBean implements Parcelable so it can be passed between Android components. writeToParcel
 * writes all fourteen fields in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR is what the platform calls to rebuild one bean or an array. Three getters
 * substitute zero for null, but the parcel path copies the raw fields, so a null stays null after
 * a round trip.
 */
package com.pritalio.qxzst.erp.model.storeroom;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;
import java.util.List;

public class MaterialPutPartsResult {
    /**
     * The outer class does not implement Parcelable; only the ResultsBean elements can be written
     * to a Parcel.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /** A part the server has not priced or counted yet reads as 0 (no property, amount or price). */
    public static class ResultsBean implements Parcelable {
        private Long spPartId;
        private String partName;
        private String partBrand;
        private String code;
        private String spec;
        private String appModels;
        private Integer property;
        private Double partAmount;
        private BigDecimal partPrice;
        private Integer warehouseId;
        private String warehouseName;
        private String warehouseLebal;
        private String shelfNo;
        private Integer shelfLayer;

        public Long getSpPartId() {
            return spPartId;
        }

        public void setSpPartId(Long spPartId) {
            this.spPartId = spPartId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartBrand() {
            return partBrand;
        }

        public void setPartBrand(String partBrand) {
            this.partBrand = partBrand;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getAppModels() {
            return appModels;
        }

        public void setAppModels(String appModels) {
            this.appModels = appModels;
        }

        /**
         * Returns 0 for null, so callers cannot tell a missing property from an explicit 0. The
         * setter still accepts and stores null.
         */
        public Integer getProperty() {
            return property == null ? 0 : property;
        }

        public void setProperty(Integer property) {
            this.property = property;
        }

        /**
         * Returns 0d for null: a bean parsed without partAmount reads 0.0, so multiplying it by
         * getPartPrice does not throw NullPointerException.
         */
        public Double getPartAmount() {
            return partAmount == null ? 0d : partAmount;
        }

        public void setPartAmount(Double partAmount) {
            this.partAmount = partAmount;
        }

        /**
         * Returns BigDecimal.ZERO for null, so getPartPrice().multiply(...) does not throw on a
         * missing price. The field itself still holds null.
         */
        public BigDecimal getPartPrice() {
            return partPrice == null ? BigDecimal.ZERO : partPrice;
        }

        public void setPartPrice(BigDecimal partPrice) {
            this.partPrice = partPrice;
        }

        public Integer getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(Integer warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getWarehouseLebal() {
            return warehouseLebal;
        }

        public void setWarehouseLebal(String warehouseLebal) {
            this.warehouseLebal = warehouseLebal;
        }

        public String getShelfNo() {
            return shelfNo;
        }

        public void setShelfNo(String shelfNo) {
            this.shelfNo = shelfNo;
        }

        public Integer getShelfLayer() {
            return shelfLayer;
        }

        public void setShelfLayer(Integer shelfLayer) {
            this.shelfLayer = shelfLayer;
        }

        /**
         * The no-arg constructor is needed alongside the Parcel one so a bean can be created empty
         * and filled through setters.
         */
        public ResultsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one place but not the other shifts every later value, and a cast
         * then throws ClassCastException. partPrice comes back through Parcel's Serializable path,
         * since BigDecimal is Serializable.
         */
        protected ResultsBean(Parcel in) {
            spPartId = (Long) in.readValue(getClass().getClassLoader());
            partName = (String) in.readValue(getClass().getClassLoader());
            partBrand = (String) in.readValue(getClass().getClassLoader());
            code = (String) in.readValue(getClass().getClassLoader());
            spec = (String) in.readValue(getClass().getClassLoader());
            appModels = (String) in.readValue(getClass().getClassLoader());
            property = (Integer) in.readValue(getClass().getClassLoader());
            partAmount = (Double) in.readValue(getClass().getClassLoader());
            partPrice = (BigDecimal) in.readValue(getClass().getClassLoader());
            warehouseId = (Integer) in.readValue(getClass().getClassLoader());
            warehouseName = (String) in.readValue(getClass().getClassLoader());
            warehouseLebal = (String) in.readValue(getClass().getClassLoader());
            shelfNo = (String) in.readValue(getClass().getClassLoader());
            shelfLayer = (Integer) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each value with its type, which is why nulls and boxed types survive
            // the round trip; for example, a null shelfLayer is written as a null tag and read
            // back as null, not 0.
            dest.writeValue(spPartId);
            dest.writeValue(partName);
            dest.writeValue(partBrand);
            dest.writeValue(code);
            dest.writeValue(spec);
            dest.writeValue(appModels);
            dest.writeValue(property);
            dest.writeValue(partAmount);
            dest.writeValue(partPrice);
            dest.writeValue(warehouseId);
            dest.writeValue(warehouseName);
            dest.writeValue(warehouseLebal);
            dest.writeValue(shelfNo);
            dest.writeValue(shelfLayer);
        }

        @Override
        public int describeContents() {
            // Returning 0 reports that the contents hold no file descriptors.
            return 0;
        }

        /**
         * The platform finds this static field by the name CREATOR. createFromParcel delegates to
         * the Parcel constructor, and newArray makes an array of the given size with every slot
         * null.
         */
        public static final Creator<ResultsBean> CREATOR = new Creator<ResultsBean>() {
            @Override
            public ResultsBean createFromParcel(Parcel in) {
                return new ResultsBean(in);
            }

            @Override
            public ResultsBean[] newArray(int size) {
                return new ResultsBean[size];
            }
        };
    }
}
