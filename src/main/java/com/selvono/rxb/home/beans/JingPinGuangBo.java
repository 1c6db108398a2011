package com.selvono.rxb.home.beans;

import java.util.List;

/** The school broadcasts scrolling on the home page; a tap opens the notice (id). */
public class JingPinGuangBo {
    public String status;
    public String msg;
    public List<ReturnValueBean> returnValue;

    public JingPinGuangBo() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReturnValueBean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValueBean> returnValue) {
        this.returnValue = returnValue;
    }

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
