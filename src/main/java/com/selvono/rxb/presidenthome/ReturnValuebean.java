package com.selvono.rxb.presidenthome;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** One grade with its classes (GradeClassModule). */
public class ReturnValuebean implements Parcelable {
    public int gradeId;
    public String gradeName;
    public List<ClassVosbean> classVos;

    public ReturnValuebean() {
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

    public List<ClassVosbean> getClassVos() {
        return classVos;
    }

    public void setClassVos(List<ClassVosbean> classVos) {
        this.classVos = classVos;
    }

    public ReturnValuebean(int gradeId, String gradeName, List<ClassVosbean> classVos) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.classVos = classVos;
    }
    protected ReturnValuebean(Parcel in) {
        gradeId = in.readInt();
        gradeName = in.readString();
        classVos = in.createTypedArrayList(ClassVosbean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gradeId);
        dest.writeString(gradeName);
        dest.writeTypedList(classVos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReturnValuebean> CREATOR = new Creator<ReturnValuebean>() {
        @Override
        public ReturnValuebean createFromParcel(Parcel in) {
            return new ReturnValuebean(in);
        }

        @Override
        public ReturnValuebean[] newArray(int size) {
            return new ReturnValuebean[size];
        }
    };

}
