/*
 * Holds a three-level tree for the student pickers. RespBean wraps a list of ReturnValuebean
 * grades, each grade is tied to ClassVosbean classes through GradeClassesBean's type parameter,
 * and each class carries its StudentsListbean students. A picker walks from grade to class to
 * student. Class and student ids here are ints, unlike the string classId that ClassModel's
 * entries take.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import com.selvono.rxb.home.beans.ClassGradeBean;
import com.selvono.rxb.home.beans.GradeClassesBean;
import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The school's grades, their classes and each class's students (student pickers). */
public class GradeClassStudentBean extends RespBean<List<GradeClassStudentBean.ReturnValuebean>> {

    public GradeClassStudentBean() {
    }

    /**
     * Passing ClassVosbean as GradeClassesBean's type argument ties each grade to the class type
     * declared below.
     */
    public static class ReturnValuebean extends GradeClassesBean<ReturnValuebean.ClassVosbean> {

        public ReturnValuebean() {
        }

        public static class ClassVosbean {
            public int classId;
            public String className;
            /**
             * This is null until it is set, so a class with no students list must be checked
             * before it is iterated.
             */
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

            public static class StudentsListbean extends ClassGradeBean {
                /**
                 * An int id defaults to 0 when it is never set, so a 0 cannot be told apart from a
                 * missing id.
                 */
                public int id;
                public String studentName;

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

            }
        }
    }
}
