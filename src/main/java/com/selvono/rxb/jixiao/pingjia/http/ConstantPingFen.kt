/*
 * Holds the request URLs for the evaluation and scoring screens, plus one shared counter flag, in
 * a singleton object. Each URL is built once, when the object is first used, by joining
 * MESSAGE_URL with a path. Every field is a var, so assigning one changes it for all later readers
 * in the process.
 */
package com.selvono.rxb.jixiao.pingjia.http

import cn.droidlover.xdroidmvp.net.BaseConstant.MESSAGE_URL

object ConstantPingFen {
    /**
     * A plain Int that starts at 0 on each process start. Nothing here reads it, so callers decide
     * what values it holds.
     */
    var isFromPingJiaTongJi = 0
    var pingJiaRank = MESSAGE_URL + "api/evluation2/getAuthorityByEvluationId"
    //根据学校id查询该学校下的默认班级信息
    var schoolFilterUrl = MESSAGE_URL + "api/evluation2/getDefaultScope"
    /**
     * The explicit String type changes nothing, because the other fields are inferred as String
     * too.
     */
    var pingJiaRankGetTeacherScoreAndRate: String = MESSAGE_URL + "api/evluation2/getEvluationInfoByUidAndEid"
    /**
     * This path is shared with shensuzhong, shenhezhong and mineEvaluateRangDetailsItem. They are
     * still separate fields, so reassigning one leaves the others unchanged.
     */
    var pingjiaIng = MESSAGE_URL + "api/evluation2/getEvaluationRules"
    //申诉中
    var shensuzhong = MESSAGE_URL + "api/evluation2/getEvaluationRules"
    var shenhezhong = MESSAGE_URL + "api/evluation2/getEvaluationRules"
    /**
     * This path is the same as rectificationDetailsUrl and renwuDetailsUrl.
     */
    var personUrl = MESSAGE_URL + "api/evluation2/getCategoryFinalScoreRecord"
    //判断用户是否有审核权限
    var evaluateAuth = MESSAGE_URL + "api/evluation2/getAuthorityCountByUserId"
    //获取附件目录
    var folderData = MESSAGE_URL + "api/evluation2/getUploadFolder"
    var folderSubData = MESSAGE_URL + "api/evluation2/getUploadFolderSuBList"
    //删除二级目录下的文件
    var delSubFile = MESSAGE_URL + "api/evluation2/deleteFile"
    //审核不通过
    var auditingDisagree = MESSAGE_URL + "api/evluation2/addCategoryComplaint"
    //审核通过
    var addCategoryUpload = MESSAGE_URL + "api/evluation2/addCategoryUpload"
    //申诉
    var evaluationAppeal = MESSAGE_URL + "api/evluation2/getAuthorityByUserId"
    var mineEvaluateRangDetails = MESSAGE_URL + "api/evluation2/getEvluationLevelFull"
    var mineEvaluateRangDetailsItem = MESSAGE_URL + "api/evluation2/getEvaluationRules"
    //教师自评
    var ziPingUrl = MESSAGE_URL + "api/evluation2/addCategorySlef"
    //绩效考核评分更新
    var updatePinFen = MESSAGE_URL + "api/evluation2/addCategoryFinal"
    //删除单个附件
    var delAttachFile = MESSAGE_URL + "api/evluation2/delCategoryFinalScoreFile"
    var addDiagnosis = MESSAGE_URL + "api/evluation2/addCategoryDiagnosis"
    /**
     * This field uses the api/profileSetUp prefix, not api/evluation2 like the fields above.
     */
    var pingJiaShenHePic = MESSAGE_URL + "api/profileSetUp/displayPic"
    /**
     * 学生班级筛选
     */
    //班级信息查询默认年级
    var banJiDefSchoolGradeData = MESSAGE_URL + "web/grades/findBySchoolId"
    //学校信息查询默认班级
    var banJiDefGradeClassData = MESSAGE_URL + "web/schoolClass/findByGradeId"
    //学校信息查询
    var banJiFindAllSchool = MESSAGE_URL + "web/systemUser/findAllSchool"
    /**
     * The location lookups use web/ paths, while most other fields use api/ paths.
     */
    var findCityData = MESSAGE_URL + "web/chinaCity/findCityByProvinceNo"
    var findCountyData = MESSAGE_URL + "web/chinaCityArea/findCityAreaByCityId"
    var findProvinceData = MESSAGE_URL + "web/chinaProvince/findAll"
    var jixiaoDetailsMenu = MESSAGE_URL + "api/evluation2/getEvluationLevel"
    var jixiaoSecondDetailsMenu = MESSAGE_URL + "api/evluation2/getEvluationLevelByparentId"
    /**
     * This field has the same path as jixiaoSecondDetailsMenu.
     */
    var jixiaoThridDetailsMenu = MESSAGE_URL + "api/evluation2/getEvluationLevelByparentId"
    var detailsDelCategoryFina = MESSAGE_URL + "api/evluation2/deleteCategoryFinal"
    /**
     * This field has the same path as findCountyData.
     */
    var findAreaData = MESSAGE_URL + "web/chinaCityArea/findCityAreaByCityId"
    var rectificationDetailsUrl = MESSAGE_URL + "api/evluation2/getCategoryFinalScoreRecord"
    var unRectificationDetailsUrl = MESSAGE_URL + "api/evluation2/getRxbTbEvluationFinalRecord"
    var renwuDetailsUrl = MESSAGE_URL + "api/evluation2/getCategoryFinalScoreRecord"
    var updateLabel = MESSAGE_URL + "api/CommentApply/saveForBoundTeacherRecord"
    var labelData = MESSAGE_URL + "api/evluation2/getBoundTeacher"


    var getUpdateType = MESSAGE_URL + "api/evluation2/getUpdateType"


    /**
     * The fields from here on are named like constants but are still mutable vars.
     */
    var TEACHER_GET_CLASS = MESSAGE_URL + "api/teacher/getclassByschoolUserId"


    var Search_School_Count = MESSAGE_URL + "api/schoolBranch/findBranch"

    var Search_School_Details = MESSAGE_URL + "api/schoolBranch/findGradeByBranchId"

    var FIND_GRADESVO_BY_SCHOOLID = MESSAGE_URL + "api/grades/findGradesVoBySchoolId"

    var FIND_GRADESVO_BY_ID_Class = MESSAGE_URL + "api/offenseStudentOffense/changeClassIdByGradeId"

}
