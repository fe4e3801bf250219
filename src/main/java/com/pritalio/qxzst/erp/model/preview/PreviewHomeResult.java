/*
 * Summarizes one detection report: the report id, mileage, a trouble description held both as text
 * and as a separate voice string, a remark, and a list of detection programs. Each DetectPrograms
 * entry carries a program id and name, counts of breakdowns, checks and total checks, a custom
 * value and a nullable stage. The class keeps no rule linking these values and stores each exactly
 * as set.
 */
package com.pritalio.qxzst.erp.model.preview;

import java.util.List;

public class PreviewHomeResult {

    private int detectReportId;

    private int mileage;

    private String trouble;

    /**
     * trouble and troubleVoice are independent fields, so either may be null while the other is
     * set.
     */
    private String troubleVoice;

    private String remark;

    /**
     * Null until set; the getter returns the stored list without copying.
     */
    private List<DetectPrograms> detectPrograms;

    public int getDetectReportId() {
        return detectReportId;
    }

    public void setDetectReportId(int detectReportId) {
        this.detectReportId = detectReportId;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DetectPrograms> getDetectPrograms() {
        return detectPrograms;
    }

    public void setDetectPrograms(List<DetectPrograms> detectPrograms) {
        this.detectPrograms = detectPrograms;
    }

    /**
     * One detection program row; every counter is an int that reads 0 when unset.
     */
    public static class DetectPrograms {

        private int breakdownNums;

        /**
         * checkNums and sumCheckNums are separate fields and nothing here keeps one at or below
         * the other; a program with 3 of 10 checks done simply holds 3 and 10 as set.
         */
        private int checkNums;

        /**
         * An int, not a boolean; this class attaches no meaning to its values.
         */
        private int custom;

        private int detectProgramId;

        private String detectProgramName;

        /**
         * The only boxed field in this nested class, so it alone can be null; code unboxing it to
         * int must check for null first.
         */
        private Integer stage;

        private int sumCheckNums;

        public int getBreakdownNums() {
            return breakdownNums;
        }

        public void setBreakdownNums(int breakdownNums) {
            this.breakdownNums = breakdownNums;
        }

        public int getCheckNums() {
            return checkNums;
        }

        public void setCheckNums(int checkNums) {
            this.checkNums = checkNums;
        }

        public int getCustom() {
            return custom;
        }

        public void setCustom(int custom) {
            this.custom = custom;
        }

        public int getDetectProgramId() {
            return detectProgramId;
        }

        public void setDetectProgramId(int detectProgramId) {
            this.detectProgramId = detectProgramId;
        }

        public String getDetectProgramName() {
            return detectProgramName;
        }

        public void setDetectProgramName(String detectProgramName) {
            this.detectProgramName = detectProgramName;
        }

        public Integer getStage() {
            return stage;
        }

        public void setStage(Integer stage) {
            this.stage = stage;
        }

        public int getSumCheckNums() {
            return sumCheckNums;
        }

        public void setSumCheckNums(int sumCheckNums) {
            this.sumCheckNums = sumCheckNums;
        }
    }

}
