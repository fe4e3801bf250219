/*
 * Describes the detection details of one item on a report: its ids, report number, inspection
 * standard, picture and video strings, advice text, an int hasSubItems value and three lists for
 * phenomena, child items and solutions. childDetectItems holds SpDetectItemPhenomenonResult
 * entries, each carrying its own phenomenon list and null-safe checked markers. Every getter
 * returns its field unchanged, so each list is null until set.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class PreviewDetectResult {
    private String detectReportNo;

    private int detectItemId;

    private int detectReportId;

    private String detectItemCriterion;

    /**
     * Pictures and videos are each a single String rather than a list; this class does no
     * splitting of several paths.
     */
    private String pics;

    private String videos;

    /**
     * An int rather than a boolean; this class gives its values no meaning, and an unset value
     * reads 0.
     */
    private int hasSubItems;

    private String adviseItem;

    private List<SpDetectPhenomenonResult> detectPhenomenons;

    /**
     * Each child entry nests its own childPhenomenons list of the same element type as
     * detectPhenomenons, giving phenomena at two levels: this item's and each child's.
     */
    private List<SpDetectItemPhenomenonResult> childDetectItems;

    private List<SpDetectSolveResult> detectSolves;

    public String getDetectReportNo() {
        return detectReportNo;
    }

    public void setDetectReportNo(String detectReportNo) {
        this.detectReportNo = detectReportNo;
    }

    public int getDetectItemId() {
        return detectItemId;
    }

    public void setDetectItemId(int detectItemId) {
        this.detectItemId = detectItemId;
    }

    public int getDetectReportId() {
        return detectReportId;
    }

    public void setDetectReportId(int detectReportId) {
        this.detectReportId = detectReportId;
    }

    public String getDetectItemCriterion() {
        return detectItemCriterion;
    }

    public void setDetectItemCriterion(String detectItemCriterion) {
        this.detectItemCriterion = detectItemCriterion;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public int getHasSubItems() {
        return hasSubItems;
    }

    public void setHasSubItems(int hasSubItems) {
        this.hasSubItems = hasSubItems;
    }

    public String getAdviseItem() {
        return adviseItem;
    }

    public void setAdviseItem(String adviseItem) {
        this.adviseItem = adviseItem;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<SpDetectPhenomenonResult> getDetectPhenomenons() {
        return detectPhenomenons;
    }

    public void setDetectPhenomenons(List<SpDetectPhenomenonResult> detectPhenomenons) {
        this.detectPhenomenons = detectPhenomenons;
    }

    public List<SpDetectItemPhenomenonResult> getChildDetectItems() {
        return childDetectItems;
    }

    public void setChildDetectItems(List<SpDetectItemPhenomenonResult> childDetectItems) {
        this.childDetectItems = childDetectItems;
    }

    public List<SpDetectSolveResult> getDetectSolves() {
        return detectSolves;
    }

    public void setDetectSolves(List<SpDetectSolveResult> detectSolves) {
        this.detectSolves = detectSolves;
    }


}
