/*
 * Mutable data holder; all twelve fields are non-null and must be given at construction.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class FolderFile(
    var id : Int,
    var folderName : String,
    var rateId : Int,
    var createId : Int,
    var type : Int,
    var fileName : String,
    var url : String,
    var content : String,
    var uid : Int,
    var fileId:Int,
    var uname : String,
    var updateDate : String,
)
