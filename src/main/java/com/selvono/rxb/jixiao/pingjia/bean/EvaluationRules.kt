/*
 * Describes one evaluation rule with its score, team, update details and status flags; every field
 * is nullable, and Serializable lets instances go through Java serialization.
 */
package com.selvono.rxb.jixiao.pingjia.bean

import java.io.Serializable

data class EvaluationRules(
        var evluationId: Int?,
        var evluationName: String?,
        var score: Double?,
        var teamName: String?,
        var updateTime: String?,
        var updateType: String?,
        var teamIds: Int?,
        var uname: String?,
        var schName: String?,
        var calculateStatus: Int?,
        var exportFlag: Int?
):Serializable
