/*
 * Holds the broadcast reply as the JSON carries it: RespBean supplies the status fields, and
 * returnValue is a list of ReturnValueBean rows. Each row gives a notice's numeric id, its title
 * and its owner's mobile user id as text.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** The school broadcasts scrolling on the home page; a tap opens the notice (id). */
public class JingPinGuangBo extends RespBean<List<JingPinGuangBo.ReturnValueBean>> {

    public JingPinGuangBo() {
    }

    /**
     * One broadcast row; its fields are public and it has a no-argument constructor, so the
     * reply's JSON can fill them directly.
     */
    public static class ReturnValueBean {
        public int id;
        public String msgTitle;
        public String ownerMobileUserId;

        public ReturnValueBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getOwnerMobileUserId() {
            return ownerMobileUserId;
        }

        public void setOwnerMobileUserId(String ownerMobileUserId) {
            this.ownerMobileUserId = ownerMobileUserId;
        }

    }
}
