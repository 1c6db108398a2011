/*
 * Holds one third-level node of the same scoring tree, whose children are detail records kept in
 * two lists.
 */
package com.selvono.rxb.jixiao.ui.beans

/**
 * Every property is non-null and has no default, so each one must be supplied when building an
 * instance.
 */
data class TeacherKHThirdDataList(
    var subList:List<TeacherKHDetailData>,
    var  fourthList:List<TeacherKHDetailData>,
    var  evMeasureList:List<MeasureData>,
    var  cate_name:String,
    var  cateScore:Double,
    var  cate_score:Double,
    var  up_score:Double,
    var  getScore:Double,
    var cate_level:Int,
    var checkTp:Int,
    var rate_id:Int,
    var  parent_id:Int,
    var  scoreType:Int,
    var  strScore:String,
    var  sumTp:Int
)
