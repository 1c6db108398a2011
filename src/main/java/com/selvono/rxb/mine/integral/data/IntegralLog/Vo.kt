/*
 * Describes one integral log entry: both dates, totalNum and score are held as strings, while ids,
 * types and flags are held as Ints.
 */
package com.selvono.rxb.mine.integral.data.IntegralLog

/**
 * Every property is a val except title, so title alone can be reassigned after construction; the
 * generated equals and copy cover all properties.
 */
data class Vo(

    val createDateVo: String,
    val createDateApi: String,//操作当前时间
    val totalNum: String,
    val firstName: String,//一级分类名称
    val id: Int,
    val isvalid: Int,
    val menuName: String,
    val mobileId: Int,
    val operationType: Int,
    val rateType: Int,
    val powerId: Int,
    val roleName: String,//角色名称
    val schoolId: Int,
    val score: String,//积分变化
    val secondName: String,//二级分类名称
    val thirdName: String,//三级分类名称
    val studentParent: Int,
    val typeScore: Int,
    val userId: Int,//操作用户id
    val userName: String,//管理员名称
    var title : String
)
