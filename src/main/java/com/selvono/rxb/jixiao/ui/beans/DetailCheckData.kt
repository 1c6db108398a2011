/*
 * Holds one detail record as a mutable data class, with fifteen constructor properties (only
 * applySuggestion nullable, two of them lists) and many nullable body properties.
 */
package com.selvono.rxb.jixiao.ui.beans

/**
 * Only constructor properties enter the generated equals, hashCode, toString, copy and componentN,
 * so instances differing only in body fields compare equal.
 */
data class DetailCheckData(
    var rateGetScore:Double,
    var applyUrl:String,
    var applyName:String,
    var applyTime:String,
    var applySuggestion:String?,
    var cateName:String,
    var applyMobileId:Int,
    var rateId:Int,
    var functionId:Int,
    var checkRateId:Int,
    var checkId:Int,
    var updateList: List<UpdatingData>,
    var urlList: List<CheckingData>,
    var cateScore:Double,
    var evluationName:String

) {
    /**
     * Every body property starts as null and is set after construction, so readers must null-check
     * it before use.
     */
    var cateId: Int? =null
    var checkMids: String? = null
    var complaintList: List<ComplaintData>? = null
    var complaintScore: String? = null
    var complaintStatus: Int? = null
    var deadline: String? = null
    /**
     * Elements are typed Any, so reading them needs casts or type checks.
     */
    var diagnosisList: List<Any>? = null
    var disScore: String? = null
    var disStatus: Int? = null
    var earlyWarning: String? = null
    var finalList: List<FinalData>? = null
    var finalScore: Double? = null
    var findiplist: List<PingFenTip>? = null
    var getStp:Int?= null
    var inputTp: Int? = null
    var isAuditRule: Int? = null
    var isCheck: Int? = null
    var isCheckRule: Int? = null
    var isScoreRule: Int? = null
    var isUploadRule: Int? = null
    var khUser: String? = null
    var rectificationList: Int? = null
    var scoreDm5: String? = null
    var scoreType: Int? = null
    var selfRating: String? = null
    var selfScoreText: String? = null
    var selfScoreType: String? = null
    var showLevel: Boolean? = null
    var showScore: Boolean? = null
    var unuploader: List<String>? = null
    var upUser: String? = null
    var uploadList: Int? = null
    var uploadList2: Int? = null
    var uploadScore: String? = null
    var uploader: List<Any>? = null
    var workGuidelines: String? = null
}
