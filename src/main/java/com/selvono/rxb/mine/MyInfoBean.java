/*
 * Wraps the profile reply; ReturnValuebean holds six strings that can be passed between screens as
 * a Parcelable. Its fields are public and also have getter and setter pairs, and both paths read
 * and write the same values. The reading constructor and writeToParcel handle the six fields in
 * one fixed order: picUrl, userName, sex, birthDay, parentName, parentPhone. Any of the six may be
 * null, and a null is carried through the parcel as null.
 */
package com.selvono.rxb.mine;

import com.selvono.rxb.home.beans.IntStatusRespBean;

import android.os.Parcel;
import android.os.Parcelable;

/** The logged-in user's profile (photo, name, sex, birthday; for students their parent); status 0 = success. */
public class MyInfoBean extends IntStatusRespBean<MyInfoBean.ReturnValuebean> {

    public MyInfoBean() {
    }

    /** The profile itself (passed as "info" / "bean"). */
    public static class ReturnValuebean implements Parcelable {
        /**
         * Fields are public, so code can bypass the accessors; they hold the same state the
         * getters and setters use.
         */
        public String picUrl;
        public String userName;
        public String sex;
        public String birthDay;
        public String parentName;
        public String parentPhone;

        public ReturnValuebean() {
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentPhone() {
            return parentPhone;
        }

        public void setParentPhone(String parentPhone) {
            this.parentPhone = parentPhone;
        }

        /**
         * Must read in the same order as writeToParcel; since all six fields are strings, a swap
         * fails silently, for example putting the sex into the name.
         */
        protected ReturnValuebean(Parcel in) {
            picUrl = in.readString();
            userName = in.readString();
            sex = in.readString();
            birthDay = in.readString();
            parentName = in.readString();
            parentPhone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(picUrl);
            dest.writeString(userName);
            dest.writeString(sex);
            dest.writeString(birthDay);
            dest.writeString(parentName);
            dest.writeString(parentPhone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android reads the object back through this public static field named CREATOR, so neither
         * the name nor the modifiers may change.
         */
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
}
