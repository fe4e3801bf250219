/*
 * Builds the full vehicle inspection report returned to a reader. It holds owner contact details,
 * order and car identifiers, the plate, brand, series, model and mileage, the customer's trouble
 * text and voice, a score and a code, creator and shop details, and two lists. detectProgramInfos
 * holds per-program counts as SpDetectProgramInfoResult, and detectReportItems holds per-item
 * detail as SpDetectReportItemInfoResult. Each of those items nests its own phenomenon list, so
 * the report forms a three-level tree. The accessors only store and return values; nothing is
 * computed or checked here.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

/**
 * 车检报告模块数据返回实体
 *
 */
public class SpDetectReportResult {
    /**
     * The report id is boxed and stays null until set, unlike detectScore and
     * detectReportCreatorId, which are primitive ints and read 0.
     */
    private Integer id;
    /**
     * 车主ID
     */
    private Integer ownerId;
    /**
     * 车主姓名
     */
    private String ownerName;
    /**
     * 车主电话
     */
    private String ownerMobile;


    /**
     * 工单uuid
     */
    private String orderUuid;
    /**
     * 车辆uuid
     */
    private String carUuid;
    /**
     * 车牌号
     */
    private String plateNo;

    /**
     * 车型名称
     */
    private String carBrand;
    
    /**
     * 车型名称
     */
    private String carSerial;
    
    /**
     * 车型ID
     */
    private Integer carBrandId;

    /**
     * 行驶里程数
     */
    private Integer mileage;

    /**
     * 车辆型号(车款)
     */
    private String carModel;

    /**
     * 顾客描述故障
     */
    private String trouble;

    /**
     * 顾客描述故障语音
     */
    private String troubleVoice;

    /**
     * 检测总结评分
     */
    private int detectScore;
    /**
     * 检测项目码
     */
    private String no;
    /**
     * 检测项目套餐类别信息
     */
    private List<SpDetectProgramInfoResult> detectProgramInfos;
    /**
     * 检测项目详情
     */
    private List<SpDetectReportItemInfoResult> detectReportItems;
    /**
     * 检测人id
     */
    private int detectReportCreatorId;
    /**
     * 检测人
     */
    private String detectReportCreator;
    /**
     * 检测人电话
     */
    private String detectorMobile;
    /**
     * 检测创建时间
     */
    private Long createTime;
    /**
     * 店铺名称
     */
    private String shopName;
    /**
     * 店铺地址
     */
    private String shopAddress;

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getCarUuid() {
        return carUuid;
    }

    public void setCarUuid(String carUuid) {
        this.carUuid = carUuid;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

	public String getCarSerial() {
		return carSerial;
	}

	public void setCarSerial(String carSerial) {
		this.carSerial = carSerial;
	}

	public Integer getCarBrandId() {
		return carBrandId;
	}

	public void setCarBrandId(Integer carBrandId) {
		this.carBrandId = carBrandId;
	}

	/**
	 * Mileage is a nullable Integer; this class neither checks its range nor compares it with any
	 * item's remainMileage.
	 */
	public Integer getMileage() {
		return mileage;
	}

	public void setMileage(Integer mileage) {
		this.mileage = mileage;
	}

	public String getCarModel() {
		return carModel;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public String getTrouble() {
		return trouble;
	}

	public void setTrouble(String trouble) {
		this.trouble = trouble;
	}

	public String getTroubleVoice() {
		return troubleVoice;
	}

	public void setTroubleVoice(String troubleVoice) {
		this.troubleVoice = troubleVoice;
	}

	/**
	 * Returns 0 when no score was set because the field is a primitive int, so a reader cannot
	 * tell an unset score from a real score of 0.
	 */
	public int getDetectScore() {
		return detectScore;
	}

	public void setDetectScore(int detectScore) {
		this.detectScore = detectScore;
	}

    /**
     * Returns the held list reference or null. Each element carries normal, notice and trouble
     * counts for one program, and nothing here checks those counts against the entries in
     * detectReportItems.
     */
    public List<SpDetectProgramInfoResult> getDetectProgramInfos() {
		return detectProgramInfos;
	}

	public void setDetectProgramInfos(
			List<SpDetectProgramInfoResult> detectProgramInfos) {
		this.detectProgramInfos = detectProgramInfos;
	}

	/**
	 * Returns the held item list or null. Each element may carry its own phenomenons list, so
	 * walking the whole report needs a null check at both levels.
	 */
	public List<SpDetectReportItemInfoResult> getDetectReportItems() {
		return detectReportItems;
	}

	public void setDetectReportItems(
			List<SpDetectReportItemInfoResult> detectReportItems) {
		this.detectReportItems = detectReportItems;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	/**
	 * Like detectScore, the creator id is a primitive int and reads 0 when unset, while the
	 * creator name and detectorMobile stay null.
	 */
	public int getDetectReportCreatorId() {
		return detectReportCreatorId;
	}

	public void setDetectReportCreatorId(int detectReportCreatorId) {
		this.detectReportCreatorId = detectReportCreatorId;
	}

	public String getDetectReportCreator() {
		return detectReportCreator;
	}

	public void setDetectReportCreator(String detectReportCreator) {
		this.detectReportCreator = detectReportCreator;
	}

	/**
	 * CreateTime is a boxed Long and is null until set; its unit is not fixed here, so readers
	 * must agree on it with whoever fills it.
	 */
	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getDetectorMobile() {
		return detectorMobile;
	}

	public void setDetectorMobile(String detectorMobile) {
		this.detectorMobile = detectorMobile;
	}
}
