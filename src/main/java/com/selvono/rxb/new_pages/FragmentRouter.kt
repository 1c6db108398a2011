package com.selvono.rxb.new_pages

/**
 * 负责全局跳转
 */
 class FragmentRouter {

    /**
     * The constants live in the companion object, so callers write FragmentRouter.NAME without an
     * instance. Each const value is inlined into callers at compile time, so changing one means
     * recompiling those callers.
     */
    companion object {

    /** 增加学生信息   */
    const val ADD_STUDENT: String = "add_student"
    /**修改规定请假、集中调课调课时选择联系人  */
    const val CHOOSE_CONTACT_FOR_RULE: String = "amend_rules_in_contact"

    /**修改规定请假、集中调课调课时  */
    const val AMEND_FOR_RULE: String = "amend_rules_fragment"

     const val WORKED_STUDENTS: String = "worked_students"
    /**注册请求短信口令  */
    const val PHONE_SMS_CODE: String = "phone_sms_code"

    /**注册完成  */
    const val REGISTER_FRAGMENT: String = "register_fragment"

    /** 关注的人的每日关爱    */
    const val FOCUS_ON_CARE: String = "focus_on_care"

    /**学校文化、书记校长信箱*/
    const val SCHOOL_CURTURE: String = "schoolcurture"

    const val CIRCLE_DETAIL: String = "circledetail"
    const val POST_NEW_CIRCLE: String = "postnewcircle"

    /**家长绑定学生 */
    const val PARENT_BIND_STUDENT: String = "parent_bind_Student"

    /**教学巡查 */
    const val JXCheckingFragment: String = "JXCheckingFragment"//教学巡查
    /**申诉审核 */
    const val MyShenSuFragment: String = "MyShenSuFragment"//教学巡查跳入申诉 审核
    /**申诉审核详情页 */
    const val DetailsShenSuShenHeFragment: String = "DetailsShenSuShenHeFragment"//教学巡查跳入申诉 审核详情页
    /**申诉列表 */
    const val AppealReviewList: String = "EvaluationAppealDetailsListFragment"
    /**申诉 */
    const val TeacherShenSuFragment: String = "TeacherShenSuFragment"//申诉列表跳入申诉
    /**教学考核 */
    const val JxRankFragment: String = "JxRankFragment"//考核统计跳入申诉
    /**考核详情 */
    const val TeacherKaoheListFragment: String = "TeacherKaoheListFragment"//考核统计跳入申诉 考核详情
    /**教学评价 */
    const val JxEvaluatingDetailRuleFragment: String = "JxEvaluatingDetailRuleFragment"//详情跳入 评价规则
    /**教学评价 */
    const val ManualScoring1Fragment: String = "ManualScoring1Fragment"//详情跳入评分
    /**年度评价*/
    const val Evaluate_Ranking: String = "EvaluationRankFragment"//详情跳入 评价排名
    /**考核统计*/
    const val JxTeacherGroupFragment: String = "JxTeacherGroupFragment"//考核统计班级位置

    /**我的评价数据 */
    const val My_Rating_DATA: String = "My_Rating_DATA"

    /**会议签到  class list*/
    const val CARE_CONDITION: String = "care_condition"
    /**搜索班级 */
    const val CLASS_SELECTOR: String = "class_selector"
    /**签到明细*/
    const val CHECKING_DETAIL: String = "checking_detail"
    /**签到明细*/
    const val GROUP_CHECKING_DETAIL: String = "group_checking_detail"
    /**每日关爱: 手动评分*/
    const val MANUAL_SCORING_2: String = "manual_scoring_2"
    /**我的评价 手动评分*/
    const val MANUAL_SCORING_3: String = "manual_scoring_detail"
    /**我的评价 提交日报*/

    const val DAILY_REPORT_SUBMIT: String = "daily_report_submit"
    /**我的评价 三级审核*/

    const val THIRD_CHECKING: String = "third_checking"
    /**我的评价 查询我的评价*/

    const val MY_EVALUATION_DETAIL: String = "my_evaluation_detail"

    /**年度评价详情*/

    const val YEARLY_EVALUATION_DETAIL: String = "yearly_evaluation_detail"

    }

}
