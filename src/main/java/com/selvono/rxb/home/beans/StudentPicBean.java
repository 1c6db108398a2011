/*
 * Carries one student's profile reply. RespBean supplies the status fields, and returnValue is a
 * single ReturnValuebean, not a list. It holds the student's id, name, photo link, class, grade
 * and head teacher's name.
 */
package com.selvono.rxb.home.beans;

/** One student's card: photo, name, class and head teacher. */
public class StudentPicBean extends RespBean<StudentPicBean.ReturnValuebean> {

    public StudentPicBean() {
    }

    /**
     * Every field is text, the student id included. An id such as 1024 arrives as the string
     * "1024" and has to be parsed wherever a number is needed.
     */
    public static class ReturnValuebean {
        public String studentId;
        public String studentName;
        /**
         * Link to the student's photo; it stays null until set.
         */
        public String headImageUrl;
        public String className;
        public String gradeName;
        public String headTeacherName;

        public ReturnValuebean() {
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getHeadTeacherName() {
            return headTeacherName;
        }

        public void setHeadTeacherName(String headTeacherName) {
            this.headTeacherName = headTeacherName;
        }

    }
}
