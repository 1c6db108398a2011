/*
 * One grade and its classes, sent between screens as a Parcelable. gradeId and gradeName come from
 * GradeClassesBean, and the classes go out as a typed list of ClassVosbean, each written with its
 * own parcel layout.
 */
package com.selvono.rxb.presidenthome;

import com.selvono.rxb.home.beans.GradeClassesBean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** One grade with its classes (GradeClassModule). */
public class ReturnValuebean extends GradeClassesBean<ClassVosbean> implements Parcelable {

    public ReturnValuebean() {
    }

    public ReturnValuebean(int gradeId, String gradeName, List<ClassVosbean> classVos) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.classVos = classVos;
    }
    protected ReturnValuebean(Parcel in) {
        gradeId = in.readInt();
        gradeName = in.readString();
        // Reads the list with ClassVosbean.CREATOR at the same position where writeTypedList put
        // it; a null list written there reads back as null.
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
