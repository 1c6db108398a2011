package com.selvono.rxb.home.deyuxuexi.bean;

import java.util.List;

/**
 * Reply of the "liked" list (learningComment/myHandSum): one page of my comments that others liked.
 */
public class DeYuGoodBean {

    private ReturnValueBean returnValue;

    public ReturnValueBean getReturnValue() {
        return returnValue;
    }

    /**
     * One page of results.
     */
    public static class ReturnValueBean {

        private List<ListVoBean> listVo;

        public List<ListVoBean> getListVo() {
            return listVo;
        }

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
