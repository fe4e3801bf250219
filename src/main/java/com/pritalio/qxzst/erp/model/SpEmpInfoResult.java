/*
 * Employee record that can be passed between Android components through a Parcel. The id getters
 * turn null into -1, and the user state getter turns null into an empty string. Equality and hash
 * use only empId. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package com.pritalio.qxzst.erp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpEmpInfoResult implements Parcelable {
    /**
     * 员工ID（EMPLOYEE ID）
     */
    private Integer spEmpId;
    /**
     * 账户
     */
    private Integer empId;
    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 用户状态（ACOUNT_STATE）
     */
    private String userState;
    /**
     * 供应商部门类型
     */
    private Integer deptType;
    /**
     * 部门ID
     */
    private Integer deptId;
    /**
     * 部门名称
     */
    private String deptName;
    /**
     * 头像地址
     */
    private String avatarId;
    /**
     * 员工姓名
     */
    private String empName;
    /**
     * 职务
     */
    private String job;

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public Integer getDeptType() {
        return deptType;
    }

    public void setDeptType(Integer deptType) {
        this.deptType = deptType;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * Declared among the methods but used like the other fields. It is a primitive, so it is 0
     * until set, and it is written and read last in the Parcel.
     */
    private int percent;

    /**
     * Returns -1 rather than null when unset, so callers cannot tell "unset" from a stored -1.
     */
    public Integer getSpEmpId() {
        if (spEmpId == null) {
            return -1;
        }
        return spEmpId;
    }

    public void setSpEmpId(Integer spEmpId) {
        this.spEmpId = spEmpId;
    }

    public Integer getEmpId() {
        if (empId == null) {
            return -1;
        }
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * Returns "" rather than null, so callers may call string methods on the result without a null
     * check.
     */
    public String getUserState() {
        return userState == null ? "" : userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    /**
     * Returns -1 when unset, like the other id getters. deptType has no such default and can
     * return null.
     */
    public Integer getDeptId() {
        if (deptId == null) {
            return -1;
        }
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    @Override
    public String toString() {
        return empName;
    }

    /**
     * Equality and hashCode both use empId alone, with null counted as 0. Null or an object of
     * another type is never equal.
     */
    @Override
    public boolean equals(Object o) {

        // A null argument fails this instanceof test, so it returns false without any cast.
        if (!(o instanceof SpEmpInfoResult)) {
            return false;
        }
        // A null empId on either side counts as 0, so two records that both lack empId are equal.
        int empId1 = empId == null ? 0 : empId;
        Integer empId2 = ((SpEmpInfoResult) o).empId;
        if (empId2 == null) {
            empId2 = 0;
        }
        return empId1 == empId2.intValue();
    }

    @Override
    public int hashCode() {
        return empId == null ? 0 : empId;
    }

    public SpEmpInfoResult() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or every value after the
     * first mismatch is shifted. Nulls come back as -1 for the four ids, so a record written with
     * a null empId reads back with empId -1. It then no longer equals the original, which counted
     * as 0.
     */
    protected SpEmpInfoResult(Parcel in) {
        spEmpId = in.readInt();
        empId = in.readInt();
        mobile = in.readString();
        userState = in.readString();
        deptType = in.readInt();
        deptId = in.readInt();
        deptName = in.readString();
        avatarId = in.readString();
        empName = in.readString();
        job = in.readString();
        percent=in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are placed in the Parcel, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readInt cannot return null, so each null Integer is written as -1 as a sentinel.
        dest.writeInt(spEmpId == null ? -1 : spEmpId);
        dest.writeInt(empId == null ? -1 : empId);
        dest.writeString(mobile);
        dest.writeString(userState);
        dest.writeInt(deptType == null ? -1 : deptType);
        dest.writeInt(deptId == null ? -1 : deptId);
        dest.writeString(deptName);
        dest.writeString(avatarId);
        dest.writeString(empName);
        dest.writeString(job);
        dest.writeInt(percent);
    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances and arrays when
     * unmarshalling.
     */
    public static final Parcelable.Creator<SpEmpInfoResult> CREATOR = new Parcelable.Creator<SpEmpInfoResult>() {
        @Override
        public SpEmpInfoResult createFromParcel(Parcel in) {
            return new SpEmpInfoResult(in);
        }

        @Override
        public SpEmpInfoResult[] newArray(int size) {
            return new SpEmpInfoResult[size];
        }
    };
}
