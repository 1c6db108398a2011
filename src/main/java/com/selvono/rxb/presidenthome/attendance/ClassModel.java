package com.selvono.rxb.presidenthome.attendance;

import java.util.List;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import com.selvono.rxb.http.OkHttpClientManager;
import java.util.HashMap;

/** The classes of one grade (api/schoolLeave/findByGradeId); status 0 = success. */
public class ClassModel {
    public int status;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public ClassModel() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    /** Asks for the classes of grade `gradeId`; the reply text goes to `callback`. */
    public static void loadData(String gradeId, OkHttpClientManager.ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gradeId", gradeId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/schoolLeave/findByGradeId", callback, map);
    }
    public static class ReturnValuebean {
        public String classId;
        public String className;

        public ReturnValuebean() {
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public ReturnValuebean(String classId, String className) {
            this.classId = classId;
            this.className = className;
        }
    }
}
