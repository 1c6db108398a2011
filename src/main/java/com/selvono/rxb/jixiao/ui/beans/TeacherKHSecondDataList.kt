/*
 * Holds one second-level node of a nested scoring tree, which points down to third-level nodes
 * through two separate lists.
 */
package com.selvono.rxb.jixiao.ui.beans

/**
 * All properties are var, so equals and hashCode give different results after a property is
 * changed.
 */
data class TeacherKHSecondDataList(
    var thirdList:List<TeacherKHThirdDataList>,
    var  evMeasureList:List<MeasureData>,
    var  pjbgUploadList:List<Any>,
    var  cate_name:String,
    var  checkTp:Int,
    var  up_score:Double,
    var  strScore:String,
    var  cateScore:Double,
    var  cate_score:Double,
    var  getScore:Double,
    var   finalScore:Double,
    var  cate_level:Int,
    var  rate_id:Int,
    var   parent_id:Int,
    var   scoreType:Int,
    var  subList:List<TeacherKHThirdDataList>,
    var  sumTp:Int
)
