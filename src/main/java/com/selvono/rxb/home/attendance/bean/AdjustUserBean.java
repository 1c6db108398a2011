/*
 * Reply bean whose returnValue carries only the name of the approving user, read through a getter.
 */
package com.selvono.rxb.home.attendance.bean;

import com.selvono.rxb.home.beans.RespBean;

/** Who approves a lesson swap (api/adjustCourse/findAdjustUser). */
public class AdjustUserBean extends RespBean<AdjustUserBean.ReturnValuebean> {

    public static class ReturnValuebean {
        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
