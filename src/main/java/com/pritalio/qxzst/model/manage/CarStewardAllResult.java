/*
 * Groups a carStewardId and a mySteward value with a list of StewardServiceItemResult and a single
 * StewardOwnerCarResult, so one object carries the whole set. Fields are only stored and returned;
 * nothing is checked or copied.
 */
package com.pritalio.qxzst.model.manage;

import java.util.List;

public class CarStewardAllResult {
    private Integer carStewardId;
    /**
     * Boxed Integer, so it is null when unset; unboxing it to int in that state throws
     * NullPointerException.
     */
    private Integer mySteward;
    private List<StewardServiceItemResult> stewardServiceItems;
    private StewardOwnerCarResult stewardOwnerCar;

    public Integer getCarStewardId() {
        return carStewardId;
    }
    public Integer getMySteward() {
        return mySteward;
    }
    public List<StewardServiceItemResult> getStewardServiceItems() {
        return stewardServiceItems;
    }
    public StewardOwnerCarResult getStewardOwnerCar() {
        return stewardOwnerCar;
    }
    public void setCarStewardId(Integer carStewardId) {
        this.carStewardId = carStewardId;
    }
    public void setMySteward(Integer mySteward) {
        this.mySteward = mySteward;
    }
    public void setStewardServiceItems(List<StewardServiceItemResult> stewardServiceItems) {
        this.stewardServiceItems = stewardServiceItems;
    }
    public void setStewardOwnerCar(StewardOwnerCarResult stewardOwnerCar) {
        this.stewardOwnerCar = stewardOwnerCar;
    }


}
