/*
 * Models a nested result object. The outer wrapper holds one returnValue, whose ReturnValuebean
 * carries an int sums and a list of per-class ListVobean rows. ListVobean implements Parcelable,
 * so rows can be written to a Parcel and rebuilt through CREATOR, and writeToParcel and the Parcel
 * constructor must keep the same field order. ReturnValuebean is a non-static inner class, so each
 * instance needs an enclosing AttendanceExceptionBean.
 */
package com.selvono.rxb.presidenthome.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttendanceExceptionBean {
    /**
     * This field is null until it is set, so a caller reading getReturnValue().getListVo() must
     * handle a null at either level.
     */
    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(ReturnValuebean returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * As an inner class, each ReturnValuebean keeps a hidden reference to the
     * AttendanceExceptionBean instance it was created from.
     */
    public class ReturnValuebean {
        /**
         * sums is stored apart from listVo, and nothing here keeps it equal to the list's size.
         */
        private int sums;
        private List<ListVobean> listVo;

        public int getSums() {
            return sums;
        }

        public void setSums(int sums) {
            this.sums = sums;
        }

        public List<ListVobean> getListVo() {
            return listVo;
        }

        public void setListVo(List<ListVobean> listVo) {
            this.listVo = listVo;
        }


    }

    public static class ListVobean implements Parcelable {
        /**
         * CREATOR is the static field Android uses to rebuild rows from a Parcel; newArray only
         * allocates an array of the requested length filled with nulls.
         */
        public static final Creator<ListVobean> CREATOR = new Creator<ListVobean>() {
            @Override
            public ListVobean createFromParcel(Parcel in) {
                return new ListVobean(in);
            }

            @Override
            public ListVobean[] newArray(int size) {
                return new ListVobean[size];
            }
        };

        /**
         * avgScore and schoolId are Strings while totalTimes, classId and gradeId are ints, and
         * the Parcel calls below use readString or readInt to match each type.
         */
        private String avgScore;
        private int totalTimes;
        private int classId;
        private String className;
        private int gradeId;
        private String gradeName;
        private String schoolId;
        private String schoolName;
        private String classHeadTeacher;

        /**
         * Fields are read in the exact order writeToParcel writes them, starting with
         * classHeadTeacher. Swapping two calls, or adding a field to only one method, shifts every
         * later value: writing classHeadTeacher then avgScore but reading avgScore first would put
         * the teacher string into avgScore.
         */
        protected ListVobean(Parcel in) {
            classHeadTeacher = in.readString();
            avgScore = in.readString();
            totalTimes = in.readInt();
            classId = in.readInt();
            className = in.readString();
            gradeId = in.readInt();
            gradeName = in.readString();
            schoolId = in.readString();
            schoolName = in.readString();
        }

        public String getClassHeadTeacher() {
            return classHeadTeacher;
        }

        public void setClassHeadTeacher(String classHeadTeacher) {
            this.classHeadTeacher = classHeadTeacher;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classHeadTeacher);
            dest.writeString(avgScore);
            dest.writeInt(totalTimes);
            dest.writeInt(classId);
            dest.writeString(className);
            dest.writeInt(gradeId);
            dest.writeString(gradeName);
            dest.writeString(schoolId);
            dest.writeString(schoolName);
        }
    }
}
