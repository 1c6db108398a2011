package com.selvono.rxb.home.deyuxuexi.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

/**
 * Reply of the "my comments" list (learningComment/myComment): one page of the comments I wrote.
 */
public class DeYuMessageBean extends RespBean<DeYuMessageBean.ReturnValueBean> {

    /**
     * One page of results.
     */
    public static class ReturnValueBean extends ListVoPage<ReturnValueBean.ListVoBean> {

        /**
         * One of my comments: the article's title and publisher, the comment and when it was written.
         */
        public static class ListVoBean {

            private String title;
            private String creator;
            private String commentContent;
            private String createDateApi;

            public String getTitle() {
                return title;
            }

            public String getCreator() {
                return creator;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCreateDateApi() {
                return createDateApi;
            }
        }
    }
}
