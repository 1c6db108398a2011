/*
 * Asks asynchronously for a teacher's full list of courses for the current day, sending the school
 * and school user ids as request parameters.
 */
package com.selvono.rxb.home.attendance.bean.mudule;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.http.OkHttpClientManager;

import java.util.HashMap;

public class TeacherSchedeuleAllDayModule {
    /**
     * 获取老师当天的课程(全部课)
     *
     * @param schoolUserId
     * @param schoolId
     * @param callback
     */
    public static void loadSchedeule(String schoolUserId, String schoolId, OkHttpClientManager.ResultCallback callback) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("schoolId", schoolId);
        maps.put("schoolUserId", schoolUserId);
        // The endpoint path is appended to BaseConstant.MESSAGE_URL; nothing is returned here, and
        // the result reaches the caller only through the callback.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/courseInfos/teacherNowAllDay", callback, maps);
    }
}
