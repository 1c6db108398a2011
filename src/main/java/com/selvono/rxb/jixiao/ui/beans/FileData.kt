/*
 * Holds one file record as a Serializable data class with every field nullable, matching the
 * element type of Diagnosis.fileList.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

data class FileData(
    var id: Int?,
    var uid: Int?,
    var createId: Int?,
    var updateDate: String?,
    var url: String?,
    var folderName: String?,
    var rateId: Int?,
    var uname: String?,
    var fileId: Int?,
    var content: String?,
    var fileName: String?,


) : Serializable {



}
