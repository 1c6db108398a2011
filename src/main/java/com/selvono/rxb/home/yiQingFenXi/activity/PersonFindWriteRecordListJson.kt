/*
 * Response wrapper whose payload holds titles and rows of written records.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class PersonFindWriteRecordListJson(
        val code: String,
        val msg: String,
        val returnValue: PersonFindWriteRecordListReturnValue,
        val status: String
)
