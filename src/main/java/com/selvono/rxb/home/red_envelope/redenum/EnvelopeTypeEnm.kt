/*
 * Enumerates three activity audiences, each paired with a display label string.
 */
package com.selvono.rxb.home.red_envelope.redenum

enum class EnvelopeTypeEnm (var envelopeTypeEnme:String){

    TeacherEnvelope("老师活动"),
    ParentEnvelope("家长活动"),
    studentEnvelope("学生活动");


}
