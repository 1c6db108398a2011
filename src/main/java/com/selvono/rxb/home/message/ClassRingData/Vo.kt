/*
 * Holds one class-ring message record: the answer and comment text, each with its sender's mobile
 * id and user name, plus the creation date string, dynamic id, record id and type code.
 */
package com.selvono.rxb.home.message.ClassRingData

data class Vo(
    val answerContent: String,
    val answerMobileId: Int,
    val answerUserName: String,
    val commentContent: String,
    val commentMobileId: Int,
    val commentUserName: String,
    val createDateApi: String,
    val dynamicId: Int,
    val id: Int,
    val type: Int
) {
    override fun toString(): String {
        return "Vo(answerContent='$answerContent', answerMobileId=$answerMobileId, answerUserName='$answerUserName', commentContent='$commentContent', commentMobileId=$commentMobileId, commentUserName='$commentUserName', createDateApi='$createDateApi', dynamicId=$dynamicId, id=$id, type=$type)"
    }

    // Hashes on the id alone
    override fun hashCode(): Int {
        // The generated equals still compares all ten properties, so two records that both have id
        // 7 but differ in commentContent hash alike and still stay unequal.
        return id
    }
}
