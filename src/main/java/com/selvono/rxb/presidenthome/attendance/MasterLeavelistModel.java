/*
 * Builds the filter map for the school leave list and posts it asynchronously, passing the
 * response to the caller's callback. createDate, schoolId, studentName and page are put into every
 * request.
 */
package com.selvono.rxb.presidenthome.attendance;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.http.OkHttpClientManager;

import java.util.HashMap;

public class MasterLeavelistModel {
    public static void loadData(String singleTimeStr, String schoolId, String gradeId, String classId,
                                String studentName, String page, OkHttpClientManager.ResultCallback resultCallback) {
        String url = BaseConstant.MESSAGE_URL + "api/schoolLeave/masterLeavelist";
        HashMap<String, String> map = new HashMap<>();
        map.put("createDate", singleTimeStr);
        map.put("schoolId", schoolId);
        // "0" stands for all grades / all classes, so no filter is sent
        if (!"0".equals(gradeId)) {
            map.put("gradeId", gradeId);
        }

        // classId is also left out when it is null or empty, which gradeId does not check.
        if (!"0".equals(classId) && !TextUtils.isEmpty(classId)) {
            map.put("classId", classId);
        }
        map.put("studentName", studentName);
        map.put("page", page);
        OkHttpClientManager.postAsyn(url, resultCallback, map);
    }
}
