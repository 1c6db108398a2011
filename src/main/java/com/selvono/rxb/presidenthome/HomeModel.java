/*
 * Requests the first-page offence data for a school master. loadData builds the endpoint from
 * BaseConstant.MESSAGE_URL, puts singleTimeStr and schoolId into a parameter map and passes it to
 * OkHttpClientManager.getAsyn. Results reach the caller only through callback.
 */
package com.selvono.rxb.presidenthome;

import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.selvono.rxb.http.OkHttpClientManager;

import java.util.HashMap;

public class HomeModel {
    public static void loadData(final String singleTimeStr, final String schoolId, OkHttpClientManager.ResultCallback callback) {
        // The path is appended with no separator, so MESSAGE_URL must already end with one.
        String url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findForSchoolMasterFirstPage";
        HashMap<String, String> map = new HashMap<>();
        map.put("singleTimeStr", singleTimeStr);
        map.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(url, callback, map);
    }
}
