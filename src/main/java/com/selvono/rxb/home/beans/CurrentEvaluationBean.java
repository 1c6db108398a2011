package com.selvono.rxb.home.beans;

/**
 * Holds the same data as EvaluationBean, minus the issue range and read flag.
 */
public class CurrentEvaluationBean {
    /**
     * // 发布人
     */
    private String publisher;

    // 通知内容
    private String Content;

    // 发布时间
    private String PubDate;

    private int id;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getPublisher() {
        return publisher;
    }

    public String getContent() {
        return Content;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    @Override
    public String toString() {
        // IssueRange and IsRead always print empty because this bean has no such fields.
        return "{" +
                "publisher='" + publisher + '\'' +
                ", IssueRange='" + "" + '\'' +
                ", Content='" + Content + '\'' +
                ", PubDate='" + PubDate + '\'' +
                ", IsRead=" + "" +
                '}';
    }
}
