/*
 * Holds one point of a distribution: a latitude and longitude as Double with a count in nums. No
 * range check applies to either coordinate or to the count, so any values are stored as given.
 */
package com.pritalio.qxzst.erp.model.manage;

public class DistributionResult {
    private Double latitude;
    private Double longitude;
    private Integer nums;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }
}
