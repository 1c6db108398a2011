/*
 * Models the reply for an invitation code as three nested levels: the school (ReturnValueBean),
 * its grades (GradeListBean) and each grade's classes (ClassVosBean). Each level is Parcelable
 * through a reading constructor and writeToParcel that must handle the same fields in the same
 * order. Writing a level also writes its list of the next level, so the whole school goes through
 * a parcel in one call. The list getters turn a null list into a new empty one, and writeToParcel
 * writes through those getters.
 */
package com.selvono.rxb.login.register.beas;

import com.selvono.rxb.home.beans.RespBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of api/mobileUser/getSchoolInfomationByCode: the school an invitation code belongs to,
 * with its grades and their classes. The school travels between the registration screens as the
 * "schoolBean" extra, so it and its parts are Parcelable.
 */
public class InvitationSchoolMessage extends RespBean<InvitationSchoolMessage.ReturnValueBean> {

    /**
     * Parcel order is type, schoolId, the four name strings, then the grade list; the reading
     * constructor below depends on that order.
     */
    public static class ReturnValueBean implements Parcelable {
        /**
         * What the code opens: 3 registers a new partner school, 4 registers a user of this
         * school.
         */
        private int type;
        private int schoolId;
        private String schName;
        private String schProvince;
        private String schCity;
        private String schArea;
        /**
         * Starts empty, but getGradeList and writeToParcel still treat a null value as empty, so a
         * null set here reaches neither callers nor the parcel.
         */
        private List<GradeListBean> gradeList = new ArrayList<>();

        public ReturnValueBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes; moving one line puts every later value
         * into the wrong field.
         */
        protected ReturnValueBean(Parcel in) {
            type = in.readInt();
            schoolId = in.readInt();
            schName = in.readString();
            schProvince = in.readString();
            schCity = in.readString();
            schArea = in.readString();
            // Rebuilds each grade through GradeListBean.CREATOR, which in turn rebuilds that
            // grade's classes.
            gradeList = in.createTypedArrayList(GradeListBean.CREATOR);
        }

        public int getType() {
            return type;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchName() {
            return schName;
        }

        public String getSchProvince() {
            return schProvince;
        }

        public String getSchCity() {
            return schCity;
        }

        public String getSchArea() {
            return schArea;
        }

        /**
         * Never null: a reply without grades gives an empty list.
         */
        public List<GradeListBean> getGradeList() {
            // The empty list made for null is not stored, so items added to it are lost on the
            // next call.
            return gradeList == null ? new ArrayList<GradeListBean>() : gradeList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(schoolId);
            dest.writeString(schName);
            dest.writeString(schProvince);
            dest.writeString(schCity);
            dest.writeString(schArea);
            // Writing through the getter sends a null list as an empty one, so the receiving side
            // gets an empty list rather than null.
            dest.writeTypedList(getGradeList());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this creator by the field name CREATOR when it reads the extra, so the
         * field must stay public, static and named this way.
         */
        public static final Creator<ReturnValueBean> CREATOR = new Creator<ReturnValueBean>() {
            @Override
            public ReturnValueBean createFromParcel(Parcel in) {
                return new ReturnValueBean(in);
            }

            @Override
            public ReturnValueBean[] newArray(int size) {
                return new ReturnValueBean[size];
            }
        };

        /**
         * Parcel order is gradeName, gradeYear, gradeType, then the class list.
         */
        public static class GradeListBean implements Parcelable {
            private String gradeName;
            private String gradeYear;
            /**
             * The school level, e.g. "小学"; some levels do not allow student registration.
             */
            private String gradeType;
            private List<ClassVosBean> classVos = new ArrayList<>();

            public GradeListBean() {
            }

            /**
             * Must mirror writeToParcel below: three strings, then the class list.
             */
            protected GradeListBean(Parcel in) {
                gradeName = in.readString();
                gradeYear = in.readString();
                gradeType = in.readString();
                classVos = in.createTypedArrayList(ClassVosBean.CREATOR);
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getGradeYear() {
                return gradeYear;
            }

            public String getGradeType() {
                return gradeType;
            }

            /**
             * Never null: a grade without classes gives an empty list.
             */
            public List<ClassVosBean> getClassVos() {
                // As with grades, the empty list for null is not kept, so adding to it does not
                // change the grade.
                return classVos == null ? new ArrayList<ClassVosBean>() : classVos;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(gradeName);
                dest.writeString(gradeYear);
                dest.writeString(gradeType);
                // A null class list goes out as an empty list, so the reading side never gets null
                // here.
                dest.writeTypedList(getClassVos());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<GradeListBean> CREATOR = new Creator<GradeListBean>() {
                @Override
                public GradeListBean createFromParcel(Parcel in) {
                    return new GradeListBean(in);
                }

                @Override
                public GradeListBean[] newArray(int size) {
                    return new GradeListBean[size];
                }
            };

            /**
             * One class of a grade; parcel order is classId as an int, then className.
             */
            public static class ClassVosBean implements Parcelable {
                private int classId;
                private String className;

                public ClassVosBean() {
                }

                /**
                 * Reads classId and then className, the order writeToParcel uses.
                 */
                protected ClassVosBean(Parcel in) {
                    classId = in.readInt();
                    className = in.readString();
                }

                public int getClassId() {
                    return classId;
                }

                public String getClassName() {
                    return className;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(classId);
                    dest.writeString(className);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ClassVosBean> CREATOR = new Creator<ClassVosBean>() {
                    @Override
                    public ClassVosBean createFromParcel(Parcel in) {
                        return new ClassVosBean(in);
                    }

                    @Override
                    public ClassVosBean[] newArray(int size) {
                        return new ClassVosBean[size];
                    }
                };
            }
        }
    }
}
