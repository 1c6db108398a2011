package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

/**
 * FinalData and Diagnosis (with its FileData) are Serializable; Java serialization still throws
 * NotSerializableException unless every element in the Any? lists is too. Only cateName and
 * isCheck are non-null, and only directoryPath and cateScore can change after construction.
 */
data class EvaluatingDetailData(
    val rateId: Int?,
    var directoryPath: String?,
    val cateId: Int?,
    val cateName: String,
    val checkMids: String?,
    val deadline: String?,
    val workGuidelines: String?,
    val complaintList: List<Any?>?,
    val complaintScore: String?,
    val complaintStatus: Int?,
    val scoreType: Int?,
    val uploadList: Int?,
    val uploadList2: Int?,
    val rectificationList: Int?,
    val finalList: List<FinalData>?,
    val diagnosisList: List<Diagnosis>?,
    val uploadScore: String?,
    val disStatus: Double?,
    val unuploader: List<String>?,
    val earlyWarning: String?,
    val selfRating: String?,
    val uploader: List<Any?>?,
    val finalScore: Double?,
    var cateScore: String?,
    val findiplist: List<Any?>?,
    val upUser: String?,
    val khUser: String?,
    val isCheck: Int,
    val getStp: Int?,
    val isCheckRule: Int?,
    val isScoreRule: Int?,
    val isUploadRule: Int?,
    val inputTp: Int?,
    val disScore: String?,
    val showScore: Boolean?,
    val showLevel: Boolean?,
    val scoreDm5: String?,
    val selfScoreType: String?,
    val selfScoreText: String?
) : Serializable {
    /** A row of the score detail list (MyJiXiaoFragment): what is scored and its value. */
    var name: String? = null
    var value: String? = null
}
