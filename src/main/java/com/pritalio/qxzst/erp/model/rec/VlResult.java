/*
 * Holds an address, an owner name and owner id, a vlNo, a VIN and an engine number, a check time
 * and a register date as Long values, and two picture strings, vlPic and vlPicBak. No constructor
 * fills anything, so every field starts null. The two times are boxed Longs, so an absent time is
 * null rather than zero, and callers must check before unboxing into a long.
 */
package com.pritalio.qxzst.erp.model.rec;

public class VlResult {
    private String addr;
    private String ownerName;
    private String vlNo;
    private String vin;
    private String engineNo;
    private Long checkTime;
    private Long registerDate;
    private String vlPic;
    private String vlPicBak;
    /**
     * The owner id is an Integer alongside ownerName, so the name is not the only link to an
     * owner.
     */
    private Integer ownerId;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getVlNo() {
        return vlNo;
    }

    public void setVlNo(String vlNo) {
        this.vlNo = vlNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public String getVlPic() {
        return vlPic;
    }

    public void setVlPic(String vlPic) {
        this.vlPic = vlPic;
    }

    public String getVlPicBak() {
        return vlPicBak;
    }

    public void setVlPicBak(String vlPicBak) {
        this.vlPicBak = vlPicBak;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }
}
