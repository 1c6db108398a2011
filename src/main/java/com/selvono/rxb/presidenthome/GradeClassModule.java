package com.selvono.rxb.presidenthome;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import com.selvono.rxb.http.OkHttpClientManager;
import java.util.HashMap;

/** The school's grades with their classes (api/grades/findGrades); status "0" = success. */
public class GradeClassModule extends RespBean<List<ReturnValuebean>> {

    public GradeClassModule() {
    }

    /** Asks for the grades and classes of school `schoolId`; the reply text goes to `callback`. */
    public static void loadData(String schoolId, OkHttpClientManager.ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/grades/findGrades", callback, map);
    }
}
