/*
 * Value holder for one evaluation's detail: its scoring measures, check URL list, rule and type
 * description strings, application info and the final score, status and tip fields that go with
 * them.
 */
package com.selvono.rxb.jixiao.ui.beans

/**
 * Fields marked with ? may be null, while Int and Double fields without it must always get a
 * value. Being a data class, equality and copy() cover every constructor field, including both
 * lists.
 */
data class MyEvaDetailData(
    val evMeasureList :List<MeasureData>,//评分信息列表
    val urlList :List<CheckingData>,
    val countTypeStr : String?,//评分统计方式
    val dutyTypeStr : String?,//考核周期时间类型
    val dutyClassName : String?,
    val measureTypeStr : String?,
    val restartTypeStr : String?,
    val timeTypeStr : String?,
    val selectTypeStr : String?,
    val scoreTypeStr : String?,
    val ruleDetail : String?,
    val applyStatus: Int?,
    val applyUrl: String?,
    val applyName: String?,
    val applyTime: String?,
    val rateId : Int,//id
    val cateScore : String?,
    val cateName : String?,
    val functionName : String?,
    val scoreLimit : Int,//评分下限
    val scoreLimitStart : Double,
    val mobileId : Int,
    val checkType : Int,
    val sumType : Int,
    val openNumber : Int,
    val countTypeCate :Int,
    val countTypeCalcute :Int,
    val subTypeName : String?,
    val isCheck: Int?,
    val checkDay:Int,
    val getScore: Int?,//考核结果
    val rateGetScore: String?,//考核结果
    val checkStatus:Int,//考核状态
    val checkTips:String?,//考核状态提示
    val createDateStr: String?//考核时间
)
{
}
