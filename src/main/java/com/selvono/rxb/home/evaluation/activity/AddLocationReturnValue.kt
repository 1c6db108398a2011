/*
 * Holds the fields of one location record as nested inside AddLocationJson's returnValue.
 */
package com.selvono.rxb.home.evaluation.activity

/**
 * Every property is non-null with no default, so constructing this class in Kotlin requires all
 * nineteen values.
 */
data class AddLocationReturnValue(
    val attendanceType: Int,
    val chargeType: Int,
    val createDate: String,
    val creator: String,
    val id: Int,
    val masterCheck: Int,
    val openSign: Int,
    val payMoney: Int,
    val schArea: String,
    val schCity: String,
    val schName: String,
    val schProvince: String,
    val score: Int,
    val signRange: Int,
    val longitude: Double,
    val latitude: Double,
    val teacherReduce: Int,
    val updateDate: String,
    val updator: String
)
