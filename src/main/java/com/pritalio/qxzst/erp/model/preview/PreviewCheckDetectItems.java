/*
 * Models a pre-check query for one vehicle reception order: the outer object carries the order id,
 * the plan id, a remark and two lists, one of detection items and one of abnormal items.
 * DetectItems can be written to an Android Parcel and rebuilt from one; its constructor reads
 * fields in exactly the order writeToParcel writes them. Its nullable Integer fields travel as
 * strings so that null can be encoded as "-1". TempDetectItems holds a similar set of fields plus
 * a phenomenon id and description, but it has no Parcel support. The outer getter for the order id
 * turns null into 0.
 */
package com.pritalio.qxzst.erp.model.preview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 预检单查询item
 */

public class PreviewCheckDetectItems {


    private Integer detectReportId;//接车单ID

    private Integer programId;//检测方案

    private String remark;//备注

    private List<DetectItems> detectItems;//检测项

    private List<TempDetectItems> tempDetectItems;//异常项

    /**
     * Returns 0 instead of null when no order id has been set, so a caller unboxing the result to
     * int gets 0 rather than a NullPointerException; the setter still stores null, so the field
     * itself can be null.
     */
    public Integer getDetectReportId() {
        return detectReportId==null?0:detectReportId;
    }

    public void setDetectReportId(Integer detectReportId) {
        this.detectReportId = detectReportId;
    }

    /**
     * Unlike getDetectReportId, this getter applies no default and returns null when no plan id
     * has been set.
     */
    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The list is returned as stored: null if never set, and changes made through the returned
     * reference change this object's list.
     */
    public List<DetectItems> getDetectItems() {
        return detectItems;
    }

    public void setDetectItems(List<DetectItems> detectItems) {
        this.detectItems = detectItems;
    }

    public List<TempDetectItems> getTempDetectItems() {
        return tempDetectItems;
    }

    public void setTempDetectItems(List<TempDetectItems> tempDetectItems) {
        this.tempDetectItems = tempDetectItems;
    }

    /**
     * A Parcelable record for one detection item; its int fields default to 0, while
     * detectItemResult, programId and classifyId are Integer and can be null before parceling.
     */
    public static class DetectItems implements Parcelable {
        private int detectReportId;// 接车单ID
        private int detectReportItemId;// 检测项ID
        private int detectItemId;//检测项id
        private String detectItemName;//检测项名称
        private String criterion;// 标准
        private Integer detectItemResult;// 检测项结果
        private Integer programId;//当前检测项所属方案id
        private Integer classifyId;//当前检测项检测项分类id
        private String adviseItem;// 建议
        private String reportPhenomenons;// 检测现象项
        private int attachmentNums;// 附件数量
        private int dailyMileage;// 日行里程
        private int remainMileage;// 剩余里程
        private String videos;//视频地址
        private String pics;//图片地址

        /**
         * Leaves every reference field null and every int at 0, for building an item through the
         * setters.
         */
        public DetectItems() {
        }

        /**
         * Rebuilds an item from a Parcel: three ints, two strings, three numeric strings, two
         * strings, three ints, two strings. Reads must match writeToParcel one for one in order
         * and type, or every later field shifts into the wrong slot.
         */
        protected DetectItems(Parcel in) {


            detectReportId = in.readInt();
            detectReportItemId = in.readInt();
            detectItemId = in.readInt();
            detectItemName = in.readString();
            criterion = in.readString();
            // The three Integer fields come back by parsing strings; because writeToParcel writes
            // "-1" for null, a null value returns as -1, not null (programId null → "-1" → -1).
            // parseInt throws NumberFormatException on null or non-numeric text, so the parcel
            // must come from writeToParcel.
            detectItemResult = Integer.parseInt(in.readString());
            programId = Integer.parseInt(in.readString());
            classifyId = Integer.parseInt(in.readString());
            adviseItem = in.readString();
            reportPhenomenons = in.readString();
            attachmentNums = in.readInt();
            dailyMileage = in.readInt();
            remainMileage = in.readInt();
            videos = in.readString();
            pics = in.readString();
        }

        /**
         * Android looks up this field by the exact name CREATOR to rebuild items; createFromParcel
         * delegates to the Parcel constructor and newArray returns an array of nulls of the given
         * size.
         */
        public static final Creator<DetectItems> CREATOR = new Creator<DetectItems>() {
            @Override
            public DetectItems createFromParcel(Parcel in) {
                return new DetectItems(in);
            }

            @Override
            public DetectItems[] newArray(int size) {
                return new DetectItems[size];
            }
        };

        public int getDetectReportId() {
            return detectReportId;
        }

        public void setDetectReportId(int detectReportId) {
            this.detectReportId = detectReportId;
        }

        public int getDetectReportItemId() {
            return detectReportItemId;
        }

        public void setDetectReportItemId(int detectReportItemId) {
            this.detectReportItemId = detectReportItemId;
        }

        public int getDetectItemId() {
            return detectItemId;
        }

        public void setDetectItemId(int detectItemId) {
            this.detectItemId = detectItemId;
        }

        public String getDetectItemName() {
            return detectItemName;
        }

        public void setDetectItemName(String detectItemName) {
            this.detectItemName = detectItemName;
        }

        public String getCriterion() {
            return criterion;
        }

        public void setCriterion(String criterion) {
            this.criterion = criterion;
        }

        public Integer getDetectItemResult() {
            return detectItemResult;
        }

        public void setDetectItemResult(Integer detectItemResult) {
            this.detectItemResult = detectItemResult;
        }

        public Integer getProgramId() {
            return programId;
        }

        public void setProgramId(Integer programId) {
            this.programId = programId;
        }

        public Integer getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(Integer classifyId) {
            this.classifyId = classifyId;
        }

        public String getAdviseItem() {
            return adviseItem;
        }

        public void setAdviseItem(String adviseItem) {
            this.adviseItem = adviseItem;
        }

        public String getReportPhenomenons() {
            return reportPhenomenons;
        }

        public void setReportPhenomenons(String reportPhenomenons) {
            this.reportPhenomenons = reportPhenomenons;
        }

        public int getAttachmentNums() {
            return attachmentNums;
        }

        public void setAttachmentNums(int attachmentNums) {
            this.attachmentNums = attachmentNums;
        }

        public int getDailyMileage() {
            return dailyMileage;
        }

        public void setDailyMileage(int dailyMileage) {
            this.dailyMileage = dailyMileage;
        }

        public int getRemainMileage() {
            return remainMileage;
        }

        public void setRemainMileage(int remainMileage) {
            this.remainMileage = remainMileage;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        /**
         * Returns 0 because the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(detectReportId);
            dest.writeInt(detectReportItemId);
            dest.writeInt(detectItemId);
            dest.writeString(detectItemName);
            dest.writeString(criterion);
            //为空时写入-1
            dest.writeString(detectItemResult == null ? "-1" : detectItemResult + "");
            dest.writeString(programId == null ? "-1" : programId + "");
            dest.writeString(classifyId == null ? "-1" : classifyId + "");
            dest.writeString(adviseItem);
            dest.writeString(reportPhenomenons);
            dest.writeInt(attachmentNums);
            dest.writeInt(dailyMileage);
            dest.writeInt(remainMileage);
            dest.writeString(videos);
            dest.writeString(pics);

        }
    }

    /**
     * An abnormal item. It does not implement Parcelable, so it cannot be put into a Parcel
     * directly, and its programId and classifyId are int rather than Integer, so unset values read
     * 0 instead of null.
     */
    public static class TempDetectItems {
        private int detectReportId;// 接车单ID
        private int detectReportItemId;// 检测项ID
        /**
         * The only boxed id in this class, so it alone can be null when no phenomenon record is
         * attached.
         */
        private Integer detectReportPhenomenonId;//异常现象表id
        private String detectItemName;//检测项目名称
        private int programId;//当前检测项所属方案id
        private int classifyId;//当前检测项检测项分类id
        private String detectItemCriterion;// 标准
        private String phenomenonDescription;// 异常现象
        private Integer detectItemResult;// 检测项结果
        private String adviseItem;// 建议
        private int dailyMileage;// 日行里程
        private int remainMileage;// 剩余里程
        private String videos;//视频地址
        private String pics;//图片地址





        public int getDetectReportId() {
            return detectReportId;
        }

        public void setDetectReportId(int detectReportId) {
            this.detectReportId = detectReportId;
        }

        public int getDetectReportItemId() {
            return detectReportItemId;
        }

        public void setDetectReportItemId(int detectReportItemId) {
            this.detectReportItemId = detectReportItemId;
        }

        public Integer getDetectReportPhenomenonId() {
            return detectReportPhenomenonId;
        }

        public void setDetectReportPhenomenonId(Integer detectReportPhenomenonId) {
            this.detectReportPhenomenonId = detectReportPhenomenonId;
        }

        public String getDetectItemName() {
            return detectItemName;
        }

        public void setDetectItemName(String detectItemName) {
            this.detectItemName = detectItemName;
        }

        public int getProgramId() {
            return programId;
        }

        public void setProgramId(int programId) {
            this.programId = programId;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public String getDetectItemCriterion() {
            return detectItemCriterion;
        }

        public void setDetectItemCriterion(String detectItemCriterion) {
            this.detectItemCriterion = detectItemCriterion;
        }

        public String getPhenomenonDescription() {
            return phenomenonDescription;
        }

        public void setPhenomenonDescription(String phenomenonDescription) {
            this.phenomenonDescription = phenomenonDescription;
        }

        public Integer getDetectItemResult() {
            return detectItemResult;
        }

        public void setDetectItemResult(Integer detectItemResult) {
            this.detectItemResult = detectItemResult;
        }

        public String getAdviseItem() {
            return adviseItem;
        }

        public void setAdviseItem(String adviseItem) {
            this.adviseItem = adviseItem;
        }

        public int getDailyMileage() {
            return dailyMileage;
        }

        public void setDailyMileage(int dailyMileage) {
            this.dailyMileage = dailyMileage;
        }

        public int getRemainMileage() {
            return remainMileage;
        }

        public void setRemainMileage(int remainMileage) {
            this.remainMileage = remainMileage;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }

}
