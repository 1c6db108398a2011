package com.selvono.rxb.presidenthome;

import java.util.List;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import com.selvono.rxb.http.OkHttpClientManager;
import java.util.HashMap;

/** The school's grades with their classes (api/grades/findGrades); status "0" = success. */
public class GradeClassModule {
    public String code;
    public String msg;
    public String status;
    public List<ReturnValuebean> returnValue;

    public GradeClassModule() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    /** Asks for the grades and classes of school `schoolId`; the reply text goes to `callback`. */
    public static void loadData(String schoolId, OkHttpClientManager.ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolId", schoolId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/grades/findGrades", callback, map);
    }
}
