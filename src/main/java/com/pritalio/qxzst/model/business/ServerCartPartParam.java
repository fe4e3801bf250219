package com.pritalio.qxzst.model.business;

public class ServerCartPartParam {
	
	/**
	 * Quantity of the part named by serverPartId. It is primitive, so it reads 0 unless set.
	 */
	private int num;
	
	private String serverPartId;

	/**
	 * @return the num
	 */
	public int getNum() {
		return num;
	}

	/**
	 * @return the serverPartId
	 */
	public String getServerPartId() {
		return serverPartId;
	}

	/**
	 * @param num the num to set
	 */
	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * @param serverPartId the serverPartId to set
	 */
	public void setServerPartId(String serverPartId) {
		this.serverPartId = serverPartId;
	}

}
