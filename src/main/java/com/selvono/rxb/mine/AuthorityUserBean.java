package com.selvono.rxb.mine;

import com.selvono.rxb.home.beans.IntStatusRespBean;

import java.util.List;

/** Reply of schoolFamily/findSchoolUser: the teachers of the school who may publish (发布授权). */
public class AuthorityUserBean extends IntStatusRespBean<List<AuthorityUserBean.ReturnValuebean>> {

    /** One authorised teacher; userId is the mobileId sent when the right is taken back. */
    public static class ReturnValuebean {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
