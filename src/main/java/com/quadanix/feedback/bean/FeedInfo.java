/*
 * Holds one feedback record as plain mutable properties, each with a getter and setter, plus its
 * list of replies. FeedbackAdapter reads the title, type, happen time and the student, class,
 * company and department names to fill a list row. The other fields are carried with no logic
 * here. Every identifier and status is a boxed Integer that may be null, whereas suggestType is a
 * primitive int that reads 0 until set.
 */
package com.quadanix.feedback.bean;

import java.util.List;

public class FeedInfo {

    private Integer suggestId;
    private String studentName;

    private String suggestTitle;
    private String suggestContent;
    /**
     * Primitive, so an absent value reads as 0, which FeedbackAdapter shows as the first of its
     * four categories; values outside 0 to 3 get an empty label there.
     */
    private int suggestType;
    private String suggestPhotos;
    private String suggestVideo;
    private String suggestVoice;
    /**
     * Only happenTime is reformatted by FeedbackAdapter; suggestTime is stored and returned
     * unchanged.
     */
    private String suggestTime;

    /**
     * Expected as a date and time to the second followed by two more characters, because
     * FeedbackAdapter strips the last two before parsing with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String happenTime;
    private Integer companyId;
    /**
     * The four reply statuses are stored as given; nothing in this class reads or combines their
     * values.
     */
    private Integer replyStatus;
    private Integer replySchoolStatus;
    private Integer replyStudentStatus;
    private Integer replyCompanyStatus;
    private Integer isDelete;
    private Integer classId;
    private Integer schoolId;
    private Integer studentMobileId;
    private Integer resumeId;

    /**
     * Display names stored with the record; FeedbackAdapter writes class and company names into
     * rows for view types 2 and 3, and the department name only for type 3.
     */
    private String className;
    private String companyName;
    private String companyDepartment;
    /**
     * Replies to this record; the setter stores the given reference and the getter returns it, so
     * changes made through either side are shared.
     */
    private List<Reply> studentSuggestReplyList;

    public Integer getSuggestId() {
        return suggestId;
    }

    public void setSuggestId(Integer suggestId) {
        this.suggestId = suggestId;
    }

    public Integer getStudentMobileId() {
        return studentMobileId;
    }

    public void setStudentMobileId(Integer studentMobileId) {
        this.studentMobileId = studentMobileId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSuggestTitle() {
        return suggestTitle;
    }

    public void setSuggestTitle(String suggestTitle) {
        this.suggestTitle = suggestTitle;
    }

    public String getSuggestContent() {
        return suggestContent;
    }

    public void setSuggestContent(String suggestContent) {
        this.suggestContent = suggestContent;
    }

    public int getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(int suggestType) {
        this.suggestType = suggestType;
    }

    public String getSuggestPhotos() {
        return suggestPhotos;
    }

    public void setSuggestPhotos(String suggestPhotos) {
        this.suggestPhotos = suggestPhotos;
    }

    public String getSuggestVideo() {
        return suggestVideo;
    }

    public void setSuggestVideo(String suggestVideo) {
        this.suggestVideo = suggestVideo;
    }

    public String getSuggestVoice() {
        return suggestVoice;
    }

    public void setSuggestVoice(String suggestVoice) {
        this.suggestVoice = suggestVoice;
    }

    public String getSuggestTime() {
        return suggestTime;
    }

    public void setSuggestTime(String suggestTime) {
        this.suggestTime = suggestTime;
    }

    /**
     * FeedbackAdapter calls this twice per bind, once to find the cut point and once for the text
     * that is cut, so both calls must see the same value.
     */
    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(Integer replyStatus) {
        this.replyStatus = replyStatus;
    }

    public Integer getReplySchoolStatus() {
        return replySchoolStatus;
    }

    public void setReplySchoolStatus(Integer replySchoolStatus) {
        this.replySchoolStatus = replySchoolStatus;
    }

    public Integer getReplyStudentStatus() {
        return replyStudentStatus;
    }

    public void setReplyStudentStatus(Integer replyStudentStatus) {
        this.replyStudentStatus = replyStudentStatus;
    }

    public Integer getReplyCompanyStatus() {
        return replyCompanyStatus;
    }

    public void setReplyCompanyStatus(Integer replyCompanyStatus) {
        this.replyCompanyStatus = replyCompanyStatus;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getResumeId() {
        return resumeId;
    }

    public void setResumeId(Integer resumeId) {
        this.resumeId = resumeId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyDepartment() {
        return companyDepartment;
    }

    public void setCompanyDepartment(String companyDepartment) {
        this.companyDepartment = companyDepartment;
    }

    public List<Reply> getStudentSuggestReplyList() {
        return studentSuggestReplyList;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted and returned as is.
     */
    public void setStudentSuggestReplyList(List<Reply> studentSuggestReplyList) {
        this.studentSuggestReplyList = studentSuggestReplyList;
    }
}
