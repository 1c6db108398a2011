package com.selvono.rxb.home.beans;

import java.util.List;

/** The school's grades, their classes and each class's teachers (the teacher pickers). */
public class GradeClassTeacherBean {
    public String status;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public GradeClassTeacherBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    public static class ReturnValuebean {
        public String gradeId;
        public String gradeName;
        public boolean hasSelect;
        public List<ClassVosbean> classVos;

        public ReturnValuebean() {
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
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

        public static class ClassVosbean {
            public String classId;
            public String className;
            public boolean hasSelect;
            public List<SchoolUserVosbean> schoolUserVos;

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
