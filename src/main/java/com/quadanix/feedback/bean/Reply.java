/*
 * Holds one reply as plain mutable properties, each with a getter and setter, and FeedInfo keeps a
 * list of these. Its suggestId field has the same name and type as the one in FeedInfo. No field
 * is validated or derived, and every numeric field is a boxed Integer that may be null.
 */
package com.quadanix.feedback.bean;

public class Reply {

    /**
     * Three Integer identifiers; nothing in this class ties them to each other or checks them.
     */
    private Integer suggestReplyId;
    private Integer suggestId;
    private Integer replyId;
    /**
     * Kept as an Integer; this class maps none of its values to a meaning.
     */
    private Integer suggestReplyType;
    /**
     * Stored as a plain String and never parsed here, unlike FeedInfo's happenTime, which
     * FeedbackAdapter reformats.
     */
    private String suggestReplyTime;
    private String suggestReplyContent;
    /**
     * Name, job and image of the replier are free Strings with no format enforced.
     */
    private String suggestReplyReplerName;
    private String suggestReplyReplerJob;
    private String suggestReplyReplerImg;
    /**
     * Video, photos and audio are each a single String; this class does not split or check them.
     */
    private String suggestReplyVideo;
    private String suggestReplyPhotos;
    private String suggestReplyAudio;
    /**
     * Audio length is kept apart from the audio string, and this class fixes no unit for it.
     */
    private Integer audioTime;

    public Integer getSuggestReplyId() {
        return suggestReplyId;
    }

    public void setSuggestReplyId(Integer suggestReplyId) {
        this.suggestReplyId = suggestReplyId;
    }

    public Integer getSuggestId() {
        return suggestId;
    }

    public void setSuggestId(Integer suggestId) {
        this.suggestId = suggestId;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public Integer getSuggestReplyType() {
        return suggestReplyType;
    }

    public void setSuggestReplyType(Integer suggestReplyType) {
        this.suggestReplyType = suggestReplyType;
    }

    public String getSuggestReplyTime() {
        return suggestReplyTime;
    }

    public void setSuggestReplyTime(String suggestReplyTime) {
        this.suggestReplyTime = suggestReplyTime;
    }

    public String getSuggestReplyContent() {
        return suggestReplyContent;
    }

    public void setSuggestReplyContent(String suggestReplyContent) {
        this.suggestReplyContent = suggestReplyContent;
    }

    public String getSuggestReplyReplerName() {
        return suggestReplyReplerName;
    }

    public void setSuggestReplyReplerName(String suggestReplyReplerName) {
        this.suggestReplyReplerName = suggestReplyReplerName;
    }

    public String getSuggestReplyReplerJob() {
        return suggestReplyReplerJob;
    }

    public void setSuggestReplyReplerJob(String suggestReplyReplerJob) {
        this.suggestReplyReplerJob = suggestReplyReplerJob;
    }

    public String getSuggestReplyReplerImg() {
        return suggestReplyReplerImg;
    }

    public void setSuggestReplyReplerImg(String suggestReplyReplerImg) {
        this.suggestReplyReplerImg = suggestReplyReplerImg;
    }

    public String getSuggestReplyVideo() {
        return suggestReplyVideo;
    }

    public void setSuggestReplyVideo(String suggestReplyVideo) {
        this.suggestReplyVideo = suggestReplyVideo;
    }

    public String getSuggestReplyPhotos() {
        return suggestReplyPhotos;
    }

    public void setSuggestReplyPhotos(String suggestReplyPhotos) {
        this.suggestReplyPhotos = suggestReplyPhotos;
    }

    public String getSuggestReplyAudio() {
        return suggestReplyAudio;
    }

    public void setSuggestReplyAudio(String suggestReplyAudio) {
        this.suggestReplyAudio = suggestReplyAudio;
    }

    public Integer getAudioTime() {
        return audioTime;
    }

    /**
     * Any value, null included, is stored as given.
     */
    public void setAudioTime(Integer audioTime) {
        this.audioTime = audioTime;
    }
}
