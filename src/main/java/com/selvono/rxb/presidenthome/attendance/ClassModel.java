/*
 * Describes the reply that lists one grade's classes, a list of ReturnValuebean entries that each
 * hold a class id and name, and loadData sends the grade id that asks for it.
 */
package com.selvono.rxb.presidenthome.attendance;

import com.selvono.rxb.home.beans.ClassIdBean;
import com.selvono.rxb.home.beans.IntStatusRespBean;

import java.util.List;
import cn.droidlover.xdroidmvp.net.BaseConstant;
import com.selvono.rxb.http.OkHttpClientManager;
import java.util.HashMap;

/** The classes of one grade (api/schoolLeave/findByGradeId); status 0 = success. */
public class ClassModel extends IntStatusRespBean<List<ClassModel.ReturnValuebean>> {

    public ClassModel() {
    }

    /** Asks for the classes of grade `gradeId`; the reply text goes to `callback`. */
    public static void loadData(String gradeId, OkHttpClientManager.ResultCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gradeId", gradeId);
        // The grade id goes as the one request parameter, and the raw reply goes to the callback
        // rather than into this class.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/schoolLeave/findByGradeId", callback, map);
    }
    public static class ReturnValuebean extends ClassIdBean {

        public ReturnValuebean() {
        }

        /**
         * Fills the classId and className fields that ClassIdBean declares; the no-argument
         * constructor leaves them unset.
         */
        public ReturnValuebean(String classId, String className) {
            this.classId = classId;
            this.className = className;
        }
    }
}
