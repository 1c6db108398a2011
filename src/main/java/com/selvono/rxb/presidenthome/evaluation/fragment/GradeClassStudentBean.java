package com.selvono.rxb.presidenthome.evaluation.fragment;

import java.util.List;

/** The school's grades, their classes and each class's students (student pickers). */
public class GradeClassStudentBean {
    public String status;
    public String code;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public GradeClassStudentBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

        public static class ClassVosbean {
            public int classId;
            public String className;
            public List<StudentsListbean> studentsList;

            public ClassVosbean() {
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public List<StudentsListbean> getStudentsList() {
                return studentsList;
            }

            public void setStudentsList(List<StudentsListbean> studentsList) {
                this.studentsList = studentsList;
            }

            public static class StudentsListbean {
                public int id;
                public String studentName;
                public int classId;
                public String className;
                public int gradeId;
                public String gradeName;

                public StudentsListbean() {
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public int getClassId() {
                    return classId;
                }

                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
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

            }
        }
    }
}
