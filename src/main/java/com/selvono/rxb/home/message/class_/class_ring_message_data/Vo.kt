/*
 * Describes one message entry: answer, comment and reported content with their mobile ids, user
 * names and links, plus creation date, dynamic id, id and type.
 */
package com.selvono.rxb.home.message.class_.class_ring_message_data

data class Vo(
    val answerContent: String,
    val content: String,
    val commentUrl: String,
    val answerUrl: String,
    val answerMobileId: Int,

    val answerUserName: String,
    val reportMobileId: Int,
    val commentContent: String,
    val beAnswerContent: String,
    val commentMobileId: Int,

    val commentUserName: String,
    val createDateApi: String,
    val dynamicId: Int,
    val id: Int,
    val type: Int
)
