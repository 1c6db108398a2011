/*
 * Data holder; uid is read-only, every other field can change.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class FilePerson(
    val uid: Int,
    var score: String,
    var uName: String,
    var description: String,
    var updateTime: String,
    var evaluationUid: Int,
    var rateId: Int,
)
