package com.selvono.rxb.home;

import com.selvono.rxb.home.beans.IntStatusRespBean;

import java.util.List;

/** Students with their Bluetooth tags (the class roll call scans for them); status 0 = success. */
public class StudentBlueBean extends IntStatusRespBean<List<StudentBlueReturnValuebean>> {

    public StudentBlueBean() {
    }

}
