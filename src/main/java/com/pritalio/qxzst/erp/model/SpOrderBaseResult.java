package com.pritalio.qxzst.erp.model;

/**
 * Base data of one order, keyed by orderUuid and carUuid. Every field is a String or a boxed
 * Integer, so each reads null until it is set.
 */
public class SpOrderBaseResult {

	private String  carUuid;
	private String orderUuid;
	private Integer ownerId;
	private String plateNo;
	private String spIntervalCode;
	/**
	 * @return the carUuid
	 */
	public String getCarUuid() {
		return carUuid;
	}
	/**
	 * @return the orderUuid
	 */
	public String getOrderUuid() {
		return orderUuid;
	}
	/**
	 * @return the ownerId
	 */
	public Integer getOwnerId() {
		return ownerId;
	}
	/**
	 * @return the plateNo
	 */
	public String getPlateNo() {
		return plateNo;
	}
	/**
	 * @return the spIntervalCode
	 */
	public String getSpIntervalCode() {
		return spIntervalCode;
	}
	/**
	 * @param carUuid the carUuid to set
	 */
	public void setCarUuid(String carUuid) {
		this.carUuid = carUuid;
	}
	/**
	 * @param orderUuid the orderUuid to set
	 */
	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}
	/**
	 * @param ownerId the ownerId to set
	 */
	public void setOwnerId(Integer ownerId) {
		this.ownerId = ownerId;
	}
	/**
	 * @param plateNo the plateNo to set
	 */
	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}
	/**
	 * @param spIntervalCode the spIntervalCode to set
	 */
	public void setSpIntervalCode(String spIntervalCode) {
		this.spIntervalCode = spIntervalCode;
	}
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    private String taskno;

    public String getTaskno() {
        return taskno;
    }

    public void setTaskno(String taskno) {
        this.taskno = taskno;
    }

    private Integer rootId;

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }
}
