/*
 * Reply bean for the banner slides. Unlike the read-only beans here, its slide fields are public
 * and also have setters.
 */
package com.selvono.rxb.home.attendance.bean.mudule;

import com.selvono.rxb.home.beans.RespBean;

import java.util.List;

/** The home page banner: each slide's image and the page it opens. */
public class HomeBannerModule extends RespBean<List<HomeBannerModule.ReturnValuebean>> {

    /**
     * A public no-argument constructor lets a reflective parser create the bean.
     */
    public HomeBannerModule() {
    }

    public static class ReturnValuebean {
        /**
         * Public, so the field can be read or changed directly as well as through the getter and
         * setter.
         */
        public String schoolImageUrl;
        public String schoolLink;
        /**
         * Kept as the server's string; it is never parsed here.
         */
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
