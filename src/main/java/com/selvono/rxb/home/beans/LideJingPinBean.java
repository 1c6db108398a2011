/*
 * Carries the moral-education reply: returnValue is a list of article rows. Each row has the
 * article's id and title, plus the type text and categoryId that together pick the tab and
 * category to open on a tap.
 */
package com.selvono.rxb.home.beans;

import java.util.List;

/** The moral-education articles scrolling on the home page; a tap opens the article's tab (type) and category. */
public class LideJingPinBean extends RespBean<List<LideJingPinBean.ReturnValueBean>> {

    public LideJingPinBean() {
    }

    public static class ReturnValueBean {
        public int id;
        public String title;
        /**
         * Text, unlike id and categoryId, which are numbers; it names the tab the article belongs
         * to.
         */
        public String type;
        public int categoryId;

        public ReturnValueBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

    }
}
