/*
 * Combines one car-steward id, an ownership flag, the owner and car details, and the list of
 * service items into one result. Every field is an object type with a plain getter, so each reads
 * as null until set. Because mySteward is an Integer, comparing it with 1 needs a null check
 * first.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.util.List;

public class CarStewardAllResult {
	/** 车管家表主键 */
	private Integer carStewardId;
	/** 我的车管家 1为自己,0为门店 */
	private Integer mySteward;
	/** 车辆和车主信息 */
	private StewardOwnerCarResult stewardOwnerCar;
	/** 车管家项目 */
	private List<StewardServiceItemResult> stewardServiceItems;

	public Integer getCarStewardId() {
		return carStewardId;
	}

	public void setCarStewardId(Integer carStewardId) {
		this.carStewardId = carStewardId;
	}

	public Integer getMySteward() {
		return mySteward;
	}

	public void setMySteward(Integer mySteward) {
		this.mySteward = mySteward;
	}

	public StewardOwnerCarResult getStewardOwnerCar() {
		return stewardOwnerCar;
	}

	public void setStewardOwnerCar(StewardOwnerCarResult stewardOwnerCar) {
		this.stewardOwnerCar = stewardOwnerCar;
	}

	public List<StewardServiceItemResult> getStewardServiceItems() {
		return stewardServiceItems;
	}

	public void setStewardServiceItems(List<StewardServiceItemResult> stewardServiceItems) {
		this.stewardServiceItems = stewardServiceItems;
	}

}
