/*
 * Models a reply listing grades, each with its classes, and a selection flag at both levels, so a
 * picker can mark a whole grade or single classes. Grade rows and class rows both extend
 * GradeIdBean, and class ids here are text.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** The school's grades and their classes (class pickers); hasSelected marks the picked classes. */
public class GradeClassBean extends RespBean<List<GradeClassBean.ReturnValuebean>> {

    public GradeClassBean() {
    }

    public static class ReturnValuebean extends GradeIdBean {
        /**
         * The selection state of the whole grade, kept apart from the flags of its classes; false
         * until the reply or a setter sets it.
         */
        public boolean hasSelected;
        /**
         * Null until the reply or setClassVos fills it.
         */
        public List<ClassVosbean> classVos;

        public ReturnValuebean() {
        }

        public boolean getHasSelected() {
            return hasSelected;
        }

        public void setHasSelected(boolean hasSelected) {
            this.hasSelected = hasSelected;
        }

        public List<ClassVosbean> getClassVos() {
            return classVos;
        }

        public void setClassVos(List<ClassVosbean> classVos) {
            this.classVos = classVos;
        }

        /**
         * Each class row also extends GradeIdBean, so it carries its grade's details next to its
         * own id and name.
         */
        public static class ClassVosbean extends GradeIdBean {
            public String classId;
            public String className;
            /**
             * The class's own selection flag, independent of the grade row's hasSelected.
             */
            public boolean hasSelected;

            public ClassVosbean() {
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

            public boolean getHasSelected() {
                return hasSelected;
            }

            public void setHasSelected(boolean hasSelected) {
                this.hasSelected = hasSelected;
            }

        }
    }
}
