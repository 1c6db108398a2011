/*
 * Models one comment row for a multi-type list adapter. The server fills the author, the text and
 * the optional photo, video and audio links. The reader's own id goes into mMobileId, so
 * getItemType can pick between the two layouts.
 */
package com.selvono.rxb.home.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One comment under a notice; item type 1 (own comment, drawn on the right) when its userId is the reader's (mMobileId), else 0. */
public class ListVobean implements MultiItemEntity {
    public int userId;
    public String userName;
    public String content;
    public String photoUrl;
    public String videoUrl;
    public String musicUrl;
    public int musicTime;
    public String createDate;
    /**
     * Not part of the comment itself: it holds the reader's mobile id and must be set before the
     * list asks for item types. While it is null, every comment counts as someone else's.
     */
    public String mMobileId;

    public ListVobean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public int getMusicTime() {
        return musicTime;
    }

    public void setMusicTime(int musicTime) {
        this.musicTime = musicTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getmMobileId() {
        return mMobileId;
    }

    public void setmMobileId(String mMobileId) {
        this.mMobileId = mMobileId;
    }

    @Override
    public int getItemType() {
        // Compares text with text: userId is first turned into a string, so mMobileId "42" with
        // userId 42 gives 1. A null mMobileId, or any other string, gives 0.
        return mMobileId != null && mMobileId.equals(String.valueOf(userId)) ? 1 : 0;
    }
}
