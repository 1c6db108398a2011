/*
 * Copies a list into its own ArrayList and records its size in All during construction.
 * setStudentBlueList later replaces the list by reference without updating All, and setAll changes
 * All alone, so getAll and getStudentBlueListCount can then differ.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.StudentBlueReturnValuebean;

import java.util.ArrayList;
import java.util.List;

public class AllBuleBean {
    private int All;
    List<StudentBlueReturnValuebean> studentBlueList;

    /**
     * A null sBlueList makes addAll throw NullPointerException, so pass an empty list instead.
     */
    public AllBuleBean(List<StudentBlueReturnValuebean> sBlueList){
        studentBlueList = new ArrayList<>();
        studentBlueList.clear();
        studentBlueList.addAll(sBlueList);
        All = studentBlueList.size();
    }

    public int getStudentBlueListCount() {
        // Returns 0 when setStudentBlueList was given null.
        if (studentBlueList != null)
            return studentBlueList.size();
        else
            return 0;
    }

    public void setStudentBlueList(List<StudentBlueReturnValuebean> studentBlueList) {
        this.studentBlueList = studentBlueList;
    }

    public int getAll() {
        return All;
    }

    public void setAll(int all) {
        All = all;
    }
}
