package com.selvono.rxb.mine;

import java.util.List;

/** Reply of schoolFamily/findSchoolUser: the teachers of the school who may publish (发布授权). */
public class AuthorityUserBean {
    private int status;
    private String msg;
    private List<ReturnValuebean> returnValue;

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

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
