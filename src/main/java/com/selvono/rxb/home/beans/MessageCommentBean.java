/*
 * Holds a parsed message-detail response. An outer holder wraps a ReturnValuebean, which carries
 * one SchoolFamilyMessageVobean for the message itself, a page count and a list of ListVobean
 * entries. Both nested classes are inner (non-static), so each instance is tied to an instance of
 * its enclosing class; the no-argument creations in the getters rely on this. The object getters
 * return a new empty object when their field is null, so callers can chain calls without null
 * checks. Most string fields start as "" and counters start at 0 for the same reason. Only
 * setCreateDateApi does anything beyond storing its argument.
 */
package com.selvono.rxb.home.beans;

import com.selvono.rxb.util.DateFormatUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MessageCommentBean {

    /**
     * Stays null until setReturnValue is called, so read it through getReturnValue.
     */
    private ReturnValuebean returnValue;

    public ReturnValuebean getReturnValue() {
        // The empty object is not stored in the field. While the field is null, every call builds
        // a separate instance, and changes made to that instance are not kept.
        if (returnValue == null){
            return  new ReturnValuebean();
        }
        return returnValue;
    }

    public void setReturnValue(ReturnValuebean returnValue) {
        this.returnValue = returnValue;
    }

    public class ReturnValuebean {

        /**
         * The field name differs from its accessor pair, which exposes it as
         * SchoolFamilyMessageVo; anything that maps by field name sees SchoolFamilyMessageInfoVo
         * instead.
         */
        private SchoolFamilyMessageVobean SchoolFamilyMessageInfoVo;
        private int totalPages = 0;
        /**
         * Starts as an empty list, so getListVo returns non-null unless setListVo has been given
         * null.
         */
        private List<ListVobean> listVo = new ArrayList<>();

        public SchoolFamilyMessageVobean getSchoolFamilyMessageVo() {
            // Same fallback as getReturnValue: a new empty object is returned but never kept in
            // the field.
            if (SchoolFamilyMessageInfoVo == null){
                return  new SchoolFamilyMessageVobean();
            }
            return SchoolFamilyMessageInfoVo;
        }

        public void setSchoolFamilyMessageVo(SchoolFamilyMessageVobean SchoolFamilyMessageInfoVo) {
            this.SchoolFamilyMessageInfoVo = SchoolFamilyMessageInfoVo;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListVobean> getListVo() {
            return listVo;
        }

        public void setListVo(List<ListVobean> listVo) {
            this.listVo = listVo;
        }

        public class SchoolFamilyMessageVobean {

            /**
             * Text fields start as empty strings rather than null. photoList, musicUrl, urlType
             * and linkUrl have no default and stay null until set.
             */
            private String msgType = "";
            private String msgTitle = "";
            private String msgContent = "";
            private String msgScopeType = "";
            /**
             * messageId has no explicit initializer, so it reads 0 until set, as do musicTime and
             * the counters below.
             */
            private int messageId;
            private int readType = 0;
            private int commentCount = 0;
            private int readCount = 0;
            private String msgReceiveNames = "";
            private String createDateApi = "";
            private String sendName = "";
            private List<String> photoList;
            private String musicUrl;
            private int musicTime;
            private String firstVideoUrl = "";
            private String videoUrl = "";
            private int pageSize = 0;
            private String urlType;
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getUrlType() {
                return urlType;
            }

            public void setUrlType(String urlType) {
                this.urlType = urlType;
            }

            public int getMessageId() {
                return messageId;
            }

            public void setMessageId(int messageId) {
                this.messageId = messageId;
            }

            public int getMusicTime() {
                return musicTime;
            }

            public void setMusicTime(int musicTime) {
                this.musicTime = musicTime;
            }

            public List<String> getPhotoList() {
                return photoList;
            }

            public void setPhotoList(List<String> photoList) {
                this.photoList = photoList;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public String getSendName() {
                return sendName;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public String getMsgScopeType() {
                return msgScopeType;
            }

            public void setMsgScopeType(String msgScopeType) {
                this.msgScopeType = msgScopeType;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getReadCount() {
                return readCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public String getMsgReceiveNames() {
                return msgReceiveNames;
            }

            public void setMsgReceiveNames(String msgReceiveNames) {
                this.msgReceiveNames = msgReceiveNames;
            }

            public int getReadType() {
                return readType;
            }

            public void setReadType(int readType) {
                this.readType = readType;
            }

            public String getCreateDateApi() {
                return createDateApi;
            }

            public void setCreateDateApi(String createDate) {
                // Parses the incoming text with the shared DateFormatUtil format, then formats the
                // resulting date back. The stored string is therefore rewritten in that format's
                // own layout rather than kept verbatim.
                try {
                    this.createDateApi = DateFormatUtil.SIMPLE_DATE_FORMAT
                            .format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(createDate));
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed and the previous value is left
                    // in place; before any successful call that value is an empty string.
                    e.printStackTrace();
                }
            }

            public String getFirstVideoUrl() {
                return firstVideoUrl;
            }

            public void setFirstVideoUrl(String firstVideoUrl) {
                this.firstVideoUrl = firstVideoUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

        }
    }
}
