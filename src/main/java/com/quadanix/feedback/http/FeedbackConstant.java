/*
 * Holds the relative endpoint paths that FeedbackAPI's Retrofit annotations use; each constant
 * pairs with one interface method, so changing a path here changes that request.
 */
package com.quadanix.feedback.http;

/**
 * All members are compile-time String constants, which annotation values require; the paths have
 * no leading slash, so Retrofit resolves them against the base URL's path.
 */
public class FeedbackConstant {
    /**
     * 拉取 学校班级学生列表
     */
    public static final String FEEDBACK_SCHOOL_GRADE_CLASS_STUDENT_LIST ="api/grades/findGrades";

    /**
     * 反馈-创建之
     */
    public static final String FEEDBACK_SAVE_SUGGEST = "api/studentSuggest/saveSuggest";

    /**
     * 反馈-详情
     */
    public static final String FEEDBACK_SUGGEST_DETAILS = "api/studentSuggest/suggestDetail";

    /**
     * 反馈信息-发布回复
     */
    public static final String FEEDBACK_ADD_SUGGEST_REPLY = "api/studentSuggest/addSuggestReply";


    /**
     * 反馈信息-学生列表
     */
    public static final String FEEDBACK_STUDENT_SUGGEST_LIST = "api/studentSuggest/studentSuggestListByStudentMobileId";

    /**
     * 反馈信息-老师，学校列表
     */
    public static final String FEEDBACK_TEACHER_SUGGEST_LIST = "api/studentSuggest/teacherAndSchoolSuggestListByStudentClassId";

    /**
     * 反馈信息-公司列表
     */
    public static final String FEEDBACK_COMPANY_SUGGEST_LIST = "api/studentSuggest/companySuggestListByStudentClassId";


}
