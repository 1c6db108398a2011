package com.selvono.rxb.home.deyuxuexi.bean;

import com.selvono.rxb.home.beans.ListVoPage;
import com.selvono.rxb.home.beans.RespBean;

/**
 * Reply of an article's comment list (educationLearning/listMessageComment): one page of comments
 * and the article itself.
 */
public class DeyuXueXiCommenBean extends RespBean<DeyuXueXiCommenBean.ReturnValueBean> {

    /**
     * One page of comments, their count (totalPages) and the article they are on.
     */
    public static class ReturnValueBean extends ListVoPage<ReturnValueBean.ListVoBean> {
        private int totalPages;
        private DeYuBean.ReturnValueBean.ListVoBean educationLearningVo;

        public int getTotalPages() {
            return totalPages;
        }

        public DeYuBean.ReturnValueBean.ListVoBean getEducationLearningVo() {
            return educationLearningVo;
        }

        /**
         * One comment: who wrote it (name, role, class, avatar, mobile id), the text, when, how many liked
         * it and whether I did (isvalid 1).
         */
        public static class ListVoBean {

            private int id;
            private String creator;
            private String roleName;
            private String className;
            private String headImageUrl;
            private int commentMobileId;
            private String commentContent;
            private String createDateApi;
            private int commentHandSum;
            private int isvalid;

            public int getId() {
                return id;
            }

            public String getCreator() {
                return creator;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getClassName() {
                return className;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public int getCommentMobileId() {
                return commentMobileId;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCreateDateApi() {
                return createDateApi;
            }

            public int getCommentHandSum() {
                return commentHandSum;
            }

            public void setCommentHandSum(int commentHandSum) {
                this.commentHandSum = commentHandSum;
            }

            public int getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(int isvalid) {
                this.isvalid = isvalid;
            }
        }
    }
}
