/*
 * Carries a user's login profile: school, class and role data, avatar and contact details, mostly
 * as nullable fields. Several list and class fields default to null and schoolUserId to -1; the
 * rest must be passed, even as null.
 */
package com.quadanix.common.bean

data class UserInfoReturnValue(
    var schoolClassVo: ParentSclassVo? = null,
    // 考勤类型
    val attendanceType: Int?,
    // 是否有分校区
    var hasBranch: Int?,
    // 年级
    var gradeType: String?,
    // 头像
    var headImageUrl: String?,
    val mobileId: Int?,
    val parentId: String?,
    var parentSclassVos: List<ParentSclassVo>? = null,
    // 角色列表
    var roleList: List<UserInfoRole>? = null,
    val schoolId: String?,
    val schoolName: String?,
    var schoolUserId: Int? = -1,
    var isReport: Int,
    var studentId: String?,
    var teacherSclassVos: ArrayList<TeacherSclassVo>? = null,
    // 用户的名字
    var userName: String?,
    var userPhone: String?
) {
    /**
     * Prints schoolClassVo under the label studentSclassVos and leaves out hasBranch, gradeType
     * and isReport; a null String shows as 'null' in quotes.
     */
    override fun toString(): String {
        return "UserInfoReturnValue(" +
                "studentSclassVos=$schoolClassVo, attendanceType=$attendanceType, headImageUrl='$headImageUrl', mobileId=$mobileId, " +
                "parentId=$parentId, parentSclassVos=$parentSclassVos, roleList=$roleList, schoolId=$schoolId, " +
                "schoolName='$schoolName', schoolUserId=$schoolUserId, studentId='$studentId', teacherSclassVos=" +
                "$teacherSclassVos, userName='$userName', userPhone='$userPhone')"
    }

}
