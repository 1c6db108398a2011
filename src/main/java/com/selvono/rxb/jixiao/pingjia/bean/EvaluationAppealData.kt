/*
 * Mutable record of an evaluation appeal with team, school, update and status fields.
 */
package com.selvono.rxb.jixiao.pingjia.bean

/**
 * Every property is a var, so an instance can be changed in place after it is created.
 */
data class EvaluationAppealData(
    var evluationId:Int,
    var evluationName:String,
    var score:Int,
    var teamName:String,
    var updateTime:String,
    var updateType:String,
    var teamIds:String,
    var uname:String,
    var schName:String,
    var calculateStatus:Int,
    var exportFlag:Int
)
