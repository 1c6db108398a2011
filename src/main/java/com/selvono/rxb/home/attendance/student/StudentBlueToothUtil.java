/*
 * Holds one shared instance, created when the class loads and returned by getInstance. build and
 * setListener return that same instance, so calls on it can be chained.
 */
package com.selvono.rxb.home.attendance.student;

import android.content.Context;

public class StudentBlueToothUtil {

    public static StudentBlueToothUtil getInstance() {
        return ourInstance;
    }
    private static final StudentBlueToothUtil ourInstance = new StudentBlueToothUtil();
    private MyRxSearch myAnsyTask;

    private StudentBlueToothUtil() {
    }

    public StudentBlueToothUtil build(Context context,String classBlue) {

        return ourInstance;
    }

    public StudentBlueToothUtil setListener(OnSearchListener listener) {
        return ourInstance;
    }

    public void search() {

    }


}
