/*
 * Vehicle record params: uuid, vlNo, VIN, address, engine number, two Long time values, an owner
 * id and a Boolean flag. Every field is boxed or a String and is stored with no validation or
 * conversion, so an unset field reaches the caller as null.
 */
package com.pritalio.qxzst.erp.model.rec.param;

public class VlParam {
    private String uuid;
    private String vlNo;
    private String vin;
    private String addr;
    private String engineNo;
    /**
     * A boxed Boolean has three states: true, false and null when never set. Using it directly in
     * an if unboxes it, which throws NullPointerException when it is null.
     */
    private Boolean confirmChangePlateNoVin;
    private Long registerDate;
    /**
     * registerDate and checkTime are raw boxed Longs, and nothing here converts them to dates.
     */
    private Long checkTime;
    private Integer ownerId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public Boolean getConfirmChangePlateNoVin() {
        return confirmChangePlateNoVin;
    }

    public void setConfirmChangePlateNoVin(Boolean confirmChangePlateNoVin) {
        this.confirmChangePlateNoVin = confirmChangePlateNoVin;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }
}
