/*
 * Pairs a list of OffenseInfo entries with a bonusMalusId and its bonusOrMalus label.
 */
package com.selvono.rxb.home.evaluation.bean.PunishTypeBean

data class ReturnValue(
    val offenseInfos: List<OffenseInfo>,
    val bonusMalusId: Int,
    val bonusOrMalus: String
)
