/*
 * Holds one appeal record for performance rating. Every constructor value must be supplied when
 * the record is created, though most may be null, and checkRateId and functionId default to 0. The
 * properties declared in the class body start as null and are set afterwards.
 */
package com.selvono.rxb.jixiao.ui.beans

//申诉信息bean
data class ShenSuData(
    //绩效的id
    var rateId: Int?,
    //分数
    var cateScore: Double?,
    //考核建议，诊断意见
    var applySuggestion: String?,
    //类别名称 申诉流程列表用
    var cateName: String?,
    //创建时间
    var createDateStr: String?,
    //考核的绩效id
    var checkRateId: Int = 0,
    //功能id
    var functionId: Int? = 0,
    //模板名称
    var evluationName: String?,
    //目录名称
    var catelogName: String?
) {
    /**
     * These body properties, down to selfScoreText, fall outside the data-class equals, hashCode,
     * toString and copy. Two records that differ only here compare equal, and copy resets them to
     * null.
     */
    var getStp: Int? = null
    /**
     * This is separate from the constructor's rateId, and nothing here links the two.
     */
    var rate_id: Int?=null
    var findiplist: List<PingFenTip>? = null
    var scoreDm5:String?=null
    var isUploadRule: Int? = null
    var scoreType: Int? = null
    var upUser: String? = null
    var uploadScore: String? = null
    var complaintList: List<ComplaintData>? = null
    var isCheckRule: Int? = null
    var inputTp: Int? = null
    var checkMids: String? = null
    var isScoreRule: Int? = null
    var complaintStatus: Int? = null
    var rectificationList: Int? = null
    var earlyWarning: String? = null
    var cateId: Int? = null
    var khUser: String? = null
    var disStatus: Int? = null
    var selfScoreType: String? = null
    var uploadList: Int? = null
    var selfRating: String? = null
    var unuploader: List<String>? = null
    var showLevel: Boolean? = null
    var diagnosisList: List<Any>? = null
    var complaintScore: String? = null
    var workGuidelines: String? = null
    var uploader: List<Any>? = null
    var deadline: String? = null
    var uploadList2: Int? = null
    var finalList: List<FinalData>? = null
    var disScore: String? = null
    var isCheck: Int? = null
    var finalScore: Double? = null
    var showScore: Boolean? = null
    var selfScoreText: String? = null

}
