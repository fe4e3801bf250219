/*
 * Holds one service item as shown for a shop: its number and parent, price, fee, labour hours,
 * selection state, media, linked stock parts and meal packages, plus the reason, person and type
 * of a red-flag reminder. Items nest through the children list, so an item can hold sub-items of
 * the same type. Identity rests on the item number alone, because equals and hashCode both use no.
 * This lets collections drop repeats of the same item. Several getters turn null into a neutral
 * value (zero amounts, 0 selection, empty reason), so display and summing code can use them
 * directly.
 */
package com.pritalio.qxzst.erp.model.rec;

import com.pritalio.qxzst.erp.model.VideoResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SpServiceItemResult implements Serializable {
    private Integer recommendItemsParentId;

    private Long spRemindSourceId;
    private Integer spId;
    private Integer no;
    private String name;
    private Integer parentNo;
    private String parentName;
    /**
     * 项目单价
     */
    private BigDecimal itemPrice;
    private BigDecimal itemFee;
    private double manhour;

    /**
     * 展示服务项目页面支持列表只显示1 已选2 全部
     * 新增项目不能用no作唯一编号
     */
    private Integer isSelected;// 参照cust_order_item

    /**
     * Sub-items of this item. The setter keeps the given list reference and the getter returns it,
     * so changes made through either are shared.
     */
    private List<SpServiceItemResult> children;

    private List<String> imgs;
    private List<String> videos;

    private String proDis;
    /**
     * 判断维修项目是否能配置配件
     */
    private List<SpShopPartResult> stockitems;

    /**
     * 维修项目对应的套餐
     */
    private List<SpMealsResult> spMealsResults;

    /**
     * 操作时间
     */
    private double delayTime;


    private Long remindTime;
    /**
     * 标红原因
     */
    private String remindReason;
    /**
     * 相关人员
     */
    private String ownerName;
    /**
     * 标红类型
     */
    private String remindTypeName;


    public Long getSpRemindSourceId() {
        return spRemindSourceId;
    }

    public void setSpRemindSourceId(Long spRemindSourceId) {
        this.spRemindSourceId = spRemindSourceId;
    }

    public String getRemindTypeName() {
        return remindTypeName;
    }

    public void setRemindTypeName(String remindTypeName) {
        this.remindTypeName = remindTypeName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRemindReason() {
        // An empty string stands in for a missing reason, so the text can be shown or concatenated
        // without a null check.
        return remindReason == null ? "" : remindReason;
    }

    public void setRemindReason(String remindReason) {
        this.remindReason = remindReason;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public List<VideoResult> getVideoResultList() {
        return videoResultList;
    }

    public void setVideoResultList(List<VideoResult> videoResultList) {
        this.videoResultList = videoResultList;
    }

    private List<VideoResult> videoResultList;

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentNo() {
        return parentNo;
    }

    public void setParentNo(Integer parentNo) {
        this.parentNo = parentNo;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public BigDecimal getItemPrice() {
        // A null price reads as BigDecimal.ZERO, so callers can add or multiply with it without a
        // null check. The fee getter below does the same.
        return itemPrice == null ? BigDecimal.ZERO : itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public BigDecimal getItemFee() {
        return itemFee == null ? BigDecimal.ZERO : itemFee;
    }

    public void setItemFee(BigDecimal itemFee) {
        this.itemFee = itemFee;
    }

    public double getManhour() {
        return manhour;
    }

    public void setManhour(double manhour) {
        this.manhour = manhour;
    }

    public Integer getIsSelected() {
        // A null selection state reads as 0, so callers comparing it against 1 or 2 get a plain
        // no-match instead of an unboxing failure.
        return isSelected == null ? 0 : isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public List<SpServiceItemResult> getChildren() {
        return children;
    }

    public void setChildren(List<SpServiceItemResult> children) {
        this.children = children;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }

    public String getProDis() {
        return proDis;
    }

    public void setProDis(String proDis) {
        this.proDis = proDis;
    }

    public List<SpShopPartResult> getStockitems() {
        return stockitems;
    }

    public void setStockitems(List<SpShopPartResult> stockitems) {
        this.stockitems = stockitems;
    }

    public List<SpMealsResult> getSpMealsResults() {
        return spMealsResults;
    }

    public void setSpMealsResults(List<SpMealsResult> spMealsResults) {
        this.spMealsResults = spMealsResults;
    }

    public double getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(double delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when both numbers are set and have the same int value. An item with
        // a null number equals only itself, through this reference check. For example, two items
        // with no 12 are equal, while two items with null numbers are not. Items lacking a number
        // therefore stay apart in a set.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpServiceItemResult)) {
            return false;
        }
        SpServiceItemResult rec = (SpServiceItemResult) obj;
        // intValue() compares numeric values rather than Integer references, which can differ for
        // values outside the small cached range.
        return no != null && rec.getNo() != null && no.intValue() == rec.getNo().intValue();
    }

    @Override
    public int hashCode() {
        // Null numbers hash to 0. Equal items always share a number and so a hash, which keeps
        // HashSet and HashMap lookups consistent with equals.
        return no == null ? 0 : no.hashCode();
    }

    public Integer getRecommendItemsParentId() {
        return recommendItemsParentId;
    }

    public void setRecommendItemsParentId(Integer recommendItemsParentId) {
        this.recommendItemsParentId = recommendItemsParentId;
    }
}
