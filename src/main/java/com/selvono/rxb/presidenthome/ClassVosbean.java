/*
 * One class of a grade, with its head teacher, school and a picked flag, passed between screens as
 * a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, including classId, className, gradeId and gradeName inherited from ClassGradeBean.
 */
package com.selvono.rxb.presidenthome;

import com.selvono.rxb.home.beans.ClassGradeBean;

import android.os.Parcel;
import android.os.Parcelable;

/** One class of a grade (the class pickers pass it back as "bean"). */
public class ClassVosbean extends ClassGradeBean implements Parcelable {
    public String headTeacherName;
    public String schoolId;
    /**
     * Whether the class is ticked in a picker; it travels in the parcel as one byte, 1 for true.
     */
    public boolean isChecked;

    public ClassVosbean() {
    }

    public String getHeadTeacherName() {
        return headTeacherName;
    }

    public void setHeadTeacherName(String headTeacherName) {
        this.headTeacherName = headTeacherName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Sets the inherited class and grade fields directly; schoolId stays null and isChecked stays
     * false.
     */
    public ClassVosbean(int classId, String className, int gradeId, String gradeName, String headTeacherName) {
        this.classId = classId;
        this.className = className;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.headTeacherName = headTeacherName;
    }
    /**
     * Values are read by position, so the order here must match writeToParcel line for line;
     * swapping two string lines would put one value into the other field.
     */
    protected ClassVosbean(Parcel in) {
        classId = in.readInt();
        className = in.readString();
        gradeId = in.readInt();
        gradeName = in.readString();
        headTeacherName = in.readString();
        schoolId = in.readString();
        // Any byte other than 0 reads as true, and writeToParcel writes only 1 or 0.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(classId);
        dest.writeString(className);
        dest.writeInt(gradeId);
        dest.writeString(gradeName);
        dest.writeString(headTeacherName);
        dest.writeString(schoolId);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassVosbean> CREATOR = new Creator<ClassVosbean>() {
        @Override
        public ClassVosbean createFromParcel(Parcel in) {
            return new ClassVosbean(in);
        }

        @Override
        public ClassVosbean[] newArray(int size) {
            return new ClassVosbean[size];
        }
    };

}
