/*
 * Holds the user profile returned at login, from school and class lists to roles and contact
 * details; the lists default to null and the user id to -1.
 */
package com.selvono.rxb.login

data class UserInfoReturnValue(
    var schoolClassVo: ParentSclassVo? = null,//班级信息
    val attendanceType: Int?,//考勤类型(0指纹,1刷脸，2无需考勤)
    var hasBranch: Int?,//是否有分部用户
    var gradeType: String?,//年级类型
    var headImageUrl: String?,//头像
    val mobileId: Int?,//权限模块1：幼儿园微官网 2：微信绑定 4：学校云盘
    val parentId: String?,//parentId
    var parentSclassVos: List<ParentSclassVo>? = null,//孩子和班级的列表
    var roleList: List<UserInfoRole>? = null,//权限值
    val schoolId: String?,//学校id
    val schoolName: String?,//学校名称
    var schoolUserId: Int? = -1,//用户id
    var isReport: Int,//是否有报备功能 0-不能报备，1-能
    var studentId: String?,//学生id
    var teacherSclassVos: ArrayList<TeacherSclassVo>? = null,//教师班级列表
    var userName: String?,//用户名
    var userPhone: String?//电话号码
){
    /**
     * Being outside the constructor, it is ignored by the generated equals, hashCode and copy.
     */
    var functionId: Int? = null//功能权限

    override fun toString(): String {
        // Omits hasBranch, gradeType, isReport and functionId, and labels schoolClassVo as
        // studentSclassVos.
        return "UserInfoReturnValue(studentSclassVos=$schoolClassVo, attendanceType=$attendanceType, " +
                "headImageUrl='$headImageUrl', mobileId=$mobileId, parentId=$parentId, " +
                "parentSclassVos=$parentSclassVos, roleList=$roleList, schoolId=$schoolId, " +
                "schoolName='$schoolName', schoolUserId=$schoolUserId, studentId='$studentId', " +
                "teacherSclassVos=$teacherSclassVos, userName='$userName', userPhone='$userPhone')"
    }

}
