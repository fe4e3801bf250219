/*
 * Plain data holder for a single reminder entry with type, owner, reason, time and content fields;
 * it has no behaviour beyond getters and setters and, unlike RemindTodayResult, is not Parcelable.
 */
package com.pritalio.qxzst.erp.model.remind;

public class RemindItemResult {
    private String remindTypeName;
    private Integer remindType;
    private String ownerName;
    private String remindReason;
    /**
     * Boxed like remindType and contentId, so each of these returns null when no value was set.
     */
    private Long remindTime;
    private String content;
    private Integer contentId;
    /**
     * Primitive long, so it defaults to 0 and can never be null, whereas RemindTodayResult keeps
     * the same-named value as a nullable Long.
     */
    private long spRemindSourceId;

    public long getSpRemindSourceId() {
        return spRemindSourceId;
    }

    public void setSpRemindSourceId(long spRemindSourceId) {
        this.spRemindSourceId = spRemindSourceId;
    }

    public String getRemindTypeName() {
        return remindTypeName;
    }

    public void setRemindTypeName(String remindTypeName) {
        this.remindTypeName = remindTypeName;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRemindReason() {
        return remindReason;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }
}
