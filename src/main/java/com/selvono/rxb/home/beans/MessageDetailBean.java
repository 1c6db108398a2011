/*
 * Plain holder for one message's detail: publisher, accpter, range, content, date, title, id and a
 * read flag. Each is set and read through its own accessor with no checks or defaults, so unset
 * strings read as null.
 */
package com.selvono.rxb.home.beans;

public class MessageDetailBean {

    private String accpter;
    private String publisher;
    private String IssueRange;//发布范围
    private String Content;
    private String PubDate;

    private boolean hasRead;//是否已读

    private int id;//消息id
    private String tital;

    public String getAccpter() {
        return accpter;
    }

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
     * The read flag is exposed as hasRead() and written with setRead, not through a getX/setX
     * pair.
     */
    public boolean hasRead() {
        return hasRead;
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
        hasRead = read;
    }

    public int getId() {
        return id;
    }

    public String getTital() {
        return tital;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTital(String tital) {
        this.tital = tital;
    }

    public void setAccpter(String accpter) {
        this.accpter = accpter;
    }

    @Override
    public String toString() {
        // The string form covers only publisher, range, content, date and the read flag; id, tital
        // and accpter are left out.
        return "{" +
                "publisher='" + publisher + '\'' +
                ", IssueRange='" + IssueRange + '\'' +
                ", Content='" + Content + '\'' +
                ", PubDate='" + PubDate + '\'' +
                ", IsRead=" + hasRead +
                '}';
    }
}
