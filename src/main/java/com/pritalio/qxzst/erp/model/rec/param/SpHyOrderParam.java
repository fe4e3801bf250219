/*
 * Bundles optional filter values on top of whatever PageSortParam holds: several ids, a car UUID,
 * a mobile, a plate number, type codes and the rework flags. Every field here is an Integer or
 * String, so each starts as null, and an omitted value stays distinct from 0 or an empty string.
 */
package com.pritalio.qxzst.erp.model.rec.param;

import com.pritalio.qxzst.erp.model.PageSortParam;

public class SpHyOrderParam extends PageSortParam{
	
	/**
	 * btype, myFlag and type are separate integer codes. This class defines no allowed values for
	 * them and checks none.
	 */
	private Integer btype;
	private Integer myFlag;
	private Integer outRework;	//出返修
	private Integer inRework;	//进返修
    /**
     * repairId, spId and shopId are independent nullable ids. Nothing here requires them to agree
     * with each other.
     */
    private Integer repairId;
    private Integer spId;
    private Integer shopId; //店铺id
    private String carUuid;

    /**
     * Nothing in this class requires any particular combination of filters to be set, and all of
     * them may be null at once.
     */
    private Integer receiveId;

    private String mobile;

    private String plateNo;

    private Integer type;

	public Integer getBtype() {
		return btype;
	}
	public void setBtype(Integer btype) {
		this.btype = btype;
	}
	public Integer getMyFlag() {
		return myFlag;
	}
	public void setMyFlag(Integer myFlag) {
		this.myFlag = myFlag;
	}
	public Integer getOutRework() {
		return outRework;
	}
	public void setOutRework(Integer outRework) {
		this.outRework = outRework;
	}
	public Integer getInRework() {
		return inRework;
	}
	public void setInRework(Integer inRework) {
		this.inRework = inRework;
	}
    public Integer getRepairId() {
        return repairId;
    }

    public void setRepairId(Integer repairId) {
        this.repairId = repairId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public Integer getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Integer receiveId) {
        this.receiveId = receiveId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
