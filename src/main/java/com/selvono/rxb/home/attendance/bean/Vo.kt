/*
 * Holds one student record with name, picture, class and creation date. It has six time slots from
 * morning to evening, each with three string forms, plus a list of X entries.
 */
package com.selvono.rxb.home.attendance.bean

/**
 * expandle is the only var, so only it can change after construction; as a constructor property it
 * still counts in equals and hashCode.
 */
data class Vo(
        var expandle:Boolean,
        val createDateStr: String,
        val studentPic: String,
        val morningBeginName: String,
        val midLeaveName: String,
        val afternoonBeginName: String,
        val afternoonLeaveName: String,
        val eveningBeginName: String,
        val eveningLeaveName: String,
        val morningBeginNames: String,
        val midLeaveNames: String,
        val afternoonBeginNames: String,
        val afternoonLeaveNames: String,
        val eveningBeginNames: String,
        val eveningLeaveNames: String,
        val morningBegin: String,
        val midLeave: String,
        val afternoonBegin: String,
        val afternoonLeave: String,
        val eveningBegin: String,
        val eveningLeave: String,
        val list: List<X>,
        val studentName: String,
        val className: String
)
