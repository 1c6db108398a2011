/*
 * Holds one diagnosis record as a Serializable data class; every field except score is nullable,
 * and score defaults to 0.0.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

data class Diagnosis(
    var ename: String?,
    var uname: String?,
    var time: String?,
    var content: String?,
    var status:Int?,
    var rate_id: Int?,
    var diag_id: Int?,
    var diagUid: Int?,
    var uid: Int?,
    var score: Double=0.0,

    var fileList: List<FileData>?,
) : Serializable {



}
