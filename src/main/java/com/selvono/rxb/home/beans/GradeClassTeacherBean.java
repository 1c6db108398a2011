/*
 * Models a three-level reply of grades, their classes and each class's school users. A hasSelect
 * flag at grade level and at class level lets a picker mark whole grades or single classes.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** The school's grades, their classes and each class's teachers (the teacher pickers). */
public class GradeClassTeacherBean extends RespBean<List<GradeClassTeacherBean.ReturnValuebean>> {

    public GradeClassTeacherBean() {
    }

    /**
     * The grade row's flag is named hasSelect here but hasSelected in GradeClassBean, so code
     * working with both must use each bean's own accessor.
     */
    public static class ReturnValuebean extends GradeIdBean {
        public boolean hasSelect;
        public List<ClassVosbean> classVos;

        public ReturnValuebean() {
        }

        public boolean getHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(boolean hasSelect) {
            this.hasSelect = hasSelect;
        }

        public List<ClassVosbean> getClassVos() {
            return classVos;
        }

        public void setClassVos(List<ClassVosbean> classVos) {
            this.classVos = classVos;
        }

        /**
         * Class rows reuse ClassIdBean for the text id and name, and add a selection flag and the
         * class's list of school users.
         */
        public static class ClassVosbean extends ClassIdBean {
            public boolean hasSelect;
            /**
             * Null until the reply or setSchoolUserVos fills it.
             */
            public List<SchoolUserVosbean> schoolUserVos;

            public ClassVosbean() {
            }

            public boolean getHasSelect() {
                return hasSelect;
            }

            public void setHasSelect(boolean hasSelect) {
                this.hasSelect = hasSelect;
            }

            public List<SchoolUserVosbean> getSchoolUserVos() {
                return schoolUserVos;
            }

            public void setSchoolUserVos(List<SchoolUserVosbean> schoolUserVos) {
                this.schoolUserVos = schoolUserVos;
            }

        }
    }
}
