package com.selvono.rxb.home.attendance.bean.mudule;

import java.util.List;

/** The home page banner: each slide's image and the page it opens. */
public class HomeBannerModule {
    public String status;
    public String msg;
    public List<ReturnValuebean> returnValue;

    public HomeBannerModule() {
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

    public List<ReturnValuebean> getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(List<ReturnValuebean> returnValue) {
        this.returnValue = returnValue;
    }

    public static class ReturnValuebean {
        public String schoolImageUrl;
        public String schoolLink;
        public String createDate;

        public ReturnValuebean() {
        }

        public String getSchoolImageUrl() {
            return schoolImageUrl;
        }

        public void setSchoolImageUrl(String schoolImageUrl) {
            this.schoolImageUrl = schoolImageUrl;
        }

        public String getSchoolLink() {
            return schoolLink;
        }

        public void setSchoolLink(String schoolLink) {
            this.schoolLink = schoolLink;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

    }
}
