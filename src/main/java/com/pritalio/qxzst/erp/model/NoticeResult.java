/*
 * Holds one notice: a Long id and createTime, and the strings bussTypeLabel, title, detailDis,
 * publishName, timeTag and avatarId. Accessors only, with no derived values.
 */
package com.pritalio.qxzst.erp.model;

public class NoticeResult {
    private Long id;
    /**
     * A nullable Long, not formatted text; unboxing it without a null check throws
     * NullPointerException.
     */
    private Long createTime;
    private String bussTypeLabel;
    private String title;
    private String detailDis;
    private String publishName;
    /**
     * Set on its own; nothing here derives it from createTime, so the two can disagree.
     */
    private String timeTag;
    /**
     * Unlike id, a String rather than a number.
     */
    private String avatarId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getBussTypeLabel() {
        return bussTypeLabel;
    }

    public void setBussTypeLabel(String bussTypeLabel) {
        this.bussTypeLabel = bussTypeLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailDis() {
        return detailDis;
    }

    public void setDetailDis(String detailDis) {
        this.detailDis = detailDis;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
}
