package com.selvono.rxb.home.deyuxuexi.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

/**
 * Reply of the "liked" list (learningComment/myHandSum): one page of my comments that others liked.
 */
public class DeYuGoodBean extends RespBean<DeYuGoodBean.ReturnValueBean> {

    /**
     * One page of results.
     */
    public static class ReturnValueBean extends ListVoPage<ReturnValueBean.ListVoBean> {

        /**
         * One of my comments: its text, how many liked it and when it was written.
         */
        public static class ListVoBean {

            private String commentContent;
            private int commentHandSum;
            private String createDateApi;

            public String getCommentContent() {
                return commentContent;
            }

            public int getCommentHandSum() {
                return commentHandSum;
            }

            public String getCreateDateApi() {
                return createDateApi;
            }
        }
    }
}
