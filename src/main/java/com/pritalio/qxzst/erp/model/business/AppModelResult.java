package com.pritalio.qxzst.erp.model.business;

/**
 * A car model that a part fits: brand, series, model and its id. The id is a String, so compare it
 * with equals.
 */
public class AppModelResult {

	private String carBrand;
	private String carModel;
	private String carModelId;
	private String carSerial;
	/**
	 * @return the carBrand
	 */
	public String getCarBrand() {
		return carBrand;
	}
	/**
	 * @return the carModel
	 */
	public String getCarModel() {
		return carModel;
	}
	/**
	 * @return the carModelId
	 */
	public String getCarModelId() {
		return carModelId;
	}
	/**
	 * @return the carSerial
	 */
	public String getCarSerial() {
		return carSerial;
	}
	/**
	 * @param carBrand the carBrand to set
	 */
	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}
	/**
	 * @param carModel the carModel to set
	 */
	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}
	/**
	 * @param carModelId the carModelId to set
	 */
	public void setCarModelId(String carModelId) {
		this.carModelId = carModelId;
	}
	/**
	 * @param carSerial the carSerial to set
	 */
	public void setCarSerial(String carSerial) {
		this.carSerial = carSerial;
	}
	
}
