/*
 * Carries one notice between screens as a Parcelable. The fields are filled from a reply, written
 * to a Parcel by writeToParcel and rebuilt by the Parcel constructor through CREATOR. The writer
 * and the reader walk the fields in one fixed order, using writeInt/readInt for ints and
 * writeString/readString for texts. A field added to or moved in one list must be changed the same
 * way in the other.
 */
package com.selvono.rxb.home.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** One home-school notice in the lists and on its detail page (passed as "messageBean"). */
public class MessageBean implements Parcelable {
    public int messageId;
    public String msgTitle;
    public String msgContent;
    public String msgType;
    public String msgScopeType;
    public String msgReceiveIds;
    public String msgReceiveNames;
    public String sendName;
    public String createDate;
    /**
     * commentCount, readCount and readType are ints, so unset values travel as 0 rather than null.
     */
    public int commentCount;
    public int readCount;
    public int readType;
    /**
     * hasRead and delStatus are kept as text, not booleans; this class reads no meaning into their
     * values.
     */
    public String hasRead;
    public String ownerMobileUserId;
    public String delStatus;

    public MessageBean() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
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

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgScopeType() {
        return msgScopeType;
    }

    public void setMsgScopeType(String msgScopeType) {
        this.msgScopeType = msgScopeType;
    }

    public String getMsgReceiveIds() {
        return msgReceiveIds;
    }

    public void setMsgReceiveIds(String msgReceiveIds) {
        this.msgReceiveIds = msgReceiveIds;
    }

    public String getMsgReceiveNames() {
        return msgReceiveNames;
    }

    public void setMsgReceiveNames(String msgReceiveNames) {
        this.msgReceiveNames = msgReceiveNames;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public String getHasRead() {
        return hasRead;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public String getOwnerMobileUserId() {
        return ownerMobileUserId;
    }

    public void setOwnerMobileUserId(String ownerMobileUserId) {
        this.ownerMobileUserId = ownerMobileUserId;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    /**
     * Rebuilds a bean from a parcel made by writeToParcel, and each read must match the write at
     * the same step. A Parcel carries no field names, so one skipped or swapped read shifts every
     * later field. For example, reading commentCount before createDate would take a string's bytes
     * as an int.
     */
    protected MessageBean(Parcel in) {
        messageId = in.readInt();
        msgTitle = in.readString();
        msgContent = in.readString();
        msgType = in.readString();
        msgScopeType = in.readString();
        msgReceiveIds = in.readString();
        msgReceiveNames = in.readString();
        sendName = in.readString();
        createDate = in.readString();
        commentCount = in.readInt();
        readCount = in.readInt();
        readType = in.readInt();
        hasRead = in.readString();
        ownerMobileUserId = in.readString();
        delStatus = in.readString();
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them: messageId, eight
     * strings, three ints, then three strings. A null string goes through writeString and comes
     * back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeString(msgTitle);
        dest.writeString(msgContent);
        dest.writeString(msgType);
        dest.writeString(msgScopeType);
        dest.writeString(msgReceiveIds);
        dest.writeString(msgReceiveNames);
        dest.writeString(sendName);
        dest.writeString(createDate);
        dest.writeInt(commentCount);
        dest.writeInt(readCount);
        dest.writeInt(readType);
        dest.writeString(hasRead);
        dest.writeString(ownerMobileUserId);
        dest.writeString(delStatus);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; Android looks it up
     * when it unparcels the bean, for example from an Intent extra.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            // Used when unparcelling arrays; it returns an array of size nulls for the caller to
            // fill.
            return new MessageBean[size];
        }
    };

}
