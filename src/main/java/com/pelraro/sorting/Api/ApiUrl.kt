/*
 * Holds the relative endpoint paths that ApiFiles uses in its Retrofit annotations. Each path has
 * no leading slash, so Retrofit resolves it against the path of the base URL that the service is
 * built with. Several related endpoints share a prefix, such as api/mobileUser or api/classCircle.
 * The paths must match the server exactly, and letter case counts. For example,
 * CHECK_PARENT_ACCOUNT and FIND_STUDENT differ only in the case of one letter.
 */
package com.pelraro.sorting.Api

/**
 * The class has no instance members; callers use only the constants in its companion object.
 */
class ApiUrl {

    companion object {


        /**
         * 登录接口(新)
         * */
        const val LOGIN = "api/login/loginNewPower"


        /**
         * 获取个人信息（新）
         * */
        const val GET_USER_INFO = "api/login/getMyInformation"
        /**
         * 获取学校信息（新）
         * */
        const val GET_SCHOOL_STUDENT_INFO = "api/students/getStudentsBySchoolId"


        /**
         * 校园文化列表
         * **/
        const val SCHOOL_CURTURE_MAIN_LIST = "api/classCircle/listDynamic"


        /**
         * 校园文化点赞
         * **/
        const val SCHOOL_CURTURE_THUMB_UP = "api/circleHandUp/saveCircleHandUp"


        /**
         * 校园文化点评
         * **/
        const val CURTURE_COMMENT = "api/circleCommen/saveComment"

        /**
         * 校园文化详情
         */
        const val SCHOOL_CURTURE_TDETAIL = "api/classCircle/listCircleById"


        /**
         * 发布内容
         * **/
        const val POST_NEW_CIRCLE = "api/classCircle/reportDynamic"


        /**
         * 短信验证—发送验证码
         * **/
        const val SMS_CODE_SEND = "api/mobileUser/restLogin"


        /**
         * 短信验证—效验验证码
         * **/
        const val SMS_CODE_CHECK = "api/mobileUser/nextLoginVerifiSms"


        /**
         * 绑定手机号
         * **/
        const val BINDING_PHONE = "api/mobileUser/bindingPhone"


        /**
         * 查询手机号是否绑定
         * **/
        const val CHECK_PARENT_ACCOUNT = "api/mobileUser/findIsBinding"


        /**
         * 继续绑定
         * **/
        const val STILL_BIND = "api/mobileUser/bindingPhoneAgin"


        /**
         * 根据虚拟手机号和学生名称查询是否可绑定
         * **/
        const val FIND_STUDENT = "api/mobileUser/findIsbinding"


        /**
         * 老师默认直接开通
         * **/
        const val CREATE_STUDENT_ACCOUNT = "api/mobileUser/addStudentByTeacher"


        /**
         * 消息通知
         * **/
        const val MESSAGE_NOTIFICATION = "api/schoolFamily/messageList"

        /**
         * 删除校园文化
         * */
        const val DELETE_CURTURE = "api/classCircle/deleteById"


        /**
         * 注册 并绑定
         * */
        const val NO_BIND_CREATE_ACCOUNT = "api/mobileUser/registerStudentPhone"


        /**
         * 绑定账号
         * */
        const val BIND_STUDENT = "api/mobileUser/bindingChildToParent"


        /**
         * 查看邀请码接口
         * **/
        const val CHECK_INVITED_CODE = "api/mobileUser/getSchoolInfomationByCode"


        /**未上报的日期**/
        const val DAILY_REPORT_DATE = "api/studentSign/pushHomeworkTime"


        /**查询校区**/
        const val SCHOOL_BRANCH = "api/schoolBranch/findBranch"


        /**查找校区下的年级**/
        const val SCHOOL_BRANCH_GRADE = "api/schoolBranch/findGradeByBranchId"


        /**查询学校所有年级**/
        const val SCHOOL_GRADE = "api/grades/findGradesVoBySchoolId"

        /**查询重点关注班级**/
        const val FOCUS_ON_CARE_CLASS = "api/offenseExtraCareStudent/everyClassDetail"

        /**查询重点关注方式**/
        const val CARE_CONDITIONS = "api/question/careTypeList"

        /**获取apk有效数据**/
        const val UPDATE_SWITCH = "api/apk/updateFlag"


    }

}
