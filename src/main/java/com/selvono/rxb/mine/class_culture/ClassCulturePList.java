/*
 * Carries one picture address between screens through a Parcel: writeToParcel writes the single
 * string, and CREATOR rebuilds an instance from it with the Parcel constructor.
 */
package com.selvono.rxb.mine.class_culture;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of a class-culture post. */
public class ClassCulturePList implements Parcelable {
    private String pictureUrl;

    public ClassCulturePList() {
    }

    /**
     * Reads back the one string that writeToParcel wrote, so a field added to either method has to
     * be added to the other at the same position.
     */
    protected ClassCulturePList(Parcel in) {
        pictureUrl = in.readString();
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassCulturePList> CREATOR = new Creator<ClassCulturePList>() {
        @Override
        public ClassCulturePList createFromParcel(Parcel in) {
            return new ClassCulturePList(in);
        }

        @Override
        public ClassCulturePList[] newArray(int size) {
            return new ClassCulturePList[size];
        }
    };
}
