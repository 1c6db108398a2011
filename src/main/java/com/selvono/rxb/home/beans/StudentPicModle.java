/*
 * Sends one asynchronous GET for a student's info and passes the outcome to the caller's callback;
 * nothing is returned or cached.
 */
package com.selvono.rxb.home.beans;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.http.OkHttpClientManager;

import java.util.HashMap;

public class StudentPicModle {

    /**
     * 请求学生信息（含头像）
     */
    public static void loadPic(String studentId,OkHttpClientManager.ResultCallback callBack){
            // The path is appended without a leading slash, so MESSAGE_URL must end with one.
            String url = BaseConstant.MESSAGE_URL+"api/students/getStudentInfoById";
            HashMap<String, String> mparam = new HashMap<>();
            mparam.put("studentId", studentId);
            OkHttpClientManager.getAsyn(url, callBack, mparam);
    }
}
