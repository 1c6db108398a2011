/*
 * Holds a notice's publisher, issue range, content, publication time and read flag as plain fields
 * with getters and setters.
 */
package com.selvono.rxb.home.beans;

public class EvaluationBean {


    private String publisher;//发布人
    private String IssueRange;//发布范围
    private String Content;//通知内容
    private String PubDate;  //发布时间
    private boolean IsRead;//是否已读

    public String getPublisher() {
        return publisher;
    }

    public String getIssueRange() {
        return IssueRange;
    }


    public String getContent() {
        return Content;
    }

    public String getPubDate() {
        return PubDate;
    }

    /**
     * The read flag is exposed as isRead and setRead rather than getIsRead, matching the bean
     * pattern for a boolean property named read.
     */
    public boolean isRead() {
        return IsRead;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setIssueRange(String issueRange) {
        IssueRange = issueRange;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }

    @Override
    public String toString() {
        // The output is labelled MessageBean and prints the flag as true or false. For example, an
        // unread notice with no content ends with ", Content='null', PubDate='…', IsRead=false}",
        // because string concatenation writes null references as "null".
        return "MessageBean{" +
                "publisher='" + publisher + '\'' +
                ", IssueRange='" + IssueRange + '\'' +
                ", Content='" + Content + '\'' +
                ", PubDate='" + PubDate + '\'' +
                ", IsRead=" + IsRead +
                '}';
    }
}
