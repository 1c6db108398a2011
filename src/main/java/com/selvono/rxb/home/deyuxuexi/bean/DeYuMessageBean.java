package com.selvono.rxb.home.deyuxuexi.bean;

import java.util.List;

/**
 * Reply of the "my comments" list (learningComment/myComment): one page of the comments I wrote.
 */
public class DeYuMessageBean {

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
