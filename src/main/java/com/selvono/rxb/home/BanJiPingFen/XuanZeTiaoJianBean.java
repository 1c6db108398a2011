/*
 * Mutable Parcelable holder for ten String filter values, including start and end strings,
 * upOrdown, a data type, bigName, class and grade ids and names, and bigCompareId. Each field
 * starts non-null: upOrdown defaults to "1", bigName to a fixed label, and the rest to empty
 * strings. Setters overwrite values with no checks. The Parcel constructor reads the fields back
 * in the same order that writeToParcel writes them, and CREATOR lets Android rebuild instances
 * from a Parcel.
 */
package com.selvono.rxb.home.BanJiPingFen;

import android.os.Parcel;
import android.os.Parcelable;

public class XuanZeTiaoJianBean implements Parcelable {
    private String starTime = "", endTime = "";
    private String upOrdown = "1";
    private String dataType = "";
    private String bigName = "综合";
    private String classId = "", className = "";
    private String gradeId = "", gradeName = "";
    private String bigCompareId = "";

    public XuanZeTiaoJianBean() {

    }

    public String getBigName() {
        return bigName;
    }

    public void setBigName(String bigName) {
        this.bigName = bigName;
    }


    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUpOrdown() {
        return upOrdown;
    }

    public void setUpOrdown(String upOrdown) {
        this.upOrdown = upOrdown;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getBigCompareId() {
        return bigCompareId;
    }

    public void setBigCompareId(String bigCompareId) {
        this.bigCompareId = bigCompareId;
    }

    /**
     * Reads must follow writeToParcel's order exactly: all ten fields are Strings, so swapping two
     * reads would silently put values in the wrong fields instead of failing.
     */
    protected XuanZeTiaoJianBean(Parcel in) {
        starTime = in.readString();
        endTime = in.readString();
        upOrdown = in.readString();
        dataType = in.readString();
        bigName = in.readString();
        classId = in.readString();
        className = in.readString();
        gradeId = in.readString();
        gradeName = in.readString();
        bigCompareId = in.readString();
    }

    /**
     * Sets eight fields and leaves bigName and gradeName at their defaults. No argument is
     * checked, so a null passed here stays null.
     */
    public XuanZeTiaoJianBean(String starTime, String endTime, String upOrdown,
                              String dataType, String classId, String className, String gradeId, String bigCompareId) {
        this.starTime = starTime;
        this.endTime = endTime;
        this.upOrdown = upOrdown;
        this.dataType = dataType;
        this.classId = classId;
        this.className = className;
        this.gradeId = gradeId;
        this.bigCompareId = bigCompareId;
    }

    /**
     * Writes all ten fields in the order the Parcel constructor reads them. A null String written
     * here comes back as null, so nulls survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(starTime);
        dest.writeString(endTime);
        dest.writeString(upOrdown);
        dest.writeString(dataType);
        dest.writeString(bigName);
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(gradeId);
        dest.writeString(gradeName);
        dest.writeString(bigCompareId);
    }

    /**
     * Returns 0 because only Strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the type. newArray
     * returns a typed array of the requested size with every slot null.
     */
    public static final Creator<XuanZeTiaoJianBean> CREATOR = new Creator<XuanZeTiaoJianBean>() {
        @Override
        public XuanZeTiaoJianBean createFromParcel(Parcel in) {
            return new XuanZeTiaoJianBean(in);
        }

        @Override
        public XuanZeTiaoJianBean[] newArray(int size) {
            return new XuanZeTiaoJianBean[size];
        }
    };
}
