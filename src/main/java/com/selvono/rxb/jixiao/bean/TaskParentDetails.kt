/*
 * A plain class rather than a data class, so equals compares identity, and every field defaults to
 * null or zero.
 */
package com.selvono.rxb.jixiao.bean

class TaskParentDetails(
    var uid: String? = null,
    var rateId: Int = 0,
    var cateName: String? = null,
    var evaluationId: Int = 0,
    var cateLevel: Int = 0,
    var parentId: Int = 0,
    var cateScore: Double = 0.0
)
