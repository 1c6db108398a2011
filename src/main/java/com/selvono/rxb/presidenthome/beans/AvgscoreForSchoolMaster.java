/*
 * Starts one asynchronous request for class average scores at a path under
 * BaseConstant.MESSAGE_URL, using OkHttpClientManager.getAsyn. The sort order, time string, school
 * id and page number are passed as string parameters, and the result comes back only through the
 * given callback.
 */
package com.selvono.rxb.presidenthome.beans;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.http.OkHttpClientManager;

import java.util.HashMap;

public class AvgscoreForSchoolMaster {
    public static void loadData(String orderBy, String singleTimeStr, String schoolId, String pageNum, OkHttpClientManager.ResultCallback callback) {
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster";
        // HashMap keeps no key order and accepts null values, so a null argument is still placed
        // in the map under its key.
        HashMap<String, String> map = new HashMap<>();
        map.put("singleTimeStr", singleTimeStr);
        map.put("schoolId", schoolId);
        map.put("orderBy", orderBy);
        map.put("pageNum", pageNum);
        OkHttpClientManager.getAsyn(url, callback, map);
    }
}
