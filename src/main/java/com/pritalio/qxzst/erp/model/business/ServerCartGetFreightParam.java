package com.pritalio.qxzst.erp.model.business;

import java.util.List;

/**
 * Freight request: the destination province and city, plus the parts and quantities to ship. The
 * part list is stored as passed, not copied.
 */
public class ServerCartGetFreightParam {
	
	private String city;
	
	private String province;
	
	private List<ServerCartPartParam> serverCartPartsParam;

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * @return the serverCartPartsParam
	 */
	public List<ServerCartPartParam> getServerCartPartsParam() {
		return serverCartPartsParam;
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @param province the province to set
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * @param serverCartPartsParam the serverCartPartsParam to set
	 */
	public void setServerCartPartsParam(
			List<ServerCartPartParam> serverCartPartsParam) {
		this.serverCartPartsParam = serverCartPartsParam;
	}
	
	
}
