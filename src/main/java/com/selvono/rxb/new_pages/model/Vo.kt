/*
 * Holds one class's names, id, student count and three other tallies.
 */
package com.selvono.rxb.new_pages.model

data class Vo (
    var careNum:Int,
    var classId:Int,
    var className:String,
    var classStudentNum:Int,
    var gradeName:String,
    var heavyNum:Int,
    var noCareNum:Int
)
