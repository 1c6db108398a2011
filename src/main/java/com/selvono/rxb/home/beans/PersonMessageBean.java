package com.selvono.rxb.home.beans;

/** The people a message can go to; the server lists them in returnValue as "name#mobileId#class" items joined by commas. */
public class PersonMessageBean extends RespBean<String> {

    public PersonMessageBean() {
    }

    /** One such person. */
    public static class ReturnValuebean {
        public String userName;
        public String className;

        public ReturnValuebean() {
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

    }
}
