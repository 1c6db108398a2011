/*
 * Gathers one student's identity, class, grade, school and score details as strings, built from
 * whichever of many record types is at hand, so one object can be passed between screens. Each
 * record constructor copies what its record has and leaves the rest null. Most of them go through
 * the private student helper, which turns numeric ids into text. The object is Parcelable, writing
 * and reading its thirteen fields in one fixed order, and it is also a bus event.
 */
package com.selvono.rxb.home.beans;

import android.os.Parcel;
import android.os.Parcelable;

import cn.droidlover.xdroidmvp.event.IBus;

import com.selvono.rxb.home.evaluation.bean.NewOffenseBean;
import com.selvono.rxb.home.evaluation.bean.YuJingDetailVo;
import com.selvono.rxb.home.evaluation.leftover.Vo;
import com.selvono.rxb.home.my_class.ClassDetailReturnValue;
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentVo;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean;

/**
 * The student a conduct-evaluation screen is about (passed as "studentBean"): who, in which class,
 * grade and school, with the class's head teacher, average score and the record's score. Built from whichever record
 * the screen was opened from.
 */
public class BaseBean extends IBus.AbsEvent implements Parcelable {

    /**
     * All ids are held as text. Numeric ids from records are converted with String.valueOf; for
     * example, classId 12 becomes "12".
     */
    public String studentId;
    public String studentName;
    public String headImageUrl;
    public String classId;
    public String className;
    public String gradeId;
    public String gradeName;
    public String schoolId;
    public String schoolName;
    public String classHeadTeacher;
    public String avgScore;
    public String studentPic;
    public String score;

    /**
     * Leaves every field null.
     */
    public BaseBean() {
    }

    /** The student's file is posted (sticky) on the event bus to the screens of a care record. */
    @Override
    public int getTag() {
        return 0;
    }

    /** Who the student is and in which class and grade, as every record names them. */
    private void student(int studentId, String studentName, String headImageUrl, int classId, String className,
                         int gradeId, String gradeName) {
        // String.valueOf on an int never gives null, so after this helper the three ids are always
        // text, such as "0" for an id the record left at 0.
        this.studentId = String.valueOf(studentId);
        this.studentName = studentName;
        this.headImageUrl = headImageUrl;
        this.classId = String.valueOf(classId);
        this.className = className;
        this.gradeId = String.valueOf(gradeId);
        this.gradeName = gradeName;
    }

    /** A student found by name in the principal's class list. */
    public BaseBean(PSearchStudentVo vo) {
        // A null record gives a bean with every field null rather than an exception; the same
        // guard opens each record constructor.
        if (vo == null) return;
        student(vo.getStudentId(), vo.getStudentName(), vo.getHeadImageUrl(), vo.getClassId(), vo.getClassName(),
                vo.getGradeId(), vo.getGradeName());
        classHeadTeacher = vo.getHeadTeacher();
    }

    /** A student picked from a class in the principal's student picker. */
    public BaseBean(GradeClassStudentBean.ReturnValuebean.ClassVosbean.StudentsListbean student) {
        // A picker row has no head image, so null is passed in its place.
        if (student == null) return;
        student(student.getId(), student.getStudentName(), null, student.getClassId(), student.getClassName(),
                student.getGradeId(), student.getGradeName());
    }

    /** A child of the logged-in parent or student. */
    public BaseBean(ParentSclassVo vo) {
        if (vo == null) return;
        studentId = String.valueOf(vo.getStudentId());
        studentName = vo.getStudentName();
        headImageUrl = vo.getHeadImageUrl();
        classId = String.valueOf(vo.getClassId());
        className = vo.getClassName();
        // gradeId and schoolId are taken as they come from the record, while studentId and classId
        // go through String.valueOf.
        gradeId = vo.getGradeId();
        gradeName = vo.getGradeName();
        schoolId = vo.getSchoolId();
        schoolName = vo.getSchoolName();
        classHeadTeacher = vo.getHeadTeacherName();
    }

    /** A student picked in a student picker. */
    public BaseBean(ParentMessageBean person) {
        if (person == null) return;
        studentId = String.valueOf(person.getStudentId());
        // Falls back to the user name when the record has no student name.
        studentName = person.getStudentName() != null ? person.getStudentName() : person.getUserName();
        headImageUrl = person.getHeadImageUrl();
        // Only id, name, image and class name are set; the class, grade and school ids stay null.
        className = person.getClassName();
    }

    /** A student of the teacher's class page. */
    public BaseBean(ClassDetailReturnValue student) {
        if (student == null) return;
        student(student.getStudentId(), student.getStudentName(), student.getHeadImageUrl(), student.getClassId(),
                student.getClassName(), student.getGradeId(), student.getGradeName());
        // Here schoolId and avgScore are also converted with String.valueOf.
        schoolId = String.valueOf(student.getSchoolId());
        classHeadTeacher = student.getClassHeadTeacher();
        avgScore = String.valueOf(student.getAvgScore());
    }

    /** The student of a conduct record. */
    public BaseBean(NewOffenseBean offense) {
        if (offense == null) return;
        // The student picture serves as the head image and is also kept in studentPic.
        student(offense.getStudentId(), offense.getStudentName(), offense.getStudentPic(), offense.getClassId(),
                offense.getClassName(), offense.getGradeId(), offense.getGradeName());
        studentPic = offense.getStudentPic();
        score = offense.getScore();
        schoolId = String.valueOf(offense.getSchoolId());
        schoolName = offense.getSchoolName();
        // avgScore and score are copied as the record gives them, with no conversion.
        avgScore = offense.getAvgScore();
    }

    /** A left-behind child. */
    public BaseBean(Vo child) {
        if (child == null) return;
        // As with a conduct record, the student picture fills both headImageUrl and studentPic.
        student(child.getStudentId(), child.getStudentName(), child.getStudentPic(), child.getClassId(),
                child.getClassName(), child.getGradeId(), child.getGradeName());
        studentPic = child.getStudentPic();
        score = child.getScore();
        schoolId = String.valueOf(child.getSchoolId());
        classHeadTeacher = child.getHeadTeacherName();
    }

    /** A student of a warning list, with the class the list was asked for. */
    public BaseBean(YuJingDetailVo warning, String schoolId, String headTeacherName, String gradeId, String classId) {
        // Only the row's own fields depend on warning. The school, teacher, grade and class below
        // come from the arguments and are set even when warning is null.
        if (warning != null) {
            studentId = String.valueOf(warning.getStudentId());
            studentName = warning.getStudentName();
            headImageUrl = warning.getStudentImage();
            className = warning.getClassName();
            gradeName = warning.getGradeName();
        }
        this.schoolId = schoolId;
        this.classHeadTeacher = headTeacherName;
        this.gradeId = gradeId;
        this.classId = classId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on one
     * side without the other shifts every later field.
     */
    protected BaseBean(Parcel in) {
        studentId = in.readString();
        studentName = in.readString();
        headImageUrl = in.readString();
        classId = in.readString();
        className = in.readString();
        gradeId = in.readString();
        gradeName = in.readString();
        schoolId = in.readString();
        schoolName = in.readString();
        classHeadTeacher = in.readString();
        avgScore = in.readString();
        studentPic = in.readString();
        score = in.readString();
    }

    /**
     * Writes all thirteen fields as strings, nulls included, in the order the Parcel constructor
     * reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(studentName);
        dest.writeString(headImageUrl);
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(gradeId);
        dest.writeString(gradeName);
        dest.writeString(schoolId);
        dest.writeString(schoolName);
        dest.writeString(classHeadTeacher);
        dest.writeString(avgScore);
        dest.writeString(studentPic);
        dest.writeString(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a BaseBean from a Parcel, for example when it travels in an Intent or
     * Bundle.
     */
    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel in) {
            return new BaseBean(in);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };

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

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassHeadTeacher() {
        return classHeadTeacher;
    }

    public void setClassHeadTeacher(String classHeadTeacher) {
        this.classHeadTeacher = classHeadTeacher;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getStudentPic() {
        return studentPic;
    }

    public void setStudentPic(String studentPic) {
        this.studentPic = studentPic;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
